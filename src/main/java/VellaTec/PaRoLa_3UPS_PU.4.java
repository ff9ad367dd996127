package VellaTec;

import Jama.Matrix;
import PaMeLa.complex;
import PaMeLa.kinematics_3UPS_PU;
import PaMeLa.metrics;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.PrintWriter;
import java.util.Arrays;
import org.colos.ejs.library.Model;

public class PaRoLa_3UPS_PU extends Model {

	// Geometry of the mechanism:
	public double a1x = 1.0;
	public double a1y = -1.0;
	public double a2x = 0.0;
	public double a2y = 1.0;
	public double a3x = -0.8;
	public double a3y = -0.8;
	public double b1x = 0.7;
	public double b1y = 0.7;
	public double b1z = 0.5;
	public double b2x = -1.0;
	public double b2y = 0.0;
	public double b2z = 0.4;
	public double b3x = 0.4;
	public double b3y = -0.8;
	public double b3z = 0.3;

	public double theta          =  0;

	public int     N                       =  200;   // Resolution passed to the linear FK curve computation
	public boolean use_bertini             =  false; // Run Bertini (only on a Mac)
	public boolean compute_linear_curves   =  true;  // Check if you want to compute linear curves

	// Actuated lengths and their limits:
	public double rho3 = 2.4;
	public String[] rho3_especiales_string;
	public double[] rho3_especiales;
	public double rho1 = 2.31;
	public double rho1_d;
	public double rho2 = 2.39;
	public double rho2_d;
	public double alpha_min = -3.3;
	public double alpha_max = 3.3;
	public double beta_min = -3.3;
	public double beta_max = 3.3;
	public double rho1_min = 0.5;
	public double rho1_max = 3.0;
	public double rho2_min = 0.5;
	public double rho2_max = 3.0;
	public double rho3_min = 0.5;
	public double rho3_max = 3.0;

	// Forward kinematics solutions and curves:
	public int N_sols;
	public double[][][] Q;
	public int[] colores_sols_int;
	public double[][][] Q_anterior;
	public double[][] e1_linear;
	public double[][] e2_linear;
	public double[][][] CSPACE;
	public double[][] e1_quadratic;
	public double[][] e2_quadratic;
	public double[][] bertini_alfabeta_reales;

	public double[][] ws_boundaries;

	public double z_anterior;
	public double[] rho_min_anterior;
	public double[] rho_max_anterior;
	public double[] sols_alpha;
	public double[] sols_beta;

	public java.awt.Color color_dragOnIk;
	public java.awt.Color color_dragOnFk;

	//control
	public boolean simulating_ik;    // true while simulating inverse kinematics

	// controlled actuators
	public double Frho1;
	public double Frho2;

	// relative errors
	public double rho1_desired;
	public double rho2_desired;
	public double Kp1=100;
	public double Ki1=0;
	public double Kd1=10;
	public double Kp2=100;
	public double Ki2=0;
	public double Kd2=10;
	public double int_err_rho1;
	public double int_err_rho2;

	public boolean simulating_dynamics;

	public String message_mechanism = "Mechanism";

	public double[][] soluciones_refinadas;

	public double alpha;
	public double alpha_d;
	public double beta;
	public double beta_d;
	public double z        = 0.8;
	public double z_d;
	public double[] rho1_vector;
	public double[] rho2_vector;
	public double[] rho3_vector;
	public double[][] singus_especiales;
	public boolean debug_mode = false;
	public boolean simulating_fk = true;



