package VellaTec;
import PaMeLa.kinematics_3UPS_PU;
import java.util.Arrays;
import org.colos.ejs.library.Model;

public class PaRoLa_3UPS_PU extends Model { // ------------------ INICIO Codigo de usuario -------------------------------

	public PaRoLa_3UPS_PUView _view = null;

	public double a1x = 1, a1y = -1, a2x = 0, a2y = 1, a3x = -0.8, a3y = -0.8;
	public double b1x = 0.7, b1y = 0.7, b1z = 0.5, b2x = -1, b2y = 0, b2z = 0.4, b3x = 0.4, b3y = -0.8, b3z = 0.3;
	public double theta = 0.e0;

	public int N = 200;
	public double rho3 = 2.4;
	public double rho1 = 2.31;
	public double rho1_d;
	public double rho2 = 2.39;
	public double rho2_d;

	// Plano (alpha, beta)
	public double alpha_min = -3.3, alpha_max = 3.3, beta_min = -3.3, beta_max = 3.3;
	public int tecla_plano_alpha_beta;
	/**
	 * Holds [alpha minimum, alpha maximum, beta minimum, beta maximum] for the output plane axes.
	 */
	public double[] limits_plot_alpha_beta; 

	// Plano (rho1, rho2, cte rho3)
	public double rho1_min = 0.5, rho1_max = 3.0, rho2_min = 0.5, rho2_max = 3.0;
	/**
	 * The order here is the order read by the minimum and maximum getters for the complex plane
	 * axes.
	 */
	public double[] limites_plot_z_complejo; // [re_z_min, re_z_max, im_z_min, im_z_max]

	// Dimensiones de las cajas:
	public double radio_cilindro_alfa = 1, radio_cilindro_beta = 1, max_im_alpha = 1, max_im_beta = 1;
	public double[] tamanyo_sols_alfa, tamanyo_sols_beta;
	public boolean etiquetas_visibles = true;

	// Super-icinco
	public int M = 300;
	public double[][] Superficie;
	public double bolzano_factor = 1.1;
	public double rho3min = 1.475, rho3max = 1.6;

	// Nr de iteraciones para el algoritmo de Regula-Falsi:
	public int N_regula_falsi =  1;

	public double alpha, alpha_d, beta, beta_d, z = 0.8, z_d;

	public double[] rho1_vector, rho2_vector, rho3_vector;

	public int N_fk = 200;
	public boolean simulating_fk = true, simulating_ik;
	public double z_max = 3.0;
	public double B3_drag_x, B3_drag_y, B3_drag_z;
	public double[][] ws_boundaries;

	// arrays de puntos que forman las trazas:
	public int memoria_trazas = 1000;
	public double[][][] trazas_manuales; // Esta lleva las trazas por separado
	/**
	 * trazas_manuales keeps each trace separately, while this array keeps them all in one list of
	 * points.
	 */
	public double[][] trazas_manuales_assembled;
	public boolean clear_input_trace = false;

	public double[][] curve_icinco2020;

	// variables para la simulación dinámica
	public double time, horizon = 3.0;
	public double xg, yg, zg = 0.4;
	public double Frho1, Frho2;

	public double rho1_desired, rho2_desired, int_err_rho1, int_err_rho2;
	public double[][] CoM;
	public boolean simulating_dynamics, clear_time_plots;

	public double radio_caja_alpha, radio_caja_beta;
	public double[][] sols_refinadas_abz;

	public void _method_for_B3_drag_dragAction() {
		// rho3 = distancia de A3 (en z=0) a la posición arrastrada de B3
		rho3 = Math.sqrt(Math.pow(B3_drag_x - a3x, 2) + Math.pow(B3_drag_y - a3y, 2) + Math.pow(B3_drag_z, 2));
		solve_fk();
	}

	public void _method_for_B3_drag_releaseAction() {
		update_geom_or_rho3();
	}

	public double _method_for_vastago_z() { 
		// The rod is centred halfway between the base plane and the height z.
		return z/2; 
	}

	public double _method_for_vastago_sizeX() { 
		return 0.125; 
	}

	public double _method_for_vastago_sizeY() { 
		return 0.125; 
	}

	public String _method_for_panel_plano_inputs_borderTitle() {
		return "Input space (rho1, rho2), for constant rho3 = " + rho3;
	}

