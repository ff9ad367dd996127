package VellaTec;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;

/**
 * Builds the EJS control panel for the PaRoLa_3UPS_PU model and links it to the simulation. All
 * the setup happens in the constructor, in a fixed order.
 */
class PaRoLa_3UPS_PUView extends EjsControl implements View {
	/**
	 * Both references are set once, in the constructor. _model is the simulation's own model
	 * object.
	 */
	private PaRoLa_3UPS_PUSimulation _simulation = null;
	private PaRoLa_3UPS_PU _model = null;

// *** Variables ***

  private boolean __Z_alfa_canBeChanged__ = true;
  /**
   * These flags all start as true, one per model variable. The constructor never changes them.
   */
  private boolean __X_beta_canBeChanged__ = true;
  private boolean __Y_beta_canBeChanged__ = true;
  private boolean __Z_beta_canBeChanged__ = true;
  private boolean __max_im_alpha_canBeChanged__ = true;
  private boolean __max_im_beta_canBeChanged__ = true;
  private boolean __tamanyo_sols_alfa_canBeChanged__ = true;
  private boolean __tamanyo_sols_beta_canBeChanged__ = true;
  private boolean __etiquetas_sols_canBeChanged__ = true;
  private boolean __etiquetas_visibles_canBeChanged__ = true;
  private boolean __RE_Z_etiquetas_canBeChanged__ = true;
  private boolean __decalaje_z_canBeChanged__ = true;
  private boolean __colores_sols_double_canBeChanged__ = true;
  private boolean __paleta_reordenada_canBeChanged__ = true;
  private boolean __asignacion_paleta_canBeChanged__ = true;
  private boolean __limpiar_trazas_canBeChanged__ = true;
  private boolean __M_canBeChanged__ = true;
  private boolean __Superficie_canBeChanged__ = true;
  private boolean __rho3min_canBeChanged__ = true;
  private boolean __rho3max_canBeChanged__ = true;
  private boolean __surf_transparente_canBeChanged__ = true;
  private boolean __color_surf_canBeChanged__ = true;
  private boolean __grosor_surf_canBeChanged__ = true;
  private boolean __e1_linear_canBeChanged__ = true;
  private boolean __e2_linear_canBeChanged__ = true;
  private boolean __use_bertini_canBeChanged__ = true;
  private boolean __CSPACE_canBeChanged__ = true;
  private boolean __e1_quadratic_canBeChanged__ = true;
  private boolean __e2_quadratic_canBeChanged__ = true;
  private boolean __bertini_alfabeta_reales_canBeChanged__ = true;
  private boolean __compute_linear_curves_canBeChanged__ = true;
  private boolean __frontera_WS_canBeChanged__ = true;
  private boolean __N_regula_falsi_canBeChanged__ = true;
  private boolean __pslocus_alphabeta_sinhuecos_canBeChanged__ = true;
  private boolean __fk_ultimate_alphabeta_curve_canBeChanged__ = true;
  private boolean __flechas_alpha_canBeChanged__ = true;
  private boolean __flechas_beta_canBeChanged__ = true;
  private boolean __flechas_e3_canBeChanged__ = true;
  private boolean __flechas_z_canBeChanged__ = true;
  private boolean __alpha_canBeChanged__ = true;
  private boolean __alpha_d_canBeChanged__ = true;
  private boolean __alpha_dd_canBeChanged__ = true;
  private boolean __beta_canBeChanged__ = true;
  private boolean __beta_d_canBeChanged__ = true;
  private boolean __beta_dd_canBeChanged__ = true;
  private boolean __z_canBeChanged__ = true;
  private boolean __z_d_canBeChanged__ = true;
  private boolean __z_dd_canBeChanged__ = true;
  private boolean __rho1_vector_canBeChanged__ = true;
  private boolean __rho2_vector_canBeChanged__ = true;
  private boolean __rho3_vector_canBeChanged__ = true;
  private boolean __manifold_sols_fk_canBeChanged__ = true;
  private boolean __N_sols_fk_canBeChanged__ = true;
  private boolean __N_fk_canBeChanged__ = true;
  private boolean __debug_mode_canBeChanged__ = true;
  private boolean __simulating_fk_canBeChanged__ = true;
  private boolean __simulating_ik_canBeChanged__ = true;
  private boolean __rho3_max_canBeChanged__ = true;
  private boolean __z_max_canBeChanged__ = true;
  private boolean __B1_drag_x_canBeChanged__ = true;
  private boolean __B1_drag_y_canBeChanged__ = true;
  private boolean __B1_drag_z_canBeChanged__ = true;
  private boolean __B2_drag_x_canBeChanged__ = true;
  private boolean __B2_drag_y_canBeChanged__ = true;
  private boolean __B2_drag_z_canBeChanged__ = true;
  private boolean __B3_drag_x_canBeChanged__ = true;
  private boolean __B3_drag_y_canBeChanged__ = true;
  private boolean __B3_drag_z_canBeChanged__ = true;
  private boolean __ws_boundaries_canBeChanged__ = true;
  private boolean __z_anterior_canBeChanged__ = true;
  private boolean __rho_min_anterior_canBeChanged__ = true;
  private boolean __rho_max_anterior_canBeChanged__ = true;
  private boolean __ws_filling_canBeChanged__ = true;
  private boolean __show_filled_ws_canBeChanged__ = true;
  private boolean __sols_alpha_canBeChanged__ = true;
  private boolean __sols_beta_canBeChanged__ = true;
  private boolean __memoria_trazas_canBeChanged__ = true;
  private boolean __trazas_manuales_canBeChanged__ = true;
  private boolean __trazas_manuales_previo_canBeChanged__ = true;
  private boolean __trazas_manuales_assembled_canBeChanged__ = true;
  private boolean __clear_input_trace_canBeChanged__ = true;
  private boolean __curve_icinco2020_canBeChanged__ = true;
  private boolean __color_dragOnIk_canBeChanged__ = true;
  private boolean __color_dragOnFk_canBeChanged__ = true;
  private boolean __time_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __horizon_canBeChanged__ = true;
  private boolean __masa_canBeChanged__ = true;
  private boolean __Ixx_canBeChanged__ = true;
  private boolean __Ixy_canBeChanged__ = true;
  private boolean __Ixz_canBeChanged__ = true;
  private boolean __Iyy_canBeChanged__ = true;
  private boolean __Iyz_canBeChanged__ = true;
  private boolean __Izz_canBeChanged__ = true;
  private boolean __gravedad_canBeChanged__ = true;
  private boolean __xg_canBeChanged__ = true;
  private boolean __yg_canBeChanged__ = true;
  private boolean __zg_canBeChanged__ = true;
  private boolean __Frho1_canBeChanged__ = true;
  private boolean __Frho2_canBeChanged__ = true;
  private boolean __rho1_desired_canBeChanged__ = true;
  private boolean __rho2_desired_canBeChanged__ = true;
  private boolean __Kp1_canBeChanged__ = true;
  private boolean __Ki1_canBeChanged__ = true;
  private boolean __Kd1_canBeChanged__ = true;
  private boolean __Kp2_canBeChanged__ = true;
  private boolean __Ki2_canBeChanged__ = true;
  private boolean __Kd2_canBeChanged__ = true;
  private boolean __int_err_rho1_canBeChanged__ = true;
  private boolean __int_err_rho2_canBeChanged__ = true;
  private boolean __min_tau1_graph_canBeChanged__ = true;
  private boolean __max_tau1_graph_canBeChanged__ = true;
  private boolean __min_tau2_graph_canBeChanged__ = true;
  private boolean __max_tau2_graph_canBeChanged__ = true;
  private boolean __CoM_canBeChanged__ = true;
  private boolean __simulating_dynamics_canBeChanged__ = true;
  private boolean __clear_time_plots_canBeChanged__ = true;
  private boolean __auto_rho1_graph_canBeChanged__ = true;
  private boolean __auto_rho2_graph_canBeChanged__ = true;
  private boolean __auto_tau1_graph_canBeChanged__ = true;
  private boolean __auto_tau2_graph_canBeChanged__ = true;
  private boolean __message_mechanism_canBeChanged__ = true;
  private boolean __radio_caja_alpha_canBeChanged__ = true;
  private boolean __radio_caja_beta_canBeChanged__ = true;
  private boolean __bolzano_factor_canBeChanged__ = true;
  private boolean __alpha_center_canBeChanged__ = true;
  private boolean __beta_center_canBeChanged__ = true;
  private boolean __soluciones_sin_refinar_canBeChanged__ = true;
  private boolean __soluciones_refinadas_canBeChanged__ = true;
  private boolean __sols_refinadas_abz_canBeChanged__ = true;
  private boolean __first_run_canBeChanged__ = true;