	public void _evolution2() {

		if (simulating_dynamics){

			/** Obtenemos x y a partir de las coordenadas GENERALIZADAS
			 * Tenemos las siguientes: Ecuaciones:
			 * 
			 * (1) (a1 - xb)' (a1 - xb) = rho1^2
			 * (2) (a2 - xb)' (a2 - xb) = rho2^2
			 * (3) (a3 - xb)' (a3 - xb) = rho3^2
			 * */

			Matrix Jc = constraintJacobian_rho3constant(geom_vector(), new double[]{rho1,rho2,rho3}, new double[]{z,alpha,beta});
			double tolerancia_error = 1e-6;
			double normita;

			// Coordinate order is z, alpha, beta, rho1, rho2, and the residual and Jacobian calls
			// index it that way. rho3 is not a coordinate and stays fixed throughout.
			Matrix Coordenadas = new Matrix(5,1);
			Coordenadas.set(0,0,z); // initial value
			Coordenadas.set(1,0,alpha);
			Coordenadas.set(2,0,beta);
			Coordenadas.set(3,0,rho1);
			Coordenadas.set(4,0,rho2);


			// Jc is evaluated once, before the loop, so every step reuses the Jacobian at the
			// starting pose. The loop exits only when a step's norm falls to 1e-6 or below.
			do{
				//compute the error.

				Matrix error = constraint_residual(geom_vector(),new double[]{ Coordenadas.get(3,0), Coordenadas.get(4,0), rho3}, 
						new double[]{ Coordenadas.get(0,0), Coordenadas.get(1,0), Coordenadas.get(2,0)});


				// Minimum-norm correction step: delta = Jc' (Jc Jc')^-1 (-error), the smallest
				// change to (z, alpha, beta, rho1, rho2) that cancels the linearised residual.
				// With the three leg equations above, Jc is 3x5 and Jc Jc' is 3x3. Jama's inverse
				// throws if that 3x3 matrix is singular.
				Matrix delta_X = Jc.transpose().times((Jc.times(Jc.transpose())).inverse()).times(error.times(-1));
				normita = Math.sqrt(((delta_X.transpose().times(delta_X)).get(0,0)));

				Coordenadas = Coordenadas.plus(delta_X);
			} while (normita>tolerancia_error);

			//RETORNAMOS LOS VALORES DE z, alpha, beta
			z       = Coordenadas.get(0,0);
			alpha   = Coordenadas.get(1,0);
			beta    = Coordenadas.get(2,0);
			rho1     = Coordenadas.get(3,0);
			rho2     = Coordenadas.get(4,0);

			// Recomputed from the corrected pose so the leg vectors match the z, alpha and beta
			// just written back.
			rho1_vector = solve_IK_leg(new double[] {a1x, a1y, 0}, new double[] {b1x, b1y, b1z}, z, alpha, beta);
			rho2_vector = solve_IK_leg(new double[] {a2x, a2y, 0}, new double[] {b2x, b2y, b2z}, z, alpha, beta);
			rho3_vector = solve_IK_leg(new double[] {a3x, a3y, 0}, new double[] {b3x, b3y, b3z}, z, alpha, beta);


			//////////////////////////////////////////////////////////////////////////////////////////////////////
			//  NOW, the same with the velocities!
			/////////////////////////////////////////////////////////////////////////////////////////////////////

			Jc = constraintJacobian_rho3constant(geom_vector(), new double[]{rho1,rho2,rho3},new double[]{z ,alpha,beta});

			// Project the current velocities onto the directions allowed by the constraints.
			Coordenadas.set(0,0,z_d)      ;
			Coordenadas.set(1,0,alpha_d);
			Coordenadas.set(2,0,beta_d) ;
			Coordenadas.set(3,0,rho1_d)   ;
			Coordenadas.set(4,0,rho2_d) ;

			do{

				// Velocities must satisfy Jc * qdot = 0. Because this is linear and Jc is fixed,
				// one step projects onto the null space up to rounding, so the second pass
				// normally ends the loop.
				Matrix error_velocidades = Jc.times(Coordenadas);

				Matrix delta_Xp = Jc.transpose().times((Jc.times(Jc.transpose())).inverse()).times(error_velocidades.times(-1));
				normita = Math.sqrt(((delta_Xp.transpose().times(delta_Xp)).get(0,0)));


				Coordenadas = Coordenadas.plus(delta_Xp);
			} while (normita>tolerancia_error);


			z_d       = Coordenadas.get(0,0);
			alpha_d   = Coordenadas.get(1,0);
			beta_d    = Coordenadas.get(2,0);
			rho1_d     = Coordenadas.get(3,0);
			rho2_d     = Coordenadas.get(4,0);

			// PID forces on the actuated legs
			Frho1 = Kp1*(rho1_desired - rho1) + Ki1*int_err_rho1 + Kd1*(-rho1_d);
			Frho2 = Kp2*(rho2_desired - rho2) + Ki2*int_err_rho2 + Kd2*(-rho2_d);

		}
	}