	public void _method_for_drawingPanel_pressaction() {
		// Clicks set the rho1 and rho2 targets only during a dynamic simulation. The mouse x and y
		// are taken as rho1 and rho2.
		if (simulating_dynamics) {
			rho1_desired = _view.drawingPanel.getMouseX();
			rho2_desired = _view.drawingPanel.getMouseY();
		}
	}

	public void _method_for_drawingPanel_keyAction() {
	}

	public double _method_for_rho1_axis_label_x() { 
		return 0.95*rho1_max; 
	}

	public double _method_for_rho1_axis_label_y() { 
		// The label positions are offsets scaled from the axis limits. For example, with the
		// defaults this y is 0.5 + 0.02*3.0 = 0.56.
		return rho2_min +0.02*rho2_max; 
	}

	public double _method_for_rho2_axis_label_x() { 
		return rho1_min + 0.06*rho1_max; 
	}

	public double _method_for_rho2_axis_label_y() { 
		return 0.95*rho2_max; 
	}

	public void _method_for_rho1_rho2_actual_pressAction() {
		solve_fk();
	}

	public void _method_for_rho1_rho2_actual_dragAction() {
		solve_fk();
	}

	public void _method_for_rho1_rho2_actual_releaseAction() {
	}

	/**
	 * The zoom box spans the whole rho1 and rho2 range.
	 */
	public double _method_for_rho1rho2_zoom_sizeX() { 
		return rho1_max - rho1_min; 
	}

	public double _method_for_rho1rho2_zoom_sizeY() { 
		return rho2_max - rho2_min; 
	}

	public void _method_for_boton_reset_traces2_action() {
		// The flag is true only while this update runs, so the view sees it for exactly one
		// refresh and then stops clearing traces.
		clear_input_trace = true;
		_view.update();
		clear_input_trace = false;
	}

	public void _method_for_slider_rho1_dragaction() {
		solve_fk();
	}

	public void _method_for_current_rho1_action() {
		// mide el tiempo empleado por solve_fk()
		long start = System.nanoTime();
		solve_fk();
		long end = System.nanoTime();
		// The elapsed nanoseconds are printed in seconds.
		System.out.println((end-start)/1.0e9);
	}

	public void _method_for_slider_rho2_dragaction() {
		solve_fk();
	}

	public void _method_for_current_rho2_action() {
		// Operaciones si se pulsa Enter
		solve_fk();
	}

	public void _method_for_slider_rho3_dragaction() {
		solve_fk();
	}

	public void _method_for_slider_rho3_action() {
		// Operaciones si ocurre la acción de soltar el slider
		update_geom_or_rho3();
	}

	/**
	 * Enter applies the new rho3 and then solves the pose. Releasing the slider only runs
	 * update_geom_or_rho3.
	 */
	public void _method_for_current_rho3_action() {
		// Operaciones si se pulsa Enter
		update_geom_or_rho3();
		solve_fk();
	}

	public double _method_for_slider_z_minimum() { 
		// The z slider range is symmetric, from -z_max to z_max.
		return -z_max; 
	}

	public void _method_for_slider_z_dragaction() {
		// Operaciones cuando el slider es arrastrado
		solve_ik();
	}

	public void _method_for_slider_z_action() {
		// Operaciones si ocurre la acción de soltar el slider
		update_geom_or_rho3();
	}

	public void _method_for_current_z_action() {
		// Operaciones si se pulsa Enter
		solve_ik();
		update_geom_or_rho3();
	}

	public double _method_for_slider_alpha_minimum() { 
		return -Math.PI; 
	}

	public double _method_for_slider_alpha_maximum() { 
		return Math.PI; 
	}

	public void _method_for_slider_alpha_dragaction() {
		// Operaciones cuando el slider es arrastrado
		solve_ik();
	}

	public void _method_for_slider_alpha_action() {
		// Operaciones si ocurre la acción de soltar el slider
		update_geom_or_rho3();
	}

	public void _method_for_current_alpha_action() {
		// Operaciones si se pulsa Enter
		solve_ik();
		update_geom_or_rho3();
	}

	public double _method_for_slider_beta_minimum() { 
		return -Math.PI; 
	}

