package VellaTec;

import java.awt.Color;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import javax.swing.JOptionPane;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;
import org.opensourcephysics.numerics.ode_solvers.rk.CashKarp45;
import org.opensourcephysics.numerics.ode_solvers.symplectic.VelocityVerletSavvy;

public class PaRoLa_3UPS_PU extends Model {
	
	// Framework for Java options
	public static boolean _sSwingView  = true;
	public static int _sServerPort = -1;

	// Simulation and View
	public PaRoLa_3UPS_PUSimulation _simulation = null;
	public PaRoLa_3UPS_PUView _view = null;
	
	// Libraries and resources
	static {
		__translatorUtil = new TranslatorUtil();
	}
	
	// HTML pages
	private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();

	// Variables
	public double a1x=1, a1y=-1, a2x=0, a2y=1, a3x=-0.8, a3y=-0.8;

	public double b1x=0.7, b1y=0.7, b1z=0.5,
				  b2x=-1, b2y= 0.0, b2z=0.4,
				  b3x=0.4 , b3y = -0.8, b3z=0.3;

	public double rho1=2.31, rho1_d;

	public double rho2=2.39, rho2_d;
	

	public Color[] colores_sols, paleta_reordenada;

	public double alpha, alpha_d;

	public double beta, beta_d;

	public double z=0.8, z_d; 

	public double[] rho1_vector, rho2_vector, rho3_vector;

	public boolean debug_mode=false;

	public double B1_drag_x, B1_drag_y, B1_drag_z,
				B2_drag_x, B2_drag_y, B2_drag_z,
				B3_drag_x, B3_drag_y, B3_drag_z;

	public double[][] ws_boundaries;
	public double z_anterior;
	public double[] rho_min_anterior, rho_max_anterior;

	public double[][] ws_filling;
	public boolean show_filled_ws=false;
	
	public double[] sols_alpha, sols_beta;
	public int memoria_trazas=1000;
	public double[][][] trazas_manuales, trazas_manuales_previo;
	public double[][] trazas_manuales_assembled;
	public boolean clear_input_trace=false;
	public double[][] curve_icinco2020; 

	public Color color_dragOnIk, color_dragOnFk;

	public double time;
		//---------------------------
		// Variables - User defined
		//---------------------------

	public double dt=0.01, horizon=3.0; 

	/**
	 * With gravedad at 0, gravity is off by default.
	 */
	public double masa = 0.5, Ixx = 0.1, Ixy, Ixz, Iyy = 0.1, Iyz, Izz = 0.1, gravedad=0;
	
	public double xg, yg, zg = 0.4;//stores the CoM at X,Y,Z

// Forces to be exerted by the actuators 
	public double Frho1; 
	public double Frho2; 
	
	

	public double rho1_desired, rho2_desired, Kp1 = 100, Ki1, Kd1 = 10,
				Kp2 = 100, Ki2, Kd2 = 10, int_err_rho1, int_err_rho2;
	
	
	public double min_tau1_graph=-2, max_tau1_graph=2, min_tau2_graph=-2, max_tau2_graph=2;

	public double[][] CoM;

	public boolean simulating_dynamics, clear_time_plots,auto_rho1_graph,auto_rho2_graph,
					auto_tau1_graph, auto_tau2_graph;
	public String message_mechanism="Mechanism";


	public double radio_caja_alpha,radio_caja_beta,bolzano_factor=1.1;

	public double alpha_center, beta_center;

	public double[][] soluciones_sin_refinar,soluciones_refinadas;
 

	public double[][] sols_refinadas_abz;

	public boolean first_run=true;

	// These use for internal control
	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_initialization2 = true;
	private boolean _isEnabled_initialization3 = true;
	private boolean _isEnabled_initialization4 = true;
	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_evolution2 = true;
	private boolean _isEnabled_constraints1 = true;
	
	// Additional variables
	protected Hashtable<String,EjsS_ODE> _privateOdesList = new Hashtable<String,EjsS_ODE>();
	private _ODE_evolution1 _ODEi_evolution1;	
	