	public void _constraints1() {
		// "constraints" is evaluated at initialization and whenever a control parameter is modified.

		/* Debug only */
		if ( debug_mode ) {
			System.out.println("rho_min_actual: " + Arrays.toString(new double [] {rho1_min, rho2_min, rho3_min}) );
		}
		if ( debug_mode ) {
			System.out.println("rho_max_actual: " + Arrays.toString(new double [] {rho1_max, rho2_max, rho3_max}) + "\n");
		}
		if ( debug_mode ) {
			System.out.println("rho_min_anterior: " + Arrays.toString(rho_min_anterior));
		}
		if ( debug_mode ) {
			System.out.println("rho_max_anterior: " + Arrays.toString(rho_max_anterior) + "\n");
		}

		double tol = 1e-6;
		// ws_boundaries() runs only when z or a rho limit moved by more than 1e-6 since the last
		// call. rho_min_anterior and rho_max_anterior must be non-null before the first call.
		if (	   Math.abs( z            - z_anterior ) > tol ||
				Math.abs( rho_min_anterior[0]  - rho1_min   ) > tol ||
				Math.abs( rho_min_anterior[1]  - rho2_min   ) > tol ||
				Math.abs( rho_min_anterior[2]  - rho3_min   ) > tol ||
				Math.abs( rho_max_anterior[0]  - rho1_max   ) > tol ||
				Math.abs( rho_max_anterior[1]  - rho2_max   ) > tol ||
				Math.abs( rho_max_anterior[2]  - rho3_max   ) > tol   ) {
			if ( debug_mode ) { System.out.println("Actualizo ws boundaries"); }
			ws_boundaries();
		}
		// Recorded after the comparison so the next call compares against this call's values.
		z_anterior = z; rho_min_anterior = 
				new double []{rho1_min,rho2_min,rho3_min}; 
		rho_max_anterior = new double []{rho1_max,rho2_max,rho3_max}; 


		// ====>>>> pasar soluciones_refinadas a alfas y betas.
		int tamano = soluciones_refinadas.length;
		sols_alpha = new double[tamano];
		sols_beta  = new double[tamano];
		for (int i = 0; i<tamano; i++){
			sols_alpha[i] = soluciones_refinadas[i][0];
			sols_beta[i]  = soluciones_refinadas[i][1];
		}

		if (simulating_dynamics){
			message_mechanism = "WARNING: moving mouse over here while simulating control hinders plotting";
		} else {
			message_mechanism = "Mechanism";
		}

		if (simulating_fk){
			color_dragOnIk = new Color(255,0,255);
			color_dragOnFk  = new Color(255,200,0);
		}
		// Checked after simulating_fk, so if both flags are true the IK colour pair wins.
		if (simulating_ik){
			color_dragOnIk = new Color(255,200,0);
			color_dragOnFk  = new Color(255,0,255);
		}

	}


	public void calcula_singularidades_especiales(){
		double sin_alfa = 0;
		int contador = 0;
		double d2 = 0;


		// Four combinations of the angle values 0 and pi fill rows 0..3. singus_especiales needs
		// at least 4 rows of 2 columns, and the rho3 arrays need at least 4 entries.
		for (int i = 0; i<2 ; i++){   // Sólo busco las SS de dos extremos
			double cos_alfa = 0;
			for (int j = 0; j<2 ; j++){ 


				// A negative radicand here gives NaN.
				singus_especiales[contador][0] = Math.sqrt(-2*Math.cos(sin_alfa)*(b1z*Math.cos(cos_alfa)*(a1x*Math.sin(theta) - d2) + b1x*Math.sin(cos_alfa)*(d2 - a1x*Math.sin(theta)) + a1y*b1y) + 2*Math.sin(sin_alfa)*(a1y*b1z*Math.cos(cos_alfa) - a1y*b1x*Math.sin(cos_alfa) - a1x*b1y*Math.sin(theta) + b1y*d2) - 2*a1x*b1x*Math.cos(cos_alfa)*Math.cos(theta) - 2*a1x*b1z*Math.sin(cos_alfa)*Math.cos(theta) - 2*a1x*d2*Math.sin(theta) + d2*d2 + a1x*a1x + a1y*a1y + b1x*b1x + b1y*b1y + b1z*b1z);
				singus_especiales[contador][1] = Math.sqrt(-2*Math.cos(sin_alfa)*(b2z*Math.cos(cos_alfa)*(a2x*Math.sin(theta) - d2) + b2x*Math.sin(cos_alfa)*(d2 - a2x*Math.sin(theta)) + a2y*b2y) + 2*Math.sin(sin_alfa)*(a2y*b2z*Math.cos(cos_alfa) - a2y*b2x*Math.sin(cos_alfa) - a2x*b2y*Math.sin(theta) + b2y*d2) - 2*a2x*b2x*Math.cos(cos_alfa)*Math.cos(theta) - 2*a2x*b2z*Math.sin(cos_alfa)*Math.cos(theta) - 2*a2x*d2*Math.sin(theta) + d2*d2 + a2x*a2x + a2y*a2y + b2x*b2x + b2y*b2y + b2z*b2z);
				rho3_especiales[contador] = Math.sqrt(-2*Math.cos(sin_alfa)*(b3z*Math.cos(cos_alfa)*(a3x*Math.sin(theta) - d2) + b3x*Math.sin(cos_alfa)*(d2 - a3x*Math.sin(theta)) + a3y*b3y) + 2*Math.sin(sin_alfa)*(a3y*b3z*Math.cos(cos_alfa) - a3y*b3x*Math.sin(cos_alfa) - a3x*b3y*Math.sin(theta) + b3y*d2) - 2*a3x*b3x*Math.cos(cos_alfa)*Math.cos(theta) - 2*a3x*b3z*Math.sin(cos_alfa)*Math.cos(theta) - 2*a3x*d2*Math.sin(theta) + d2*d2 + a3x*a3x + a3y*a3y + b3x*b3x + b3y*b3y + b3z*b3z);

				rho3_especiales_string[contador] = ""+rho3_especiales[contador];


				cos_alfa = cos_alfa + Math.PI;
				contador = contador + 1;
			}

			sin_alfa   = sin_alfa + Math.PI;

		}
		System.out.println("");

	}