	public double _method_for_slider_beta_maximum() { 
		return Math.PI; 
	}

	public void _method_for_slider_beta_dragaction() {
		// Operaciones cuando el slider es arrastrado
		solve_ik();
	}

	public void _method_for_slider_beta_action() {
		// Operaciones si ocurre la acción de soltar el slider
		update_geom_or_rho3();
	}

	public void _method_for_current_beta_action() {
		// Operaciones si se pulsa Enter
		solve_ik();
		update_geom_or_rho3();
	}

	public void _method_for_show_outputplane_btn_action() {
		_view.outputplane_window.show();		 
	}

	public void _method_for_a1x_action() {
		// Después de la entrada de un valor a través de los textFields
		if (simulating_fk) solve_fk();
		if (simulating_ik) solve_ik();
		ws_boundaries();
		update_geom_or_rho3();
	}

	public void _method_for_a1y_action() {
		if (simulating_fk) solve_fk();
		if (simulating_ik) solve_ik();
		ws_boundaries();
		update_geom_or_rho3();
	}

	public void _method_for_a2x_action() {
		if (simulating_fk) solve_fk();
		if (simulating_ik) solve_ik();
		ws_boundaries();
		update_geom_or_rho3();
	}

	public void _method_for_a2y_action() {
		if (simulating_fk) solve_fk();
		if (simulating_ik) solve_ik();
		ws_boundaries();
		update_geom_or_rho3();
	}

	public void _method_for_a3x_action() {
		if (simulating_fk) solve_fk();
		if (simulating_ik) solve_ik();
		ws_boundaries();
		update_geom_or_rho3();
	}

	public void _method_for_a3y_action() {
		if (simulating_fk) solve_fk();
		if (simulating_ik) solve_ik();
		ws_boundaries();
		update_geom_or_rho3();
	}

	public void _method_for_b1x_action() {
		if (simulating_fk) solve_fk();
		if (simulating_ik) solve_ik();
		ws_boundaries();
		update_geom_or_rho3();
	}

	public void _method_for_b1y_action() {
		if (simulating_fk) solve_fk();
		if (simulating_ik) solve_ik();
		ws_boundaries();
		update_geom_or_rho3();
	}

	public void _method_for_b1z_action() {
		if (simulating_fk) solve_fk();
		if (simulating_ik) solve_ik();
		ws_boundaries();
		update_geom_or_rho3();
	}

	public void _method_for_b2x_action() {
		if (simulating_fk) solve_fk();
		if (simulating_ik) solve_ik();
		ws_boundaries();
		update_geom_or_rho3();
	}

	public void _method_for_b2y_action() {
		if (simulating_fk) solve_fk();
		if (simulating_ik) solve_ik();
		ws_boundaries();
		update_geom_or_rho3();
	}

	public void _method_for_b2z_action() {
		if (simulating_fk) solve_fk();
		if (simulating_ik) solve_ik();
		ws_boundaries();
		update_geom_or_rho3();
	}

	public void _method_for_b3x_action() {
		if (simulating_fk) solve_fk();
		if (simulating_ik) solve_ik();
		ws_boundaries();
		update_geom_or_rho3();
	}

	public void _method_for_b3y_action() {
		if (simulating_fk) solve_fk();
		if (simulating_ik) solve_ik();
		ws_boundaries();
		update_geom_or_rho3();
	}

	public void _method_for_b3z_action() {
		if (simulating_fk) solve_fk();
		if (simulating_ik) solve_ik();
		ws_boundaries();
		update_geom_or_rho3();
	}

	public void _method_for_array_CoM_action() {
		// Only the first row of CoM is used as the centre of mass.
		xg = CoM[0][0];
		yg = CoM[0][1];
		zg = CoM[0][2];
	}

	public void _method_for_botonDosEstados_actionOn() {
		// Time, integral errors and all velocities are reset, and the targets start at the current
		// rho1 and rho2. This way a new run begins from rest at the present pose.
		time = 0;
		rho1_desired = rho1;
		rho2_desired = rho2;
		int_err_rho1=0;
		int_err_rho2=0;
		z_d=0; alpha_d=0; beta_d=0;
		rho1_d= 0; rho2_d=0;

		// The same one-refresh pulse: the time plots are cleared during this update only, before
		// the simulation starts.
		clear_time_plots = true;
		_view.update();

		clear_time_plots = false;

		simulating_dynamics = true;

		_play();
	}