	public void _setPageEnabled(String pageName, boolean value) {
		boolean pageFound = false;
		// Page names must match exactly, accents included. An unknown name only prints a warning.
		if ("Página Inicio".equals(pageName)) {
			pageFound = true;
			_isEnabled_initialization1 = value;
		} 
		if ("Página Inicio 2".equals(pageName)) {
			pageFound = true;
			_isEnabled_initialization2 = value;
		} 
		if ("Página Inicio 3".equals(pageName)) {
			pageFound = true;
			_isEnabled_initialization3 = value;
		} 
		if ("Página Inicio 4".equals(pageName)) {
			pageFound = true;
			_isEnabled_initialization4 = value;
		} 
		if ("edo".equals(pageName)) {
			pageFound = true;
			_isEnabled_evolution1 = value;
			// Switching the "edo" page on or off changes how the state evolves, so the solvers are
			// flagged for an automatic reset.
			_automaticResetSolvers();
		} 
		if ("post_edo".equals(pageName)) {
			pageFound = true;
			_isEnabled_evolution2 = value;
		} 
		if ("Página RelFijas".equals(pageName)) {
			pageFound = true;
			_isEnabled_constraints1 = value;
		} 
		if (!pageFound) {
			System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
		}
	}
	
	// Initialization Page: Página Inicio
	public void _initialization1() {

      		colores_sols=new Color[28];
      		paleta_reordenada=new Color[28];

      		// The red and green channels step by 0.2 around the colour wheel, from red through
      		// yellow, green, cyan and blue to magenta, giving 28 entries.
      		colores_sols[0]=new Color(1.0F,0.0F,0.0F);
      		colores_sols[1]=new Color(1.0F,0.2F,0.0F);
      		colores_sols[2]=new Color(1.0F,0.4F,0.0F);
      		colores_sols[3]=new Color(1.0F,0.6F,0.0F);
      		colores_sols[4]=new Color(1.0F,0.8F,0.0F);
      		colores_sols[5]=new Color(1.0F,1.0F,0.0F);
      		colores_sols[6]=new Color(0.8F,1.0F,0.0F);
      		colores_sols[7]=new Color(0.6F,1.0F,0.0F);
      		colores_sols[8]=new Color(0.4F,1.0F,0.0F);
      		colores_sols[9]=new Color(0.2F,1.0F,0.0F);
      		colores_sols[10]=new Color(0.0F,1.0F,0.0F);
      		colores_sols[11]=new Color(0.0F,1.0F,0.2F);
      		colores_sols[12]=new Color(0.0F,1.0F,0.4F);
      		colores_sols[13]=new Color(0.0F,1.0F,0.6F);
      		colores_sols[14]=new Color(0.0F,1.0F,0.8F);
      		colores_sols[15]=new Color(0.0F,1.0F,1.0F);
      		colores_sols[16]=new Color(0.0F,0.8F,1.0F);
      		colores_sols[17]=new Color(0.0F,0.6F,1.0F);
      		colores_sols[18]=new Color(0.0F,0.4F,1.0F);
      		colores_sols[19]=new Color(0.0F,0.2F,1.0F);
      		colores_sols[20]=new Color(0.0F,0.0F,1.0F);
      		colores_sols[21]=new Color(0.2F,0.0F,1.0F);
      		colores_sols[22]=new Color(0.4F,0.0F,1.0F);
      		colores_sols[23]=new Color(0.6F,0.0F,1.0F);
      		colores_sols[24]=new Color(0.8F,0.0F,1.0F);
      		colores_sols[25]=new Color(1.0F,0.0F,1.0F);
      		colores_sols[26]=new Color(1.0F,0.0F,0.8F);
      		colores_sols[27]=new Color(1.0F,0.0F,0.6F);
		}
	
