/*
 * Simulates a three-legged parallel mechanism whose platform pose is a coordinate z and two angles
 * alpha and beta, with leg lengths rho1, rho2 and rho3, and the EJS framework drives it through
 * _resetModel, _initializeModel, _stepModel and _updateModel. solve_fk goes from leg lengths to
 * poses: it samples a curve from the kinematics_3UPS_PU library, finds sign changes of e3 with a
 * kd-tree box search, refines them with Newton steps and keeps the shown pose continuous;
 * solve_IK_leg and solve_ik go from pose to legs. ws_boundaries traces where a leg reaches a
 * length limit. A 13-entry ODE state with PID forces on rho1 and rho2 is integrated by an event
 * solver, then _evolution2 projects it back onto the leg equations. All results live in public
 * fields that the view handlers below read and rewrite.
 */
package VellaTec;
import Jama.Matrix;
import PaMeLa.Nodo;
import PaMeLa.complex;
import PaMeLa.kd_trees;
import PaMeLa.kinematics_3UPS_PU;
import PaMeLa.manifold;
import PaMeLa.metrics;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.PrintWriter;
import java.lang.reflect.Array;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;
import org.opensourcephysics.numerics.ode_solvers.rk.CashKarp45;
import org.opensourcephysics.numerics.ode_solvers.symplectic.VelocityVerletSavvy;
import org.opensourcephysics.tools.ResourceLoader;

public class PaRoLa_3UPS_PU extends Model {

  // variables for panel or plotting support

  /** 
   * Field ws_boundaries 
   */
  public double[][] ws_boundaries;

  /** 
   * Field rho_min_anterior 
   */
  public double[] rho_min_anterior;

  /** 
   * Field rho_max_anterior 
   */
  public double[] rho_max_anterior;

  /** 
   * Field ws_filling 
   */
  public double[][] ws_filling;

  /** 
   * Field show_filled_ws 
   */
  public boolean show_filled_ws = false;

  /** 
   * Field sols_alpha 
   */
  public double[] sols_alpha;

  /** 
   * Field sols_beta 
   */
  public double[] sols_beta;

  /** 
   * Field memoria_trazas 
   */
  public int memoria_trazas = 1000;

  /** 
   * Field trazas_manuales 
   */
  public double[][][] trazas_manuales;

  /** 
   * Field trazas_manuales_previo 
   */
  public double[][][] trazas_manuales_previo;

  /** 
   * Field trazas_manuales_assembled 
   */
  public double[][] trazas_manuales_assembled;

  /** 
   * Field clear_input_trace 
   */
  public boolean clear_input_trace = false;

  /** 
   * Field curve_icinco2020 
   */
  public double[][] curve_icinco2020;

  /** 
   * Field dt 
   */
  public double dt = 0.01;

  /** 
   * Field horizon 
   */
  public double horizon = 3.0;

  /** 
   * Field masa 
   */
  public double masa = 0.5;

  /** 
   * Field Ixx 
   */
  public double Ixx = 0.1;

  /** 
   * Field Iyy 
   */
  public double Iyy = 0.1;

  /** 
   * Field Izz 
   */
  public double Izz = 0.1;

  /** 
   * Field gravedad 
   */
  public double gravedad = 0.0;

  /** 
   * Field zg 
   */
  public double zg = 0.4;

  /** 
   * Field Kp1 
   */
  public double Kp1 = 100.0;

  /** 
   * Field Kd1 
   */
  public double Kd1 = 10.0;

  /** 
   * Field Kp2 
   */
  public double Kp2 = 100.0;

  /** 
   * Field Kd2 
   */
  public double Kd2 = 10.0;

  /** 
   * Field min_tau1_graph 
   */
  public double min_tau1_graph = -2.0;

  /** 
   * Field max_tau1_graph 
   */
  public double max_tau1_graph = 2.0;

  /** 
   * Field min_tau2_graph 
   */
  public double min_tau2_graph = -2.0;

  /** 
   * Field max_tau2_graph 
   */
  public double max_tau2_graph = 2.0;

  /** 
   * Field CoM 
   */
  public double[][] CoM;

  /** 
   * Field message_mechanism 
   */
  public String message_mechanism = "Mechanism";

  /** 
   * Field bolzano_factor 
   */
  public double bolzano_factor = 1.1;

  /** 
   * Field soluciones_sin_refinar 
   */
  public double[][] soluciones_sin_refinar;

  /** 
   * Field soluciones_refinadas 
   */
  public double[][] soluciones_refinadas;

  /** 
   * Field sols_refinadas_abz 
   */
  public double[][] sols_refinadas_abz;

  /** 
   * Field first_run 
   */
  public boolean first_run = true;

  /**
   * Static, so the setting is shared by every instance in the JVM. Only the -_noSwingView argument
   * assigns it in this class, and it assigns false. The constructor reads it to decide whether
   * control windows may be shown.
   */
  public static boolean _sSwingView = true;
  /**
   * Set only by the -_serverPort argument. It stays 0 when the argument is absent and becomes -1
   * when the value after it does not parse as an integer, after a stack trace is printed.
   */
  public static int _sServerPort;

  /**
   * Get the TCP port given with the -_serverPort argument.
   * @return int the port number
   * @see #main
   */
  public static int _getServerPort() { return _sServerPort; }

  /**
   * Created in the unique constructor, which hands it this model, the window name, frame, resource
   * URL and the Swing-view choice before processing the arguments.
   */
  public PaRoLa_3UPS_PUSimulation _simulation= null;
  public PaRoLa_3UPS_PUView _view= null;
  public PaRoLa_3UPS_PU _model= this;

  // Html pages info
  private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();

  /**
   * Registers an html page for the given object and language
   * @param obj String
   * @param language_name String
   * @param pageFilename String
   * @param pageTitle String
   */
  public static void _addHtmlPageInfo(String obj, String language_name, String pageFilename, String pageTitle) {
    // Pages are grouped per object key. The set is created on first use and kept even when
    // language_name maps to no LocaleItem; in that case the registration is silently dropped and
    // the empty set stays in the map.
    Set<HtmlPageInfo> set = __htmlPagesMap.get(obj);
    if (set==null) {
      set=new HashSet<HtmlPageInfo>();
      __htmlPagesMap.put(obj,set);
    }
    LocaleItem theLocaleItem= LocaleItem.getLocaleItem(language_name);
    if (theLocaleItem!=null)
      set.add(new HtmlPageInfo(theLocaleItem,pageFilename,pageTitle));
  }

  /**
   * Scans the object's pages and returns at once the one whose locale equals theLocaleItem. When
   * none matches, it returns the last default-locale page seen during the scan, or null when the
   * object has no registrations or no default page.
   */
  public static HtmlPageInfo _getHtmlPageClassInfo(String obj, LocaleItem theLocaleItem) {
    Set<HtmlPageInfo> set = __htmlPagesMap.get(obj);
    if (set==null) return null;
    HtmlPageInfo defaultLocale = null;
    for (HtmlPageInfo info : set) {
      if (info.getLocaleItem().isDefaultItem()) defaultLocale= info;
      if (info.getLocaleItem().equals(theLocaleItem)) return info;
    }
    return defaultLocale;
  }

  @Override
  public HtmlPageInfo _getHtmlPageInfo(String obj, LocaleItem theLocaleItem) {
    return _getHtmlPageClassInfo(obj,theLocaleItem);
  }

  /**
   * Get the ejs model used to generate this simulation
   *
   * @return java.lang.String file
   */
  public static String _getEjsModel() {
    return "/PaRoLa_3UPS_PU.ejs";
  }

  /**
   * Get the directory (relative to the general resource directory) for the simulation model
   *
   * @return the model directory
   */
  public static String _getModelDirectory() { return ""; }

  /**
   * Get the optimal dimension to display all the elements in an HTML applet
   *
   * @return java.awt.Dimension
   */
  public static Dimension _getEjsAppletDimension() {
    return new Dimension(1383, 638);
  }

  /**
   * Get a set of the resources that belong to the simulation
   * It is used to collect the necessary resource files into a Jar file
   *
   * @return java.util.Set<String>
   */
  public static Set<String> _getEjsResources() {
    Set<String> resources = new HashSet<String>();
    resources.add("/help_3UPS-PU.png");
    resources.add("/umh_arvc.png");
    resources.add("/Jama-1.0.3.jar");
    resources.add("/PaMeLa_lib/PaMeLa_lib.jar");
    return resources;
  }

  /**
   * Parses launcher options before any model exists, so main and getModelPane call it ahead of the
   * constructor. -_lookAndFeel and -_serverPort consume the following argument. Example:
   * {"-_serverPort","abc"} prints a stack trace and leaves the port at -1. Later flags override
   * earlier ones, so "-_doNotDecorateWindows -_decorateWindows" ends with decoration on.
   */
  public static boolean _common_initialization(String[] args) {
    String _OspLookAndFeel= null;
    boolean _OspDecorateWindows= true;
    if (args!=null) {
      for (int i= 0; i<args.length; i++) {
        if (args[i].equals("-_lookAndFeel")) {
          _OspLookAndFeel= args[++i];
        }
        else if (args[i].equals("-_decorateWindows"))          _OspDecorateWindows= true;
        else if (args[i].equals("-_doNotDecorateWindows"))     _OspDecorateWindows= false;
        else if (args[i].equals("-_noSwingView"))              _sSwingView= false;
        else if (args[i].equals("-_serverPort")){
          try{ _sServerPort= Integer.parseInt(args[++i]); } catch (Exception ex) { _sServerPort= -1; ex.printStackTrace(); }
        }
      }
    }
    // The decoration flag only matters together with a look-and-feel name; without -_lookAndFeel
    // neither is applied.
    if (_OspLookAndFeel!=null) OSPRuntime.setLookAndFeel(_OspDecorateWindows,_OspLookAndFeel);
    // Adds the current directory as a resource search location.
    ResourceLoader.addSearchPath(".");
    boolean _OspAbsolute= false;
    boolean _OspEjs= false;
    // A failing property read is swallowed, leaving launcher mode as it was.
    try {
      if ("true".equals(System.getProperty("org.osp.launcher")))
        OSPRuntime.setLauncherMode(true);
    }
    catch (Exception ex){}
    // _OspAbsolute records that the library path was set here, so the setPathToLibrary call after
    // the screen setting does not set it again. If reading the property throws, _OspAbsolute stays
    // false and that call sets the path.
    try {
      if (System.getProperty("osp_ejs")!=null) {
        _OspEjs= true;
        Simulation.setPathToLibrary("C:/Users/user/Documents/EjsS_5.2/bin/config/");
        _OspAbsolute= true;
      }
    } catch (Exception ex){ _OspAbsolute= false; }
    // A missing or non-numeric "screen" property makes parseInt throw; the exception is swallowed
    // and the default screen stays in effect.
    try {
      String screenProp= System.getProperty("screen");
      EjsControl.setDefaultScreen(Integer.parseInt(screenProp));
    } catch (Exception ex){}
    // Runs only when the osp_ejs branch above did not set the library path, so the path is set
    // exactly once on either route.
    if (!_OspAbsolute)Simulation.setPathToLibrary("C:/Users/user/Documents/EjsS_5.2/bin/config/");
    return true;
  }

  /**
   * Main method to run the simulation as an application.
   *
   * @param args It accepts the arguments -_lookAndFeel, -_decorateWindows, -_doNotDecorateWindows, -_noSwingView and -_serverPort
   */
  public static void main (String[] args) {
    // When initialization reports failure, returns quietly under the launcher and exits with
    // status -1 otherwise; the constructor then runs only on success.
    if (!_common_initialization(args)){ if (OSPRuntime.isLauncherMode()) return; else System.exit(-1); };
    new PaRoLa_3UPS_PU(args);
  }
  

  /**
   * Returns the model main panel so it can be used by other simulations.
   *
   * @param args String[] (pass null to have everything by default)
   * @param parentFrame javax.swing.JFrame (pass null to create one)
   * @return javax.swing.JComponent
   */
  public static JComponent getModelPane(String[] args, JFrame parentFrame) {
    // Builds the model inside parentFrame under the window name "main_window" and returns that
    // component, so another program can embed the whole panel.
    if (!_common_initialization(args)) return null;
    PaRoLa_3UPS_PU theModel= new PaRoLa_3UPS_PU("main_window",parentFrame,null,null,args,true);
    return  (JComponent)theModel._getView().getComponent("main_window");
  }

  /**
   * Default constructor with default frame name for model and no applet
   */
  public PaRoLa_3UPS_PU() {
    // Unlike the args constructor, this one passes false for creating a Swing view and no
    // arguments.
    this(null,null,null,null,null,false);
  }

  /**
   * Default constructor with default frame name for model
   * @param args a string list of arguments
   */
  public PaRoLa_3UPS_PU(String[] args) {
    this(null,null,null,null,args,true);
  }