	public void _method_for_botonDosEstados_actionOff() {
		// Execution is paused before the flag is cleared, so no step runs with simulating_dynamics
		// false while still playing.
		_pause();
		simulating_dynamics = false;
	}

	public void _method_for_boton4_action() {
		_view.time_response_window.show();
	}

	public void _method_for_boton_help_action() {
		_view.help_Window.show();
	}

	public double _method_for_cplx_plane_z_minimumX() {
		return limites_plot_z_complejo[0];
	}

	public double _method_for_cplx_plane_z_maximumX() {
		return limites_plot_z_complejo[1];
	}

	public double _method_for_cplx_plane_z_minimumY() {
		return limites_plot_z_complejo[2];
	}

	public double _method_for_cplx_plane_z_maximumY() {
		return limites_plot_z_complejo[3];
	}

	public void _method_for_cplx_plane_z_keyAction() {
		// Alterno la visibilidad de las etiquetas
		etiquetas_visibles = !etiquetas_visibles;
	}

	public double _method_for_cplx_cylinder_alpha_minimumX() { 
		return -radio_cilindro_alfa; 
	}

	public double _method_for_cplx_cylinder_alpha_minimumY() { 
		return -radio_cilindro_alfa; 
	}

	public double _method_for_cplx_cylinder_alpha_minimumZ() { 
		// The cylinder box is symmetric about zero, with the imaginary part on the vertical axis
		// from -max_im_alpha to max_im_alpha.
		return - max_im_alpha; 
	}

	public double _method_for_cilindro3D_sizeX() { 
		return 2*radio_cilindro_alfa; 
	}

	public double _method_for_cilindro3D_sizeY() { 
		return 2*radio_cilindro_alfa; 
	}

	public double _method_for_cilindro3D_sizeZ() { 
		return 2*max_im_alpha; 
	}

	/**
	 * The curve parameter covers one full turn, from 0 to 2π.
	 */
	public double _method_for_curvaAnalitica3D_max() {
		return 2*Math.PI;
	}

	public double _method_for_flecha3D_sizeY() { 
		return radio_cilindro_alfa/2;
	}

	public double _method_for_flecha3D2_sizeZ() { 
		return radio_cilindro_alfa/2;
	}

	public double _method_for_conjuntoParticulas3D_sizeX() { 
		return tamanyo_sols_alfa[0];
	}

	public double _method_for_conjuntoParticulas3D_sizeY() { 
		return tamanyo_sols_alfa[1];
	}

	public double _method_for_conjuntoParticulas3D_sizeZ() { 
		return tamanyo_sols_alfa[2];
	}

	public double _method_for_cplx_cylinder_beta_minimumX() { 
		return -radio_cilindro_beta; 
	}

	public double _method_for_cplx_cylinder_beta_minimumY() { 
		return -radio_cilindro_beta; 
	}

	public double _method_for_cplx_cylinder_beta_minimumZ() { 
		return - max_im_beta; 
	}

	public double _method_for_cilindro3D2_sizeX() { 
		return 2*radio_cilindro_beta; 
	}

	public double _method_for_cilindro3D2_sizeY() { 
		return 2*radio_cilindro_beta; 
	}

	public double _method_for_cilindro3D2_sizeZ() { 
		return 2*max_im_beta; 
	}

	public double _method_for_curvaAnalitica3D2_max() {
		return 2*Math.PI;
	}

	public double _method_for_flecha3D3_sizeY() { 
		return radio_cilindro_beta/2;
	}

	public double _method_for_flecha3D22_sizeZ() { 
		return radio_cilindro_beta/2;
	}

	public double _method_for_conjuntoParticulas3D2_sizeX() { 
		return tamanyo_sols_beta[0];
	}

	public double _method_for_conjuntoParticulas3D2_sizeY() { 
		return tamanyo_sols_beta[1];
	}

	public double _method_for_conjuntoParticulas3D2_sizeZ() { 
		return tamanyo_sols_beta[2];
	}