	// Initialization Page: Página Inicio 2
	public void _initialization2() {

		// This allocates new arrays, so when both pages run, the later palette replaces the
		// earlier one.
		colores_sols=new Color[28];
		paleta_reordenada=new Color[28];

		colores_sols[0]=new Color(1.0F,0.0F,0.0F);
		colores_sols[1]=new Color(0.7F,0.2F,0.0F);
		colores_sols[2]=new Color(1.0F,0.4F,0.3F);
		colores_sols[3]=new Color(1.0F,0.6F,0.0F);
		colores_sols[4]=new Color(1.0F,0.8F,0.5F);
		colores_sols[5]=new Color(1.0F,1.0F,0.0F);
		colores_sols[6]=new Color(0.8F,1.0F,0.0F);
		colores_sols[7]=new Color(0.6F,0.5F,0.0F);
		colores_sols[8]=new Color(0.4F,1.0F,0.4F);
		colores_sols[9]=new Color(0.2F,0.5F,0.0F);
		colores_sols[10]=new Color(0.0F,1.0F,0.0F);
		colores_sols[11]=new Color(0.0F,1.0F,0.2F);
		colores_sols[12]=new Color(0.0F,0.8F,0.4F);
		colores_sols[13]=new Color(0.4F,1.0F,0.6F);
		colores_sols[14]=new Color(0.6F,0.4F,0.8F);
		colores_sols[15]=new Color(0.0F,1.0F,1.0F);
		colores_sols[16]=new Color(0.0F,0.8F,1.0F);
		colores_sols[17]=new Color(0.3F,0.6F,1.0F);
		colores_sols[18]=new Color(0.0F,0.4F,0.6F);
		colores_sols[19]=new Color(0.4F,0.2F,0.5F);
		colores_sols[20]=new Color(0.0F,0.0F,1.0F);
		colores_sols[21]=new Color(0.2F,0.3F,1.0F);
		colores_sols[22]=new Color(0.4F,0.0F,0.8F);
		colores_sols[23]=new Color(0.6F,0.3F,0.6F);
		colores_sols[24]=new Color(0.8F,0.7F,1.0F);
		colores_sols[25]=new Color(1.0F,0.0F,1.0F);
		colores_sols[26]=new Color(0.7F,0.0F,0.8F);
		colores_sols[27]=new Color(1.0F,0.5F,0.6F);
		}
	
	// Initialization Page: Página Inicio 3
	public void _initialization3() {

		update_geom_or_rho3();
		solve_fk(); // forward kinematics

		// Row 5 must exist, so solve_fk has to leave at least six refined solutions.
		int row_shown=5;
		alpha=soluciones_refinadas[row_shown][0];
        beta=soluciones_refinadas[row_shown][1];
		// z is taken from column 2 of sols_refinadas_abz, while alpha and beta come from
		// soluciones_refinadas.
		z=sols_refinadas_abz[row_shown][2];	
		
		rho1_vector=solve_IK_leg(new double[]{a1x,a1y,0}, 
                                 new double[]{b1x,b1y,b1z},
                                 z,
                                 alpha,
                                 beta );
		rho2_vector=solve_IK_leg(new double[]{a2x,a2y,0}, 
									new double[]{b2x,b2y,b2z},
									z,
									alpha,
									beta );
		rho3_vector=solve_IK_leg(new double[]{a3x,a3y,0}, 
									new double[]{b3x,b3y,b3z},
									z,
									alpha,
									beta );
		if (debug_mode) {
			System.out.println("rho1: "+norm(rho1_vector));
		}
		if (debug_mode) {
			System.out.println("rho2: "+norm(rho2_vector));
		}
		if (debug_mode) {
			System.out.println("rho3: "+norm(rho3_vector));
		}

		// Each dragged joint position is its base point A_i, which lies on z = 0, plus its leg
		// vector. For example, B1_drag_x is 1 + rho1_vector[0].
		B1_drag_x=a1x+rho1_vector[0];
		B1_drag_y=a1y+rho1_vector[1];
		B1_drag_z=0+rho1_vector[2];

		B2_drag_x=a2x+rho2_vector[0];
		B2_drag_y=a2y+rho2_vector[1];
		B2_drag_z=0+rho2_vector[2];

		B3_drag_x=a3x+rho3_vector[0];
		B3_drag_y=a3y+rho3_vector[1];
		B3_drag_z=0+rho3_vector[2];
		}
	
	// Initialization Page: Página Inicio 4
	public void _initialization4() {

		// Each of the memoria_trazas slots (1000 by default) holds one point.
		trazas_manuales=new double[memoria_trazas][1][2];
		for (int i_trace=0; i_trace<memoria_trazas;i_trace++){
			// The point {-999,-999} marks a slot that has no trace sample yet.
			trazas_manuales[i_trace]=new double[][]{{-999,-999}};
		}
		// CoM must already be allocated with at least one row of three columns, or this throws.
		CoM[0][0]=xg;
		CoM[0][1]=yg;
		CoM[0][2]=zg;
		}
	

	private class _ODE_evolution1 implements EjsS_ODE, VelocityVerletSavvy {
		private SolverEngine __solver=null;
		private InterpolatorEventSolver __eventSolver=null;
		private Class<?> __solverClass = null;
		private double[] __state = null;
		private boolean __ignoreErrors = false;
		private boolean __mustInitialize = true, __isEnabled = true, __mustUserReinitialize=false,
		            __mustReinitialize = true;
		
		@Override
		public InterpolatorEventSolver getEventSolver() {
			return __eventSolver;
		}
		
