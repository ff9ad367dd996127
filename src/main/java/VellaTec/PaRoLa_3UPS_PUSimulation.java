/*
 * Connects a simulation model to its view, reports which windows exist, fills in the labels,
 * tooltips, titles and sizes of the view's elements, and may open a Moodle connection. The
 * constructor's order matters: the model is registered and linked back to this simulation before
 * the view is built, the view is then stored both on the model and in mMainView, and only after
 * that are frame rate, reset, autoplay, the description panel and the locale set. Later,
 * setViewLocale uses mMainView to push display text into named view elements and then hands over
 * to the superclass. initMoodle builds on the launcher that the superclass returns.
 */
package VellaTec;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

/**
 * Package-private Simulation subclass that ties one PaRoLa_3UPS_PU model to one
 * PaRoLa_3UPS_PUView. The window names used in its methods must match the element names the view
 * defines.
 */
class PaRoLa_3UPS_PUSimulation extends Simulation {

  /**
   * The same object as model._view (both are set in one chained assignment), kept with its
   * concrete view type so setViewLocale can look elements up by name with getConfigurableElement.
   */
  private PaRoLa_3UPS_PUView mMainView;

  /**
   * viewName and frame go only to the view constructor, _codebase goes to setCodebase, and
   * isStandAlone only chooses the order of the reset and autoplay calls below.
   */
  public PaRoLa_3UPS_PUSimulation(PaRoLa_3UPS_PU model,String viewName,Frame frame,java.net.URL _codebase,boolean isStandAlone) {
    // The video helper is created before any other setup step in this constructor.
    videoUtil = new VideoUtil();
    try {
      // underEjs becomes true only when the osp_ejs system property is exactly "true". A missing
      // property gives null, and "true".equals(null) is false, so that case also yields false
      // without throwing.
      setUnderEjs( "true".equals( System.getProperty("osp_ejs") ) );
    } catch (Exception e) {
      // System.getProperty can throw a SecurityException when a security manager denies access to
      // properties. Any such exception is treated as not running under EJS rather than aborting
      // construction.
      setUnderEjs(false);  
    }
    // The codebase is stored before the model and view are created, so it is already in place when
    // they are set up.
    setCodebase(_codebase);
    // The model is registered before the view exists, because the view constructor below receives
    // this simulation.
    setModel(model);
    // Back-link from the model to this simulation, assigned before the view is constructed so the
    // link already exists while the view is being built.
    model._simulation = this;
    // Chained assignment: a single view instance goes into both model._view and mMainView, so the
    // two references always point to the same object.
    mMainView = model._view = new PaRoLa_3UPS_PUView(this,viewName,frame);
    // The framework receives the view only after it is fully constructed and stored on the model.
    setView(model._view);
    // If there is an Applet Launcher, then add a capture window method
    if (model._isApplet()) model._getApplet().captureWindow(model,"main_window");
    // Display refresh rate of 20 frames per second, which is one redraw about every 1000 / 20 = 50
    // ms.
    setFPS(20);
    // The model chooses how many simulation steps run between two display refreshes. At 20 FPS, a
    // preference of 5 would give up to 100 steps per second.
    setStepsPerDisplay(model._getPreferredStepsPerDisplay());
    // Both branches reset the simulation and end with autoplay off. They differ only in order: a
    // stand-alone run turns autoplay off before resetting, and an embedded run resets first.
    if (isStandAlone) { setAutoplay(false); reset(); }
    else { reset(); setAutoplay(false); } // Reset and pause
    // The description panel is rebuilt after the reset, so it is created against the freshly reset
    // model.
    recreateDescriptionPanel();
    // Both checks are needed. The applet may be null, and an applet may lack a "locale" parameter.
    // Only when both are present does the applet's locale string decide the locale.
    if ((model._getApplet()!=null) && (model._getApplet().getParameter("locale")!=null)) {
      setLocaleItem(LocaleItem.getLocaleItem(model._getApplet().getParameter("locale")),false);
    } else setLocaleItem(getLocaleItem(),false); // Already have a locale from the super class
  }