	public void _method_for_btn_get_pslocus_surface_action() {
		double[] units = new double[]{a1x,a1y,a2x,a2y,a3x,a3y,b1x,b1y,b1z,b2x,b2y,b2z,b3x,b3y,b3z,theta};
		double[] limits = new double[]{alpha_min,alpha_max,beta_min,beta_max};

		// Sized as an upper bound of N*N points for each of the M slices, which is 300*200*200 =
		// 12,000,000 rows of three doubles with the defaults. A slice that returned more points
		// would overrun the array. The array is trimmed to the points actually filled after the
		// loop.
		Superficie = new double[M*N*N][3];
		int index = 0;

		// M must be at least 2, or this divides by zero. With the defaults the step is (1.6 -
		// 1.475)/299, about 0.000418.
		double _step_rho3 = (rho3max-rho3min)/(M-1);
		double rho3_min_loop = rho3min, rho3_max_loop = rho3max;

		// version con calculo interno de [alpha, beta]:
		for (int i=0; i<M; i++) {
			// Progress printout as a fraction of M, from 0 up to (M-1)/M. The line after the loop
			// prints the final 1.0.
			System.out.println(""+i*1.0/M);

			// Each pass computes one slice at rho3_min_loop. Only data[1] of the result is read
			// below.
			double[][][] data = kinematics_3UPS_PU.pslocus_constant_rho3(units, rho3_min_loop, N, limits, N_regula_falsi);

			// Each point of the slice is appended as [rho3_max_loop, first coordinate, second
			// coordinate], and index counts the rows filled so far.
			for (int j=0; j <data[1].length; j++) {
				Superficie[index][0] = rho3_max_loop;
				Superficie[index][1] = data[1][j][0];
				Superficie[index][2] = data[1][j][1];
				index++;
			}

			// increment rho3_min_loop and decrement rho3_max_loop:
			rho3_min_loop = rho3_min_loop + _step_rho3;
			rho3_max_loop = rho3_max_loop - _step_rho3;
		}
		System.out.println(""+M*1.0/M);

		// Recorto el array a los puntos calculados:
		Superficie = Arrays.copyOfRange(Superficie, 0, index);
	}

	public double _method_for_drawingPanel2_minimumX() { 
		return limits_plot_alpha_beta[0]; 
	}

	public double _method_for_drawingPanel2_maximumX() { 
		return limits_plot_alpha_beta[1]; 
	}

	public double _method_for_drawingPanel2_minimumY() { 
		return limits_plot_alpha_beta[2]; 
	}

	public double _method_for_drawingPanel2_maximumY() { 
		return limits_plot_alpha_beta[3]; 
	}

	public void _method_for_drawingPanel2_keyAction() {
		// Imprime el valor de la tecla presionada
		System.out.println(tecla_plano_alpha_beta);

		// En cualquier caso actualizo limites:
		// limits: minimo de X, maximo de X, minimo de Y, maximo de Y
		if (tecla_plano_alpha_beta > 50) {
			limits_plot_alpha_beta = new double[]{alpha_min, alpha_max, beta_min, beta_max};
		} else {
			limits_plot_alpha_beta = new double[]{-3.3,3.3,-3.3,3.3};
		}
	}

	public double _method_for_alphabeta_zoom_sizeX() { 
		return alpha_max - alpha_min; 
	}

	public double _method_for_alphabeta_zoom_sizeY() { 
		return beta_max - beta_min; 
	}

	public String _method_for_outputplane_panel_borderTitle() {
		return "Plane (alpha,beta) for constant z = " + z;
	}

	public double _method_for_outputplane_minimumX() {
		return limits_plot_alpha_beta[0]; 
	}

	public double _method_for_outputplane_maximumX() {
		return limits_plot_alpha_beta[1]; 
	}

	public double _method_for_outputplane_minimumY() {
		return limits_plot_alpha_beta[2]; 
	}

	public double _method_for_outputplane_maximumY() {
		return limits_plot_alpha_beta[3]; 
	}