		_ODE_evolution1() {
			// CashKarp45 is the default solver until setSolverClass replaces it. The instance is
			// registered under the page name "edo".
			__solverClass = CashKarp45.class;
			__instantiateSolver();
			_privateOdesList.put("edo", this);
		}
	
		@Override
		public void setSolverClass(Class<?> _class) {
			__solverClass = _class;
			__instantiateSolver();
		}
		
		@Override
		public String setSolverClass(String className) {
			String __packageName = "org.opensourcephysics.numerics.ode_solvers.";
			String solver = className.trim().toLowerCase();
			// Matching is by substring on the lowercased name, and the first branch that matches
			// wins. For example, "Runge-Kutta" hits "runge" and gives RK4, and "Dormand-Prince 8"
			// gives Dopri853.
			if (solver.indexOf("euler")>=0) {
				if (solver.indexOf("rich")>=0)
					className = __packageName + "rk.EulerRichardson";
				else 
					className = __packageName + "rk.Euler";				
			}
			else if (solver.indexOf("verlet")>=0) {
				className = __packageName + "symplectic.VelocityVerlet";
			}
			else if (solver.indexOf("runge")>=0) {
				className = __packageName + "rk.RK4";
			}
			else if (solver.indexOf("rk4")>=0) {
				className = __packageName + "rk.RK4";
			}
			else if (solver.indexOf("boga")>=0) {
				className = __packageName + "rk.BogackiShampine23";
			}
			else if (solver.indexOf("cash")>=0) {
				className = __packageName + "rk.CashKarp45";
			}
			else if (solver.indexOf("fehl")>=0) {
				// Any "fehl" name containing a 7 selects Fehlberg78, and all others select
				// Fehlberg8.
				if (solver.indexOf("7")>=0)
					className = __packageName + "rk.Fehlberg78";
				else 
					className = __packageName + "rk.Fehlberg8";
			}
			else if (solver.indexOf("dorm")>=0 || solver.indexOf("dopri")>=0) {
				if (solver.indexOf("8")>=0)
					className = __packageName + "rk.Dopri853";
				else 
					className = __packageName + "rk.Dopri5";
			}
			else if (solver.indexOf("radau")>=0) {
				className = __packageName + "rk.Radau5";
			}
			else {
				// An unknown name leaves the current solver unchanged and returns null.
				System.err.println("There is no solver with this name " + solver);
				return null;
			}
			try {
				setSolverClass(Class.forName(className));
			} 
			catch(Exception _exc) {
				_exc.printStackTrace();
			}
			return className;
		}
		
		private void __instantiateSolver() {
			// A fresh zero-filled array makes __pushState flag a reinitialization for every
			// nonzero model variable. Swapping solvers therefore always restarts from the current
			// values.
			__state = new double[13];
			__pushState();
			try {
				Class<?>[] _parTypes = new Class<?>[] {};
				Object[] _par = new Object[] {};
				__solver = (SolverEngine) __solverClass.getDeclaredConstructor(_parTypes).newInstance(_par);
			}
			catch(Exception _exc) {
				_exc.printStackTrace();
			}
			__eventSolver = new InterpolatorEventSolver( __solver, this);
			// This defers initializeSolver to the next step, so the new engine picks up the
			// current dt and tolerances.
			__mustInitialize = true;
		}
		
		@Override
		public void setEnabled(boolean _enabled) { 
			__isEnabled = _enabled;
		}
		
		@Override
		public double getIndependentVariableValue() { 
			return __eventSolver.getIndependentVariableValue();
		}
		
		@Override
		public double getInternalStepSize() { 
			return __eventSolver.getInternalStepSize();
		}
		
		@Override
		public boolean isAccelerationIndependentOfVelocity() {
			// Returning false tells Verlet-type solvers that the acceleration depends on the
			// velocities.
			return false;
		}
		
		@Override
		public void initializeSolver() {
			__pushState();
			// Events are cleared, first-step estimation is off and both tolerances are 1e-5. A
			// step may use at most 10000 internal steps.
			__eventSolver.initialize(dt);
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.removeAllEvents();
			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			__eventSolver.setTolerances(0.00001, 0.00001);
			__mustReinitialize = true;
			__mustInitialize = false;
		}
		
