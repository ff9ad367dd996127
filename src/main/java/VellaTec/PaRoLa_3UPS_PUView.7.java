package VellaTec;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.drawing2d.ControlTextSet2D;
import org.colos.ejs.library.control.drawing2d.ControlTrailSet2D;
import org.colos.ejs.library.control.drawing3d.ControlAnalyticCurve3D;
import org.colos.ejs.library.control.drawing3d.ControlArrow3D;
import org.colos.ejs.library.control.drawing3d.ControlCylinder3D;
import org.colos.ejs.library.control.drawing3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.drawing3d.ControlShapeSet3D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Set;
import org.opensourcephysics.drawing3d.DrawingPanel3D;
import org.opensourcephysics.drawing3d.ElementArrow;
import org.opensourcephysics.drawing3d.ElementCylinder;
import org.opensourcephysics.drawing3d.ElementPolygon;

/**
 * View part that registers Swing widgets and 2D/3D drawables with the EjsControl and binds them to
 * model variables and _model methods by name. All bindings are strings, so a renamed variable or
 * method is not caught by the Java compiler.
 */
class PaRoLa_3UPS_PUView extends EjsControl implements View {

  /**
   * Each field holds the object returned by getObject() for one registered element, cast to its
   * concrete type. If an element class and its cast disagree, a ClassCastException is thrown
   * during registration.
   */
  public JTextField Iyz;
  public JTextField Izx;
  public JTextField Izy;
  public JTextField Izz;
  public JPanel control;
  public JPanel PID_input_rho1;
  public JLabel label_M3;
  public JTextField campoNumerico33;
  public JLabel label_M32;
  public JTextField campoNumerico332;
  public JLabel label_M322;
  public JTextField campoNumerico3322;
  public JPanel PID_input_rho12;
  public JLabel label_M33;
  public JTextField campoNumerico333;
  public JLabel label_M323;
  public JTextField campoNumerico3323;
  public JLabel label_M3222;
  public JTextField campoNumerico33222;
  public JPanel pane_start_ctrl;
  public JButton botonDosEstados;
  public JButton boton4;
  public JPanel panel_help;
  public JPanel panel_boton_help;
  public JButton boton_help;
  public JLabel logo_UMH_ARVC;
  public Component root_window;
  public Component cplx_domains_OFF;
  public JPanel cplx_plots;
  public DrawingPanel2D cplx_plane_z;
  public org.opensourcephysics.drawing2d.ElementShape shape2D;
  public Set conjuntoRastros;
  public Set conjuntoFormas;
  public Set conjuntoTextos;
  public DrawingPanel3D cplx_cylinder_alpha;
  public ElementCylinder cilindro3D;
  public ElementPolygon curvaAnalitica3D;
  public ElementArrow flecha3D;
  public ElementArrow flecha3D2;
  public org.opensourcephysics.drawing3d.Set conjuntoParticulas3D;
  public DrawingPanel3D cplx_cylinder_beta;
  public ElementCylinder cilindro3D2;
  public ElementPolygon curvaAnalitica3D2;
  public ElementArrow flecha3D3;
  public ElementArrow flecha3D22;
  public org.opensourcephysics.drawing3d.Set conjuntoParticulas3D2;
  public Component  outputplane_arrowed_window_OFF;
  public JPanel panel10;
  public JButton btn_get_pslocus_surface;
  public DrawingPanel2D drawingPanel2;