  /**
   * Lists every window the simulation manages. The names must match view elements, and
   * "main_window" must match getMainWindow and the captureWindow call in the constructor.
   */
  @Override
  public List<String> getWindowsList() {
    // The list is created fresh on each call, so callers receive a new list every time.
    List list = new ArrayList<>();
    // Exactly seven window names, in this order, with the main window first.
    list.add("main_window"); list.add("root_window"); list.add("cplx_domains_OFF"); list.add("outputplane_arrowed_window_OFF");  list.add("help_Window"); list.add("outputplane_window"); list.add("time_response_window");
    return list;
  }

  /**
   * The main window name is the same literal used as the first entry of getWindowsList and in the
   * constructor's captureWindow call.
   */
  @Override
  public String getMainWindow() { return "main_window"; }


  /**
   * Fills in the display strings and sizes of the view's elements. Each line looks up one element
   * by name and may chain several setProperty calls. Sizes are given as "width,height" strings,
   * and the superclass version runs last.
   */
  @Override
  protected void setViewLocale() {
    mMainView.getConfigurableElement("main_window").setProperty("title","3UPS-PU mechanism").setProperty("size","1383,615");
    // Lines like this one only look the element up and set no property, so the returned element is
    // discarded and nothing changes for it here.
    mMainView.getConfigurableElement("panel_robot");
    mMainView.getConfigurableElement("drawingPanel3D2");
    mMainView.getConfigurableElement("drag_z");
    mMainView.getConfigurableElement("frame_UVW");
    mMainView.getConfigurableElement("rotacionX3D");
    mMainView.getConfigurableElement("grupo3D2");
    mMainView.getConfigurableElement("axis_U");
    mMainView.getConfigurableElement("axis_V");
    mMainView.getConfigurableElement("axis_W");
    mMainView.getConfigurableElement("rot_y");
    mMainView.getConfigurableElement("universal_segunda");
    mMainView.getConfigurableElement("B1");
    mMainView.getConfigurableElement("B2");
    mMainView.getConfigurableElement("B3");
    mMainView.getConfigurableElement("P_B1");
    mMainView.getConfigurableElement("P_B2");
    mMainView.getConfigurableElement("P_B3");
    mMainView.getConfigurableElement("B1_B2");
    mMainView.getConfigurableElement("B2_B3");
    mMainView.getConfigurableElement("B1_B3");
    mMainView.getConfigurableElement("universal_primera");
    mMainView.getConfigurableElement("bastidor");
    mMainView.getConfigurableElement("suelo_plano");
    mMainView.getConfigurableElement("suelo");
    mMainView.getConfigurableElement("camisa");
    mMainView.getConfigurableElement("A1");
    mMainView.getConfigurableElement("A2");
    mMainView.getConfigurableElement("A3");
    mMainView.getConfigurableElement("rho1_vector");
    // The three rho vector labels follow the same pattern: each arrow element is looked up bare,
    // then its label element gets the text.
    mMainView.getConfigurableElement("rho1_vector_label").setProperty("text","rho1");
    mMainView.getConfigurableElement("rho2_vector");
    mMainView.getConfigurableElement("rho2_vector_label").setProperty("text","rho2");
    mMainView.getConfigurableElement("rho3_vector");
    mMainView.getConfigurableElement("rho3_vector_label").setProperty("text","rho3");
    mMainView.getConfigurableElement("axis_X");
    mMainView.getConfigurableElement("axis_Y");
    mMainView.getConfigurableElement("axis_Z");
    mMainView.getConfigurableElement("B1_drag");
    mMainView.getConfigurableElement("B2_drag");
    mMainView.getConfigurableElement("B3_drag");
    mMainView.getConfigurableElement("vastago_rojo");
    mMainView.getConfigurableElement("vastago");
    mMainView.getConfigurableElement("panel_plano_inputs");
    // The axis readout formats use a text prefix followed by a 0.000 pattern, so with three
    // decimals an x value of 0.5 would read "rho1: 0.500".
    mMainView.getConfigurableElement("drawingPanel").setProperty("xFormat","rho1: 0.000").setProperty("yFormat","rho2: 0.000");
    mMainView.getConfigurableElement("rho1_axis_label").setProperty("text","rho1");
    mMainView.getConfigurableElement("rho2_axis_label").setProperty("text","rho2");
    mMainView.getConfigurableElement("puntos");
    mMainView.getConfigurableElement("rho1_rho2_actual");
    mMainView.getConfigurableElement("rho1rho2_zoom");
    mMainView.getConfigurableElement("rho1rho2_min");
    mMainView.getConfigurableElement("rho1rho2_max");
    mMainView.getConfigurableElement("traza_input");
    mMainView.getConfigurableElement("rho1_rho2_target");
    mMainView.getConfigurableElement("input_trace_panel");
    // The button text says "input traces", which sets it apart from the "Clear trajectories"
    // button set later for the output plane window.
    mMainView.getConfigurableElement("boton_reset_traces2").setProperty("text","Clear input traces");
    mMainView.getConfigurableElement("panel_control");
    // A single comma-separated string that gives three tab titles. The third title itself contains
    // the word "and", not a comma, so it stays one title.
    mMainView.getConfigurableElement("panel_tabs").setProperty("tabTitles","Kinematics,Geometry,Dynamics and control");
    mMainView.getConfigurableElement("Kinematics");
    mMainView.getConfigurableElement("panel_selector_FKoIK");
    // Each of the two selector elements gets its visible text and a tooltip. The tooltips tell the
    // two kinematics modes apart.
    mMainView.getConfigurableElement("Forward").setProperty("text","Forward").setProperty("tooltip","To simulate forward kinematics");
    mMainView.getConfigurableElement("Inverse").setProperty("text","Inverse").setProperty("tooltip","To simulate inverse kinematics");
    mMainView.getConfigurableElement("panel_inputs_outputs");
    // borderTitle puts the caption on the panel's border instead of adding a separate label
    // element.
    mMainView.getConfigurableElement("panel_inputs").setProperty("borderTitle","Inputs");
    mMainView.getConfigurableElement("panel_rho1");
    mMainView.getConfigurableElement("label_rho1").setProperty("text","rho1:");
    // Each rho input row uses the same layout: min field 60 wide, slider 100 wide, max field 60
    // wide, and current-value field 60 wide, all 30 high. The rho2 and rho3 rows below repeat it
    // exactly.
    mMainView.getConfigurableElement("rho1_min").setProperty("size","60,30").setProperty("tooltip","rho1_min");
    // The slider tooltip describes its range as running between the neighbouring min and max
    // fields, and its format uses the same "name: 0.000" style as the plot axes.
    mMainView.getConfigurableElement("slider_rho1").setProperty("format","rho1: 0.000").setProperty("size","100,30").setProperty("tooltip","From rho1_min to rho1_max");
    mMainView.getConfigurableElement("rho1_max").setProperty("size","60,30").setProperty("tooltip","rho1_max");
    mMainView.getConfigurableElement("current_rho1").setProperty("size","60,30").setProperty("tooltip","current rho1");
    mMainView.getConfigurableElement("panel_rho2");
    mMainView.getConfigurableElement("label_rho2").setProperty("text","rho2:");
    mMainView.getConfigurableElement("rho2_min").setProperty("size","60,30").setProperty("tooltip","rho2_min");
    mMainView.getConfigurableElement("slider_rho2").setProperty("format","rho2: 0.000").setProperty("size","100,30").setProperty("tooltip","From rho2_min to rho2_max");
    mMainView.getConfigurableElement("rho2_max").setProperty("size","60,30").setProperty("tooltip","rho2_max");
    mMainView.getConfigurableElement("current_rho2").setProperty("size","60,30").setProperty("tooltip","current rho2");
    mMainView.getConfigurableElement("panel_rho3");
    mMainView.getConfigurableElement("label_rho3").setProperty("text","rho3:");
    mMainView.getConfigurableElement("rho3_min").setProperty("size","60,30").setProperty("tooltip","rho3_min");
    mMainView.getConfigurableElement("slider_rho3").setProperty("format","rho3: 0.000").setProperty("size","100,30").setProperty("tooltip","From rho3_min to rho3_max");
    mMainView.getConfigurableElement("rho3_max").setProperty("size","60,30").setProperty("tooltip","rho3_max");
    mMainView.getConfigurableElement("current_rho3").setProperty("size","60,30").setProperty("tooltip","current rho3");
    mMainView.getConfigurableElement("panel_outputs").setProperty("borderTitle","Outputs");
    mMainView.getConfigurableElement("panel_z");
    mMainView.getConfigurableElement("label_z").setProperty("text","z:");
    // The z row has only a z_max field and no separate minimum. The tooltip describes a range that
    // is symmetric about zero.
    mMainView.getConfigurableElement("slider_z").setProperty("format","z: 0.000").setProperty("size","100,30").setProperty("tooltip","From -zmax to +zmax");
    mMainView.getConfigurableElement("z_max").setProperty("size","60,30").setProperty("tooltip","z_max");
    mMainView.getConfigurableElement("current_z").setProperty("size","60,30").setProperty("tooltip","current z");
    mMainView.getConfigurableElement("panel_alpha");
    mMainView.getConfigurableElement("label_alpha").setProperty("text","alpha:");
    // The alpha and beta rows have no min or max fields. Their tooltips give a fixed range from
    // -pi to +pi.
    mMainView.getConfigurableElement("slider_alpha").setProperty("format","alpha: 0.000").setProperty("size","100,30").setProperty("tooltip","From -pi to +pi");
    mMainView.getConfigurableElement("current_alpha").setProperty("size","60,30").setProperty("tooltip","current alpha");
    mMainView.getConfigurableElement("panel_beta");
    mMainView.getConfigurableElement("label_beta").setProperty("text","beta:");
    mMainView.getConfigurableElement("slider_beta").setProperty("format","beta: 0.000").setProperty("size","100,30").setProperty("tooltip","From -pi to +pi");
    mMainView.getConfigurableElement("current_beta").setProperty("size","60,30").setProperty("tooltip","current beta");
    // The button text names the output plane window, which getWindowsList reports as
    // "outputplane_window".
    mMainView.getConfigurableElement("show_outputplane_btn").setProperty("text","Show output plane (alpha,beta)");
    mMainView.getConfigurableElement("Geometry");
    mMainView.getConfigurableElement("etiqueta_geom").setProperty("text","Geometric design parameters:");
    // The joint labels say what each set of coordinate fields means. A joints get two global
    // coordinates each, while B joints get three local coordinates each.
    mMainView.getConfigurableElement("etiqueta_universal").setProperty("text","Global coordinates of universal joints Ai");
    mMainView.getConfigurableElement("flow_A1");
    mMainView.getConfigurableElement("label_A1").setProperty("text","(a1x, a1y) :");
    mMainView.getConfigurableElement("a1x").setProperty("size","60,30").setProperty("tooltip","a1x");
    mMainView.getConfigurableElement("a1y").setProperty("size","60,30").setProperty("tooltip","a1y");
    mMainView.getConfigurableElement("flow_A2");
    mMainView.getConfigurableElement("label_A2").setProperty("text","(a2x, a2y) :");
    mMainView.getConfigurableElement("a2x").setProperty("size","60,30").setProperty("tooltip","a2x");
    mMainView.getConfigurableElement("a2y").setProperty("size","60,30").setProperty("tooltip","a2y");
    mMainView.getConfigurableElement("flow_A3");
    mMainView.getConfigurableElement("label_A3").setProperty("text","(a3x, a3y) :");
    mMainView.getConfigurableElement("a3x").setProperty("size","60,30").setProperty("tooltip","a3x");
    mMainView.getConfigurableElement("a3y").setProperty("size","60,30").setProperty("tooltip","a3y");
    mMainView.getConfigurableElement("etiqueta_spherical").setProperty("text","Local coordinates of spherical joints Bi");
    mMainView.getConfigurableElement("flow_B1");
    mMainView.getConfigurableElement("label_B1").setProperty("text","(b1x, b1y, b1z) :");
    mMainView.getConfigurableElement("b1x").setProperty("size","60,30").setProperty("tooltip","b1x");
    mMainView.getConfigurableElement("b1y").setProperty("size","60,30").setProperty("tooltip","b1y");
    mMainView.getConfigurableElement("b1z").setProperty("size","60,30").setProperty("tooltip","b1z");
    mMainView.getConfigurableElement("flow_B2");
    mMainView.getConfigurableElement("label_B2").setProperty("text","(b2x, b2y, b2z) :");
    mMainView.getConfigurableElement("b2x").setProperty("size","60,30").setProperty("tooltip","b2x");
    mMainView.getConfigurableElement("b2y").setProperty("size","60,30").setProperty("tooltip","b2y");
    mMainView.getConfigurableElement("b2z").setProperty("size","60,30").setProperty("tooltip","b2z");
    mMainView.getConfigurableElement("flow_B3");
    mMainView.getConfigurableElement("label_B3").setProperty("text","(b3x, b3y, b3z) :");
    mMainView.getConfigurableElement("b3x").setProperty("size","60,30").setProperty("tooltip","b3x");
    mMainView.getConfigurableElement("b3y").setProperty("size","60,30").setProperty("tooltip","b3y");
    mMainView.getConfigurableElement("b3z").setProperty("size","60,30").setProperty("tooltip","b3z");
    mMainView.getConfigurableElement("dynamics_control");
    mMainView.getConfigurableElement("dyn_ctrl");
    mMainView.getConfigurableElement("dynamics").setProperty("borderTitle","Dynamic parameters");
    mMainView.getConfigurableElement("panel_M_CoM_g");
    mMainView.getConfigurableElement("panel_M");
    mMainView.getConfigurableElement("label_M").setProperty("text","Mass M");
    // The tooltip makes clear that M is the mass of the mobile platform, and the gravity field's
    // tooltip fixes its direction along -Z.
    mMainView.getConfigurableElement("field_M").setProperty("size","60,30").setProperty("tooltip","Mass of the mobile platform");
    mMainView.getConfigurableElement("panel_gravity");
    mMainView.getConfigurableElement("label_M2").setProperty("text","Gravity");
    mMainView.getConfigurableElement("field_M2").setProperty("size","60,30").setProperty("tooltip","Acceleration of gravity along axis -Z");
    mMainView.getConfigurableElement("panel_CoM");
    // The columnNames value is passed as a string that holds Java array syntax. It defines four
    // headers, the first of them empty, followed by the three centre-of-mass coordinates.
    mMainView.getConfigurableElement("array_CoM").setProperty("columnNames","new String[] {\"\",\"CoM  xg\",\"CoM  yg\",\"CoM  zg\"}").setProperty("size","175,100").setProperty("tooltip","Center of mass of mobile platform in frame PUVW");
    mMainView.getConfigurableElement("panel_Inertia");
    mMainView.getConfigurableElement("etiqueta").setProperty("text","Inertia matrix");
    mMainView.getConfigurableElement("inertia_matrix");
    mMainView.getConfigurableElement("Ixx").setProperty("tooltip","Ixx");
    mMainView.getConfigurableElement("Ixy").setProperty("tooltip","Ixy");
    mMainView.getConfigurableElement("Ixz").setProperty("tooltip","Ixz");
    // Only the lower-triangle inertia entries note that they equal their mirrored upper entries,
    // so the tooltips present the matrix as symmetric.
    mMainView.getConfigurableElement("Iyx").setProperty("tooltip","Iyx (=Ixy)");
    mMainView.getConfigurableElement("Iyy").setProperty("tooltip","Iyy");
    mMainView.getConfigurableElement("Iyz").setProperty("tooltip","Iyz");
    mMainView.getConfigurableElement("Izx").setProperty("tooltip","Izx (=Ixz)");
    mMainView.getConfigurableElement("Izy").setProperty("tooltip","Izy (=Iyz)");
    mMainView.getConfigurableElement("Izz").setProperty("tooltip","Izz");
    mMainView.getConfigurableElement("control").setProperty("borderTitle","Controller parameters");
    mMainView.getConfigurableElement("PID_input_rho1");
    mMainView.getConfigurableElement("label_M3").setProperty("text","P_rho1:");
    // The six numeric fields of the two PID rows share the 60,30 size. Their tooltips are the only
    // text naming which gain and which input each field controls.
    mMainView.getConfigurableElement("campoNumerico33").setProperty("size","60,30").setProperty("tooltip","Proportional gain for controlling rho1");
    mMainView.getConfigurableElement("label_M32").setProperty("text"," I_rho1:");
    mMainView.getConfigurableElement("campoNumerico332").setProperty("size","60,30").setProperty("tooltip","Integral gain for controlling rho1");
    mMainView.getConfigurableElement("label_M322").setProperty("text"," D_rho1:");
    mMainView.getConfigurableElement("campoNumerico3322").setProperty("size","60,30").setProperty("tooltip","Derivative gain for controlling rho1");
    mMainView.getConfigurableElement("PID_input_rho12");
    mMainView.getConfigurableElement("label_M33").setProperty("text","P_rho2:");
    mMainView.getConfigurableElement("campoNumerico333").setProperty("size","60,30").setProperty("tooltip","Proportional gain for controlling rho2");
    mMainView.getConfigurableElement("label_M323").setProperty("text"," I_rho2:");
    mMainView.getConfigurableElement("campoNumerico3323").setProperty("size","60,30").setProperty("tooltip","Integral gain for controlling rho2");
    mMainView.getConfigurableElement("label_M3222").setProperty("text"," D_rho2:");
    mMainView.getConfigurableElement("campoNumerico33222").setProperty("size","60,30").setProperty("tooltip","Derivative gain for controlling rho2");
    mMainView.getConfigurableElement("pane_start_ctrl");
    // A two-state button gets separate text for each state instead of a single "text" property.
    mMainView.getConfigurableElement("botonDosEstados").setProperty("size","200,40").setProperty("textOn","Start control simulation").setProperty("textOff","Stop control simulation");
    mMainView.getConfigurableElement("boton4").setProperty("text","Show control signals").setProperty("size","175,40");
    mMainView.getConfigurableElement("panel_help");
    mMainView.getConfigurableElement("panel_boton_help").setProperty("size","175,53");
    mMainView.getConfigurableElement("boton_help").setProperty("text","Help").setProperty("size","100,20");
    // The logo element has its text cleared and gets an image path relative to the code location,
    // and it takes the same 175,53 size as its surrounding help panel.
    mMainView.getConfigurableElement("logo_UMH_ARVC").setProperty("text","").setProperty("image","./umh_arvc.png").setProperty("size","175,53");
    // Secondary windows get their titles and sizes here even though main_window is the window that
    // getMainWindow reports.
    mMainView.getConfigurableElement("root_window").setProperty("title","ventana2").setProperty("size","300,300");
    mMainView.getConfigurableElement("cplx_domains_OFF").setProperty("title","Soluciones plano complejo").setProperty("size","1141,465");
    mMainView.getConfigurableElement("cplx_plots");
    mMainView.getConfigurableElement("cplx_plane_z");
    mMainView.getConfigurableElement("shape2D");
    mMainView.getConfigurableElement("conjuntoRastros");
    mMainView.getConfigurableElement("conjuntoFormas");
    mMainView.getConfigurableElement("conjuntoTextos");
    mMainView.getConfigurableElement("cplx_cylinder_alpha");
    mMainView.getConfigurableElement("cilindro3D");
    mMainView.getConfigurableElement("curvaAnalitica3D");
    mMainView.getConfigurableElement("flecha3D");
    mMainView.getConfigurableElement("flecha3D2");
    mMainView.getConfigurableElement("conjuntoParticulas3D");
    mMainView.getConfigurableElement("cplx_cylinder_beta");
    mMainView.getConfigurableElement("cilindro3D2");
    mMainView.getConfigurableElement("curvaAnalitica3D2");
    mMainView.getConfigurableElement("flecha3D3");
    mMainView.getConfigurableElement("flecha3D22");
    mMainView.getConfigurableElement("conjuntoParticulas3D2");
    // This window and "cplx_domains_OFF" are both listed by getWindowsList, so they receive titles
    // and sizes like the other windows.
    mMainView.getConfigurableElement("outputplane_arrowed_window_OFF").setProperty("title","alpha-beta FK curves").setProperty("size","1032,439");
    mMainView.getConfigurableElement("panel10");
    mMainView.getConfigurableElement("btn_get_pslocus_surface").setProperty("text","Surf");
    mMainView.getConfigurableElement("drawingPanel2");
    mMainView.getConfigurableElement("frontera_WS2");
    mMainView.getConfigurableElement("puntos2");
    mMainView.getConfigurableElement("puntos5");
    mMainView.getConfigurableElement("alphabeta_zoom");
    mMainView.getConfigurableElement("alphabeta_min");
    mMainView.getConfigurableElement("alphabeta_max");
    mMainView.getConfigurableElement("forma52");
    mMainView.getConfigurableElement("panel9");
    mMainView.getConfigurableElement("outputplane_arrowed");
    mMainView.getConfigurableElement("conjuntoFlechas3D");
    // The help window's picture is set through an "imageFile" property on its image element,
    // unlike the logo, which uses "image".
    mMainView.getConfigurableElement("help_Window").setProperty("title","Help on 3UPS-PU mechanism").setProperty("size","1082,777");
    mMainView.getConfigurableElement("panelDesplazable");
    mMainView.getConfigurableElement("panelDibujo");
    mMainView.getConfigurableElement("imagen").setProperty("imageFile","./help_3UPS-PU.png");
    mMainView.getConfigurableElement("outputplane_window").setProperty("title","Output plane (alpha,beta)").setProperty("size","423,431");
    mMainView.getConfigurableElement("outputplane_panel");
    // The output plane axes use the same prefix-plus-0.000 format as the rho1-rho2 panel, here for
    // alpha and beta.
    mMainView.getConfigurableElement("outputplane").setProperty("xFormat","alpha: 0.000").setProperty("yFormat","beta: 0.000");
    mMainView.getConfigurableElement("frontera_WS");
    mMainView.getConfigurableElement("puntos22");
    mMainView.getConfigurableElement("puntos222");
    mMainView.getConfigurableElement("puntos2222");
    mMainView.getConfigurableElement("puntos22222");
    mMainView.getConfigurableElement("puntos4");
    mMainView.getConfigurableElement("ultimate_fk_curve");
    mMainView.getConfigurableElement("ultimate_fk_curve2");
    mMainView.getConfigurableElement("forma");
    mMainView.getConfigurableElement("forma2");
    mMainView.getConfigurableElement("forma4");
    mMainView.getConfigurableElement("forma5");
    mMainView.getConfigurableElement("conjuntoFormas2");
    mMainView.getConfigurableElement("ws_boundaries_joint_limits");
    mMainView.getConfigurableElement("ws_joint_limits");
    mMainView.getConfigurableElement("trazas_manuales");
    mMainView.getConfigurableElement("panel_reset_traces");
    mMainView.getConfigurableElement("boton_reset_traces").setProperty("text","Clear trajectories");
    // The control signals window holds four time plots (rho1, rho2, tau1, tau2). Each plot has min
    // and max fields 70 wide and an Autoscale selector.
    mMainView.getConfigurableElement("time_response_window").setProperty("title","Control signals").setProperty("size","941,617");
    mMainView.getConfigurableElement("time_rho1");
    // The x axis shows time and the y axis shows the plotted signal, both with three decimals.
    mMainView.getConfigurableElement("panelConEjes").setProperty("xFormat","time: 0.000").setProperty("yFormat","rho1: 0.000");
    mMainView.getConfigurableElement("rastro4");
    mMainView.getConfigurableElement("rastro42");
    mMainView.getConfigurableElement("panel27");
    mMainView.getConfigurableElement("etiqueta7").setProperty("text","Min rho1:");
    mMainView.getConfigurableElement("campoNumerico12").setProperty("size","70,30");
    mMainView.getConfigurableElement("etiqueta72").setProperty("text","Max rho1:");
    mMainView.getConfigurableElement("campoNumerico122").setProperty("size","70,30");
    mMainView.getConfigurableElement("selector32").setProperty("text","Autoscale");
    mMainView.getConfigurableElement("time_rho2");
    mMainView.getConfigurableElement("panelConEjes2").setProperty("xFormat","time: 0.000").setProperty("yFormat","rho2: 0.000");
    mMainView.getConfigurableElement("rastro43");
    mMainView.getConfigurableElement("rastro422");
    mMainView.getConfigurableElement("panel272");
    mMainView.getConfigurableElement("etiqueta74").setProperty("text","Min rho2:");
    mMainView.getConfigurableElement("campoNumerico123").setProperty("size","70,30");
    mMainView.getConfigurableElement("etiqueta723").setProperty("text","Max rho2:");
    mMainView.getConfigurableElement("campoNumerico1222").setProperty("size","70,30");
    mMainView.getConfigurableElement("selector322").setProperty("text","Autoscale");
    mMainView.getConfigurableElement("time_tau1");
    mMainView.getConfigurableElement("panelConEjes3").setProperty("xFormat","time: 0.000").setProperty("yFormat","tau1: 0.000");
    mMainView.getConfigurableElement("rastro424");
    mMainView.getConfigurableElement("panel2722");
    // Unlike the rho plots, the tau plots' min and max labels have no trailing colon.
    mMainView.getConfigurableElement("etiqueta7322").setProperty("text","Min tau1");
    mMainView.getConfigurableElement("campoNumerico1232").setProperty("size","70,30");
    mMainView.getConfigurableElement("etiqueta72222").setProperty("text","Max tau1");
    mMainView.getConfigurableElement("campoNumerico12222").setProperty("size","70,30");
    mMainView.getConfigurableElement("selector3222").setProperty("text","Autoscale");
    mMainView.getConfigurableElement("time_tau2");
    mMainView.getConfigurableElement("panelConEjes32").setProperty("xFormat","time: 0.000").setProperty("yFormat","tau2: 0.000");
    mMainView.getConfigurableElement("rastro4242");
    mMainView.getConfigurableElement("panel27222");
    mMainView.getConfigurableElement("etiqueta73222").setProperty("text","Min tau2");
    mMainView.getConfigurableElement("campoNumerico12322").setProperty("size","70,30");
    mMainView.getConfigurableElement("etiqueta722222").setProperty("text","Max tau2");
    mMainView.getConfigurableElement("campoNumerico122222").setProperty("size","70,30");
    mMainView.getConfigurableElement("selector32222").setProperty("text","Autoscale");
    // The superclass runs only after every element above has its properties set.
    super.setViewLocale();
  }
  
  // Opens a Moodle connection only when the applet provides all required parameters
  @Override
  public LauncherApplet initMoodle() {
    // The superclass supplies the launcher, which may be null, for example when no launcher applet
    // is present.
    LauncherApplet launcher = super.initMoodle();
    // All six applet parameters must be non-null. If any one is missing, no connection is created
    // and the moodle field is left untouched by this method.
    if (launcher!=null && launcher.getParameter("moodle_upload_file")!=null && launcher.getParameter("ejsapp_id") != null && launcher.getParameter("user_id")!=null && launcher.getParameter("context_id")!=null && 
      launcher.getParameter("language")!=null && launcher.getParameter("username")!=null)
      moodle = new MoodleConnection(launcher, this);
    // The launcher is returned whether or not a Moodle connection was created, and it is null
    // whenever the superclass returned null.
    return launcher;
  }
}