	public void bertini(){

		String OS = System.getProperty("os.name").toLowerCase();  // Compruebo si estoy inicializando en MAC.
		// Runs only on macOS with use_bertini set. Paths are relative to the working directory.
		if (OS.contains("mac") && use_bertini){
			System.out.println("Estas en MAC");

			try {

				PrintWriter writer = new PrintWriter("./bertini_mac/3UPS_PU", "UTF-8");
				writer.println("function e1, e2, e3, e4, e5;");
				// Sines and cosines are separate unknowns, tied by e4 and e5, so the system is
				// polynomial.
				writer.println("variable_group z, sin_alpha, cos_alpha, sin_beta, cos_beta;");
				writer.println(             "constant rho1, rho2, rho3, a1x, a1y, a2x, a2y, a3x, a3y, b1x, b1y, b1z, b2x, b2y, b2z, b3x, b3y, b3z, sin_theta, cos_theta;");



				writer.println(             "rho1 = " + rho1 + ";");
				writer.println(             "rho2 = " + rho2 + ";");
				writer.println(             "rho3 = " + rho3 + ";");
				writer.println(             "a1x = " + a1x + ";");
				writer.println(             "a1y = " + a1y + ";");
				writer.println(             "a2x = " + a2x + ";");
				writer.println(             "a2y = " + a2y + ";");
				writer.println(             "a3x = " + a3x + ";");
				writer.println(             "a3y = " + a3y + ";");
				writer.println(             "b1x = " + b1x + ";");
				writer.println(             "b1y = " + b1y + ";");
				writer.println(             "b1z = " + b1z + ";");
				writer.println(             "b2x = " + b2x + ";");
				writer.println(             "b2y = " + b2y + ";");
				writer.println(             "b2z = " + b2z + ";");
				writer.println(             "b3x = " + b3x + ";");
				writer.println(             "b3y = " + b3y + ";");
				writer.println(             "b3z = " + b3z + ";");
				writer.println(             "sin_theta = " + Math.sin(theta) + ";");
				writer.println(             "cos_theta = " + Math.cos(theta) + ";");


				// writing equations with prismatic joint, where d2 = z
				writer.println("e1 = a1x^2 + 2*a1x*b1x*cos_alpha*sin_beta*sin_theta - 2*a1x*b1x*cos_beta*cos_theta - 2*a1x*b1y*sin_alpha*sin_theta - 2*a1x*b1z*cos_alpha*cos_beta*sin_theta - 2*a1x*b1z*cos_theta*sin_beta - 2*a1x*sin_theta*z + a1y^2 - 2*a1y*b1x*sin_alpha*sin_beta - 2*a1y*b1y*cos_alpha + 2*a1y*b1z*cos_beta*sin_alpha + b1x^2 - 2*b1x*cos_alpha*sin_beta*z + b1y^2 + 2*b1y*sin_alpha*z + b1z^2 + 2*b1z*cos_alpha*cos_beta*z + z^2 - rho1^2;");
				writer.println("e2 = a2x^2 + 2*a2x*b2x*cos_alpha*sin_beta*sin_theta - 2*a2x*b2x*cos_beta*cos_theta - 2*a2x*b2y*sin_alpha*sin_theta - 2*a2x*b2z*cos_alpha*cos_beta*sin_theta - 2*a2x*b2z*cos_theta*sin_beta - 2*a2x*sin_theta*z + a2y^2 - 2*a2y*b2x*sin_alpha*sin_beta - 2*a2y*b2y*cos_alpha + 2*a2y*b2z*cos_beta*sin_alpha + b2x^2 - 2*b2x*cos_alpha*sin_beta*z + b2y^2 + 2*b2y*sin_alpha*z + b2z^2 + 2*b2z*cos_alpha*cos_beta*z + z^2 - rho2^2;");
				writer.println("e3 = a3x^2 + 2*a3x*b3x*cos_alpha*sin_beta*sin_theta - 2*a3x*b3x*cos_beta*cos_theta - 2*a3x*b3y*sin_alpha*sin_theta - 2*a3x*b3z*cos_alpha*cos_beta*sin_theta - 2*a3x*b3z*cos_theta*sin_beta - 2*a3x*sin_theta*z + a3y^2 - 2*a3y*b3x*sin_alpha*sin_beta - 2*a3y*b3y*cos_alpha + 2*a3y*b3z*cos_beta*sin_alpha + b3x^2 - 2*b3x*cos_alpha*sin_beta*z + b3y^2 + 2*b3y*sin_alpha*z + b3z^2 + 2*b3z*cos_alpha*cos_beta*z + z^2 - rho3^2;");
				writer.println("e4 = sin_alpha^2 + cos_alpha^2 - 1;");
				writer.println("e5 = sin_beta^2 + cos_beta^2 - 1;");

				writer.println("END;");

				writer.close();

				Process p = Runtime.getRuntime().exec("./bertini_mac/bertini ./bertini_mac/3UPS_PU"); // Lanza Bertini()

				// Blocks until Bertini exits, because its output files are read next.
				p.waitFor();
				System.out.println("Bertini ha terminado");
				leer_output_bertini();



			} catch (Exception e) {
				System.out.println("Ha saltado una excepcion:");
				System.out.println(e.getMessage());
			}

		}
		else{
			System.out.println("No estas en MAC, o no quieres usar Bertini");
		}
		// PARTEE AUMARGEN DE SI ES MAC O NO


		double[] parametrits =  new double[16];

		parametrits[0] = a1x ;
		parametrits[1] = a1y ;
		parametrits[2] = a2x;
		parametrits[3] = a2y;
		parametrits[4] = a3x;
		parametrits[5] = a3y;
		parametrits[6] = b1x ;
		parametrits[7] = b1y ;
		parametrits[8] = b1z ;
		parametrits[9] = b2x;
		parametrits[10] = b2y;
		parametrits[11] = b2z;
		parametrits[12] = b3x;
		parametrits[13] = b3y;
		parametrits[14] = b3z;
		parametrits[15] = theta;


		// Layout is alpha_min, alpha_max, beta_min, beta_max.
		double[] spans = new double [4];
		spans[0] = alpha_min;
		spans[1] = alpha_max;
		spans[2] = beta_min;
		spans[3] = beta_max;

		// Optional
		if ( compute_linear_curves ){
			double[][][] curvas_lineales = kinematics_3UPS_PU.alpha_beta_FK_curves_rho3_constant_linear(parametrits, new double[]{rho1,rho2,rho3}, N, spans);
			e1_linear = curvas_lineales[0];
			e2_linear = curvas_lineales[1];
		}
		// CSPACE must already be filled. Index 0 holds the e1 curve and index 1 the e2 curve.
		double[][][] curvas = kinematics_3UPS_PU.alpha_beta_FK_curves_rho3_constant_quadratic(new double[]{ rho1, rho2}, CSPACE);
		e1_quadratic = curvas[0];
		e2_quadratic = curvas[1];

	}



