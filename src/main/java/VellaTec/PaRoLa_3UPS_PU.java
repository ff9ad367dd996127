package VellaTec;
import PaMeLa.manifold;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.lang.reflect.Array;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Model for the 3UPS-PU simulation. It holds every simulation variable as a public field. The
 * enable flags on each block decide which blocks run on reset, initialization, step and update.
 */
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
   * assigns it in this class, and it assigns false. Line 405 reads it to decide whether control
   * windows may be shown.
   */
  public static boolean _sSwingView;
  /**
   * Stays 0 unless -_serverPort is given. It becomes -1 when the value after the flag is missing
   * or is not an integer.
   */
  public static int _sServerPort;

  /**
   * Get the TCP port given with the -_serverPort argument.
   * @return int the port number
   * @see #main
   */
  public static int _getServerPort() { return _sServerPort; }

  public PaRoLa_3UPS_PUSimulation _simulation= null;
  public PaRoLa_3UPS_PUView _view= null;
  public PaRoLa_3UPS_PU _model= this;

  // Html pages info
  private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap;

  /**
   * Registers an html page for the given object and language
   * @param obj String
   * @param language_name String
   * @param pageFilename String
   * @param pageTitle String
   */
  public static void _addHtmlPageInfo(String obj, String language_name, String pageFilename, String pageTitle) {
    // The set is created the first time an object name is seen. It stays registered even when the
    // language is unknown and nothing is added to it.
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
   * An exact locale match returns at once. Otherwise the page for the default locale is returned,
   * or null if the object has no entry or neither kind matches. HashSet order is unspecified, so
   * if several default-locale pages exist, any one of them may be returned.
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
    // A new set is built on each call, so a caller can add to it without affecting other callers.
    Set<String> resources = new HashSet<String>();
    resources.add("/help_3UPS-PU.png");
    resources.add("/umh_arvc.png");
    resources.add("/Jama-1.0.3.jar");
    resources.add("/PaMeLa_lib/PaMeLa_lib.jar");
    return resources;
  }

  public static boolean _common_initialization(String[] args) {
    String _OspLookAndFeel= null;
    boolean _OspDecorateWindows= true;
    if (args!=null) {
      // A flag that takes a value advances i past that value, so the value is not read again as a
      // flag. For -_decorateWindows and -_doNotDecorateWindows, the last one given wins.
      for (int i= 0; i<args.length; i++) {
        if (args[i].equals("-_lookAndFeel")) {
          _OspLookAndFeel= args[++i];
        }
        else if (args[i].equals("-_decorateWindows"))          _OspDecorateWindows= true;
        else if (args[i].equals("-_doNotDecorateWindows"))     _OspDecorateWindows= false;
        else if (args[i].equals("-_noSwingView"))              _sSwingView= false;
        else if (args[i].equals("-_serverPort")){
          // Parsing past the end of args throws inside this try, so a trailing -_serverPort with
          // no value gives -1.
          try{ _sServerPort= Integer.parseInt(args[++i]); } catch (Exception ex) { _sServerPort= -1; ex.printStackTrace(); }
        }
      }
    }
    // Look and feel is changed only when -_lookAndFeel was given. The decorate flag has an effect
    // only together with it.
    if (_OspLookAndFeel!=null) OSPRuntime.setLookAndFeel(_OspDecorateWindows,_OspLookAndFeel);
    ResourceLoader.addSearchPath(".");
    boolean _OspAbsolute= false;
    boolean _OspEjs= false;
    // Launcher mode is turned on only when the property is exactly "true". A failure to read the
    // property is ignored.
    try {
      if ("true".equals(System.getProperty("org.osp.launcher")))
        OSPRuntime.setLauncherMode(true);
    }
    catch (Exception ex){}
    // _OspAbsolute records that the library path was set here, so line 344 does not set it again.
    // If reading the property throws, _OspAbsolute stays false and line 344 sets the path.
    try {
      if (System.getProperty("osp_ejs")!=null) {
        _OspEjs= true;
        Simulation.setPathToLibrary("C:/Users/user/Documents/EjsS_5.2/bin/config/");
        _OspAbsolute= true;
      }
    } catch (Exception ex){ _OspAbsolute= false; }
    try {
      // A missing property makes parseInt throw. The exception is swallowed and the default screen
      // is left unchanged.
      String screenProp= System.getProperty("screen");
      EjsControl.setDefaultScreen(Integer.parseInt(screenProp));
    } catch (Exception ex){}
    if (!_OspAbsolute)Simulation.setPathToLibrary("C:/Users/user/Documents/EjsS_5.2/bin/config/");
    // The method always returns true, so the failure branches in main and getModelPane are not
    // reached through this method.
    return true;
  }

  /**
   * Main method to run the simulation as an application.
   *
   * @param args It accepts the arguments -_lookAndFeel, -_decorateWindows, -_doNotDecorateWindows, -_noSwingView and -_serverPort
   */
  public static void main (String[] args) {
    if (!_common_initialization(args)){ if (OSPRuntime.isLauncherMode()) return; else System.exit(-1); };
    // The constructor creates and starts the simulation, so main has nothing further to do with
    // the instance.
    PaRoLa_3UPS_PU theModel= new PaRoLa_3UPS_PU(args);
  }
  

  /**
   * Returns the model main panel so it can be used by other simulations.
   *
   * @param args String[] (pass null to have everything by default)
   * @param parentFrame javax.swing.JFrame (pass null to create one)
   * @return javax.swing.JComponent
   */
  public static JComponent getModelPane(String[] args, JFrame parentFrame) {
    if (!_common_initialization(args)) return null;
    // The main window is named "main_window" so that the next line can fetch that component by the
    // same name.
    PaRoLa_3UPS_PU theModel= new PaRoLa_3UPS_PU("main_window",parentFrame,null,null,args,true);
    return  (JComponent)theModel._getView().getComponent("main_window");
  }

  /**
   * Default constructor with default frame name for model and no applet
   */
  public PaRoLa_3UPS_PU() {
    // Passes false, so no Swing view is created by default. The String[] constructor below passes
    // true.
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
    // Control windows are kept hidden while the simulation and its view are built. They may be
    // shown again only at the end, when _sSwingView is true.
    ControlWindow.setKeepHidden(true);
    __theArguments = args;
    __theApplet = _OspApplet;
    NumberFormat _OspInternalFormat= NumberFormat.getInstance();
    if (_OspInternalFormat instanceof DecimalFormat)
      ((DecimalFormat)_OspInternalFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
    // The simulation must exist before arguments are handed to it.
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
    // One model step per display refresh.
    return 1;
  }

  /**
   * Reset the model variables to their initial values.
   *
   */
  @Override
  public void _resetModel() {
    // A reset re-enables every block, including any that a block disabled during the previous run.
    _isEnabled_initialization1= true;
    _isEnabled_initialization2= true;
    _isEnabled_initialization3= true;
    _isEnabled_initialization4= true;
    _isEnabled_evolution1= true;
    _isEnabled_evolution2= true;
    _isEnabled_constraints1= true;
    // The initial values here must match the field initializers further down. A change to one
    // without the other makes the first run differ from every run after a reset.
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
    // Plot limits extend 0.1 past the alpha/beta range of ±3.3 set just above.
    limits_plot_alpha_beta = new double[] {-3.4, 3.4, -3.4, 3.4}; // Field limits_plot_alpha_beta
    rho1_min = 0.5; // Field rho1_min
    rho1_max = 3.0; // Field rho1_max
    rho2_min = 0.5; // Field rho2_min
    rho2_max = 3.0; // Field rho2_max
    rho3_min = 0.5; // Field rho3_min
    // Built from the four rho limits assigned just above, so those assignments must come first.
    // With these defaults the result is {0.5, 3.0, 0.5, 3.0}.
    limits_plot_rho1_rho2 = new double[] {rho1_min, rho1_max, rho2_min, rho2_max}; // Field limits_plot_rho1_rho2
    // The second dimension, 28, must equal the length of RE_Z, IM_Z, the colour arrays, the label
    // arrays and the X/Y/Z arrays sized below. Q_anterior must have the same 3×28×2 shape.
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
    // One row of three colour components for each of the 28 entries.
    colores_sols_double = new double[28][3]; // Field colores_sols_double
    paleta_reordenada = new Color[28]; // Field paleta_reordenada
    asignacion_paleta = new int[28]; // Field asignacion_paleta
    limpiar_trazas = false; // Field limpiar_trazas
    M = 300; // Field M
    Superficie = (double[][]) Array.newInstance(double.class, new int[] {1,3}); // Field Superficie
    // These are separate from rho3_min (0.5) and rho3_max (3.0). The names differ only by the
    // underscore.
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
    rho_min_anterior = (double[]) Array.newInstance(double.class, new int[] {3}); // Field rho_min_anterior
    rho_max_anterior = (double[]) Array.newInstance(double.class, new int[] {3}); // Field rho_max_anterior
    ws_filling = (double[][]) Array.newInstance(double.class, new int[] {1,2}); // Field ws_filling
    show_filled_ws = false; // Field show_filled_ws
    sols_alpha = (double[]) Array.newInstance(double.class, new int[] {1}); // Field sols_alpha
    sols_beta = (double[]) Array.newInstance(double.class, new int[] {1}); // Field sols_beta
    // memoria_trazas must be assigned before the next line, because it gives the first dimension
    // there: 1000×1×2.
    memoria_trazas = 1000; // Field memoria_trazas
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
    // These start as a single {-999.0, -999.0} row rather than an all-zero row.
    soluciones_sin_refinar = new double[][]{{-999.0, -999.0}}; // Field soluciones_sin_refinar
    soluciones_refinadas = new double[][]{{-999.0, -999.0}}; // Field soluciones_refinadas
    sols_refinadas_abz = (double[][]) Array.newInstance(double.class, new int[] {1,3}); // Field sols_refinadas_abz
    first_run = true; // Field first_run
    // Each reset replaces the ODE object instead of reusing the previous one.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  public void _initializeSolvers() {
    // Every registered ODE is initialized. Hashtable order is unspecified, so the solvers must not
    // depend on each other's initialization order.
    for (EjsS_ODE ode : _privateOdesList.values()) {
      ode.initializeSolver();
    }
  }

  /**
   * Initialize all just before running the simulation
   */
  @Override
  public void _initializeModel() {
    // The enable flags are copied before any block runs. A block that changes a flag therefore
    // affects the next call, not this one. Setting __shouldBreak in any block stops the remaining
    // blocks and also skips solver initialization.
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
    // Solvers are initialized last, so they start from the state left by all initialization
    // blocks.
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
    _ODEi_evolution1.resetSolver();
  }

  /**
   * Make one evolution step
   */
  @Override
  public void _stepModel() {
    // Same pattern as initialization: flags are copied first, and __shouldBreak after the ODE step
    // skips _evolution2.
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
    // Constraints run only when enabled. __shouldBreak is cleared first so that a break from an
    // earlier phase does not carry over.
    boolean restrictions= _isEnabled_constraints1;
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
    // The simulation is marked ended before the fields are cleared. After this call the arrays and
    // _ODEi_evolution1 are null, so the model must not be stepped or reset through them again.
    // System.gc() is only a request.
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
   * Hashtable rejects null keys, so get(null) throws. The lookups below catch that and return null
   * or print a message.
   */
  protected Hashtable<String,EjsS_ODE> _privateOdesList= new Hashtable<String, EjsS_ODE>();
  public double[][] pslocus_constant_th3_rho1rho2;

  /**
   * Get the solver with the given name
   * @param s String solver name
   * @return EjsS_ODE if available, null otherwise
   */
  public EjsS_ODE _getODE(String s) {
    // Returns null both for an unknown name and for a null name.
    try { return _privateOdesList.get(s); }catch (Exception exc) { return null; }
  }

  /**
   * Get the event solver for the given solver
   * @param s String
   * @return InterpolatorEventSolver
   */
  public InterpolatorEventSolver _getEventSolver(String s) {
    // An unknown name makes get return null. The resulting exception is caught, so null is
    // returned instead of being thrown.
    try { return _privateOdesList.get(s).getEventSolver(); }catch (Exception exc) { return null; }
  }

  /**
   * Set the solver class for the given solver.
   * @param s    the solver name
   * @param c the class
   */
  public void _setSolverClass(String s, Class<?> c) {
    try {
      // The same message is printed for any exception, including one thrown by setSolverClass
      // itself.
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
    // A null class name is rejected before any lookup, so the solver is left unchanged.
    if (className==null) {
      System.err.println("Null solver class name!");
      return null;
    }
    try {
      return _privateOdesList.get(s).setSolverClass(className);
    } catch (Exception ex) {
      System.err.println("There is no ODE with this name "+s);
      return null;
    }
  }

  /**
   * These initializers give the values before the first reset. _resetModel assigns the same values
   * again and must be kept in step with them.
   */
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
  public double theta = 0.0;
  public int N = 200;
  public double rho3 = 2.4;
  public double[][] pslocus_constant_th3_alphabeta;
  public double[][] singus_especiales;
  public String[] rho3_especiales_string;
  public double[] rho3_especiales;
  public double rho1 = 2.31;
  /**
   * The velocity and acceleration fields, along with N_sols, the key fields, surf_transparente,
   * simulating_ik and manifold_sols_fk, are not assigned in _resetModel. They keep their last
   * value across resets.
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
  public double[][][] CSPACE;
  public double[][] e1_quadratic;
  public double[][] e2_quadratic;
  public double[][] bertini_alfabeta_reales;
  public boolean compute_linear_curves = true;
  public double[][] frontera_WS;
  public int N_regula_falsi = 1;
  public double[][] pslocus_alphabeta_sinhuecos;
  public double[][] fk_ultimate_alphabeta_curve;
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
  /**
   * Not assigned in this class. It stays null until other code sets it.
   */
  public manifold manifold_sols_fk;
  public int N_sols_fk;
  public int N_fk = 200;
  public boolean debug_mode = false;
  public boolean simulating_fk = true;
  public boolean simulating_ik;
  public double rho3_max = 3.0;
  public double z_max = 3.0;

  }