  /**
   * Unique constructor for the model
   * @param _OspModelName a default name for the main window
   * @param _OspParentFrame a null or user provided frame
   * @param _OspModelURL a null or URL from a specific location for the model resources
   * @param _OspApplet a null or applet (for Java applets)
   * @param args a string list of arguments
   * @param _OspCreateSwingView true to create by default a Swing view
   */
  public PaRoLa_3UPS_PU(String _OspModelName, Frame _OspParentFrame, URL _OspModelURL, LauncherApplet _OspApplet, String[] args, boolean _OspCreateSwingView) {
    // Control windows stay hidden while the simulation is built and its arguments processed. They
    // are released at the end only when -_noSwingView was not given; with that flag they stay
    // hidden.
    ControlWindow.setKeepHidden(true);
    __theArguments = args;
    __theApplet = _OspApplet;
    NumberFormat _OspInternalFormat= NumberFormat.getInstance();
    if (_OspInternalFormat instanceof DecimalFormat)
      ((DecimalFormat)_OspInternalFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
    _simulation= new PaRoLa_3UPS_PUSimulation(this,_OspModelName,_OspParentFrame,_OspModelURL,_OspCreateSwingView);
    _simulation.processArguments(args);
    if (_sSwingView) ControlWindow.setKeepHidden(false);
  }

  @Override
  public String _getClassEjsModel() { return _getEjsModel(); }
  @Override
  public Set<String> _getClassEjsResources() { return _getEjsResources(); }

  @Override
  public String _getClassModelDirectory() { return _getModelDirectory(); }

  /**
   * Get the view created by this model
   * @return the view
   */
  @Override
  public View _getView() { return _view; }

  /**
   * Get the parent simulation of this model
   * @return the simulation
   */
  @Override
  public Simulation _getSimulation() { return _simulation; }

  /**
   * get the preferred number of steps per display
   * @return the number of steps
   */
  @Override
  public int _getPreferredStepsPerDisplay() {
    // One model step is taken per display refresh.
    return 1;
  }

  /**
   * Reset the model variables to their initial values.
   *
   */
  @Override
  public void _resetModel() {
    // Restores every page flag and every field to its declared default. Order matters where values
    // depend on earlier ones: memoria_trazas is set before trazas_manuales is sized from it, and
    // rho1_min through rho2_max before limits_plot_rho1_rho2 copies them. Arrays of one row or
    // -999 rows are placeholders that later computations replace.
    _isEnabled_initialization1= true;
    _isEnabled_initialization2= true;
    _isEnabled_initialization3= true;
    _isEnabled_initialization4= true;
    _isEnabled_evolution1= true;
    _isEnabled_evolution2= true;
    _isEnabled_constraints1= true;
    pslocus_constant_th3_rho1rho2 = (double[][]) Array.newInstance(double.class, new int[] {1,2}); // Field pslocus_constant_th3_rho1rho2
    a1x = 1.0; // Field a1x
    a1y = -1.0; // Field a1y
    a2x = 0.0; // Field a2x
    a2y = 1.0; // Field a2y
    a3x = -0.8; // Field a3x
    a3y = -0.8; // Field a3y
    b1x = 0.7; // Field b1x
    b1y = 0.7; // Field b1y
    b1z = 0.5; // Field b1z
    b2x = -1.0; // Field b2x
    b2y = 0.0; // Field b2y
    b2z = 0.4; // Field b2z
    b3x = 0.4; // Field b3x
    b3y = -0.8; // Field b3y
    b3z = 0.3; // Field b3z
    theta = 0.0; // Field theta
    N = 200; // Field N
    rho3 = 2.4; // Field rho3
    pslocus_constant_th3_alphabeta = (double[][]) Array.newInstance(double.class, new int[] {1,2}); // Field pslocus_constant_th3_alphabeta
    singus_especiales = (double[][]) Array.newInstance(double.class, new int[] {4,2}); // Field singus_especiales
    rho3_especiales_string = (String[]) Array.newInstance(String.class, new int[] {4}); // Field rho3_especiales_string
    rho3_especiales = (double[]) Array.newInstance(double.class, new int[] {4}); // Field rho3_especiales
    rho1 = 2.31; // Field rho1
    rho2 = 2.39; // Field rho2
    cadena_prueba = ""; // Field cadena_prueba
    alpha_min = -3.3; // Field alpha_min
    alpha_max = 3.3; // Field alpha_max
    beta_min = -3.3; // Field beta_min
    beta_max = 3.3; // Field beta_max
    limits_plot_alpha_beta = new double[] {-3.4, 3.4, -3.4, 3.4}; // Field limits_plot_alpha_beta
    rho1_min = 0.5; // Field rho1_min
    rho1_max = 3.0; // Field rho1_max
    rho2_min = 0.5; // Field rho2_min
    rho2_max = 3.0; // Field rho2_max
    rho3_min = 0.5; // Field rho3_min
    limits_plot_rho1_rho2 = new double[] {rho1_min, rho1_max, rho2_min, rho2_max}; // Field limits_plot_rho1_rho2
    // Q is indexed [coordinate z, alpha, beta][solution][real, imaginary]; the 28 solution slots
    // match the colour, label and plot arrays sized below.
    Q = (double[][][]) Array.newInstance(double.class, new int[] {3,28,2}); // Field Q
    step_rho1 = 0.02; // Field step_rho1
    step_rho2 = 0.02; // Field step_rho2
    limites_plot_z_complejo = new double[] {-1.0, 1.0, -1.5, 1.5}; // Field limites_plot_z_complejo
    RE_Z = (double[]) Array.newInstance(double.class, new int[] {28}); // Field RE_Z
    IM_Z = (double[]) Array.newInstance(double.class, new int[] {28}); // Field IM_Z
    colores_sols = (Color[]) Array.newInstance(Color.class, new int[] {28}); // Field colores_sols
    colores_sols_int = (int[]) Array.newInstance(int.class, new int[] {28}); // Field colores_sols_int
    Q_anterior = (double[][][]) Array.newInstance(double.class, new int[] {3,28,2}); // Field Q_anterior
    radio_cilindro_alfa = 1.0; // Field radio_cilindro_alfa
    radio_cilindro_beta = 1.0; // Field radio_cilindro_beta
    X_alfa = (double[]) Array.newInstance(double.class, new int[] {28}); // Field X_alfa
    Y_alfa = (double[]) Array.newInstance(double.class, new int[] {28}); // Field Y_alfa
    Z_alfa = (double[]) Array.newInstance(double.class, new int[] {28}); // Field Z_alfa
    X_beta = (double[]) Array.newInstance(double.class, new int[] {28}); // Field X_beta
    Y_beta = (double[]) Array.newInstance(double.class, new int[] {28}); // Field Y_beta
    Z_beta = (double[]) Array.newInstance(double.class, new int[] {28}); // Field Z_beta
    max_im_alpha = 1.0; // Field max_im_alpha
    max_im_beta = 1.0; // Field max_im_beta
    tamanyo_sols_alfa = new double[] {0.1, 0.1, 0.2}; // Field tamanyo_sols_alfa
    tamanyo_sols_beta = new double[] {0.1, 0.1, 0.1}; // Field tamanyo_sols_beta
    etiquetas_sols = (String[]) Array.newInstance(String.class, new int[] {28}); // Field etiquetas_sols
    etiquetas_visibles = true; // Field etiquetas_visibles
    RE_Z_etiquetas = (double[]) Array.newInstance(double.class, new int[] {28}); // Field RE_Z_etiquetas
    decalaje_z = 0.01; // Field decalaje_z
    colores_sols_double = new double[28][3]; // Field colores_sols_double
    paleta_reordenada = new Color[28]; // Field paleta_reordenada
    asignacion_paleta = new int[28]; // Field asignacion_paleta
    limpiar_trazas = false; // Field limpiar_trazas
    M = 300; // Field M
    Superficie = (double[][]) Array.newInstance(double.class, new int[] {1,3}); // Field Superficie
    rho3min = 1.475; // Field rho3min
    rho3max = 1.6; // Field rho3max
    color_surf = new Color(0, 192, 255, 255); // Field color_surf
    grosor_surf = 1; // Field grosor_surf
    e1_linear = (double[][]) Array.newInstance(double.class, new int[] {1,2}); // Field e1_linear
    e2_linear = (double[][]) Array.newInstance(double.class, new int[] {1,2}); // Field e2_linear
    use_bertini = false; // Field use_bertini
    CSPACE = (double[][][]) Array.newInstance(double.class, new int[] {1,1,1}); // Field CSPACE
    e1_quadratic = (double[][]) Array.newInstance(double.class, new int[] {1,2}); // Field e1_quadratic
    e2_quadratic = (double[][]) Array.newInstance(double.class, new int[] {1,2}); // Field e2_quadratic
    bertini_alfabeta_reales = (double[][]) Array.newInstance(double.class, new int[] {1,2}); // Field bertini_alfabeta_reales
    compute_linear_curves = true; // Field compute_linear_curves
    frontera_WS = (double[][]) Array.newInstance(double.class, new int[] {1,2}); // Field frontera_WS
    N_regula_falsi = 1; // Field N_regula_falsi
    pslocus_alphabeta_sinhuecos = (double[][]) Array.newInstance(double.class, new int[] {1,2}); // Field pslocus_alphabeta_sinhuecos
    fk_ultimate_alphabeta_curve = (double[][]) Array.newInstance(double.class, new int[] {1,2}); // Field fk_ultimate_alphabeta_curve
    flechas_alpha = (double[]) Array.newInstance(double.class, new int[] {1}); // Field flechas_alpha
    flechas_beta = (double[]) Array.newInstance(double.class, new int[] {1}); // Field flechas_beta
    flechas_e3 = (double[]) Array.newInstance(double.class, new int[] {1}); // Field flechas_e3
    flechas_z = (double[]) Array.newInstance(double.class, new int[] {1}); // Field flechas_z
    z = 0.8; // Field z
    rho1_vector = (double[]) Array.newInstance(double.class, new int[] {3}); // Field rho1_vector
    rho2_vector = (double[]) Array.newInstance(double.class, new int[] {3}); // Field rho2_vector
    rho3_vector = (double[]) Array.newInstance(double.class, new int[] {3}); // Field rho3_vector
    N_fk = 200; // Field N_fk
    debug_mode = false; // Field debug_mode
    simulating_fk = true; // Field simulating_fk
    rho3_max = 3.0; // Field rho3_max
    z_max = 3.0; // Field z_max
    ws_boundaries = (double[][]) Array.newInstance(double.class, new int[] {1,2}); // Field ws_boundaries
    // These start as zeros, which differ from the default limits 0.5 and 3.0, so the first
    // _constraints1 call after a reset recomputes ws_boundaries.
    rho_min_anterior = (double[]) Array.newInstance(double.class, new int[] {3}); // Field rho_min_anterior
    rho_max_anterior = (double[]) Array.newInstance(double.class, new int[] {3}); // Field rho_max_anterior
    ws_filling = (double[][]) Array.newInstance(double.class, new int[] {1,2}); // Field ws_filling
    show_filled_ws = false; // Field show_filled_ws
    sols_alpha = (double[]) Array.newInstance(double.class, new int[] {1}); // Field sols_alpha
    sols_beta = (double[]) Array.newInstance(double.class, new int[] {1}); // Field sols_beta
    memoria_trazas = 1000; // Field memoria_trazas
    // One 1x2 row per history slot; _initialization4 and the reset button later refill every slot
    // with the -999 sentinel row.
    trazas_manuales = (double[][][]) Array.newInstance(double.class, new int[] {memoria_trazas,1,2}); // Field trazas_manuales
    trazas_manuales_previo = (double[][][]) Array.newInstance(double.class, new int[] {1,1,2}); // Field trazas_manuales_previo
    trazas_manuales_assembled = (double[][]) Array.newInstance(double.class, new int[] {1,2}); // Field trazas_manuales_assembled
    clear_input_trace = false; // Field clear_input_trace
    curve_icinco2020 = (double[][]) Array.newInstance(double.class, new int[] {1,2}); // Field curve_icinco2020
    dt = 0.01; // Field dt
    horizon = 3.0; // Field horizon
    masa = 0.5; // Field masa
    Ixx = 0.1; // Field Ixx
    Iyy = 0.1; // Field Iyy
    Izz = 0.1; // Field Izz
    gravedad = 0.0; // Field gravedad
    zg = 0.4; // Field zg
    Kp1 = 100.0; // Field Kp1
    Kd1 = 10.0; // Field Kd1
    Kp2 = 100.0; // Field Kp2
    Kd2 = 10.0; // Field Kd2
    min_tau1_graph = -2.0; // Field min_tau1_graph
    max_tau1_graph = 2.0; // Field max_tau1_graph
    min_tau2_graph = -2.0; // Field min_tau2_graph
    max_tau2_graph = 2.0; // Field max_tau2_graph
    CoM = (double[][]) Array.newInstance(double.class, new int[] {1,3}); // Field CoM
    message_mechanism = "Mechanism"; // Field message_mechanism
    bolzano_factor = 1.1; // Field bolzano_factor
    // -999 rows mean no solution; they lie far outside the default ±3.4 alpha-beta plot limits.
    soluciones_sin_refinar = new double[][]{{-999.0, -999.0}}; // Field soluciones_sin_refinar
    soluciones_refinadas = new double[][]{{-999.0, -999.0}}; // Field soluciones_refinadas
    sols_refinadas_abz = (double[][]) Array.newInstance(double.class, new int[] {1,3}); // Field sols_refinadas_abz
    first_run = true; // Field first_run
    // Created last because its constructor copies z, alpha, beta and the other state fields into a
    // fresh 13-entry state and registers the ODE under the name "edo"; those fields must already
    // hold their reset values.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  /**
   * Each registered ODE copies the current fields into its state and restarts its event solver
   * with the current dt.
   */
  public void _initializeSolvers() {
    for (EjsS_ODE ode : _privateOdesList.values()) {
      ode.initializeSolver();
    }
  }

  /**
   * Initialize all just before running the simulation
   */
  @Override
  public void _initializeModel() {
    // Flags are copied first so a page that toggles another page's flag does not change this pass.
    // Pages run in order 1 to 4 and the solvers last, so the solver state picks up the z, alpha
    // and beta chosen by page 3. __shouldBreak is cleared here and stops the sequence if a page
    // sets it.
    __shouldBreak= false;
    boolean init1= _isEnabled_initialization1;
    boolean init2= _isEnabled_initialization2;
    boolean init3= _isEnabled_initialization3;
    boolean init4= _isEnabled_initialization4;
    if (init1) _initialization1();
    if (__shouldBreak) return;
    if (init2) _initialization2();
    if (__shouldBreak) return;
    if (init3) _initialization3();
    if (__shouldBreak) return;
    if (init4) _initialization4();
    if (__shouldBreak) return;
    _initializeSolvers();
  }

  /**
   * automatic resetting of all solvers (only if autoreset is true)
   */
  @Override
  public void _automaticResetSolvers() {
    _ODEi_evolution1.automaticResetSolver();
  }

  /**
   * resets all solvers
   */
  @Override
  public void _resetSolvers() {
    // resetSolver sets the user-reinitialize flag, which takes priority over the automatic reset
    // flag at the next step.
    _ODEi_evolution1.resetSolver();
  }

  /**
   * Make one evolution step
   */
  @Override
  public void _stepModel() {
    // The ODE is integrated first and _evolution2 then projects the new z, alpha, beta and leg
    // lengths back onto the leg equations, so the second page works on the freshly integrated
    // state. Each part runs only when its page flag is on.
    __shouldBreak= false;
    boolean evolution1= _isEnabled_evolution1;
    boolean evolution2= _isEnabled_evolution2;
    if (evolution1) _ODEi_evolution1.step();
    if (__shouldBreak) return;
    if (evolution2) _evolution2();
    if (__shouldBreak) return;
  }

  /**
   * Update the model and view so they are ready to draw
   */
  @Override
  public void _updateModel() {
    __shouldBreak= false;
    boolean restrictions= _isEnabled_constraints1;
    // Runs the constraints page on every update; see _constraints1 for what it recomputes and
    // when.
    if (restrictions) _constraints1();
    if (__shouldBreak) return;
  }

  /**
   * Read the values from the view just after an update
   */
  @Override
  public void _readFromViewAfterUpdate() {
  }

  /**
   * Ends the simulation and frees the model's arrays.
   */
  @Override
  public void _freeMemory() {
    // Marks the simulation ended before dropping the arrays and the ODE helper; no model method
    // that reads these fields can run afterwards.
    getSimulation().setEnded();
    pslocus_constant_th3_rho1rho2= null;
    pslocus_constant_th3_alphabeta= null;
    singus_especiales= null;
    rho3_especiales_string= null;
    rho3_especiales= null;
    limits_plot_alpha_beta= null;
    limits_plot_rho1_rho2= null;
    Q= null;
    limites_plot_z_complejo= null;
    RE_Z= null;
    IM_Z= null;
    colores_sols= null;
    colores_sols_int= null;
    Q_anterior= null;
    X_alfa= null;
    Y_alfa= null;
    Z_alfa= null;
    X_beta= null;
    Y_beta= null;
    Z_beta= null;
    tamanyo_sols_alfa= null;
    tamanyo_sols_beta= null;
    etiquetas_sols= null;
    RE_Z_etiquetas= null;
    colores_sols_double= null;
    paleta_reordenada= null;
    asignacion_paleta= null;
    Superficie= null;
    e1_linear= null;
    e2_linear= null;
    CSPACE= null;
    e1_quadratic= null;
    e2_quadratic= null;
    bertini_alfabeta_reales= null;
    frontera_WS= null;
    pslocus_alphabeta_sinhuecos= null;
    fk_ultimate_alphabeta_curve= null;
    flechas_alpha= null;
    flechas_beta= null;
    flechas_e3= null;
    flechas_z= null;
    rho1_vector= null;
    rho2_vector= null;
    rho3_vector= null;
    ws_boundaries= null;
    rho_min_anterior= null;
    rho_max_anterior= null;
    ws_filling= null;
    sols_alpha= null;
    sols_beta= null;
    trazas_manuales= null;
    trazas_manuales_previo= null;
    trazas_manuales_assembled= null;
    curve_icinco2020= null;
    CoM= null;
    soluciones_sin_refinar= null;
    soluciones_refinadas= null;
    sols_refinadas_abz= null;
    _ODEi_evolution1= null;
    System.gc();
  }

  /**
   * ODEs by name. _ODE_evolution1 adds itself as "edo", the name the lookups below and
   * _setPageEnabled use.
   */
  protected Hashtable<String,EjsS_ODE> _privateOdesList= new Hashtable<String, EjsS_ODE>();
  public double[][] pslocus_constant_th3_rho1rho2;

  /**
   * Get the solver with the given name
   * @param s String solver name
   * @return EjsS_ODE if available, null otherwise
   */
  public EjsS_ODE _getODE(String s) {
    // An unknown name gives null from the table; a null name makes Hashtable.get throw, which is
    // also turned into null.
    try { return _privateOdesList.get(s); }catch (Exception exc) { return null; }
  }

  /**
   * Get the event solver for the given solver
   * @param s String
   * @return InterpolatorEventSolver
   */
  public InterpolatorEventSolver _getEventSolver(String s) {
    // Returns null for unknown names as well, because calling getEventSolver on the missing entry
    // throws inside the try.
    try { return _privateOdesList.get(s).getEventSolver(); }catch (Exception exc) { return null; }
  }

  /**
   * Set the solver class for the given solver.
   * @param s    the solver name
   * @param c the class
   */
  public void _setSolverClass(String s, Class<?> c) {
    try {
      // An unknown name makes get return null and the call throw; the exception is reported on the
      // error stream instead of propagated.
      _privateOdesList.get(s).setSolverClass(c);
    } catch (Exception ex) {
      System.err.println("There is no ODE with this name "+s);
    }
  }

  /**
   * Set the solver class for the given solver.
   * @param s    the solver name
   * @param className String
   * @return the result of the solver, null if there is no such solver or no class name
   */
  public String _setSolverClass(String s, String className) {
    if (className==null) {
      System.err.println("Null solver class name!");
      return null;
    }
    try {
      // Returns the fully qualified class name the ODE resolved from the loose name, or null when
      // the ODE name is unknown.
      return _privateOdesList.get(s).setSolverClass(className);
    } catch (Exception ex) {
      System.err.println("There is no ODE with this name "+s);
      return null;
    }
  }

  /**
   * Base anchor coordinates of the three legs. Every call to solve_IK_leg passes them as {aNx,
   * aNy, 0}, so the anchors lie in the plane z = 0.
   */
  public double a1x = 1.0;
  public double a1y = -1.0;
  public double a2x = 0.0;
  public double a2y = 1.0;
  public double a3x = -0.8;
  public double a3y = -0.8;
  /**
   * Platform attachment points in platform coordinates; solve_IK_leg rotates them by alpha and
   * beta and offsets them by (0, 0, z).
   */
  public double b1x = 0.7;
  public double b1y = 0.7;
  public double b1z = 0.5;
  public double b2x = -1.0;
  public double b2y = 0.0;
  public double b2z = 0.4;
  public double b3x = 0.4;
  public double b3y = -0.8;
  public double b3z = 0.3;
  /**
   * theta enters the residual, Jacobian, dynamics and boundary formulas; solve_IK_leg does not use
   * it.
   */
  public double theta = 0.0;
  /**
   * Sample count handed to the library locus and curve routines and to the surface sweep;
   * ws_boundaries uses its own local N of 200 instead.
   */
  public int N = 200;
  /**
   * rho3 is passed as a fixed value to the constant-rho3 locus routine, while rho1 and rho2 span
   * the input plane.
   */
  public double rho3 = 2.4;
  public double[][] pslocus_constant_th3_alphabeta;
  public double[][] singus_especiales;
  public String[] rho3_especiales_string;
  public double[] rho3_especiales;
  public double rho1 = 2.31;
  /**
   * Velocity and acceleration of rho1. The ODE integrates rho1 and rho1_d, and getRate fills
   * rho1_dd from the dynamics solve.
   */
  public double rho1_d;
  public double rho1_dd;
  public double rho2 = 2.39;
  public double rho2_d;
  public double rho2_dd;
  public String cadena_prueba = "";
  public double alpha_min = -3.3;
  public double alpha_max = 3.3;
  public double beta_min = -3.3;
  public double beta_max = 3.3;
  public int tecla_plano_alpha_beta;
  public double[] limits_plot_alpha_beta;
  public double rho1_min = 0.5;
  public double rho1_max = 3.0;
  public double rho2_min = 0.5;
  public double rho2_max = 3.0;
  public double rho3_min = 0.5;
  public int tecla_plano_rho1_rho2;
  public double[] limits_plot_rho1_rho2;
  /**
   * Number of solutions read from the external solver files; it sizes the arrays built by
   * sincos2angles and Q2plot.
   */
  public int N_sols;
  public double[][][] Q;
  public double step_rho1 = 0.02;
  public double step_rho2 = 0.02;
  public double[] limites_plot_z_complejo;
  public double max_abs_re_z;
  public double max_abs_im_z;
  public double[] RE_Z;
  public double[] IM_Z;
  public Color[] colores_sols;
  public int[] colores_sols_int;
  public double[][][] Q_anterior;
  public double radio_cilindro_alfa = 1.0;
  public double radio_cilindro_beta = 1.0;
  public double[] X_alfa;
  public double[] Y_alfa;
  public double[] Z_alfa;
  public double[] X_beta;
  public double[] Y_beta;
  public double[] Z_beta;
  public double max_im_alpha = 1.0;
  public double max_im_beta = 1.0;
  public double[] tamanyo_sols_alfa;
  public double[] tamanyo_sols_beta;
  public String[] etiquetas_sols;
  public boolean etiquetas_visibles = true;
  public double[] RE_Z_etiquetas; 
  public double decalaje_z = 0.01;
  public double[][] colores_sols_double;
  public Color[] paleta_reordenada;
  public int[] asignacion_paleta;
  public boolean limpiar_trazas = false;
  /**
   * Number of rho3 slices swept between rho3min and rho3max by the surface button.
   */
  public int M = 300;
  public double[][] Superficie;
  public double rho3min = 1.475;
  public double rho3max = 1.6;
  public boolean surf_transparente;
  public Color color_surf = new Color(0, 192, 255, 255);
  public int grosor_surf = 1;
  public double[][] e1_linear;
  public double[][] e2_linear;
  public boolean use_bertini = false;
  /**
   * Array of arrays returned by pslocus_constant_rho3. update_geom_or_rho3 reads entry 0 as the
   * alpha-beta locus, entry 1 as the rho1-rho2 locus and entry 9 as the workspace frontier.
   */
  public double[][][] CSPACE;
  public double[][] e1_quadratic;
  public double[][] e2_quadratic;
  public double[][] bertini_alfabeta_reales;
  public boolean compute_linear_curves = true;
  public double[][] frontera_WS;
  public int N_regula_falsi = 1;
  public double[][] pslocus_alphabeta_sinhuecos;
  public double[][] fk_ultimate_alphabeta_curve;
  /**
   * Parallel arrays over the sampled forward-kinematics curve: point k has angles flechas_alpha[k]
   * and flechas_beta[k], z value flechas_z[k] and e3 value flechas_e3[k].
   */
  public double[] flechas_alpha;
  public double[] flechas_beta;
  public double[] flechas_e3;
  public double[] flechas_z;
  public double alpha;
  public double alpha_d;
  public double alpha_dd;
  public double beta;
  public double beta_d;
  public double beta_dd;
  public double z = 0.8;
  public double z_d;
  public double z_dd;
  public double[] rho1_vector;
  public double[] rho2_vector;
  public double[] rho3_vector;
  public manifold manifold_sols_fk;
  public int N_sols_fk;
  /**
   * Sets both the number of curve samples and the search cell size 2π/(N_fk − 1); with 200 samples
   * one cell is about 0.0316 rad.
   */
  public int N_fk = 200;
  public boolean debug_mode = false;
  /**
   * Selects which solver the anchor and geometry handlers run. Both flags can be true, and then
   * both solvers run in turn.
   */
  public boolean simulating_fk = true;
  public boolean simulating_ik;
  public double rho3_max = 3.0;
  public double z_max = 3.0;


	// Libraries and resources
	static {
		__translatorUtil = new TranslatorUtil();
	}

	/**
	 * World positions of the three draggable platform points. They are set to anchor plus leg
	 * vector after each pose change, and the B drag handlers read them back to derive leg lengths.
	 */
	public double B1_drag_x, B1_drag_y, B1_drag_z,
				B2_drag_x, B2_drag_y, B2_drag_z,
				B3_drag_x, B3_drag_y, B3_drag_z;

	/**
	 * z seen by the previous _constraints1 call, used to skip recomputing ws_boundaries when z has
	 * not moved.
	 */
	public double z_anterior;

	/**
	 * Swapped by _constraints1 between two colours according to which of the two kinematics modes
	 * is active.
	 */
	public Color color_dragOnIk, color_dragOnFk;

	/**
	 * Simulation clock, integrated as the 13th ODE state entry with rate 1.
	 */
	public double time;

	/**
	 * Products of inertia; they enter the mass matrix together with Ixx, Iyy and Izz.
	 */
	public double Ixy, Ixz, Iyz;

	/**
	 * Together with zg these form the centre-of-mass offset used in the mass matrix;
	 * _method_for_array_CoM_action copies them from the CoM table.
	 */
	public double xg, yg;//stores the CoM at X,Y,Z

// Forces to be exerted by the actuators 
	public double Frho1; 
	/**
	 * Leg forces from the PID law. getRate recomputes them at each rate evaluation and _evolution2
	 * recomputes them once more after projection, so the plots show the value for the final state
	 * of a step.
	 */
	public double Frho2; 

	/**
	 * Setpoints and gains of the PID law. int_err_rho1 and int_err_rho2 are integrated in the ODE
	 * as running error integrals. Ki1 and Ki2 have no initializer here, so they start at 0.
	 */
	public double rho1_desired, rho2_desired, Ki1, Ki2, int_err_rho1, int_err_rho2;

	/**
	 * simulating_dynamics switches getRate and _evolution2 between the full dynamics and a passive
	 * mode; clear_time_plots is raised only around a single view update when a control run starts.
	 */
	public boolean simulating_dynamics, clear_time_plots,auto_rho1_graph,auto_rho2_graph,
					auto_tau1_graph, auto_tau2_graph;

	/**
	 * Size of one sampling cell in alpha and in beta, set by solve_fk; the neighbour search scales
	 * it by bolzano_factor.
	 */
	public double radio_caja_alpha,radio_caja_beta;

	public double alpha_center, beta_center;

	// These use for internal control
	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_initialization2 = true;
	private boolean _isEnabled_initialization3 = true;
	private boolean _isEnabled_initialization4 = true;
	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_evolution2 = true;
	private boolean _isEnabled_constraints1 = true;
	
	/**
	 * Built by _resetModel and set to null by _freeMemory.
	 */
	private _ODE_evolution1 _ODEi_evolution1;	
	
	/**
	 * Names must match the page titles exactly, accents included; an unmatched name only prints a
	 * warning. Toggling "edo" also requests an automatic solver reset, so the integrator restarts
	 * from the current fields at its next step.
	 */
	public void _setPageEnabled(String pageName, boolean value) {
		boolean pageFound = false;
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

      		// Fills a 28-entry hue ramp that moves one channel by 0.2 at a time, from red through
      		// yellow, green, cyan and blue to magenta. paleta_reordenada is only reallocated here,
      		// so its entries start as null.
      		colores_sols=new Color[28];
      		paleta_reordenada=new Color[28];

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

		// Replaces page 1's ramp with an irregular 28-colour set. Pages run in order during
		// initialization, so this palette is the one in effect when both pages are enabled.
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

		// Loci and workspace are computed first and forward kinematics second, so
		// soluciones_refinadas and sols_refinadas_abz exist before a pose is picked from them.
		update_geom_or_rho3();
		solve_fk(); // forward kinematics

		// Starts from refined solution row 5, so solve_fk must find at least six solutions for the
		// initial geometry and leg lengths. alpha and beta come from soluciones_refinadas and z
		// from sols_refinadas_abz, whose rows line up.
		int row_shown=5;
		alpha=soluciones_refinadas[row_shown][0];
        beta=soluciones_refinadas[row_shown][1];
		z=sols_refinadas_abz[row_shown][2];	
		
		// Leg vectors for the chosen pose. For instance, at alpha = beta = 0 and z = 0.8, leg 1 is
		// (-1, 1, 0.8) + (0.7, 0.7, 0.5) = (-0.3, 1.7, 1.3), with length about 2.161.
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

		// Handles sit at anchor plus leg vector, which is the moved platform point in world
		// coordinates; the anchors lie at z = 0, hence the 0 + in each z line.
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

		// Rebuilds the trace history so every slot holds one -999 row, the same empty marker the
		// reset button uses, so the assembled trace starts with no visible points.
		trazas_manuales=new double[memoria_trazas][1][2];
		for (int i_trace=0; i_trace<memoria_trazas;i_trace++){
			trazas_manuales[i_trace]=new double[][]{{-999,-999}};
		}
		// Copies the centre-of-mass offsets into the editable CoM table;
		// _method_for_array_CoM_action copies edits back into xg, yg and zg.
		CoM[0][0]=xg;
		CoM[0][1]=yg;
		CoM[0][2]=zg;
		}
	

	/**
	 * Bridges the model fields and the ODE interface. __pushState copies 13 fields into __state,
	 * the event solver advances __state through getRate, and __privateStep copies the result back.
	 * Any field edited between steps is detected by __pushState and forces a reinitialize, so the
	 * solver restarts from the edited values.
	 */
	private class _ODE_evolution1 implements EjsS_ODE, VelocityVerletSavvy {
		private SolverEngine __solver=null;
		private InterpolatorEventSolver __eventSolver=null;
		private Class<?> __solverClass = null;
		private double[] __state = null;
		/**
		 * Becomes true when the user answers YES in the error dialog; after that, solver errors
		 * are no longer reported.
		 */
		private boolean __ignoreErrors = false;
		/**
		 * __mustInitialize defers initializeSolver to the first step. __mustReinitialize and
		 * __mustUserReinitialize request an automatic or a user-level restart at the next step,
		 * and the user-level one takes precedence.
		 */
		private boolean __mustInitialize = true, __isEnabled = true, __mustUserReinitialize=false,
		            __mustReinitialize = true;
		
		@Override
		public InterpolatorEventSolver getEventSolver() {
			return __eventSolver;
		}
		
		/**
		 * Starts with the Cash-Karp 4(5) class and registers itself under "edo".
		 */
		_ODE_evolution1() {
			__solverClass = CashKarp45.class;
			__instantiateSolver();
			_privateOdesList.put("edo", this);
		}
	
		@Override
		public void setSolverClass(Class<?> _class) {
			// Changing the class rebuilds the solver and the state array, so the next step
			// initializes from the current fields.
			__solverClass = _class;
			__instantiateSolver();
		}
		
		@Override
		public String setSolverClass(String className) {
			// Maps a loose name to a solver class by case-insensitive substring tests in a fixed
			// order, so the first keyword found wins: "Euler-Richardson" gives EulerRichardson,
			// "Fehlberg 7-8" gives Fehlberg78 and "Dormand-Prince 8" gives Dopri853. Unknown names
			// print an error and return null. A name that resolves but fails to load still returns
			// the resolved class name after the stack trace.
			String __packageName = "org.opensourcephysics.numerics.ode_solvers.";
			String solver = className.trim().toLowerCase();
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
		
		/**
		 * Creates a fresh 13-entry state from the fields and builds the solver through its
		 * no-argument constructor. If that construction throws, the exception is printed and the
		 * previous engine object, if any, is the one wrapped by the new event solver.
		 */
		private void __instantiateSolver() {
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
			// The event solver is built on the engine with this ODE as its model, so it reads
			// getState and calls getRate.
			__eventSolver = new InterpolatorEventSolver( __solver, this);
			// Defers initializeSolver to the next step so it uses the dt in effect at that moment.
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
			// Returns false because getRate's accelerations depend on alpha_dot, beta_dot, z_dot
			// and the leg velocities.
			return false;
		}
		
		@Override
		public void initializeSolver() {
			// Pushes the current fields, then starts from step dt with both tolerances at 1e-5, a
			// cap of 10000 internal steps and no events. It clears __mustInitialize but leaves a
			// reinitialize pending for the first step.
			__pushState();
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
			// Copies the fields in the fixed order z, z_d, alpha, alpha_d, beta, beta_d,
			// int_err_rho1, int_err_rho2, rho1, rho1_d, rho2, rho2_d, time, the order that getRate
			// and __privateStep repeat, so changing one list means changing all three. Any entry
			// that differs from what the solver last left flags a reinitialize; a slider moving
			// alpha between steps restarts integration from the new alpha.
			int _i = 0;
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
			__state[_i++] = time;
		}
		
		public void resetSolver() {
			// Takes effect at the next step, where userReinitialize runs instead of the lighter
			// automatic reinitialize.
			__mustUserReinitialize = true;
		}
		
		public void automaticResetSolver() {
			__mustReinitialize = true;
		}
		
		private void __errorAction() {
			// After printing the solver message, asks the user: YES ignores later errors, CANCEL
			// pauses the simulation, NO just continues. In every case the solver is flagged for
			// reinitialization at the next step.
			if (__ignoreErrors) return;
			System.err.println(__eventSolver.getErrorMessage());
			int option = JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()),
									Simulation.getEjsString("ODEError.Continue"),
									Simulation.getEjsString("Error"),
									JOptionPane.YES_NO_CANCEL_OPTION);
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
			// Returns 0 without touching the state when disabled or when dt is 0. Step size,
			// internal step, step cap and tolerances are reapplied on every call, so an edit to dt
			// takes effect at the next step.
			if(!__isEnabled) return 0;
			if (dt==0)  return 0;
			if (__mustInitialize) initializeSolver();
			__eventSolver.setStepSize(dt);
			__eventSolver.setInternalStepSize(dt);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setTolerances(0.00001, 0.00001);
			// Pushing here, after any pending initialization, detects field edits made since the
			// last step before the restart choice below.
			__pushState();
			double stepOut = 0;
			// A user reset clears both flags, so at most one restart runs per step.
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
			// step advances by the set step size dt, while solverStep calls the event solver's
			// maxStep; both leave the result in __state.
			if (solverStep) stepOut = __eventSolver.maxStep();
			else stepOut = __eventSolver.step();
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
			// Solver errors from the step itself are checked after the copy-back, so the fields
			// already hold the state the solver reached.
			if (__eventSolver.getErrorCode()!=InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
			return stepOut;
		}
		
		@Override
		public double[] getState() {
			return __state;
		}
	

    /**
     * Reads the state in the push order. With simulating_dynamics off, z_dd, alpha_dd, beta_dd,
     * rho1_dd and rho2_dd are not recomputed and the rates reuse whatever those fields last held.
     * The integral states always integrate the setpoint error, and time advances at rate 1.
     */
    public void getRate(double[] _state_, double[] _rate_) {
		  // Zeroed first so the time rate is defined before the assignments below; it is
		  // overwritten with 1 at the end.
		  _rate_[_rate_.length-1] = 0;
		  int _index_ = -1;
		  double z = _state_[++_index_];
		  double z_dot = _state_[++_index_];
		  double alpha = _state_[++_index_];
		  double alpha_dot = _state_[++_index_];
		  double beta = _state_[++_index_];
		  double beta_dot = _state_[++_index_];
		  double int_rho1 = _state_[++_index_];
		  double int_rho2 = _state_[++_index_];
		  double rho1 = _state_[++_index_];
		  double rho1_dot = _state_[++_index_];
    	  double rho2 = _state_[++_index_];
    	  double rho2_dot = _state_[++_index_];
    	  double t = _state_[++_index_];
    	  
    if (simulating_dynamics) {
	// Control
    	Frho1=Kp1*(rho1_desired-rho1)+Ki1*int_rho1+Kd1*(-rho1_dot);
    	Frho2=Kp2*(rho2_desired-rho2)+Ki2*int_rho2+Kd2*(-rho2_dot);
		// Dynamics
    	double m=masa,g=gravedad; 
    	// Unknowns are z_dd, alpha_dd, beta_dd, rho1_dd, rho2_dd and three extra ones, one per leg
    	// equation. Rows 0–4 hold the inertia terms with the negated constraint Jacobian,
    	// transposed, in columns 5–7; rows 5–7 hold the same entries
    	// constraintJacobian_rho3constant builds, applied to the accelerations.
    	Matrix Am=new Matrix(8,8);
    //Row1
    	Am.set(0,0, m);
    	Am.set(0,1, m*yg*cos(alpha)+sin(alpha)*(m*xg*sin(beta)-m*zg*cos(beta)));
    	Am.set(0,2, -(m*xg*cos(beta)+m*zg*sin(beta))*cos(alpha));
    	Am.set(0,3, 0);
    	Am.set(0,4, 0);
    	Am.set(0,5, cos(alpha)*(2*b1x*sin(beta)-2*b1z*cos(beta))- 2*b1y*sin(alpha)+2*a1x*sin(theta)- 2*z);
    	Am.set(0,6, cos(alpha)*(2*b2x*sin(beta)-2*b2z*cos(beta))- 2*b2y*sin(alpha)+2*a2x*sin(theta)- 2*z);
    	Am.set(0,7, cos(alpha)*(2*b3x*sin(beta)-2*b3z*cos(beta))- 2*b3y*sin(alpha)+2*a3x*sin(theta)- 2*z);
    //Row2
    	Am.set(1,0, m*yg*cos(alpha)+sin(alpha)*(m*xg*sin(beta)-m*zg*cos(beta)));
    	Am.set(1,1, (Ixx+m*pow(zg,2))*pow(cos(beta),2)+2*(Ixz-m*xg*zg)*sin(beta)*cos(beta)+(Izz+m*pow(xg,2))*pow(sin(beta),2) +m*pow(yg,2));
    	Am.set(1,2, (Ixy-m*xg*yg)*cos(beta)+(Iyz-m*yg*zg)*sin(beta));
    	Am.set(1,3, 0);
    	Am.set(1,4, 0);
    	Am.set(1,5, -(2*a1y*b1z*cos(beta)-2*a1y*b1x*sin(beta)-2*a1x*b1y*sin(theta)+ 2*b1y*z)*cos(alpha)-( ( 2*a1x*b1z*sin(theta)- 2*b1z*z)*cos(beta)+ (2*b1x*z-2*a1x*b1x*sin(theta))*sin(beta)+ 2*a1y*b1y)*sin(alpha));
    	Am.set(1,6, -(2*a2y*b2z*cos(beta)-2*a2y*b2x*sin(beta)-2*a2x*b2y*sin(theta)+ 2*b2y*z)*cos(alpha)-( ( 2*a2x*b2z*sin(theta)- 2*b2z*z)*cos(beta)+ (2*b2x*z-2*a2x*b2x*sin(theta))*sin(beta)+ 2*a2y*b2y)*sin(alpha));
    	Am.set(1,7, -(2*a3y*b3z*cos(beta)-2*a3y*b3x*sin(beta)-2*a3x*b3y*sin(theta)+ 2*b3y*z)*cos(alpha)-( ( 2*a3x*b3z*sin(theta)- 2*b3z*z)*cos(beta)+ (2*b3x*z-2*a3x*b3x*sin(theta))*sin(beta)+ 2*a3y*b3y)*sin(alpha));
    //Row3
    	Am.set(2,0, -(m*xg*cos(beta)+m*zg*sin(beta))*cos(alpha));
    	Am.set(2,1, (Ixy-m*xg*yg)*cos(beta)+(Iyz-m*yg*zg)*sin(beta));
    	Am.set(2,2, Iyy+m*(pow(xg,2)+pow(zg,2)));
    	Am.set(2,3, 0);
    	Am.set(2,4, 0);
    	Am.set(2,5, -((2*a1x*b1x*sin(theta)-2*b1x*z)*cos(beta)+ (2*a1x*b1z*sin(theta)- 2*b1z*z)*sin(beta))*cos(alpha)+(2*a1y*b1x*cos(beta)+2*a1y*b1z*sin(beta))*sin(alpha)+2*a1x*b1z*cos(beta)*cos(theta) -2*a1x*b1x*sin(beta)*cos(theta));
    	Am.set(2,6, -((2*a2x*b2x*sin(theta)-2*b2x*z)*cos(beta)+ (2*a2x*b2z*sin(theta)- 2*b2z*z)*sin(beta))*cos(alpha)+(2*a2y*b2x*cos(beta)+2*a2y*b2z*sin(beta))*sin(alpha)+2*a2x*b2z*cos(beta)*cos(theta) -2*a2x*b2x*sin(beta)*cos(theta));
    	Am.set(2,7, -((2*a3x*b3x*sin(theta)-2*b3x*z)*cos(beta)+ (2*a3x*b3z*sin(theta)- 2*b3z*z)*sin(beta))*cos(alpha)+(2*a3y*b3x*cos(beta)+2*a3y*b3z*sin(beta))*sin(alpha)+2*a3x*b3z*cos(beta)*cos(theta) -2*a3x*b3x*sin(beta)*cos(theta));
    //Row4
    	Am.set(3,0, 0);
    	Am.set(3,1, 0);
    	Am.set(3,2, 0);
    	Am.set(3,3, 0);
    	Am.set(3,4, 0);
    	// Rows 3 and 4 carry no inertia on rho1 and rho2: each balances its actuator force against
    	// that leg's extra unknown, scaled by 2·rho.
    	Am.set(3,5, 2*rho1);
    	Am.set(3,6, 0);
    	Am.set(3,7, 0);
    //Row5
    	Am.set(4,0, 0);
    	Am.set(4,1, 0);
    	Am.set(4,2, 0);
    	Am.set(4,3, 0);
    	Am.set(4,4, 0);
    	Am.set(4,5, 0);
    	Am.set(4,6, 2*rho2);
    	Am.set(4,7, 0);
    //Row6
    	Am.set(5,0, (2*b1z*cos(beta)-2*b1x*sin(beta))*cos(alpha)+2*b1y*sin(alpha)-2*a1x*sin(theta)+ 2*z);
    	Am.set(5,1, (2*a1y*b1z*cos(beta)-2*a1y*b1x*sin(beta)-2*a1x*b1y*sin(theta)+ 2*b1y*z)*cos(alpha)+ ( (2*a1x*b1z*sin(theta)- 2*b1z*z)*cos(beta)+ (2*b1x*z-2*a1x*b1x*sin(theta))*sin(beta)+ 2*a1y*b1y)*sin(alpha));
    	Am.set(5,2, ( (2*a1x*b1x*sin(theta)-2*b1x*z)*cos(beta)+ (2*a1x*b1z*sin(theta)- 2*b1z*z)*sin(beta))*cos(alpha)-(2*a1y*b1x*cos(beta)+2*a1y*b1z*sin(beta))*sin(alpha) -2*a1x*b1z*cos(beta)*cos(theta)+2*a1x*b1x*sin(beta)*cos(theta));
    	Am.set(5,3, -2*rho1);
    	Am.set(5,4, 0);
    	Am.set(5,5, 0);
    	Am.set(5,6, 0);
    	Am.set(5,7, 0);
    //Row7
    	Am.set(6,0, (2*b2z*cos(beta)-2*b2x*sin(beta))*cos(alpha)+2*b2y*sin(alpha)-2*a2x*sin(theta)+ 2*z);
    	Am.set(6,1, (2*a2y*b2z*cos(beta)-2*a2y*b2x*sin(beta)-2*a2x*b2y*sin(theta)+ 2*b2y*z)*cos(alpha)+ ((2*a2x*b2z*sin(theta)- 2*b2z*z)*cos(beta)+ (2*b2x*z-2*a2x*b2x*sin(theta))*sin(beta)+ 2*a2y*b2y)*sin(alpha));
    	Am.set(6,2, ( (2*a2x*b2x*sin(theta)-2*b2x*z)*cos(beta)+ (2*a2x*b2z*sin(theta)- 2*b2z*z)*sin(beta))*cos(alpha)-(2*a2y*b2x*cos(beta)+2*a2y*b2z*sin(beta))*sin(alpha) -2*a2x*b2z*cos(beta)*cos(theta)+2*a2x*b2x*sin(beta)*cos(theta));
    	Am.set(6,3, 0);
    	Am.set(6,4, -2*rho2);    	
    	Am.set(6,5, 0);
    	Am.set(6,6, 0);
    	Am.set(6,7, 0);
    //Row8
    	Am.set(7,0, (2*b3z*cos(beta)-2*b3x*sin(beta))*cos(alpha)+2*b3y*sin(alpha)-2*a3x*sin(theta)+ 2*z);
    	Am.set(7,1, (2*a3y*b3z*cos(beta)-2*a3y*b3x*sin(beta)-2*a3x*b3y*sin(theta)+ 2*b3y*z)*cos(alpha)+ (( 2*a3x*b3z*sin(theta)- 2*b3z*z)*cos(beta)+ (2*b3x*z-2*a3x*b3x*sin(theta))*sin(beta)+ 2*a3y*b3y)*sin(alpha));
    	Am.set(7,2, ( (2*a3x*b3x*sin(theta)-2*b3x*z)*cos(beta)+ (2*a3x*b3z*sin(theta)- 2*b3z*z)*sin(beta))*cos(alpha)-(2*a3y*b3x*cos(beta)+2*a3y*b3z*sin(beta))*sin(alpha) -2*a3x*b3z*cos(beta)*cos(theta)+2*a3x*b3x*sin(beta)*cos(theta));
    	Am.set(7,3, 0);
    	Am.set(7,4, 0);
    	Am.set(7,5, 0);
    	Am.set(7,6, 0);
    	Am.set(7,7, 0);
    	
    	Matrix bm=new Matrix(8,1);
    	// bm gathers the velocity-dependent and gravity terms. Rows 5–7 are the parts of each leg
    	// equation's second time derivative that do not multiply an acceleration.
    	bm.set(0,0, cos(alpha)*(m*xg*(pow(alpha_dot,2)+pow(beta_dot,2))*sin(beta) - m*zg*(pow(alpha_dot,2)+pow(beta_dot,2))*cos(beta))+ sin(alpha)*(2*m*xg*alpha_dot*beta_dot*cos(beta) + 2*m*zg*alpha_dot*beta_dot*sin(beta) - m*yg*pow(alpha_dot,2)) + m*g*cos(theta));
    	bm.set(1,0, m*g*yg*cos(alpha)*cos(theta)+ sin(alpha)*(m*g*xg*sin(beta)*cos(theta)- m*g*zg*cos(beta)*cos(theta)) +(2*Ixz*alpha_dot*beta_dot-2*m*xg*zg*alpha_dot*beta_dot)*pow(cos(beta),2)- cos(beta)*(2*alpha_dot*beta_dot*(Ixx-Izz+m*(pow(zg,2)-pow(xg,2)))*sin(beta)-Iyz*pow(beta_dot,2)+m*yg*zg*pow(beta_dot,2)) +(2*m*xg*zg*alpha_dot*beta_dot-2*Ixz*alpha_dot*beta_dot)*pow(sin(beta),2) +(m*xg*yg*pow(beta_dot,2)-Ixy*pow(beta_dot,2))*sin(beta));
    	bm.set(2,0, -cos(alpha)*(m*g*xg*cos(beta)*cos(theta)+m*g*zg*sin(beta)*cos(theta))+ pow(alpha_dot,2)*(m*xg*zg-Ixz)*pow(cos(beta),2)+ cos(beta)*(pow(alpha_dot,2)*(Ixx-Izz+m*(pow(zg,2)-pow(xg,2)))*sin(beta)-m*g*zg*sin(theta))+ pow(alpha_dot,2)*(Ixz-m*xg*zg)*pow(sin(beta),2)+ m*g*xg*sin(beta)*sin(theta));
    	bm.set(3,0, -Frho1);
    	bm.set(4,0, -Frho2);
    	bm.set(5,0, cos(alpha)*(cos(beta)*(a1x*b1z*(2*pow(alpha_dot,2)+2*pow(beta_dot,2))*sin(theta)-2*(b1z*z*(pow(alpha_dot,2)+pow(beta_dot,2))+2*b1x*beta_dot*(a1y*alpha_dot+z_dot)))+ sin(beta)*(2*(b1x*z*(pow(alpha_dot,2)+pow(beta_dot,2))-2*a1y*b1z*alpha_dot*beta_dot-2*b1z*z_dot*beta_dot)-2*a1x*b1x*(pow(alpha_dot,2)+pow(beta_dot,2))*sin(theta))+ 2*b1y*alpha_dot*(a1y*alpha_dot+2*z_dot))- sin(alpha)*(cos(beta)*(4*a1x*b1x*alpha_dot*beta_dot*sin(theta)-2*(2*b1x*alpha_dot*beta_dot*z-a1y*b1z*(pow(alpha_dot,2)+pow(beta_dot,2))-2*b1z*z_dot*alpha_dot))+ sin(beta)*(4*a1x*b1z*alpha_dot*beta_dot*sin(theta)-2*(2*b1z*alpha_dot*beta_dot*z+a1y*b1x*(pow(alpha_dot,2)+pow(beta_dot,2))+2*b1x*z_dot*alpha_dot))- 2*a1x*b1y*pow(alpha_dot,2)*sin(theta)+ 2*b1y*pow(alpha_dot,2)*z)+ 2*a1x*b1x*pow(beta_dot,2)*cos(beta)*cos(theta)+ 2*a1x*b1z*pow(beta_dot,2)*sin(beta)*cos(theta)+ 2*pow(z_dot,2)-2*pow(rho1_dot,2));
    	bm.set(6,0, cos(alpha)*(cos(beta)*(a2x*b2z*(2*pow(alpha_dot,2)+2*pow(beta_dot,2))*sin(theta)-2*(b2z*z*(pow(alpha_dot,2)+pow(beta_dot,2))+2*b2x*beta_dot*(a2y*alpha_dot+z_dot)))+ sin(beta)*(2*(b2x*z*(pow(alpha_dot,2)+pow(beta_dot,2))-2*a2y*b2z*alpha_dot*beta_dot-2*b2z*z_dot*beta_dot)-2*a2x*b2x*(pow(alpha_dot,2)+pow(beta_dot,2))*sin(theta))+ 2*b2y*alpha_dot*(a2y*alpha_dot+2*z_dot))- sin(alpha)*(cos(beta)*(4*a2x*b2x*alpha_dot*beta_dot*sin(theta)-2*(2*b2x*alpha_dot*beta_dot*z-a2y*b2z*(pow(alpha_dot,2)+pow(beta_dot,2))-2*b2z*z_dot*alpha_dot))+ sin(beta)*(4*a2x*b2z*alpha_dot*beta_dot*sin(theta)-2*(2*b2z*alpha_dot*beta_dot*z+a2y*b2x*(pow(alpha_dot,2)+pow(beta_dot,2))+2*b2x*z_dot*alpha_dot))- 2*a2x*b2y*pow(alpha_dot,2)*sin(theta)+ 2*b2y*pow(alpha_dot,2)*z)+ 2*a2x*b2x*pow(beta_dot,2)*cos(beta)*cos(theta)+ 2*a2x*b2z*pow(beta_dot,2)*sin(beta)*cos(theta)+ 2*pow(z_dot,2)-2*pow(rho2_dot,2));
    	bm.set(7,0, cos(alpha)*(cos(beta)*(a3x*b3z*(2*pow(alpha_dot,2)+2*pow(beta_dot,2))*sin(theta)-2*(b3z*z*(pow(alpha_dot,2)+pow(beta_dot,2))+2*b3x*beta_dot*(a3y*alpha_dot+z_dot)))+ sin(beta)*(2*(b3x*z*(pow(alpha_dot,2)+pow(beta_dot,2))-2*a3y*b3z*alpha_dot*beta_dot-2*b3z*z_dot*beta_dot)-2*a3x*b3x*(pow(alpha_dot,2)+pow(beta_dot,2))*sin(theta))+ 2*b3y*alpha_dot*(a3y*alpha_dot+2*z_dot))- sin(alpha)*(cos(beta)*(4*a3x*b3x*alpha_dot*beta_dot*sin(theta)-2*(2*b3x*alpha_dot*beta_dot*z-a3y*b3z*(pow(alpha_dot,2)+pow(beta_dot,2))-2*b3z*z_dot*alpha_dot))+ sin(beta)*(4*a3x*b3z*alpha_dot*beta_dot*sin(theta)-2*(2*b3z*alpha_dot*beta_dot*z+a3y*b3x*(pow(alpha_dot,2)+pow(beta_dot,2))+2*b3x*z_dot*alpha_dot))- 2*a3x*b3y*pow(alpha_dot,2)*sin(theta)+ 2*b3y*pow(alpha_dot,2)*z)+ 2*a3x*b3x*pow(beta_dot,2)*cos(beta)*cos(theta)+ 2*a3x*b3z*pow(beta_dot,2)*sin(beta)*cos(theta)+ 2*pow(z_dot,2));
    	// Negated so Am·x = −bm is solved. Jama solves a square system with an LU decomposition
    	// and throws when Am is singular.
    	bm.timesEquals(-1);
    	Matrix solucion=Am.solve( bm);
    	// Only the first five solution entries are kept; the three extra unknowns are discarded.
    	z_dd=solucion.get(0,0);
		alpha_dd=solucion.get(1,0);
		beta_dd=solucion.get(2,0);
		rho1_dd=solucion.get(3,0);
		rho2_dd=solucion.get(4,0);
    }
		  // Rates are written in the same order the state was read.
		  _index_ = -1;
		  _rate_[++_index_] = z_dot;
		  _rate_[++_index_] = z_dd;
		  _rate_[++_index_] = alpha_dot;
		  _rate_[++_index_] = alpha_dd;
		  _rate_[++_index_] = beta_dot;
		  _rate_[++_index_] = beta_dd;
		  _rate_[++_index_] = rho1_desired-rho1;
		  _rate_[++_index_] = rho2_desired-rho2;
		  _rate_[++_index_] = rho1_dot;
		  _rate_[++_index_] = rho1_dd;
		  _rate_[++_index_] = rho2_dot;
		  _rate_[++_index_] = rho2_dd;
		  _rate_[++_index_] = 1; //dt/dt=1
    }
  } // End of class _ODE_evolution1

	/**
	 * Runs after each ODE step, only while dynamics is on. Integration lets z, alpha, beta, rho1
	 * and rho2 drift off the three leg equations, so positions and then velocities are corrected
	 * with the minimum-norm step through Jcᵀ(Jc·Jcᵀ)⁻¹ with rho3 held fixed, and the PID forces
	 * are recomputed from the corrected values.
	 */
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
			// Jc is built once from the integrated pose and is reused in every pass of the
			// position loop below.
			double tolerancia_error = 1e-6;
			double normita;

			// Coordinates are ordered z, alpha, beta, rho1, rho2, matching Jc's columns 0–4.
			Matrix Coordenadas = new Matrix(5,1);
			Coordenadas.set(0,0,z); // initial value
			Coordenadas.set(1,0,alpha);
			Coordenadas.set(2,0,beta);
			Coordenadas.set(3,0,rho1);
			Coordenadas.set(4,0,rho2);


			do{
				//compute the error.

				Matrix error = constraint_residual(geom_vector(),new double[]{ Coordenadas.get(3,0), Coordenadas.get(4,0), rho3}, 
						new double[]{ Coordenadas.get(0,0), Coordenadas.get(1,0), Coordenadas.get(2,0)});


				// −Jcᵀ(Jc·Jcᵀ)⁻¹·residual is the smallest change in all five coordinates that
				// cancels the linearised residual. The 3x3 product must be invertible, which needs
				// Jc to have full row rank. The loop repeats until a correction's norm is at most
				// 1e-6.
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

			// Leg vectors follow the corrected pose so the drawn legs match it.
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

				// Jc·v is the rate of change of the three leg equations, and subtracting its
				// minimum-norm preimage leaves Jc·v = 0. With Jc fixed, the first pass already
				// projects exactly, so the second pass finds a correction near zero and ends the
				// loop.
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


	/**
	 * Runs on every model update. It recomputes ws_boundaries only when z or any leg limit changed
	 * by more than 1e-6, then records the current values for the next comparison, so updates that
	 * touch neither skip the boundary trace.
	 */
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
		// Stored after the check so the next update compares against this one.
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

		// When both modes are on, the second branch runs last, so its colours win.
		if (simulating_fk){
			color_dragOnIk = new Color(255,0,255);
			color_dragOnFk  = new Color(255,200,0);
		}
		if (simulating_ik){
			color_dragOnIk = new Color(255,200,0);
			color_dragOnFk  = new Color(255,0,255);
		}

	}


	/**
	 * Evaluates each leg's length formula at the four corners alpha, beta ∈ {0, π}, with d2 = 0 in
	 * the place z takes elsewhere. Slots fill in the order (0,0), (0,π), (π,0), (π,π): legs 1 and
	 * 2 go into singus_especiales and leg 3 into rho3_especiales plus a text copy. Both arrays
	 * need at least four rows, as _resetModel allocates.
	 */
	public void calcula_singularidades_especiales(){
		double alfa_extremo = 0;
		int contador = 0;
		double d2 = 0;


		for (int i = 0; i<2 ; i++){   // Sólo busco las SS de dos extremos
			double beta_extremo = 0;
			for (int j = 0; j<2 ; j++){ 


				singus_especiales[contador][0] = Math.sqrt(-2*Math.cos(alfa_extremo)*(b1z*Math.cos(beta_extremo)*(a1x*Math.sin(theta) - d2) + b1x*Math.sin(beta_extremo)*(d2 - a1x*Math.sin(theta)) + a1y*b1y) + 2*Math.sin(alfa_extremo)*(a1y*b1z*Math.cos(beta_extremo) - a1y*b1x*Math.sin(beta_extremo) - a1x*b1y*Math.sin(theta) + b1y*d2) - 2*a1x*b1x*Math.cos(beta_extremo)*Math.cos(theta) - 2*a1x*b1z*Math.sin(beta_extremo)*Math.cos(theta) - 2*a1x*d2*Math.sin(theta) + d2*d2 + a1x*a1x + a1y*a1y + b1x*b1x + b1y*b1y + b1z*b1z);
				singus_especiales[contador][1] = Math.sqrt(-2*Math.cos(alfa_extremo)*(b2z*Math.cos(beta_extremo)*(a2x*Math.sin(theta) - d2) + b2x*Math.sin(beta_extremo)*(d2 - a2x*Math.sin(theta)) + a2y*b2y) + 2*Math.sin(alfa_extremo)*(a2y*b2z*Math.cos(beta_extremo) - a2y*b2x*Math.sin(beta_extremo) - a2x*b2y*Math.sin(theta) + b2y*d2) - 2*a2x*b2x*Math.cos(beta_extremo)*Math.cos(theta) - 2*a2x*b2z*Math.sin(beta_extremo)*Math.cos(theta) - 2*a2x*d2*Math.sin(theta) + d2*d2 + a2x*a2x + a2y*a2y + b2x*b2x + b2y*b2y + b2z*b2z);
				rho3_especiales[contador] = Math.sqrt(-2*Math.cos(alfa_extremo)*(b3z*Math.cos(beta_extremo)*(a3x*Math.sin(theta) - d2) + b3x*Math.sin(beta_extremo)*(d2 - a3x*Math.sin(theta)) + a3y*b3y) + 2*Math.sin(alfa_extremo)*(a3y*b3z*Math.cos(beta_extremo) - a3y*b3x*Math.sin(beta_extremo) - a3x*b3y*Math.sin(theta) + b3y*d2) - 2*a3x*b3x*Math.cos(beta_extremo)*Math.cos(theta) - 2*a3x*b3z*Math.sin(beta_extremo)*Math.cos(theta) - 2*a3x*d2*Math.sin(theta) + d2*d2 + a3x*a3x + a3y*a3y + b3x*b3x + b3y*b3y + b3z*b3z);

				rho3_especiales_string[contador] = ""+rho3_especiales[contador];


				beta_extremo = beta_extremo + Math.PI;
				contador = contador + 1;
			}

			alfa_extremo   = alfa_extremo + Math.PI;

		}
		System.out.println("");

	}


	/**
	 * When the OS name contains "mac" and use_bertini is set, writes the three leg equations in z
	 * and the sines and cosines of alpha and beta, plus the two identities sin² + cos² = 1, to an
	 * input file, runs an external solver on it and reads its results. On every platform it then
	 * refreshes the e1/e2 curves: the linear ones only when compute_linear_curves is set, the
	 * quadratic ones from CSPACE.
	 */
	public void bertini(){

		String OS = System.getProperty("os.name").toLowerCase();  // Compruebo si estoy inicializando en MAC.
		if (OS.contains("mac") && use_bertini){
			System.out.println("Estas en MAC");

			try {

				// Constants are written with Java's default double-to-string form, which switches
				// to E notation for very small or very large magnitudes.
				PrintWriter writer = new PrintWriter("./bertini_mac/3UPS_PU", "UTF-8");
				writer.println("function e1, e2, e3, e4, e5;");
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

				// Bertini's console output goes to this program's console, so no unread pipe fills.
				Process p = new ProcessBuilder("./bertini_mac/bertini", "./bertini_mac/3UPS_PU").redirectOutput(ProcessBuilder.Redirect.INHERIT).redirectError(ProcessBuilder.Redirect.INHERIT).start(); // Lanza Bertini()

				// Blocks until the solver process exits; its result files are then read from the
				// working directory.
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

		// Same 16-entry geometry order as geom_vector.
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


		// Alpha and beta ranges, in min/max order, for the linear curve routine.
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
		// CSPACE must already be filled by update_geom_or_rho3, since the quadratic curves are
		// computed from it.
		double[][][] curvas = kinematics_3UPS_PU.alpha_beta_FK_curves_rho3_constant_quadratic(new double[]{ rho1, rho2}, CSPACE);
		e1_quadratic = curvas[0];
		e2_quadratic = curvas[1];

	}



	/**
	 * Reads the solution count from the first line of "raw_solutions", then scans "main_data":
	 * after each line containing "Cycle number", the next five lines give real and imaginary parts
	 * of z, sin alpha, cos alpha, sin beta and cos beta for one solution. The results become
	 * complex angles, are reordered against the previous Q and turned into plot arrays. A read or
	 * parse failure is printed and leaves the fields partly updated.
	 */
	public void leer_output_bertini(){


		try{

			BufferedReader basic_data = new BufferedReader(new FileReader("raw_solutions"));
			String line_basic_data = basic_data.readLine();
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
				if (line_resultades.contains("Cycle number")){
					for (int i = 0; i<5; i++){
						line_resultades = resultades.readLine();
						parts = line_resultades.split(" ");

						// Each line must start with two space-separated numbers; a leading space
						// would make parts[0] empty and parseDouble throw.
						resultados[i][solution_discrete][0] = Double.parseDouble(parts[0]);
						resultados[i][solution_discrete][1] = Double.parseDouble(parts[1]);

					}
					// Solution i gets colour index i.
					colores_sols_int[solution_discrete] = solution_discrete;
					solution_discrete = solution_discrete + 1;

				}
			}
			resultades.close();


			// Keeps a copy of the current Q so metrics.sort can match new solutions to old ones;
			// Q[0].length entries of each coordinate are copied.
			Q_anterior = new double[3][Q[0].length][2];
			for (int i = 0; i<3; i++){
				for (int j = 0; j<Q[0].length; j++){
					Q_anterior[i][j] = Arrays.copyOf(Q[i][j], 2);
				}
			}

			sincos2angles(resultados);

			// The library sort takes the new Q, the previous Q and coordinate indices {1, 2},
			// which in Q's layout are alpha and beta.
			Q = metrics.sort(Q, Q_anterior, new int[] {1, 2});


			Q2plot();

		} catch (Exception e){
			System.out.println("Ecsepsion mi arma");
			System.out.println(e.getMessage());
		}

	}



	/**
	 * Converts each solution's complex sine and cosine pairs into a complex angle with
	 * complex.atan2, storing Q[0] = z, Q[1] = alpha and Q[2] = beta as [real, imaginary]. It then
	 * collects the real alpha-beta pairs into bertini_alfabeta_reales.
	 */
	public void sincos2angles(double[][][] resultados){

		// Function input is in sine and cosine.

		Q = new double[3][N_sols][2];
		for (int i = 0; i<N_sols; i++){
			Q[0][i] = Arrays.copyOf(resultados[0][i], 2); //z

			double sin_alfa[] = resultados[1][i];
			double cos_alfa[] = resultados[2][i];

			double[] alfa = complex.atan2(sin_alfa[0], sin_alfa[1], cos_alfa[0], cos_alfa[1]);
			Q[1][i] = Arrays.copyOf(alfa, 2); // alfa

			double sin_beta[] = resultados[3][i];
			double cos_beta[] = resultados[4][i];

			double[] beta  = complex.atan2(sin_beta[0],  sin_beta[1],  cos_beta[0],  cos_beta[1]);
			Q[2][i] = Arrays.copyOf(beta, 2); // beta

		}

		double epsilon = 1e-6;
		// Remove NON-real soluciones!!!!!!!!


		bertini_alfabeta_reales = new double[N_sols][2];

		// we identify the ACTUALLY real values:
		int contador = 0;
		// A solution counts as real when the imaginary parts of z, alpha and beta together sum
		// below 1e-6; for example 3e-7, 4e-7 and 2e-7 sum to 9e-7 and pass.
		for (int i = 0; i<N_sols; i++){
			double sum = 0;
			for (int j = 0; j<3; j++){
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
			// Trimmed to the real count, or a single -999 row when none are real.
			bertini_alfabeta_reales = Arrays.copyOfRange(bertini_alfabeta_reales, 0, contador); 
		} else{
			bertini_alfabeta_reales = new double[][]{{-999,-999}}; //Out of range, inelegant solution
		}
	}


/**
 * Rellena la información necesaria para recomponer los títulos en 3D y los plots.
 */
public void Q2plot(){


    // Builds complex-plane and cylinder plot data for the first N_sols solutions. z is drawn as
    // (real, imaginary); alpha and beta are placed on circles of radius radio_cilindro_alfa and
    // radio_cilindro_beta by their real parts, with the imaginary part as height. Example: alpha =
    // π/2 + 0.3i with radius 1 lands at (0, 1, 0.3).
    this.RE_Z = new double[this.N_sols];
    this.IM_Z = new double[this.N_sols];
    this.X_alfa = new double[this.N_sols];
    this.Y_alfa = new double[this.N_sols];
    this.Z_alfa = new double[this.N_sols];
    this.X_beta = new double[this.N_sols];
    this.Y_beta = new double[this.N_sols];
    this.Z_beta = new double[this.N_sols];
    this.colores_sols_double = new double[this.N_sols][3];
    // The maxima start at -1 so the first solution replaces them; with N_sols = 0 they stay at -1.
    this.max_abs_re_z = -1;
    this.max_abs_im_z=-1;
    this.max_im_alpha =-1;
    this.max_im_beta =-1;

    // Labels and label positions are sized to 28, so N_sols must not exceed 28.
    this.etiquetas_sols=new String[28];


    this.RE_Z_etiquetas=new double[28];
	for(int i = 0; i < this.N_sols; ++i){
		
        this.etiquetas_sols[i]=""+i;
        
        double[] z_sol=this.Q[0][i];
        double[] alpha_sol=this.Q[1][i];
        double[] beta_sol=this.Q[2][i];

        this.RE_Z[i] =z_sol[0];
        // Labels sit decalaje_z to the right of their point, 0.01 by default.
        this.RE_Z_etiquetas[i] =z_sol[0]+this.decalaje_z;

        this.IM_Z[i] = z_sol[1];
        this.X_alfa[i]=this.radio_cilindro_alfa*Math.cos(alpha_sol[0]);
        this.Y_alfa[i]=this.radio_cilindro_alfa*Math.sin(alpha_sol[0]);
        this.Z_alfa[i]=alpha_sol[1];
        this.X_beta[i]=this.radio_cilindro_beta*Math.cos(beta_sol[0]);
        this.Y_beta[i]=this.radio_cilindro_beta*Math.sin(beta_sol[0]);
        this.Z_beta[i]=beta_sol[1];
        


        if(Math.abs(z_sol[0])>this.max_abs_re_z){
            this.max_abs_re_z=Math.abs(z_sol[0]);
        }
        if(Math.abs(z_sol[1])>this.max_abs_im_z){
            this.max_abs_im_z=Math.abs(z_sol[1]);
        }
        if(Math.abs(alpha_sol[1])>this.max_im_alpha){
            this.max_im_alpha=Math.abs(alpha_sol[1]);
        }
        if(Math.abs(beta_sol[1])>this.max_im_beta){
            this.max_im_beta=Math.abs(beta_sol[1]);
        }
            

       
	}

        
}


/**
 * Vector de 16 componentes que define la geometría.
 */
public double[] geom_vector(){
    // Layout shared by every kinematics call: 0–5 are anchors (a1x, a1y, a2x, a2y, a3x, a3y), 6–14
    // platform points three per leg, and 15 theta. A new array is returned on each call.
    double[] geom=new double[16];

    geom[0]=this.a1x;
    geom[1]=this.a1y;
    geom[2]=this.a2x;
    geom[3]=this.a2y;
    geom[4]=this.a3x;
    geom[5]=this.a3y;

    geom[6]=this.b1x;
    geom[7]=this.b1y;
    geom[8]=this.b1z;
    geom[9]=this.b2x;
    geom[10]=this.b2y;
    geom[11]=this.b2z;
    geom[12]=this.b3x;
    geom[13]=this.b3y;
    geom[14]=this.b3z;

    geom[15]=this.theta;
   
    return geom;
}

/**
 * Método para resolver el modelo cinemático
 */
public void solve_fk(){

    /**
     *  Contenedor de soluciones.
     */
    double[][] alpha_beta_e3;

    /**
     * Número de puntos de muestreo (N_fk).
     */
    int n_points=this.N_fk;

    // Finds poses for the current rho1, rho2 and rho3. Sampled curve points whose e3 changes sign
    // against a neighbour within a box are interpolated linearly to e3 = 0, duplicates within one
    // box are dropped, and each survivor is polished by refinarXnewton. Then the shown pose is
    // kept continuous and the new set is pushed into the trace history. Each curve row is [alpha,
    // beta, z, e3].
    alpha_beta_e3=kinematics_3UPS_PU.alpha_beta_z_e3(n_points,geom_vector(), this.rho1,this.rho2,this.rho3);

    /**
     * cálculo del radio de la caja (rango [-pi,pi] repartido tantas como puntos se computan))
     */
    radio_caja_alpha=2*Math.PI/(n_points-1);
    // One cell spans 2π/(n_points − 1), so 2π/199 ≈ 0.0316 rad for 200 points; n_points must be
    // greater than 1.
    radio_caja_beta=2*Math.PI/(n_points-1);
   
   
   

    this.fk_ultimate_alphabeta_curve=new double[alpha_beta_e3.length][2];
    this.flechas_alpha=new double[alpha_beta_e3.length];
    this.flechas_beta=new double[alpha_beta_e3.length];
    this.flechas_e3=new double[alpha_beta_e3.length];
    this.flechas_z=new double[alpha_beta_e3.length];

    /**
     * Agregación de los datos obtenidos por la cinemática invariante en arrays independientes para trabajar con EjS.
     */
    for(int k=0;k<alpha_beta_e3.length;k++){
        this.fk_ultimate_alphabeta_curve[k][0]=alpha_beta_e3[k][0];
        this.fk_ultimate_alphabeta_curve[k][1]=alpha_beta_e3[k][1];

        this.flechas_alpha[k]=alpha_beta_e3[k][0];
        this.flechas_beta[k]=alpha_beta_e3[k][1];
        this.flechas_z[k]=alpha_beta_e3[k][2];
        this.flechas_e3[k]=alpha_beta_e3[k][3];

    }

    /**
     * Lista de índices
     */
    ArrayList<Integer> lista_indx ;

    /**
     * Raíz del kd-tree
     */
    Nodo punto_arbol;

    /**
     * Envolvente de la nube de puntos
     */
    double[][] envolvente ;

    // The kd-tree indexes the curve's (alpha, beta) points inside their envelope, so range_search
    // can return every sample index within an axis-aligned box.
    envolvente= kd_trees.get_point_cloud_envelope(this.fk_ultimate_alphabeta_curve);
    punto_arbol = kd_trees._compute_kdtree(this.fk_ultimate_alphabeta_curve,lista_indx=new ArrayList<Integer>(),kd_trees.collapse_envelope(envolvente));


    double denominador,alpha_vecino,beta_vecino,e3_cercano,z_cercano,e3_vecino,z_vecino;

    /**
     * Solución candidata obtenida por interpolación entre dos puntos con cambio de signo en e3.
     */
    double[] sol_candidata=new double[3];


    /**
     * Semiancho de la caja de búsqueda: una celda ampliada por bolzano_factor.
     */
    double[] radio_caja={radio_caja_alpha*this.bolzano_factor,radio_caja_beta*this.bolzano_factor};

	ArrayList<Integer> indxs_rectos_2D;

    /**
     * Se activa si la solución candidata ya está en la lista.
     */
	boolean solucion_repetida=false;

    /**
     * Soluciones sin refinar (como máximo 280).
     */
    double[][] soluciones_brutas = new double[280][3];

    /**
     * Búsqueda de soluciones. Inicialmente el resultado va en crudo, sin refinar, y mas tarde se arreglan con una técnica de Newton-Rhapson.
     */
    int indx_soluciones_brutas=0;
    // With bolzano_factor 1.1 and 200 points, the box half-width is about 0.0347 rad, just over
    // one cell, so each point's immediate grid neighbours fall inside it.
    for(int i=0;i<this.fk_ultimate_alphabeta_curve.length;i++){

        indxs_rectos_2D=kd_trees.range_search(punto_arbol,new double[]{ this.flechas_alpha[i],this.flechas_beta[i]},radio_caja);


        e3_cercano=flechas_e3[i];
        z_cercano=flechas_z[i];

        if(indxs_rectos_2D.size()>0){
            
            for(int k=0;k<indxs_rectos_2D.size();k++){

                /**
                 * ordinal del vecino encontrado
                 */
                int vecino_rango_caja=indxs_rectos_2D.get(k);

                e3_vecino=flechas_e3[vecino_rango_caja];
                z_vecino=flechas_z[vecino_rango_caja];
                

                // A product of opposite signs brackets a root of e3 between this sample and the
                // neighbour.
                if(e3_cercano*e3_vecino<=0){

                    alpha_vecino=this.flechas_alpha[vecino_rango_caja];
                    beta_vecino=this.flechas_beta[vecino_rango_caja];

                    // Linear interpolation to e3 = 0: the root lies e3_i/(e3_i − e3_n) of the way
                    // from point i to the neighbour. Example: e3 = 0.2 at alpha 0 and −0.1 at
                    // alpha 0.03 give (0.2·0.03 + 0.1·0)/0.3 = 0.02.
                    denominador=e3_cercano-e3_vecino;
                
                    sol_candidata[0]=(e3_cercano*alpha_vecino-e3_vecino*flechas_alpha[i])/denominador;
                    sol_candidata[1]=(e3_cercano*beta_vecino-e3_vecino*flechas_beta[i])/denominador;
                    sol_candidata[2]=(e3_cercano*z_vecino-e3_vecino*z_cercano)/denominador;


                    // A candidate is a duplicate when both wrapped angle differences to a stored
                    // one are within the box half-width, so a root found from several neighbour
                    // pairs is kept once.
                    solucion_repetida=false;
                    for(int dudas_soluciones=0;dudas_soluciones<indx_soluciones_brutas;dudas_soluciones++){
                        if(this.dist_angle(sol_candidata[0],soluciones_brutas[dudas_soluciones][0])<=radio_caja[0] &&
                        this.dist_angle( sol_candidata[1],soluciones_brutas[dudas_soluciones][1])<=radio_caja[1]){
                            solucion_repetida=true;
                            break;
                        }
                    }
                    if(solucion_repetida==false){
                        // The raw buffer has 280 rows, the most candidates this method can store.
                        soluciones_brutas[indx_soluciones_brutas][0]=sol_candidata[0];
                        soluciones_brutas[indx_soluciones_brutas][1]=sol_candidata[1];
                        soluciones_brutas[indx_soluciones_brutas][2]=sol_candidata[2];
                        indx_soluciones_brutas+=1;
                    }
                    

                                    
                } 

            }
        }
    }

    if(indx_soluciones_brutas>0){
    
    /**
     * Soluciones refinadas con la técnica de Newton-Rhapson; si las hubiere.
     */
    if(this.debug_mode){
        System.out.println("Numero de soluciones antes de refinar: "+indx_soluciones_brutas );
    }

    // Rows of sols_refinadas_abz are [alpha, beta, z]; soluciones_refinadas keeps only the angles,
    // in the same row order.
    this.soluciones_refinadas=new double[indx_soluciones_brutas][2];
    this.N_sols_fk=indx_soluciones_brutas;

    this.sols_refinadas_abz=new double[indx_soluciones_brutas][3];


            for(int k=0;k<this.N_sols_fk;k++){
                        this.sols_refinadas_abz[k]=this.refinarXnewton(soluciones_brutas[k]);
                        this.soluciones_refinadas[k][0]=this.sols_refinadas_abz[k][0];
                        this.soluciones_refinadas[k][1]=this.sols_refinadas_abz[k][1];
    }



}else{
    // No root found: both arrays hold one -999 row, an out-of-range point for the plots and the
    // continuity search.
    this.soluciones_refinadas = new double[][]{{-999,-999}};
    this.sols_refinadas_abz = new double[][]{{-999,-999,-999}};
}

// Skipped on the first call so initialization can pick its own starting row; afterwards the shown
// pose follows the nearest new solution.
if(!this.first_run){
    
    this.enforce_continuity();

}else{
    this.first_run=false;
}

// Ya que estamos en ésta fase clonamos previo respecto actual.
this.trazas_manuales_previo =new double[this.trazas_manuales.length][1][2];
// Deep-copies every slot so the shift below works on copies and trazas_manuales can be overwritten
// slot by slot.
for(int i=0;i<this.memoria_trazas;i++){
        this.trazas_manuales_previo[i]= new double[this.trazas_manuales[i].length][2];
    for(int j=0;j<this.trazas_manuales[i].length;j++){

        this.trazas_manuales_previo[i][j][0]=this.trazas_manuales[i][j][0];
        this.trazas_manuales_previo[i][j][1]=this.trazas_manuales[i][j][1];

    
    }

}

int JJ=0;
// Shifts the history one slot: slot i takes the previous slot i−1 and the oldest slot is dropped,
// while JJ totals the rows of slots 1 onward. With memoria_trazas = 1000, the solution sets of the
// last 1000 calls are kept.
for(int i=1;i<this.memoria_trazas;i++){
    this.trazas_manuales[i]=this.trazas_manuales_previo[i-1];
    JJ+=this.trazas_manuales[i].length;

    
}
           
        // Slot 0 refers to soluciones_refinadas itself; the next call's deep copy detaches it.
        this.trazas_manuales[0]=this.soluciones_refinadas;


        // Flattens all slots, newest first, into one row list so a single trace element can draw
        // the whole history.
        this.trazas_manuales_assembled=new double[JJ+this.trazas_manuales[0].length][2];

        int pos=0;
        for(int i=0;i<this.memoria_trazas;i++){
            for(int j=0;j<this.trazas_manuales[i].length;j++){

                this.trazas_manuales_assembled[pos][0]=this.trazas_manuales[i][j][0];
                this.trazas_manuales_assembled[pos][1]=this.trazas_manuales[i][j][1];
        
                pos++;
            
            }

        }

        

        

}

/**
 * Calculo de la distancia en el toro (alpha,beta)
 */
double distancia_sigma(double[] p1,double[] p2){
    // Euclidean distance on the alpha-beta torus, with each difference wrapped once into [−π, π].
    // dz is computed but does not enter the result.
    double da,db,dz,d_alpha;

    double alpha_p1=p1[0];
    double beta_p1=p1[1];
    double z_p1=p1[2];
    double alpha_p2=p2[0];
    double beta_p2=p2[1];

    dz=z_p1-p2[2];


    d_alpha=alpha_p1-alpha_p2 ;

    if(d_alpha>Math.PI){
        d_alpha=d_alpha-2*Math.PI;
    }

        if(d_alpha<-Math.PI){
        d_alpha=d_alpha+2*Math.PI;
    }

    da=d_alpha;

    d_alpha=beta_p1-beta_p2;

    if(d_alpha>Math.PI){
        d_alpha=d_alpha-2*Math.PI;
    }

        if(d_alpha<-Math.PI){
        d_alpha=d_alpha+2*Math.PI;
    }

    db=d_alpha;

    return Math.sqrt(da*da+db*db);
}



/**
 * Calculo de la distancia angular entre dos ángulos, con wrapping en [-pi,pi]
 */
double dist_angle(double p1,double p2){
    // Wraps one difference into [−π, π] and returns its magnitude: 3.0 and −3.0 differ by 6.0,
    // which wraps to 6.0 − 2π ≈ −0.283, so 0.283 is returned. One correction suffices when both
    // angles lie within [−π, π].
    double d_angle=p1-p2;


    if(d_angle>Math.PI){
        d_angle=d_angle-2*Math.PI;
    }

        if(d_angle<-Math.PI){
        d_angle=d_angle+2*Math.PI;
    }

    return Math.abs(d_angle);


}


public double[] refinarXnewton(double[] sol_agnostica){

    // Input order is [alpha, beta, z]; the Newton vector is ordered [z, alpha, beta] to match
    // constraint_residual.
    Matrix estimacion=new Matrix(3,1);
    estimacion.set(0, 0, sol_agnostica[2]);// z

    estimacion.set(1, 0, sol_agnostica[0]);// alpha
    estimacion.set(2, 0, sol_agnostica[1]);// beta
   

    

    // Only entry 1 of the jacobians3x3 result is used, inverted once at the starting estimate;
    // every iteration reuses that inverse, which makes this a chord iteration rather than full
    // Newton.
    double[][][] jacobianos=kinematics_3UPS_PU.jacobians3x3(geom_vector(), new double[]{this.rho1,this.rho2,this.rho3}, estimacion.getColumnPackedCopy());

    Matrix Jacobiano_inverso=new Matrix(jacobianos[1]).inverse();
    Matrix cambio;

    boolean go = true;
    double threshold=1e-6;
    int max_iter=20;
    int iter=0;

    // Stops when a correction's norm is at most 1e-6 or after 20 iterations.
    do {
        cambio= Jacobiano_inverso.times(constraint_residual(geom_vector(), new double[]{this.rho1,this.rho2,this.rho3},estimacion.getColumnPackedCopy()).times(-1.0));
    estimacion=estimacion.plus(cambio);
    
    
    iter+=1;
        go=this.norm(cambio.getColumnPackedCopy())>threshold && iter<max_iter;
    } while (go);


    // A run that reaches the 20th iteration counts as unconverged, even if its last correction was
    // small, and the unrefined input is returned. Both returns keep the [alpha, beta, z] order.
    if(iter<max_iter){
        if(this.debug_mode){
            System.out.println("Newton ha convergido tras [" + iter +  "] iteraciones");
        }
        // Orden de salida: alpha, beta, z.
        
        return new double[]{estimacion.get(1, 0),estimacion.get(2, 0),estimacion.get(0, 0)};
    }else{
        if(this.debug_mode){
            System.out.println("Newton no ha convergido tras [" + iter +  "] iteraciones, devuelvo sol. original sin refinar.");
        }
        return sol_agnostica;
    }
    

    
}

/**
 * Residuo de las tres ecuaciones de restricción en x = (z, alpha, beta).
 */
public Matrix constraint_residual( double[] geometria, double[] rhos,  double[] x) {
        // Returns a 3x1 column, one entry per leg: an expression in z, alpha, beta and the
        // geometry minus rho². A zero entry means that leg equation holds for the given rho; with
        // all rhos zero, ws_boundaries reads each entry as a squared leg length and takes its
        // square root.
        double z = x[0], alpha = x[1], beta = x[2], rho1 = rhos[0], rho2 = rhos[1], rho3 = rhos[2];
        double a1x = geometria[0];
        double a1y = geometria[1];
        double a2x = geometria[2];
        double a2y = geometria[3];
        double a3x = geometria[4];
        double a3y = geometria[5];

        double b1x = geometria[6];
        double b1y = geometria[7];
        double b1z = geometria[8];
        double b2x = geometria[9];
        double b2y = geometria[10];
        double b2z = geometria[11];
        double b3x = geometria[12];
        double b3y = geometria[13];
        double b3z = geometria[14];
 

        double theta = geometria[15];

        Matrix c = new Matrix(3, 1);
                    c.set(0, 0,  - cos(alpha) * (cos( beta) * (2 * a1x * b1z * sin(
                                        theta) - 2 * b1z * z) + sin( beta) * (2 * b1x * z - 2
                                        * a1x * b1x * sin( theta)) + 2 * a1y * b1y) + sin( alpha) * (2 * a1y * b1z * cos(
                                        beta) - 2 * a1y * b1x * sin( beta) - 2 * a1x * b1y * sin(
                                        theta) + 2 * b1y * z) - 2 * a1x * b1x * cos( beta) * cos(
                                        theta) - 2 * a1x * b1z * sin( beta) * cos( theta) - 2 * a1x
                                        * z * sin( theta) + z * z + a1x * a1x + a1y * a1y + b1x * b1x
                                        + b1y * b1y + b1z * b1z - rho1*rho1);
                    c.set(1, 0,   - cos( alpha) * (cos( beta) * (2 * a2x * b2z * sin(
                                        theta) - 2 * b2z * z) + sin( beta) * (2 * b2x * z - 2
                                        * a2x * b2x * sin( theta)) + 2 * a2y * b2y) + sin( alpha) * (2 * a2y * b2z * cos(
                                        beta) - 2 * a2y * b2x * sin( beta) - 2 * a2x * b2y * sin(
                                        theta) + 2 * b2y * z) - 2 * a2x * b2x * cos( beta) * cos(
                                        theta) - 2 * a2x * b2z * sin( beta) * cos( theta) - 2 * a2x
                                        * z * sin( theta) + z * z + a2x * a2x + a2y * a2y + b2x * b2x
                                        + b2y * b2y + b2z * b2z - rho2*rho2);
                    c.set(2, 0,  - cos(alpha) * (cos( beta) * (2 * a3x * b3z * sin(
                                        theta) - 2 * b3z * z) + sin( beta) * (2 * b3x * z - 2
                                        * a3x * b3x * sin( theta)) + 2 * a3y * b3y) + sin( alpha) * (2 * a3y * b3z * cos(
                                        beta) - 2 * a3y * b3x * sin( beta) - 2 * a3x * b3y * sin(
                                        theta) + 2 * b3y * z) - 2 * a3x * b3x * cos( beta) * cos(
                                        theta) - 2 * a3x * b3z * sin( beta) * cos( theta) - 2 * a3x
                                        * z * sin( theta) + z * z + a3x * a3x + a3y * a3y + b3x * b3x
                                        + b3y * b3y + b3z * b3z - rho3*rho3);

                    return c;

    }

    public void enforce_continuity(){
        /**
         * Espacio de búsqueda
         */
       double[][] puntos = this.soluciones_refinadas;
        
        Nodo nodo;

        ArrayList<Integer> lista_indx;


        double[][] envolvente;

        // Indexes the refined solutions in a kd-tree and looks for the one nearest the current
        // pose, so the shown mechanism stays on its branch when leg lengths change. The search box
        // is ten cells wide in each angle: 10·2π/(N_fk − 1) ≈ 0.316 rad for N_fk = 200.
        envolvente = kd_trees.get_point_cloud_envelope(puntos);

         nodo = kd_trees._compute_kdtree(puntos, lista_indx = new ArrayList<Integer>(),
                kd_trees.collapse_envelope(envolvente));

                    /**
                     * Factor para ensanchar la caja de busqueda por si está en los bordes.
                     */
                    double factor_grande=10;

                    double alpha_WS=this.alpha;
                    double beta_WS=this.beta;
                    double z_WS=this.z;

                    /**
                     * Vector wrapping para ensanchar la caja de búsqueda.
                     */
                    double[] radio_caja_wrapping={(2*Math.PI/(this.N_fk-1))*factor_grande,(2*Math.PI/(this.N_fk-1))*factor_grande};


                    /**
                     * Flags de control
                     */
                    int[] flags_wrapping=new int[2];

                    // Near ±π the box would cross the wrap, so a flag records the side. Example:
                    // alpha = 3.0 gives 3.0 + 0.316 > π, so flag 1, and a second seed at 3.0 − 2π
                    // ≈ −3.28 is searched too. If the box crossed both sides, the −1 test runs
                    // second and wins.
                    if(alpha_WS+radio_caja_wrapping[0]>Math.PI){
                        // Si el ancho se sale por la derecha comparamos también con la zona izquierda
                        flags_wrapping[0]=1;
                    }
                    if(alpha_WS-radio_caja_wrapping[0]<-Math.PI){
                        // Si el ancho se sale por la izquierda comparamos también con la zona derechda
                        flags_wrapping[0]=-1;
                    }

                    if(beta_WS+radio_caja_wrapping[1]>Math.PI){
                        // Si el ancho se sale por la derecha comparamos también con la zona izquierda
                        flags_wrapping[1]=1;
                    }
                    if(beta_WS-radio_caja_wrapping[1]<-Math.PI){
                        // Si el ancho se sale por la izquierda comparamos también con la zona derechda
                        flags_wrapping[1]=-1;
                    }

                  
                    int sumaAbsoluta = 0;
                    for (int i = 0; i < 2; i++) {
                        sumaAbsoluta += Math.abs(flags_wrapping[i]);
                    }
        
                    
                    // One seed per combination of shifted and unshifted angles, so 1, 2 or 4
                    // seeds. Each seed runs the nearest search in turn, and a later seed's match
                    // replaces an earlier one.
                    int numCombinaciones = (int) Math.pow(2, sumaAbsoluta);
        
                   
                    double[] semilla_alpha = new double[numCombinaciones]; // guarda o alpha original o alpha_desplazado. "+- 2PI*compensacion"
                    double[] semilla_beta = new double[numCombinaciones]; // guarda o beta original o beta_desplazado. "+- 2PI*compensacion"
                
                    int index = 0;
                    for (int a = 0; a <=Math.abs(flags_wrapping[0]); a++) {
                        for (int b= 0; b <=Math.abs(flags_wrapping[1]); b++) {

                            semilla_alpha[index] = alpha_WS-(a*flags_wrapping[0]*2 * Math.PI)+0*Math.random();
                            semilla_beta[index] = beta_WS-(b*flags_wrapping[1]*2 * Math.PI)+0*Math.random();
                             this.sol_mas_cercana_con_wrapping(nodo,new double[]{  semilla_alpha[index], semilla_beta[index] ,z_WS},radio_caja_wrapping );
                            index++;
                           }
                             }

  
}

        

        void sol_mas_cercana_con_wrapping(Nodo nodo,double[] semilla,double[] radio_caja_wrapping){
            // Among the box hits, picks the solution with the smallest distance built from sine
            // and cosine chords of both angles plus the z difference, so a seed shifted by 2π
            // scores the same as the original and the shift only moves the kd-tree box. Matches
            // must score below 1, otherwise the pose is left as it was. A match copies alpha, beta
            // and z into the fields and recomputes the leg vectors and handles.
            double alpha_sol_cercana=0,beta_sol_cercana=0,distancia=0;
            /**
             *  Lista de índices de un cierto radio de semilla.
             */
            ArrayList<Integer> lista_indices;

            double p1_alpha=semilla[0];
            double p1_beta=semilla[1];
            double p1_z=semilla[2];

            lista_indices=kd_trees.range_search(nodo,new double[]{semilla[0],semilla[1]},radio_caja_wrapping);

            double distancia_minima=1;
            int vecino_mas_cercano=-1;
            
            if(lista_indices.size()>0){
                for(int i=0;i<lista_indices.size();i++){
                    alpha_sol_cercana=this.soluciones_refinadas[lista_indices.get(i)][0];
                    beta_sol_cercana=this.soluciones_refinadas[lista_indices.get(i)][1];
                    
                    // Example: angles 0.1 apart with equal beta and z give a chord of 2·sin(0.05)
                    // ≈ 0.0999.
                    distancia=Math.sqrt(Math.pow(cos(p1_alpha)-cos(alpha_sol_cercana),2)+Math.pow(sin(p1_alpha)-sin(alpha_sol_cercana),2)+(Math.pow(cos(p1_beta)-cos(beta_sol_cercana),2)+Math.pow(sin(p1_beta)-sin(beta_sol_cercana),2))+Math.pow(p1_z-sols_refinadas_abz[lista_indices.get(i)][2],2));


                    if(this.debug_mode)
                    System.out.println(distancia);
                    if(distancia<distancia_minima){
                        distancia_minima=distancia;
                        vecino_mas_cercano=i;
                    }

                   

                }

                if(vecino_mas_cercano!=-1){
                // Toma alpha, beta y z del vecino más cercano
                this.alpha=this.soluciones_refinadas[lista_indices.get(vecino_mas_cercano)][0];
                this.beta=this.soluciones_refinadas[lista_indices.get(vecino_mas_cercano)][1];
                this.z=this.sols_refinadas_abz[lista_indices.get(vecino_mas_cercano)][2];

                this.rho1_vector=solve_IK_leg(new double[]{a1x,a1y,0},new double[]{b1x,b1y,b1z},this.z,this.alpha,this.beta);
                this.rho2_vector=solve_IK_leg(new double[]{a2x,a2y,0},new double[]{b2x,b2y,b2z},this.z,this.alpha,this.beta);
                this.rho3_vector=solve_IK_leg(new double[]{a3x,a3y,0},new double[]{b3x,b3y,b3z},this.z,this.alpha,this.beta);

                this.B1_drag_x=a1x+rho1_vector[0];
                this.B1_drag_y=a1y+rho1_vector[1];
                this.B1_drag_z=0+rho1_vector[2];

                this.B2_drag_x=a2x+rho2_vector[0];
                this.B2_drag_y=a2y+rho2_vector[1];
                this.B2_drag_z=0+rho2_vector[2];

                this.B3_drag_x=a3x+rho3_vector[0];
                this.B3_drag_y=a3y+rho3_vector[1];
                this.B3_drag_z=0+rho3_vector[2];

               
                    if(this.debug_mode){
                        System.out.println("[rho1, rho2, rho3] : [" + norm(rho1_vector) +  ", " + norm(rho2_vector)+  ", " + norm(rho3_vector) + "]");
                        
                    }

                


                }
            }

        }

        double[] busca_sol_x_Bolzano( ArrayList<Integer> indices){

            /**
             * Cota inicial para buscar los valores de e3 más cercanos a cero por cada lado.
             */
            double valor_alto=1000,f_min=-valor_alto,f_max=valor_alto;
            // Picks, among the given sample indices, the negative e3 closest to zero and the
            // positive e3 closest to zero, skipping exact zeros, and returns the midpoint of their
            // alpha and beta. The caller must pass indices whose e3 values include both signs
            // within ±1000, since both chosen indices are read for the midpoint.
            int ind_f_min=-1,ind_f_max=-1;

            for(int i=0;i<indices.size();i++){

                int bolzano_index=indices.get(i);

                if(this.flechas_e3[bolzano_index]<0){
                    if(this.flechas_e3[bolzano_index]>f_min){
                        f_min=this.flechas_e3[bolzano_index];
                        ind_f_min=bolzano_index;
                    }
                }else if(this.flechas_e3[bolzano_index]>0){
                    if(this.flechas_e3[bolzano_index]<f_max){
                        f_max=this.flechas_e3[bolzano_index];
                        ind_f_max=bolzano_index;
                    }
                        
                }

            }
        
                double sol_pendiente_alpha=(this.flechas_alpha[ind_f_min]+this.flechas_alpha[ind_f_max])/2;
                double sol_pendiente_beta=(this.flechas_beta[ind_f_min]+this.flechas_beta[ind_f_max])/2;

        return new double[]{sol_pendiente_alpha,sol_pendiente_beta};
    }


  public Matrix constraintJacobian_rho3constant(double[] geom, double[] rhos, double[] x) {
    // Rows are the partial derivatives of the three constraint_residual entries; for instance,
    // d/dz of leg 1 is 2z − 2·a1x·sin θ plus the rotated-point terms, as J(0,0) shows. rho3 has no
    // column because it is held fixed; at rho1 = 2.31, row 0 of column 3 is −4.62.
    double z = x[0];
    double alpha = x[1];
    double beta = x[2];
    double rho1 = rhos[0];
    double rho2 = rhos[1];
    double a1x = geom[0];
    double a1y = geom[1];
    double a2x = geom[2];
    double a2y = geom[3];
    double a3x = geom[4];
    double a3y = geom[5];
    double b1x = geom[6];
    double b1y = geom[7];
    double b1z = geom[8];
    double b2x = geom[9];
    double b2y = geom[10];
    double b2z = geom[11];
    double b3x = geom[12];
    double b3y = geom[13];
    double b3z = geom[14];
    double theta = geom[15];
    // J is 3×5 with one row per leg. Columns 0–2 are the partial derivatives with respect to x =
    // [z, alpha, beta]. Columns 3 and 4 are the derivatives with respect to rho1 and rho2,
    // which enter only rows 0 and 1, so row 2 has zeros there. geom indices 0–5 pair up
    // per row (0,1 / 2,3 / 4,5), 6–14 form one triple per row, and 15 is theta.
    Matrix J = new Matrix(3,5);
    J.set(0, 0, cos(alpha)*(2.0*b1z*cos(beta) - 2.0*b1x*sin(beta)) + 2.0*b1y*sin(alpha) - 2.0*a1x*sin(theta) + 2.0*z);
    J.set(0, 1, cos(alpha)*(2.0*a1y*b1z*cos(beta) - 2.0*a1y*b1x*sin(beta) - 2.0*a1x*b1y*sin(theta) + 2.0*b1y*z) + sin(alpha)*(cos(beta)*(2.0*a1x*b1z*sin(theta) - 2.0*b1z*z) + sin(beta)*(2.0*b1x*z - 2.0*a1x*b1x*sin(theta)) + 2.0*a1y*b1y));
    J.set(0, 2, cos(alpha)*(cos(beta)*(2.0*a1x*b1x*sin(theta) - 2.0*b1x*z) + sin(beta)*(2.0*a1x*b1z*sin(theta) - 2.0*b1z*z)) - sin(alpha)*(2.0*a1y*b1x*cos(beta) + 2.0*a1y*b1z*sin(beta)) - 2.0*a1x*b1z*cos(beta)*cos(theta) + 2.0*a1x*b1x*sin(beta)*cos(theta));
    J.set(0, 3, -2.0*rho1);
    J.set(0, 4, 0.0);
    J.set(1, 0, cos(alpha)*(2.0*b2z*cos(beta) - 2.0*b2x*sin(beta)) + 2.0*b2y*sin(alpha) - 2.0*a2x*sin(theta) + 2.0*z);
    J.set(1, 1, cos(alpha)*(2.0*a2y*b2z*cos(beta) - 2.0*a2y*b2x*sin(beta) - 2.0*a2x*b2y*sin(theta) + 2.0*b2y*z) + sin(alpha)*(cos(beta)*(2.0*a2x*b2z*sin(theta) - 2.0*b2z*z) + sin(beta)*(2.0*b2x*z - 2.0*a2x*b2x*sin(theta)) + 2.0*a2y*b2y));
    J.set(1, 2, cos(alpha)*(cos(beta)*(2.0*a2x*b2x*sin(theta) - 2.0*b2x*z) + sin(beta)*(2.0*a2x*b2z*sin(theta) - 2.0*b2z*z)) - sin(alpha)*(2.0*a2y*b2x*cos(beta) + 2.0*a2y*b2z*sin(beta)) - 2.0*a2x*b2z*cos(beta)*cos(theta) + 2.0*a2x*b2x*sin(beta)*cos(theta));
    J.set(1, 3, 0.0);
    J.set(1, 4, -2.0*rho2);
    J.set(2, 0, cos(alpha)*(2.0*b3z*cos(beta) - 2.0*b3x*sin(beta)) + 2.0*b3y*sin(alpha) - 2.0*a3x*sin(theta) + 2.0*z);
    J.set(2, 1, cos(alpha)*(2.0*a3y*b3z*cos(beta) - 2.0*a3y*b3x*sin(beta) - 2.0*a3x*b3y*sin(theta) + 2.0*b3y*z) + sin(alpha)*(cos(beta)*(2.0*a3x*b3z*sin(theta) - 2.0*b3z*z) + sin(beta)*(2.0*b3x*z - 2.0*a3x*b3x*sin(theta)) + 2.0*a3y*b3y));
    J.set(2, 2, cos(alpha)*(cos(beta)*(2.0*a3x*b3x*sin(theta) - 2.0*b3x*z) + sin(beta)*(2.0*a3x*b3z*sin(theta) - 2.0*b3z*z)) - sin(alpha)*(2.0*a3y*b3x*cos(beta) + 2.0*a3y*b3z*sin(beta)) - 2.0*a3x*b3z*cos(beta)*cos(theta) + 2.0*a3x*b3x*sin(beta)*cos(theta));
    J.set(2, 3, 0.0);
    J.set(2, 4, 0.0);
    return J;
  }

  public void solve_ik() {

      //Calculate solution of the ik problem
      rho1_vector = solve_IK_leg(new double[]{a1x, a1y, 0}, new double[]{b1x, b1y, b1z}, z, alpha, beta);
      rho2_vector = solve_IK_leg(new double[]{a2x, a2y, 0}, new double[]{b2x, b2y, b2z}, z, alpha, beta);
      rho3_vector = solve_IK_leg(new double[]{a3x, a3y, 0}, new double[]{b3x, b3y, b3z}, z, alpha, beta);

      // Takes the pose fields as input and overwrites all three leg lengths, rho3 included, with
      // the norms of the leg vectors.
      rho1 = norm(rho1_vector);
      rho2 = norm(rho2_vector);
      rho3 = norm(rho3_vector);

  }

  public double[] solve_IK_leg(double[] an,double[] bn,double z, double alpha, double beta) {

    //Rotation matrix for ungrounded leg:
    Matrix R3n = new Matrix(3,3);
    // R3n equals Rx(alpha)·Ry(beta); its row 0 is Ry's first row because Rx leaves x unchanged.
    // The result is (0, 0, z) + R·bn − an, the vector from the base anchor to the moved platform
    // point. Example: alpha = beta = 0, z = 0.8, an = (1, −1, 0) and bn = (0.7, 0.7, 0.5) give
    // (−0.3, 1.7, 1.3), with length about 2.161.
    R3n.set(0,0,cos(beta));
    R3n.set(0,1,0);
    R3n.set(0,2,sin(beta));
    R3n.set(1,0,sin(alpha)*sin(beta));
    R3n.set(1,1,cos(alpha));
    R3n.set(1,2,-sin(alpha)*cos(beta));
    R3n.set(2,0,-cos(alpha)*sin(beta));
    R3n.set(2,1,sin(alpha));
    R3n.set(2,2,cos(alpha)*cos(beta));

    //an:
    Matrix an_vector = new Matrix(3,1);
    an_vector.set(0,0,-an[0]);
    an_vector.set(1,0,-an[1]);
    an_vector.set(2,0,z-an[2]);

    //bn_bar:
    Matrix bn_bar = new Matrix(3,1);
    bn_bar.set(0,0,bn[0]);
    bn_bar.set(1,0,bn[1]);
    bn_bar.set(2,0,bn[2]);

    return an_vector.plus(R3n.times(bn_bar)).getRowPackedCopy();
  }

  /**
   * Wrappers let the long formulas call cos, sin and pow without the Math prefix.
   */
  public double cos (double a) {
     return Math.cos(a);
  }

  public double sin (double a) {
     return Math.sin(a);
  }


  /**
   * Euclidean length; an empty array gives 0.
   */
  public double norm(double x[]) {
    int n = x.length;
    double r = 0.0;
    for (int i=0;i<n;i++) {
      r += x[i]*x[i];
    }
    return Math.sqrt(r);
  }

  public double pow (double x,double y) {
    return Math.pow(x,y);
  }

  public void update_geom_or_rho3() {
    // Recomputes what depends on geometry or rho3 but not on rho1 and rho2: the constant-rho3 loci
    // over the alpha and beta limits, the four corner values, the workspace frontier and
    // ws_boundaries. Handlers call it on slider release or Enter, while drag handlers call only
    // solve_fk or solve_ik.
    double [] geom = geom_vector();

    CSPACE = kinematics_3UPS_PU.pslocus_constant_rho3(geom, rho3, N, new double[]{alpha_min, alpha_max, beta_min, beta_max}, N_regula_falsi);

    pslocus_constant_th3_alphabeta = CSPACE[0];
    pslocus_constant_th3_rho1rho2 = CSPACE[1];

    calcula_singularidades_especiales();
    frontera_WS = CSPACE[9];

    ws_boundaries();
  }

  public void ws_boundaries() {
      // Traces the edge of the reachable alpha-beta region at the current z, where one leg sits at
      // its minimum or maximum length while the other two stay within limits. It sweeps 200 alpha
      // values solving for beta, then 200 beta values solving for alpha, each time for 3 legs × 2
      // limits × up to 2 roots.
      double [] geom = geom_vector();
      int N = 200;

      double alpha0 = -Math.PI;
      double alphaf = Math.PI;
      double beta0 = -Math.PI;
      double betaf = Math.PI;

      // Step 2π/199 ≈ 0.0316 rad, so both −π and π are sampled.
      double dalpha = (alphaf - alpha0) / (N - 1);
      double dbeta = (betaf - beta0) / (N - 1);

      int valid_solutions_counter = 0;
      // Capacity 2·200·6·2 = 4800 rows covers both sweeps at 200 samples × 3 legs × 2 limits × 2
      // roots each.
      ws_boundaries = new double[2*N*6*2][2];

      //Create some vectors to avoid having to work with scalar a1x, a1y, ..., for all three legs:
      double[][] a = new double[][]{
              new double[]{a1x, a1y},
              new double[]{a2x, a2y},
              new double[]{a3x, a3y}
      };

      double[][] b = new double[][]{
              new double[]{b1x, b1y, b1z},
              new double[]{b2x, b2y, b2z},
              new double[]{b3x, b3y, b3z}
      };

      double[][] rho_lim = new double[][]{
              new double[]{rho1_min, rho1_max},
              new double[]{rho2_min, rho2_max},
              new double[]{rho3_min, rho3_max}
      };

      double alpha = alpha0;

      //PAINTING FOR BOUNDARIES OF ALPHA:
      for (int i = 0; i < N; i++) {

          for (int j = 0; j < 3; j++) {

              for (int l = 0; l < 2; l++) {
                  // With t = tan(β/2), sin β = 2t/(1 + t²) and cos β = (1 − t²)/(1 + t²), so leg j
                  // at length rho_lim[j][l] becomes a quadratic in t; β = 2·atan(t) maps each real
                  // root back into (−π, π).
                  double[] coeffs = coeffs_solve_beta(a[j], b[j], rho_lim[j][l], alpha);

                  double arg = coeffs[1] * coeffs[1] - 4 * coeffs[2] * coeffs[0];

                  // Only a strictly positive discriminant is used, so double roots where the curve
                  // just touches the limit are skipped.
                  if (arg>0)
                  for (int k = -1; k <= 1; k += 2) {
                      double beta = 2. * Math.atan((-coeffs[1] + k * Math.sqrt(arg)) / (2 * coeffs[2]));

                      // Zero rhos turn each residual entry into a squared leg length, and the
                      // square roots are checked against the other legs' limits; leg j is exempt
                      // because it sits at its limit by construction.
                      Matrix xi = constraint_residual(geom, new double[]{0, 0, 0}, new double[]{z,alpha,beta});

                      double rho[] = {Math.sqrt(xi.get(0, 0)), Math.sqrt(xi.get(1, 0)), Math.sqrt(xi.get(2, 0))};

                      boolean valid_solution = true;

                      for (int r = 0; r < 3; r++) {
                          if ((r != j) && ((rho[r] > rho_lim[r][1]) || (rho[r] < rho_lim[r][0]))) {
                              valid_solution = false;
                          }
                      }

                      if (valid_solution) {
                          ws_boundaries[valid_solutions_counter][0] = alpha;
                          ws_boundaries[valid_solutions_counter][1] = beta;
                          valid_solutions_counter += 1;
                      }


                  }

              }
          }

          alpha += dalpha;

      }

      // Same procedure with the roles of alpha and beta swapped, using the tan(alpha/2) quadratic.
      double beta = beta0;
      // PAINTING FOR BOUNDARIES OF BETA:
      for (int i = 0; i < N; i++) {

          for (int j = 0; j < 3; j++) {
              for (int l = 0; l < 2; l++) {

                  double[] coeffs = coeffs_solve_alpha(a[j], b[j], rho_lim[j][l], beta);
                  double arg = coeffs[1] * coeffs[1] - 4 * coeffs[2] * coeffs[0];

                  if (arg > 0) {

                      for (int k = -1; k <= 1; k += 2) {
                          alpha = 2. * Math.atan(( (-coeffs[1] + k * Math.sqrt(arg))/(2*coeffs[2]) ));

                          Matrix xi = constraint_residual(geom, new double[]{0, 0, 0}, new double[]{z, alpha, beta});

                          double rho[] = {Math.sqrt(xi.get(0, 0)), Math.sqrt(xi.get(1, 0)), Math.sqrt(xi.get(2, 0))};

                          boolean valid_solution = true;

                          for (int r = 0; r < 3; r++) {
                              if ((r != j) && ((rho[r] > rho_lim[r][1]) || (rho[r] < rho_lim[r][0]))) {
                                  valid_solution = false;
                                  break;
                              }
                          }

                          if (valid_solution) {
                              ws_boundaries[valid_solutions_counter][0] = alpha;
                              ws_boundaries[valid_solutions_counter][1] = beta;
                              valid_solutions_counter += 1;
                          }

                      }
                  }
              }
          }

          beta += dbeta;
      }


      // Trimmed to the filled rows, or a single -999 row when no point is valid.
      if (valid_solutions_counter>0)
          ws_boundaries = Arrays.copyOfRange(ws_boundaries, 0, valid_solutions_counter);
      else
          ws_boundaries = new double[][]{new double[]{-999,-999}};


      if (show_filled_ws) {

          // Optional filled view: every point of the 200 × 200 grid with all three legs within
          // limits, up to 40000 rows.
          ws_filling = new double[N*N][2];
          valid_solutions_counter = 0;
          alpha = alpha0;
          for (int i=0; i < N; alpha += dalpha, i++) {

              beta = beta0;
              for (int j=0; j < N; beta += dbeta,j++) {

                  Matrix xi = constraint_residual(geom, new double[]{0, 0, 0}, new double[]{z,alpha,beta});

                  double rho[] = {Math.sqrt(xi.get(0, 0)), Math.sqrt(xi.get(1, 0)), Math.sqrt(xi.get(2, 0))};

                  boolean valid_solution = true;

                  for (int r = 0; r < 3; r++) {
                      if ((rho[r] > rho_lim[r][1]) || (rho[r] < rho_lim[r][0])) {
                          valid_solution = false;
                          break;
                      }
                  }

                  if (valid_solution) {
                      ws_filling[valid_solutions_counter][0] = alpha;
                      ws_filling[valid_solutions_counter][1] = beta;
                      valid_solutions_counter += 1;
                  }


              }

          }

          if (valid_solutions_counter>0)
              ws_filling = Arrays.copyOfRange(ws_filling, 0, valid_solutions_counter);
          else
              ws_filling = new double[][]{new double[]{-999,-999}};

      }
      else {
          ws_filling = new double[][]{new double[]{-999,-999}};
      }


  }

  // Coefficients [c0, c1, c2] of c2*t^2 + c1*t + c0 = 0 with t = tan(beta/2),
  // for a leg of length rho at the given alpha
  double[] coeffs_solve_beta(double[] a, double[] b, double rho, double alpha) {

      // z and theta are read from the fields, not from arguments, so the coefficients belong to
      // the current z and theta.
      double ax = a[0];
      double ay = a[1];

      double bx = b[0];
      double by = b[1];
      double bz = b[2];

      double[] ret = new double[3];

      ret[2] = cos(alpha)*( (2*ax*bz*sin(theta) - 2*(bz*z + ay*by)) ) + sin(alpha)*( (2*(by*z - ay*bz) - 2*ax*by*sin(theta)) ) + 2*ax*bx*cos(theta) - 2*ax*z*sin(theta) + z*z + ax*ax + ay*ay + bx*bx + by*by + bz*bz - rho*rho;
      ret[1] = cos(alpha)*( (4*ax*bx*sin(theta) - 4*bx*z) ) - 4*ay*bx*sin(alpha) - 4*ax*bz*cos(theta);
      ret[0] = cos(alpha)*( (2*(bz*z - ay*by) - 2*ax*bz*sin(theta)) ) + sin(alpha)*( (2*(by*z + ay*bz) - 2*ax*by*sin(theta)) ) - 2*ax*bx*cos(theta) - 2*ax*z*sin(theta) + z*z + ax*ax + ay*ay + bx*bx + by*by + bz*bz - rho*rho;

      return ret;
  }


  // Coefficients [c0, c1, c2] of c2*t^2 + c1*t + c0 = 0 with t = tan(alpha/2),
  // for a leg of length rho at the given beta
  double[] coeffs_solve_alpha(double[] a, double[] b, double rho, double beta) {

      // The signs are flipped relative to coeffs_solve_beta, with rho² entering positive; negating
      // all three coefficients leaves the roots unchanged.
      double ax = a[0];
      double ay = a[1];

      double bx = b[0];
      double by = b[1];
      double bz = b[2];

      double[] ret = new double[3];

      ret[2] = cos(beta)*( (2*ax*bx*cos(theta) - 2*ax*bz*sin(theta) + 2*bz*z) ) + sin(beta)*( (2*ax*bz*cos(theta) + 2*ax*bx*sin(theta) - 2*bx*z) ) + 2*ax*z*sin(theta) - z*z - ax*ax - ay*ay - 2*ay*by - bx*bx - by*by - bz*bz + rho*rho;
      ret[1] = - 4*ay*bz*cos(beta) + 4*ay*bx*sin(beta) + 4*ax*by*sin(theta) - 4*by*z;
      ret[0] = cos(beta)*( (2*ax*bx*cos(theta) + 2*ax*bz*sin(theta) - 2*bz*z) ) + sin(beta)*( (2*ax*bz*cos(theta) - 2*ax*bx*sin(theta) + 2*bx*z) ) + 2*ax*z*sin(theta) - z*z - ax*ax - ay*ay + 2*ay*by - bx*bx - by*by - bz*bz + rho*rho;

      return ret;
  }

  public void fill_ws() {
  }



  //Cuando se cierra la ventana:
  public void _method_for_main_window_onClosing() {
    // Hides the help, output-plane and time-response windows when the main window closes.
    _view.help_Window.show(false);
    _view.outputplane_window.show(false);
    _view.time_response_window.show(false);
  }

  /**
   * Dragging only recomputes leg lengths; update_geom_or_rho3 runs once on release instead of on
   * every drag event.
   */
  public void _method_for_drag_z_dragAction() {
    solve_ik();
  }

  public void _method_for_drag_z_releaseAction() {
    update_geom_or_rho3();
  }

  /**
   * Components of b2 − b1, one per axis; the methods below give b3 − b2 and b3 − b1 the same way.
   */
  public double _method_for_B1_B2_sizeX() {
    return b2x-b1x;
  }

  public double _method_for_B1_B2_sizeY() {
    return b2y-b1y;
  }

  public double _method_for_B1_B2_sizeZ() {
    return b2z-b1z;
  }

  public double _method_for_B2_B3_sizeX() {
    return b3x-b2x;
  }

  public double _method_for_B2_B3_sizeY() {
    return b3y-b2y;
  }

  public double _method_for_B2_B3_sizeZ() {
    return b3z-b2z;
  }

  public double _method_for_B1_B3_sizeX() {
    return b3x-b1x;
  }

  public double _method_for_B1_B3_sizeY() {
    return b3y-b1y;
  }

  public double _method_for_B1_B3_sizeZ() {
    return b3z-b1z;
  }

  public double _method_for_suelo_z() {
    return -0.025;
  }

  /**
   * Moving an anchor changes the geometry, so the active solvers rerun and the boundary is
   * retraced during the drag; the anchor handlers for legs 2 and 3 repeat this.
   */
  public void _method_for_A1_dragAction() {
    if (simulating_fk) solve_fk();
    if (simulating_ik) solve_ik();
    ws_boundaries();
  }

  public void _method_for_A1_releaseAction() {
    update_geom_or_rho3();
  }

  public void _method_for_A2_dragAction() {
    if (simulating_fk) solve_fk();
    if (simulating_ik) solve_ik();
    ws_boundaries();
  }

  public void _method_for_A2_releaseAction() {
    update_geom_or_rho3();
  }

  public void _method_for_A3_dragAction() {
    if (simulating_fk) solve_fk();
    if (simulating_ik) solve_ik();
    ws_boundaries();
  }

  public void _method_for_A3_releaseAction() {
    update_geom_or_rho3();
  }

  /**
   * Label placed at the midpoint of leg 1: anchor plus half the leg vector; legs 2 and 3 follow
   * below.
   */
  public double _method_for_rho1_vector_label_x() {
    return a1x+rho1_vector[0]/2;
  }

  public double _method_for_rho1_vector_label_y() {
    return a1y+rho1_vector[1]/2;
  }

  public double _method_for_rho1_vector_label_z() {
    return 0+rho1_vector[2]/2;
  }

  public double _method_for_rho2_vector_label_x() {
    return a2x+rho2_vector[0]/2;
  }

  public double _method_for_rho2_vector_label_y() {
    return a2y+rho2_vector[1]/2;
  }

  public double _method_for_rho2_vector_label_z() {
    return 0+rho2_vector[2]/2;
  }

  public double _method_for_rho3_vector_label_x() {
    return a3x+rho3_vector[0]/2;
  }

  public double _method_for_rho3_vector_label_y() {
    return a3y+rho3_vector[1]/2;
  }

  public double _method_for_rho3_vector_label_z() {
    return 0+rho3_vector[2]/2;
  }

  public double _method_for_B1_drag_sizeX() {
    return 0.2;
  }

  public double _method_for_B1_drag_sizeY() {
    return 0.2;
  }

  public double _method_for_B1_drag_sizeZ() {
    return 0.2;
  }

  public void _method_for_B1_drag_dragAction() {
    // Leg length from the anchor at z = 0 to the dragged point. Example: B1 at (0.7, 0.7, 1.3)
    // with anchor (1, −1) gives √(0.09 + 2.89 + 1.69) ≈ 2.161.
    rho1 = Math.sqrt(Math.pow(B1_drag_x-a1x,2)+Math.pow(B1_drag_y-a1y,2)+Math.pow(B1_drag_z,2));
    solve_fk();
  }

  public double _method_for_B2_drag_sizeX() {
    return 0.2;
  }

  public double _method_for_B2_drag_sizeY() {
    return 0.2;
  }

  public double _method_for_B2_drag_sizeZ() {
    return 0.2;
  }

  public void _method_for_B2_drag_dragAction() {
    rho2 = Math.sqrt(Math.pow(B2_drag_x-a2x,2)+Math.pow(B2_drag_y-a2y,2)+Math.pow(B2_drag_z,2));
    solve_fk();
  }

  public double _method_for_B3_drag_sizeX() {
    return 0.2;
  }

  public double _method_for_B3_drag_sizeY() {
    return 0.2;
  }

  public double _method_for_B3_drag_sizeZ() {
    return 0.2;
  }


	public void _method_for_B3_drag_dragAction() {
		// rho3 = distancia de A3 (en z=0) a la posición arrastrada de B3
		rho3 = Math.sqrt(Math.pow(B3_drag_x - a3x, 2) + Math.pow(B3_drag_y - a3y, 2) + Math.pow(B3_drag_z, 2));
		solve_fk();
	}

	public void _method_for_B3_drag_releaseAction() {
		update_geom_or_rho3();
	}

	/**
	 * Rod centre placed halfway up to z.
	 */
	public double _method_for_vastago_z() { 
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
		if (simulating_dynamics) {
			// While dynamics runs, a press sets the setpoints from the mouse: the horizontal
			// coordinate becomes rho1_desired and the vertical one rho2_desired.
			rho1_desired = _view.drawingPanel.getMouseX();
			rho2_desired = _view.drawingPanel.getMouseY();
		}
	}

	public void _method_for_drawingPanel_keyAction() {
	}

	/**
	 * Axis labels follow the plot limits: with the defaults, 0.95·3.0 = 2.85 and 0.5 + 0.02·3.0 =
	 * 0.56.
	 */
	public double _method_for_rho1_axis_label_x() { 
		return 0.95*rho1_max; 
	}

	public double _method_for_rho1_axis_label_y() { 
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

	public double _method_for_rho1rho2_zoom_sizeX() { 
		return rho1_max - rho1_min; 
	}

	public double _method_for_rho1rho2_zoom_sizeY() { 
		return rho2_max - rho2_min; 
	}

	public void _method_for_boton_reset_traces2_action() {
		// Raised for exactly one view update and then lowered.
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
	 * Loci are rebuilt for the new rho3 first, and then forward kinematics runs with it.
	 */
	public void _method_for_current_rho3_action() {
		// Operaciones si se pulsa Enter
		update_geom_or_rho3();
		solve_fk();
	}

	public double _method_for_slider_z_minimum() { 
		// Lower bound of the z slider is −z_max.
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

	/**
	 * IK runs first so rho3 is updated from the typed pose before the loci that depend on rho3 are
	 * rebuilt; the alpha and beta Enter handlers follow the same order.
	 */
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
		// Copies the edited CoM row back into xg, yg and zg, which the mass matrix reads at the
		// next rate evaluation.
		xg = CoM[0][0];
		yg = CoM[0][1];
		zg = CoM[0][2];
	}

	public void _method_for_botonDosEstados_actionOn() {
		// Starts a control run from rest: time and error integrals reset, setpoints equal to the
		// current lengths so the initial error is zero, and all velocities zero. The time plots
		// are cleared through a one-update flag before dynamics is enabled and play starts.
		time = 0;
		rho1_desired = rho1;
		rho2_desired = rho2;
		int_err_rho1=0;
		int_err_rho2=0;
		z_d=0; alpha_d=0; beta_d=0;
		rho1_d= 0; rho2_d=0;

		clear_time_plots = true;
		_view.update();

		clear_time_plots = false;

		simulating_dynamics = true;

		_play();
	}

	public void _method_for_botonDosEstados_actionOff() {
		// Pauses first, then switches dynamics off.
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
		// The cylinder spans ±max_im_alpha vertically, as computed by Q2plot; the beta cylinder
		// below uses max_im_beta the same way.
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
		// Builds a point cloud of constant-rho3 slices: M slices from rho3min to rho3max, each
		// appending [rho3, p0, p1] for every point of the slice's second locus. With the defaults
		// the rho3 step is (1.6 − 1.475)/299 ≈ 0.000418.
		double[] geom = new double[]{a1x,a1y,a2x,a2y,a3x,a3y,b1x,b1y,b1z,b2x,b2y,b2z,b3x,b3y,b3z,theta};
		double[] limits = new double[]{alpha_min,alpha_max,beta_min,beta_max};

		// Allocated with M·N·N rows, 12,000,000 with the defaults, and trimmed to the filled count
		// at the end.
		Superficie = new double[M*N*N][3];
		int index = 0;

		double _step_rho3 = (rho3max-rho3min)/(M-1);
		double rho3_min_loop = rho3min, rho3_max_loop = rho3max;

		// version con calculo interno de [alpha, beta]:
		for (int i=0; i<M; i++) {
			// Prints progress as the fraction of slices started.
			System.out.println(""+i*1.0/M);

			double[][][] data = kinematics_3UPS_PU.pslocus_constant_rho3(geom, rho3_min_loop, N, limits, N_regula_falsi);

			// Each point of the slice is appended as [rho3_min_loop, first coordinate, second
			// coordinate], and index counts the rows filled so far.
			for (int j=0; j <data[1].length; j++) {
				Superficie[index][0] = rho3_min_loop;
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
			// Key codes above 50 zoom to the configured alpha and beta limits; any other code
			// restores the default ±3.3 view.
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
		// Times the library's alternate curve routine and then alpha_beta_z_e3 and prints both;
		// only the alternate routine's alpha-beta columns are kept, for plotting.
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
		// Full width of the forward-kinematics search box: 1.1·2·0.0316 ≈ 0.0695 rad with the
		// defaults.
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
		// Indexes sols_refinadas_abz directly, so the clicked element's index must match the
		// solution row order, whose rows are [alpha, beta, z].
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
		System.out.println("[rho1, rho2, rho3] : ["+norm(rho1_vector)+", "+norm(rho2_vector)+", "+norm(rho3_vector)+"]");
	}

	public void _method_for_boton_reset_traces_action() {
		// código definido para el botón que borra las trazas:
		trazas_manuales_assembled = new double[][] {{-999,-999}};
		trazas_manuales = new double[memoria_trazas][1][2];
		for (int i=0; i<memoria_trazas; i++) {
			trazas_manuales[i] = new double[][] {{-999,-999}};
		}
	}

	//Ventanas de plots dinámicos
	public double _method_for_panelConEjes_minimumX() { 
		// Sliding window of width horizon: at time 5 with horizon 3 the axis starts at 2, and
		// before time 3 it stays at 0; the other time plots below use the same window.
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


} // End of class PaRoLa_3UPS_PU