	public void leer_output_bertini(){


		try{

			BufferedReader basic_data = new BufferedReader(new FileReader("raw_solutions"));
			String line_basic_data = basic_data.readLine();
			// The first line of raw_solutions is the solution count and sizes every array below.
			N_sols = Integer.parseInt(line_basic_data);



			System.out.println(N_sols + " soluciones."); 

			basic_data.close();


			double[][][] resultados = new double[5][N_sols][2];
			colores_sols_int = new int[N_sols];

			String parts[];
			BufferedReader resultades = new BufferedReader(new FileReader("main_data"));
			String line_resultades = "";
			int solution_discrete = 0;
			while ((line_resultades = resultades.readLine()) != null) {
				// Each "Cycle number" line is followed by five lines of "real imaginary" separated
				// by a single space, one line per unknown.
				if (line_resultades.contains("Cycle number")){
					for (int i = 0; i<5; i++){
						line_resultades = resultades.readLine();
						parts = line_resultades.split(" ");

						resultados[i][solution_discrete][0] = Double.parseDouble(parts[0]);
						resultados[i][solution_discrete][1] = Double.parseDouble(parts[1]);

					}
					colores_sols_int[solution_discrete] = solution_discrete;
					solution_discrete = solution_discrete + 1;

				}
			}
			resultades.close();


			// Q must already exist with 3 rows. The current Q is copied before sincos2angles
			// replaces it, so metrics.sort receives both the new and the previous solutions.
			Q_anterior = new double[3][Q[0].length][2];
			for (int i = 0; i<3; i++){
				for (int j = 0; j<Q[0].length; j++){
					Q_anterior[i][j] = Arrays.copyOf(Q[i][j], 2);
				}
			}

			sincos2angles(resultados);

			Q = metrics.sort(Q, Q_anterior, new int[] {1, 2});


			Q2plot();

		} catch (Exception e){
			System.out.println("Ecsepsion mi arma");
			System.out.println(e.getMessage());
		}

	}