	public void _method_for_outputplane_keyAction() {
		long start = System.nanoTime();
		// para medir el tiempo empleado: probemos el metodo icinco2020
		double[][] curve_solution = kinematics_3UPS_PU.alpha_beta_z_e3_ICINCO2020(N_fk, geom_vector(), rho1, rho2, rho3);

		long end = System.nanoTime();
		System.out.println("Elapsed time (icinco2020): "+(end-start)/1.0e9);

		// copio el resultado en curve_icinco2020:
		curve_icinco2020 = new double[curve_solution.length][2];
		for (int i=0; i<curve_solution.length; i++) {
			curve_icinco2020[i][0] = curve_solution[i][0];
			curve_icinco2020[i][1] = curve_solution[i][1];
		}

		start = System.nanoTime();
		// The result of this call is not kept. It runs only to time it against the call above.
		kinematics_3UPS_PU.alpha_beta_z_e3(N, geom_vector(), rho1, rho2, rho3);
		end = System.nanoTime();
		System.out.println("Elapsed time (original): "+(end-start)/1.0e9);
	}

	public boolean _method_for_puntos4_visible() { 
		return false; 
	}

	public double _method_for_forma_sizeX() { 
		return 2*Math.PI; 
	}

	public double _method_for_forma_sizeY() { 
		return 2*Math.PI; 
	}

	public double _method_for_forma2_sizeX() { 
		// The box is widened by bolzano_factor. With a radius of 1 and a factor of 1.1, the width
		// is 2.2.
		return bolzano_factor*2*radio_caja_alpha; 
	}

	public double _method_for_forma2_sizeY() { 
		return bolzano_factor*2*radio_caja_beta; 
	}

	public void _method_for_forma5_dragAction() {
		solve_ik();
	}

	public void _method_for_forma5_releaseAction() {
		update_geom_or_rho3();
	}

	public void _method_for_conjuntoFormas2_pressAction() {
		// The index from the view must be a valid row of sols_refinadas_abz, whose rows hold
		// [alpha, beta, z].
		int selected_sol_index = _view.conjuntoFormas2.getInteractedIndex();
		System.out.println("Selected solution: "+selected_sol_index);

		// Recupero los valores de alpha, beta y z en dicho indice:
		alpha = sols_refinadas_abz[selected_sol_index][0];						
		beta = sols_refinadas_abz[selected_sol_index][1];						
		z = sols_refinadas_abz[selected_sol_index][2];								

		// y resuelvo el IK de cada pierna:
		rho1_vector = solve_IK_leg(new double[]{a1x,a1y,0.}, new double[]{b1x,b1y,b1z}, z, alpha, beta);
		rho2_vector = solve_IK_leg(new double[]{a2x,a2y,0.}, new double[]{b2x,b2y,b2z}, z, alpha, beta);
		rho3_vector = solve_IK_leg(new double[]{a3x,a3y,0.}, new double[]{b3x,b3y,b3z}, z, alpha, beta);
		// The norm of each leg vector printed here is that leg's length.
		System.out.println("[rho1, rho2, rho3] : ["+norm(rho1_vector)+", "+norm(rho2_vector)+", "+norm(rho3_vector)+"]");
	}

	public void _method_for_boton_reset_traces_action() {
		// código definido para el botón que borra las trazas:
		trazas_manuales_assembled = new double[][] {{-999,-999}};
		// Every one of the memoria_trazas slots gets the same one-point placeholder as the
		// assembled trace.
		trazas_manuales = new double[memoria_trazas][1][2];
		for (int i=0; i<memoria_trazas; i++) {
			trazas_manuales[i] = new double[][] {{-999,-999}};
		}
	}

	//Ventanas de plots dinámicos
	public double _method_for_panelConEjes_minimumX() { 
		return Math.max(0.0, time-horizon);
	}

	public String _method_for_panelConEjes_title() {
		return "rho1: " + rho1 ; 
	}

	public double _method_for_panelConEjes2_minimumX() { 
		return Math.max(0.0, time-horizon);
	}

	public String _method_for_panelConEjes2_title() {
		return "rho2: " + rho2 ; 
	}

	public double _method_for_panelConEjes3_minimumX() { 
		return Math.max(0.0, time-horizon);
	}

	public String _method_for_panelConEjes3_title() {
		return "tau1: " + Frho1 ; 
	}

	public double _method_for_panelConEjes32_minimumX() { 
		return Math.max(0.0, time-horizon);
	}

	public String _method_for_panelConEjes32_title() {
		return "tau2: " + Frho2 ; 
	} 

} // ------------------ FIN Codigo de usuario -------------------------------