  /**
   * Registers elements in containment order: every panel here is added before the elements that
   * name it as parent. Each element gets updateAfterModelAction() as its second action.
   */
  private void createControl150() {
    Iyz = (JTextField) addElement(new ControlParsedNumberField(),"Iyz").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","inertia_matrix").setProperty("variable","Iyz").setProperty("tooltip","Iyz").getObject();
    // The inertia matrix is symmetric, so Izx is bound to Ixz and cannot be edited. The
    // upper-triangle field is the only place that value is typed in.
    Izx = (JTextField) addElement(new ControlParsedNumberField(),"Izx").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","inertia_matrix").setProperty("variable","Ixz").setProperty("editable","false").setProperty("tooltip","Izx (=Ixz)").getObject();
    // Izy mirrors Iyz in the same way. Both fields write the same variable, so making this one
    // editable would give two inputs for one value.
    Izy = (JTextField) addElement(new ControlParsedNumberField(),"Izy").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","inertia_matrix").setProperty("variable","Iyz").setProperty("editable","false").setProperty("tooltip","Izy (=Iyz)").getObject();
    Izz = (JTextField) addElement(new ControlParsedNumberField(),"Izz").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","inertia_matrix").setProperty("variable","Izz").setProperty("tooltip","Izz").getObject();
    // GRID:2,1 stacks the two PID rows vertically: rho1 gains on top, rho2 gains below, in
    // registration order.
    control = (JPanel) addElement(new ControlPanel(),"control").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","dyn_ctrl").setProperty("layout","GRID:2,1,0,0").setProperty("borderType","ROUNDED_TITLED").setProperty("borderTitle","Controller parameters").getObject();
    PID_input_rho1 = (JPanel) addElement(new ControlPanel(),"PID_input_rho1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","control").setProperty("layout","FLOW:center,10,20").getObject();
    label_M3 = (JLabel) addElement(new ControlLabel(),"label_M3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PID_input_rho1").setProperty("text","P_rho1:").getObject();
    campoNumerico33 = (JTextField) addElement(new ControlParsedNumberField(),"campoNumerico33").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PID_input_rho1").setProperty("variable","Kp1").setProperty("size","60,30").setProperty("tooltip","Proportional gain for controlling rho1").getObject();
    label_M32 = (JLabel) addElement(new ControlLabel(),"label_M32").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PID_input_rho1").setProperty("text"," I_rho1:").getObject();
    campoNumerico332 = (JTextField) addElement(new ControlParsedNumberField(),"campoNumerico332").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PID_input_rho1").setProperty("variable","Ki1").setProperty("size","60,30").setProperty("tooltip","Integral gain for controlling rho1").getObject();
    label_M322 = (JLabel) addElement(new ControlLabel(),"label_M322").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PID_input_rho1").setProperty("text"," D_rho1:").getObject();
    campoNumerico3322 = (JTextField) addElement(new ControlParsedNumberField(),"campoNumerico3322").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PID_input_rho1").setProperty("variable","Kd1").setProperty("size","60,30").setProperty("tooltip","Derivative gain for controlling rho1").getObject();
    // PID_input_rho12 holds the rho2 gains (Kp2, Ki2, Kd2), not a third joint.
    PID_input_rho12 = (JPanel) addElement(new ControlPanel(),"PID_input_rho12").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","control").setProperty("layout","FLOW:center,10,20").getObject();
    label_M33 = (JLabel) addElement(new ControlLabel(),"label_M33").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PID_input_rho12").setProperty("text","P_rho2:").getObject();
    campoNumerico333 = (JTextField) addElement(new ControlParsedNumberField(),"campoNumerico333").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PID_input_rho12").setProperty("variable","Kp2").setProperty("size","60,30").setProperty("tooltip","Proportional gain for controlling rho2").getObject();
    label_M323 = (JLabel) addElement(new ControlLabel(),"label_M323").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PID_input_rho12").setProperty("text"," I_rho2:").getObject();
    campoNumerico3323 = (JTextField) addElement(new ControlParsedNumberField(),"campoNumerico3323").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PID_input_rho12").setProperty("variable","Ki2").setProperty("size","60,30").setProperty("tooltip","Integral gain for controlling rho2").getObject();
    label_M3222 = (JLabel) addElement(new ControlLabel(),"label_M3222").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PID_input_rho12").setProperty("text"," D_rho2:").getObject();
    campoNumerico33222 = (JTextField) addElement(new ControlParsedNumberField(),"campoNumerico33222").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PID_input_rho12").setProperty("variable","Kd2").setProperty("size","60,30").setProperty("tooltip","Derivative gain for controlling rho2").getObject();
    pane_start_ctrl = (JPanel) addElement(new ControlPanel(),"pane_start_ctrl").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","dynamics_control").setProperty("layout","FLOW:center,20,0").getObject();
    // The button's state is bound to _isPaused. Its label and which of actionOn or actionOff runs
    // follow that variable, including changes the model makes without a click.
    botonDosEstados = (JButton) addElement(new ControlTwoStateButton(),"botonDosEstados").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","pane_start_ctrl").setProperty("variable","_isPaused").setProperty("size","200,40").setProperty("textOn","Start control simulation").setProperty("actionOn","_model._method_for_botonDosEstados_actionOn()").setProperty("textOff","Stop control simulation").setProperty("actionOff","_model._method_for_botonDosEstados_actionOff()").getObject();
    boton4 = (JButton) addElement(new ControlButton(),"boton4").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","pane_start_ctrl").setProperty("text","Show control signals").setProperty("action","_model._method_for_boton4_action()").setProperty("size","175,40").getObject();
    panel_help = (JPanel) addElement(new ControlPanel(),"panel_help").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","panel_control").setProperty("layout","HBOX").getObject();
    panel_boton_help = (JPanel) addElement(new ControlPanel(),"panel_boton_help").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","panel_help").setProperty("layout","BORDER:0,0").setProperty("size","175,53").setProperty("background","white").getObject();
    boton_help = (JButton) addElement(new ControlButton(),"boton_help").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel_boton_help").setProperty("text","Help").setProperty("action","_model._method_for_boton_help_action()").setProperty("size","100,20").setProperty("font","Monospaced,BOLD,16").getObject();
    // The image-only label has the same 175x53 size as panel_boton_help, so the two halves of the
    // HBOX match.
    logo_UMH_ARVC = (JLabel) addElement(new ControlLabel(),"logo_UMH_ARVC").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel_help").setProperty("text","").setProperty("image","./umh_arvc.png").setProperty("size","175,53").getObject();
    root_window = (Component) addElement(new ControlFrame(),"root_window").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title","ventana2").setProperty("layout","border").setProperty("visible","false").setProperty("size","300,300").getObject();
    // Frames whose names end in _OFF start hidden, with a fixed pixel location and size.
    cplx_domains_OFF = (Component) addElement(new ControlFrame(),"cplx_domains_OFF").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title","Soluciones plano complejo").setProperty("layout","border").setProperty("visible","false").setProperty("location","706,539").setProperty("size","1141,465").getObject();
    // GridLayout fills left to right in add order. The complex plane, the alpha cylinder and the
    // beta cylinder appear in the order they are registered below.
    cplx_plots = (JPanel) addElement(new ControlPanel(),"cplx_plots").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","cplx_domains_OFF").setProperty("layout","GRID:1,3,0,0").getObject();
    // Autoscale is off and the axis limits come from model methods, so the view does not rescale
    // as points move.
    cplx_plane_z = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"cplx_plane_z").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","cplx_plots").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","%_model._method_for_cplx_plane_z_minimumX()%").setProperty("maximumX","%_model._method_for_cplx_plane_z_maximumX()%").setProperty("minimumY","%_model._method_for_cplx_plane_z_minimumY()%").setProperty("maximumY","%_model._method_for_cplx_plane_z_maximumY()%").setProperty("keyAction","_model._method_for_cplx_plane_z_keyAction()").setProperty("background","white").getObject();
    shape2D = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(),"shape2D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_plane_z").setProperty("x","0").setProperty("y","0").setProperty("sizeX","100").setProperty("sizeY","100").setProperty("style","WHEEL").setProperty("drawingFill","false").getObject();
    // Trails are fed point by point from the RE_Z and IM_Z arrays. Setting limpiar_trazas clears
    // them. norepeat skips a point equal to the previous one, so a solution that does not move
    // adds no segments.
    conjuntoRastros = (Set) addElement(new ControlTrailSet2D(),"conjuntoRastros").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_plane_z").setProperty("inputX","RE_Z").setProperty("inputY","IM_Z").setProperty("clearAtInput","limpiar_trazas").setProperty("norepeat","true").setProperty("lineColor","paleta_reordenada").setProperty("lineWidth","4").getObject();
    // pixelSize makes 15 a size in screen pixels, so markers keep their size when the axes change.
    // The trail, marker and 3D particle sets all use the same color array, paleta_reordenada.
    // Solution i therefore has the same color in every plot.
    conjuntoFormas = (Set) addElement(new ControlShapeSet2D(),"conjuntoFormas").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_plane_z").setProperty("x","RE_Z").setProperty("y","IM_Z").setProperty("sizeX","15").setProperty("sizeY","15").setProperty("pixelSize","true").setProperty("style","ELLIPSE").setProperty("fillColor","paleta_reordenada").getObject();
    // x comes from RE_Z_etiquetas while y shares IM_Z. Labels can be shifted horizontally from
    // their markers without moving vertically. The whole set is shown or hidden through
    // etiquetas_visibles.
    conjuntoTextos = (Set) addElement(new ControlTextSet2D(),"conjuntoTextos").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_plane_z").setProperty("x","RE_Z_etiquetas").setProperty("y","IM_Z").setProperty("sizeX","20").setProperty("sizeY","20").setProperty("pixelSize","true").setProperty("visible","etiquetas_visibles").setProperty("text","%etiquetas_sols%").getObject();
    // The box spans 1 in every direction with the camera focus at 0.5, 0.5, 0.5. Perspective is
    // therefore centred on the box. The upper x and y limits equal radio_cilindro_alfa, so the
    // circle below touches the box edge. The upper z limit is max_im_alpha.
    cplx_cylinder_alpha = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(),"cplx_cylinder_alpha").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_plots").setProperty("minimumX","%_model._method_for_cplx_cylinder_alpha_minimumX()%").setProperty("maximumX","radio_cilindro_alfa").setProperty("minimumY","%_model._method_for_cplx_cylinder_alpha_minimumY()%").setProperty("maximumY","radio_cilindro_alfa").setProperty("minimumZ","%_model._method_for_cplx_cylinder_alpha_minimumZ()%").setProperty("maximumZ","max_im_alpha").setProperty("sizeX","1").setProperty("sizeY","1").setProperty("sizeZ","1").setProperty("projectionMode","PERSPECTIVE_ON").setProperty("cameraAzimuth","0.02000000000000003").setProperty("cameraAltitude","0.08499999999999991").setProperty("cameraFocusX","0.5").setProperty("cameraFocusY","0.5").setProperty("cameraFocusZ","0.5").setProperty("cameraRotation","0.0").setProperty("cameraDistanceToScreen","2.5").setProperty("allowQuickRedraw","false").setProperty("useColorDepth","false").getObject();
    // Open-ended wireframe cylinder, with its dimensions supplied by model methods. It serves as a
    // see-through reference surface for the particles.
    cilindro3D = (ElementCylinder) addElement(new ControlCylinder3D(),"cilindro3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_cylinder_alpha").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeX","%_model._method_for_cilindro3D_sizeX()%").setProperty("sizeY","%_model._method_for_cilindro3D_sizeY()%").setProperty("sizeZ","%_model._method_for_cilindro3D_sizeZ()%").setProperty("closedTop","false").setProperty("closedBottom","false").setProperty("lineColor","LIGHTGRAY").setProperty("drawingFill","false").setProperty("resolution","20,20,20").getObject();
    // With javaSyntax false, the formulas use the parser's own syntax (cos, sin) rather than Java.
    // The curve is a circle of radius radio_cilindro_alfa in the z = 0 plane. Taking the radius as
    // 2, t = 0 gives (2, 0, 0), and t = pi/2 gives (0, 2, 0). How much of the circle is drawn
    // depends on max.
    curvaAnalitica3D = (ElementPolygon) addElement(new ControlAnalyticCurve3D(),"curvaAnalitica3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_cylinder_alpha").setProperty("min","0").setProperty("max","%_model._method_for_curvaAnalitica3D_max()%").setProperty("variable","t").setProperty("functionx","radio_cilindro_alfa*cos(t)").setProperty("functiony","radio_cilindro_alfa*sin(t)").setProperty("functionz","0").setProperty("javaSyntax","false").setProperty("lineColor","black").setProperty("lineWidth","2").getObject();
    // Starts at the curve's t = 0 point (radius, 0, 0) and points only along y. Its length comes
    // from a model method.
    flecha3D = (ElementArrow) addElement(new ControlArrow3D(),"flecha3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_cylinder_alpha").setProperty("x","radio_cilindro_alfa").setProperty("y","0").setProperty("z","0").setProperty("sizeX","0").setProperty("sizeY","%_model._method_for_flecha3D_sizeY()%").setProperty("sizeZ","0").getObject();
    // Same origin as flecha3D but points only along z, so the two arrows form a pair of axes at
    // that point.
    flecha3D2 = (ElementArrow) addElement(new ControlArrow3D(),"flecha3D2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_cylinder_alpha").setProperty("x","radio_cilindro_alfa").setProperty("y","0").setProperty("z","0").setProperty("sizeX","0").setProperty("sizeY","0").setProperty("sizeZ","%_model._method_for_flecha3D2_sizeZ()%").getObject();
    // One shape for each entry of X_alfa, Y_alfa and Z_alfa. The three arrays must have matching
    // lengths for the points to line up.
    conjuntoParticulas3D = (org.opensourcephysics.drawing3d.Set) addElement(new ControlShapeSet3D(),"conjuntoParticulas3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_cylinder_alpha").setProperty("x","X_alfa").setProperty("y","Y_alfa").setProperty("z","Z_alfa").setProperty("sizeX","%_model._method_for_conjuntoParticulas3D_sizeX()%").setProperty("sizeY","%_model._method_for_conjuntoParticulas3D_sizeY()%").setProperty("sizeZ","%_model._method_for_conjuntoParticulas3D_sizeZ()%").setProperty("fillColor","paleta_reordenada").getObject();
    // Same layout as the alpha panel, bound to the beta variables, with the camera at zero azimuth
    // and altitude.
    cplx_cylinder_beta = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(),"cplx_cylinder_beta").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_plots").setProperty("minimumX","%_model._method_for_cplx_cylinder_beta_minimumX()%").setProperty("maximumX","radio_cilindro_beta").setProperty("minimumY","%_model._method_for_cplx_cylinder_beta_minimumY()%").setProperty("maximumY","radio_cilindro_beta").setProperty("minimumZ","%_model._method_for_cplx_cylinder_beta_minimumZ()%").setProperty("maximumZ","max_im_beta").setProperty("sizeX","1").setProperty("sizeY","1").setProperty("sizeZ","1").setProperty("projectionMode","PERSPECTIVE_ON").setProperty("cameraAzimuth","0.0").setProperty("cameraAltitude","0.0").setProperty("cameraFocusX","0.5").setProperty("cameraFocusY","0.5").setProperty("cameraFocusZ","0.5").setProperty("cameraRotation","0.0").setProperty("cameraDistanceToScreen","2.5").setProperty("allowQuickRedraw","false").setProperty("useColorDepth","false").getObject();
    cilindro3D2 = (ElementCylinder) addElement(new ControlCylinder3D(),"cilindro3D2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_cylinder_beta").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeX","%_model._method_for_cilindro3D2_sizeX()%").setProperty("sizeY","%_model._method_for_cilindro3D2_sizeY()%").setProperty("sizeZ","%_model._method_for_cilindro3D2_sizeZ()%").setProperty("closedTop","false").setProperty("closedBottom","false").setProperty("lineColor","LIGHTGRAY").setProperty("drawingFill","false").setProperty("resolution","20,20,20").getObject();
    // Circle of radius radio_cilindro_beta at z = 0. It starts at (radius, 0, 0), where both beta
    // arrows are anchored.
    curvaAnalitica3D2 = (ElementPolygon) addElement(new ControlAnalyticCurve3D(),"curvaAnalitica3D2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_cylinder_beta").setProperty("min","0").setProperty("max","%_model._method_for_curvaAnalitica3D2_max()%").setProperty("variable","t").setProperty("functionx","radio_cilindro_beta*cos(t)").setProperty("functiony","radio_cilindro_beta*sin(t)").setProperty("functionz","0").setProperty("javaSyntax","false").setProperty("lineColor","black").setProperty("lineWidth","2").getObject();
    flecha3D3 = (ElementArrow) addElement(new ControlArrow3D(),"flecha3D3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_cylinder_beta").setProperty("x","radio_cilindro_beta").setProperty("y","0").setProperty("z","0").setProperty("sizeX","0").setProperty("sizeY","%_model._method_for_flecha3D3_sizeY()%").setProperty("sizeZ","0").getObject();
    flecha3D22 = (ElementArrow) addElement(new ControlArrow3D(),"flecha3D22").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_cylinder_beta").setProperty("x","radio_cilindro_beta").setProperty("y","0").setProperty("z","0").setProperty("sizeX","0").setProperty("sizeY","0").setProperty("sizeZ","%_model._method_for_flecha3D22_sizeZ()%").getObject();
    // Shares the colour array with the other sets, so beta particle i matches solution i on the
    // complex plane.
    conjuntoParticulas3D2 = (org.opensourcephysics.drawing3d.Set) addElement(new ControlShapeSet3D(),"conjuntoParticulas3D2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_cylinder_beta").setProperty("x","X_beta").setProperty("y","Y_beta").setProperty("z","Z_beta").setProperty("sizeX","%_model._method_for_conjuntoParticulas3D2_sizeX()%").setProperty("sizeY","%_model._method_for_conjuntoParticulas3D2_sizeY()%").setProperty("sizeZ","%_model._method_for_conjuntoParticulas3D2_sizeZ()%").setProperty("fillColor","paleta_reordenada").getObject();
    outputplane_arrowed_window_OFF = (Component) addElement(new ControlFrame(),"outputplane_arrowed_window_OFF").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title","alpha-beta FK curves").setProperty("layout","GRID:1,3,0,0").setProperty("visible","false").setProperty("location","1393,804").setProperty("size","1032,439").getObject();
    panel10 = (JPanel) addElement(new ControlPanel(),"panel10").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","outputplane_arrowed_window_OFF").setProperty("layout","border").getObject();
    btn_get_pslocus_surface = (JButton) addElement(new ControlButton(),"btn_get_pslocus_surface").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","panel10").setProperty("text","Surf").setProperty("action","_model._method_for_btn_get_pslocus_surface_action()").getObject();
    // square keeps equal scale on both axes, so distances and angles in the alpha-beta plane are
    // not distorted. Key presses go to tecla_plano_alpha_beta and trigger the keyAction method.
    drawingPanel2 = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"drawingPanel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","panel10").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","%_model._method_for_drawingPanel2_minimumX()%").setProperty("maximumX","%_model._method_for_drawingPanel2_maximumX()%").setProperty("minimumY","%_model._method_for_drawingPanel2_minimumY()%").setProperty("maximumY","%_model._method_for_drawingPanel2_maximumY()%").setProperty("square","true").setProperty("keyAction","_model._method_for_drawingPanel2_keyAction()").setProperty("keyPressed","tecla_plano_alpha_beta").setProperty("background","WHITE").getObject();

    // Registration continues in the next method. This call must stay last so that elements added
    // there follow everything registered here.
    createControl200();
  }

}