		private void __pushState() {
			int _i = 0;
			// This order fixes the 13-slot layout, which must match the read-back in __privateStep
			// and the array size in __instantiateSolver. Any variable that differs from its stored
			// copy was changed outside the solver, so a reinitialization is flagged.
			if(__state[_i] != z) __mustReinitialize = true; 
			__state[_i++] = z;
			if(__state[_i] != z_d) __mustReinitialize = true; 
			__state[_i++] = z_d;
			if(__state[_i] != alpha) __mustReinitialize = true; 
			__state[_i++] = alpha;
			if(__state[_i] != alpha_d) __mustReinitialize = true; 
			__state[_i++] = alpha_d;
			if(__state[_i] != beta) __mustReinitialize = true; 
			__state[_i++] = beta;
			if(__state[_i] != beta_d) __mustReinitialize = true; 
			__state[_i++] = beta_d;
			if(__state[_i] != int_err_rho1) __mustReinitialize = true; 
			__state[_i++] = int_err_rho1;
			if(__state[_i] != int_err_rho2) __mustReinitialize = true; 
			__state[_i++] = int_err_rho2;
			if(__state[_i] != rho1) __mustReinitialize = true; 
			__state[_i++] = rho1;
			if(__state[_i] != rho1_d) __mustReinitialize = true; 
			__state[_i++] = rho1_d;
			if(__state[_i] != rho2) __mustReinitialize = true; 
			__state[_i++] = rho2;
			if(__state[_i] != rho2_d) __mustReinitialize = true; 
			__state[_i++] = rho2_d;
			if(__state[_i] != time) __mustReinitialize = true; 
			// time sits in the last slot, so adding a state variable means growing the array to 14
			// and keeping both sequences in the same order.
			__state[_i++] = time;
		}
		
		public void resetSolver() {
			__mustUserReinitialize = true;
		}
		
		public void automaticResetSolver() {
			__mustReinitialize = true;
		}
		
		private void __errorAction() {
			if (__ignoreErrors) return;
			System.err.println(__eventSolver.getErrorMessage());
			int option = JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()),
									Simulation.getEjsString("ODEError.Continue"),
									Simulation.getEjsString("Error"),
									JOptionPane.YES_NO_CANCEL_OPTION);
			// YES suppresses every later error dialog for this ODE and CANCEL pauses the run.
			// Every choice, including NO, forces a reinitialization on the next step.
			if (option==JOptionPane.YES_OPTION) __ignoreErrors = true;
			else if (option==JOptionPane.CANCEL_OPTION) _pause();
			__mustReinitialize = true;
	  }
		  
		@Override
		public double step() {
		return  __privateStep(false);
		}
		
		@Override
		public double solverStep() {
			return  __privateStep(true);
		}
				  
		private double __privateStep(boolean solverStep) {
			// A disabled ODE or dt of 0 returns 0 without touching any model variable.
			if(!__isEnabled) return 0;
			if (dt==0)  return 0;
			if (__mustInitialize) initializeSolver();
			// Settings are reapplied on every step, so a dt changed between steps takes effect at
			// once.
			__eventSolver.setStepSize(dt);
			__eventSolver.setInternalStepSize(dt);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setTolerances(0.00001, 0.00001);
			// The state must be pushed before any reinitialize, or the solver would restart from
			// stale values.
			__pushState();
			double stepOut = 0;
			// A user reset takes precedence and also clears the automatic flag, so only one
			// reinitialization happens per step.
			if (__mustUserReinitialize) {
				__eventSolver.userReinitialize();
				__mustUserReinitialize = false;
				__mustReinitialize = false;
				if (__eventSolver.getErrorCode()!=InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
			}
			else if (__mustReinitialize) { // real automatic reset
				__eventSolver.reinitialize();
				__mustReinitialize = false;
				if (__eventSolver.getErrorCode()!=InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
			}
			if (solverStep) stepOut = __eventSolver.maxStep();
			else stepOut = __eventSolver.step();
			// Read back in exactly the order __pushState wrote, so each variable gets its own
			// advanced value.
			int _i = 0;
			z = __state[_i++];
			z_d = __state[_i++];
			alpha = __state[_i++];
			alpha_d = __state[_i++];
			beta = __state[_i++];
			beta_d = __state[_i++];
			int_err_rho1 = __state[_i++];
			int_err_rho2 = __state[_i++];
			rho1 = __state[_i++];
			rho1_d = __state[_i++];
			rho2 = __state[_i++];
			rho2_d = __state[_i++];
			time = __state[_i++];
			if (__eventSolver.getErrorCode()!=InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
			return stepOut;
		}
		
		@Override
		public double[] getState() {
			return __state;
		}
	
	}

}