	public void sincos2angles(double[][][] resultados){

		// Function input is in sine and cosine.

		Q = new double[3][N_sols][2];
		// Each Q[k][i] is {real part, imaginary part} for z, alpha and beta respectively.
		for (int i = 0; i<N_sols; i++){
			Q[0][i] = Arrays.copyOf(resultados[0][i], 2); //z

			double cos_alfa[] = resultados[1][i];
			double sin_alfa[] = resultados[2][i];

			// complex.atan2 takes sine and cosine as complex (real, imaginary) pairs and returns a
			// pair.
			double[] alfa = complex.atan2(sin_alfa[0], sin_alfa[1], cos_alfa[0], cos_alfa[1]);
			Q[1][i] = Arrays.copyOf(alfa, 2); // alfa

			double cos_beta[] = resultados[3][i];
			double sin_beta[] = resultados[4][i];

			double[] beta  = complex.atan2(sin_beta[0],  sin_beta[1],  cos_beta[0],  cos_beta[1]);
			Q[2][i] = Arrays.copyOf(beta, 2); // beta

		}

		double epsilon = 1e-6;
		// Remove NON-real soluciones!!!!!!!!


		bertini_alfabeta_reales = new double[N_sols][2];

		// we identify the ACTUALLY real values:
		int contador = 0;
		for (int i = 0; i<N_sols; i++){
			double sum = 0;
			for (int j = 0; j<3; j++){
				// A solution counts as real only if the imaginary parts of z, alpha and beta
				// together sum below 1e-6.
				sum = sum + Math.abs(Q[j][i][1]);  // if all imaginary parts are zero, the solution is real
			}

			if (sum<epsilon){
				bertini_alfabeta_reales[contador][0] = Q[1][i][0];
				bertini_alfabeta_reales[contador][1] = Q[2][i][0];
				contador = contador + 1;
			}
		}

		// Contador ahora contiene el número de soluciones realmente reales.

		if (contador>0){
			// Trimmed so only the rows actually filled remain, each row holding the real parts of
			// alpha and beta.
			bertini_alfabeta_reales = Arrays.copyOfRange(bertini_alfabeta_reales, 0, contador); 
		} else{
			// Keeps the array non-empty. -999 lies far outside the default alpha and beta span of
			// -3.3 to 3.3.
			bertini_alfabeta_reales = new double[][]{{-999,-999}}; //Out of range, inelegant solution
		}
	}

}