	/**
	 * The order matters here. The model is reset before the first update, controls are created
	 * before the menu entries, and listeners are added only after simulation updates are switched
	 * back on.
	 */
	public PaRoLa_3UPS_PUView(final PaRoLa_3UPS_PUSimulation _simulation,final String _name,final Frame _frame) {
		super(_simulation,_name,_frame);
		this._simulation = _simulation;
		// The simulation's model must be a PaRoLa_3UPS_PU, or this cast throws ClassCastException
		// and the view is never built.
		_model = (PaRoLa_3UPS_PU) _simulation.getModel();
		// The back-link is set before _resetModel() and initialize() run, so model code called
		// from them can already reach this view.
		_model._view = this;
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);

		// The reset comes before initialize() and the first update(), so the view starts from the
		// model's reset values.
		_model._resetModel();
		initialize();
		// Simulation updates stay off for the whole build. They are switched back on only after
		// the controls exist and have been refreshed.
		setUpdateSimulation(false);

		// The jnlp.codebase property may be absent or not a valid URL. Any exception is swallowed,
		// and then no user codebase is set.
		try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); }
		catch(Exception ex) { }
		// This first refresh runs before any control has been created.
		update();

		// invokeAndWait cannot be called from the event dispatch thread itself. So on that thread
		// createControl() is called directly, and from any other thread it runs there and this
		// thread waits for it to finish.
		if (SwingUtilities.isEventDispatchThread()) {
			createControl();
		}
		else {
	  		// If createControl() fails or the wait is interrupted, the stack trace is printed and
	  		// construction carries on. The later steps then still run, even if some controls were
	  		// not created.
	  		try {
	    	  	SwingUtilities.invokeAndWait(new Runnable() {
	    	  		public void run() { createControl(); }
	    	  	});
	    	} catch (InvocationTargetException ex) { ex.printStackTrace();
	    	} catch (InterruptedException ex) { ex.printStackTrace();}
		}

		// This runs only after createControl() has returned on either branch.
		addElementsMenuEntries();
	  	// The second refresh runs once the controls exist, still with simulation updates off.
	  	update();
		// Updates are re-enabled only here, after both refreshes, so neither refresh above happens
		// with them on.
		setUpdateSimulation(true);
		// Listeners are added last, one per variable name string, so none of them is registered
		// during the setup updates above. Each string must match the variable's name exactly as
		// written, including case.
		addListener("pslocus_constant_th3_rho1rho2");
		addListener("a1x");
		addListener("a1y");
		addListener("a2x");
		addListener("a2y");
		addListener("a3x");
		addListener("a3y");
		addListener("b1x");
		addListener("b1y");
		addListener("b1z");
		addListener("b2x");
		addListener("b2y");
		addListener("b2z");
		addListener("b3x");
		addListener("b3y");
		addListener("b3z");
		addListener("theta");
		addListener("N");
		addListener("rho3");
		addListener("pslocus_constant_th3_alphabeta");
		addListener("singus_especiales");
		addListener("rho3_especiales_string");
		addListener("rho3_especiales");
		addListener("rho1");
		addListener("rho1_d");
		addListener("rho1_dd");
		addListener("rho2");
		addListener("rho2_d");
		addListener("rho2_dd");
		addListener("cadena_prueba");
		addListener("alpha_min");
		addListener("alpha_max");
		addListener("beta_min");
		addListener("beta_max");
		addListener("tecla_plano_alpha_beta");
		addListener("limits_plot_alpha_beta");
		addListener("rho1_min");
		addListener("rho1_max");
		addListener("rho2_min");
		addListener("rho2_max");
		addListener("rho3_min");
		addListener("tecla_plano_rho1_rho2");
		addListener("limits_plot_rho1_rho2");
		addListener("N_sols");
		addListener("Q");
		addListener("step_rho1");
		addListener("step_rho2");
		addListener("limites_plot_z_complejo");
		addListener("max_abs_re_z");
		addListener("max_abs_im_z");
		addListener("RE_Z");
		addListener("IM_Z");
		addListener("colores_sols");
		addListener("colores_sols_int");
		addListener("Q_anterior");
		addListener("radio_cilindro_alfa");
		addListener("radio_cilindro_beta");
		addListener("X_alfa");
		addListener("Y_alfa");
		addListener("Z_alfa");
		addListener("X_beta");
		addListener("Y_beta");
		addListener("Z_beta");
		addListener("max_im_alpha");
		addListener("max_im_beta");
		addListener("tamanyo_sols_alfa");
		addListener("tamanyo_sols_beta");
		addListener("etiquetas_sols");
		addListener("etiquetas_visibles");
		addListener("RE_Z_etiquetas");
		addListener("decalaje_z");
		addListener("colores_sols_double");
		addListener("paleta_reordenada");
		addListener("asignacion_paleta");
		addListener("limpiar_trazas");
		addListener("M");
		addListener("Superficie");
		addListener("rho3min");
		addListener("rho3max");
		addListener("surf_transparente");
		addListener("color_surf");
		addListener("grosor_surf");
		addListener("e1_linear");
		addListener("e2_linear");
		addListener("use_bertini");
		addListener("CSPACE");
		addListener("e1_quadratic");
		addListener("e2_quadratic");
		addListener("bertini_alfabeta_reales");
		addListener("compute_linear_curves");
		addListener("frontera_WS");
		addListener("N_regula_falsi");
		addListener("pslocus_alphabeta_sinhuecos");
		addListener("fk_ultimate_alphabeta_curve");
		addListener("flechas_alpha");
		addListener("flechas_beta");
		addListener("flechas_e3");
		addListener("flechas_z");
		addListener("alpha");
		addListener("alpha_d");
		addListener("alpha_dd");
		addListener("beta");
		addListener("beta_d");
		addListener("beta_dd");
		addListener("z");
		addListener("z_d");
		addListener("z_dd");
		addListener("rho1_vector");
		addListener("rho2_vector");
		addListener("rho3_vector");
		addListener("manifold_sols_fk");
		addListener("N_sols_fk");
		addListener("N_fk");
		addListener("debug_mode");
		addListener("simulating_fk");
		addListener("simulating_ik");
		addListener("rho3_max");
		addListener("z_max");
		addListener("B1_drag_x");
		addListener("B1_drag_y");
		addListener("B1_drag_z");
		addListener("B2_drag_x");
		addListener("B2_drag_y");
		addListener("B2_drag_z");
		addListener("B3_drag_x");
		addListener("B3_drag_y");
		addListener("B3_drag_z");
		addListener("ws_boundaries");
		addListener("z_anterior");
		addListener("rho_min_anterior");
		addListener("rho_max_anterior");
		addListener("ws_filling");
		addListener("show_filled_ws");
		addListener("sols_alpha");
		addListener("sols_beta");
		addListener("memoria_trazas");
		addListener("trazas_manuales");
		addListener("trazas_manuales_previo");
		addListener("trazas_manuales_assembled");
		addListener("clear_input_trace");
		addListener("curve_icinco2020");
		addListener("color_dragOnIk");
		addListener("color_dragOnFk");
		addListener("time");
		addListener("dt");
		addListener("horizon");
		addListener("masa");
		addListener("Ixx");
		addListener("Ixy");
		addListener("Ixz");
		addListener("Iyy");
		addListener("Iyz");
		addListener("Izz");
		addListener("gravedad");
		addListener("xg");
		addListener("yg");
		addListener("zg");
		addListener("Frho1");
		addListener("Frho2");
		addListener("rho1_desired");
		addListener("rho2_desired");
		addListener("Kp1");
		addListener("Ki1");
		addListener("Kd1");
		addListener("Kp2");
		addListener("Ki2");
		addListener("Kd2");
		addListener("int_err_rho1");
		addListener("int_err_rho2");
		addListener("min_tau1_graph");
		addListener("max_tau1_graph");
		addListener("min_tau2_graph");
		addListener("max_tau2_graph");
		addListener("CoM");
		addListener("simulating_dynamics");
		addListener("clear_time_plots");
		addListener("auto_rho1_graph");
		addListener("auto_rho2_graph");
		addListener("auto_tau1_graph");
		addListener("auto_tau2_graph");
		addListener("message_mechanism");
		addListener("radio_caja_alpha");
		addListener("radio_caja_beta");
		addListener("bolzano_factor");
		addListener("alpha_center");
		addListener("beta_center");
		addListener("soluciones_sin_refinar");
		addListener("soluciones_refinadas");
		addListener("sols_refinadas_abz");
		addListener("first_run");

	}

	/**
	 * The method body is empty, so a read() call made through View does nothing here.
	 */
	public void read() {

	}

}
