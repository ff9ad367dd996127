package VellaTec;
import java.awt.Component;
import javax.swing.JPanel;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlPoints;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.drawing3d.ControlArrow3D;
import org.colos.ejs.library.control.drawing3d.ControlBox3D;
import org.colos.ejs.library.control.drawing3d.ControlCylinder3D;
import org.colos.ejs.library.control.drawing3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.drawing3d.ControlGroup3D;
import org.colos.ejs.library.control.drawing3d.ControlPlane3D;
import org.colos.ejs.library.control.drawing3d.ControlSegment3D;
import org.colos.ejs.library.control.drawing3d.ControlShape3D;
import org.colos.ejs.library.control.drawing3d.ControlSphere3D;
import org.colos.ejs.library.control.drawing3d.ControlText3D;
import org.colos.ejs.library.control.drawing3d.utils.ControlRotationX3DTransformation;
import org.colos.ejs.library.control.drawing3d.utils.ControlRotationY3DTransformation;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.opensourcephysics.displayejs.InteractivePoints;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing3d.DrawingPanel3D;
import org.opensourcephysics.drawing3d.ElementArrow;
import org.opensourcephysics.drawing3d.ElementBox;
import org.opensourcephysics.drawing3d.ElementCylinder;
import org.opensourcephysics.drawing3d.ElementPlane;
import org.opensourcephysics.drawing3d.ElementSegment;
import org.opensourcephysics.drawing3d.ElementShape;
import org.opensourcephysics.drawing3d.ElementSphere;
import org.opensourcephysics.drawing3d.ElementText;
import org.opensourcephysics.drawing3d.Group;
import org.opensourcephysics.drawing3d.utils.transformations.AxisRotation;

/**
 * This view builds the program's Swing and 3D elements. Property values that name model variables,
 * such as "z", "alpha" or "b1x", are bound to them. Values wrapped in % call model methods.
 */
class PaRoLa_3UPS_PUView extends EjsControl implements View
{
	/**
	 * Each field keeps the object returned by getObject(), cast to the type the matching control
	 * creates.
	 */
	public Component main_window;
	public JPanel panel_robot;
	
	public JPanel panel_plano_inputs;
	public DrawingPanel2D drawingPanel;
	public org.opensourcephysics.drawing2d.ElementText rho1_axis_label;
	public org.opensourcephysics.drawing2d.ElementText rho2_axis_label;
	public DrawingPanel3D drawingPanel3D2;
	public ElementShape drag_z;
	public Group frame_UVW;
	public AxisRotation rotacionX3D;
	public Group grupo3D2;
	public ElementArrow axis_U;
	public ElementArrow axis_V;
	public ElementArrow axis_W;
	public AxisRotation rot_y;
	public ElementCylinder universal_segunda;
	public ElementSphere B1;
	public ElementSphere B2;
	public ElementSphere B3;
	public ElementSegment P_B1;
	public ElementSegment P_B2;
	public ElementSegment P_B3;
	public ElementSegment B1_B2;
	public ElementSegment B2_B3;
	public ElementSegment B1_B3;
	public ElementCylinder universal_primera;
	public Group bastidor;
	public ElementPlane suelo_plano;
	public ElementBox suelo;
	public ElementBox camisa;
	public ElementSphere A1;
	public ElementSphere A2;
	public ElementSphere A3;
	public ElementArrow rho1_vector;
	public ElementText rho1_vector_label;
	public ElementArrow rho2_vector;
	public ElementText rho2_vector_label;
	public ElementArrow rho3_vector;
	public ElementText rho3_vector_label;
	public ElementArrow axis_X;
	public ElementArrow axis_Y;
	public ElementArrow axis_Z;
	public ElementShape B1_drag;
	public ElementShape B2_drag;
	public ElementShape B3_drag;
	public Group vastago_rojo;
	public ElementBox vastago;
	public InteractivePoints puntos;

	// Builds the main window, the 3D mechanism scene and the 2D rho1/rho2 plane, then continues with the remaining elements
	private void createControl() {
		// This frame is created first and kept hidden, since visible is "false". No element shown
		// here uses it as a parent.
		addElement(new ControlFrame(),"_TOP_SECRET_")
			.setProperty("waitForReset","true")
			.setProperty("visible","false")
			.setProperty("background","green")
			.setProperty("size","100,100");
		// GRID:1,3 gives one row of three equal cells, filled in the order panels name this window
		// as parent: panel_robot first, then panel_plano_inputs. Closing the window runs the
		// model's onClosing method, and "exit" ends the program.
		main_window = (Component) addElement(new ControlFrame(),"main_window")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("exit","true")
			.setProperty("waitForReset","true")
			.setProperty("title","3UPS-PU mechanism")
			.setProperty("layout","GRID:1,3,0,0")
			.setProperty("visible","true")
			.setProperty("onClosing","_model._method_for_main_window_onClosing()")
			.setProperty("location","52,15")
			.setProperty("size","1383,615")
			.getObject();
		panel_robot = (JPanel) addElement(new ControlPanel(),"panel_robot")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","main_window")
			.setProperty("layout","border")
			.setProperty("borderType","ROUNDED_TITLED")
			.setProperty("borderTitle","%message_mechanism%")
			.getObject();
		// Each axis spans -1.5..1.5, which is 3 units. suelo_plano and suelo are sized to this
		// span. Perspective is off, and quick redraw is disabled.
		drawingPanel3D2 = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(),"drawingPanel3D2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","panel_robot")
			.setProperty("minimumX","-1.5")
			.setProperty("maximumX","1.5")
			.setProperty("minimumY","-1.5")
			.setProperty("maximumY","1.5")
			.setProperty("minimumZ","-1.5")
			.setProperty("maximumZ","1.5")
			.setProperty("sizeX","1")
			.setProperty("sizeY","1")
			.setProperty("sizeZ","1")
			.setProperty("projectionMode","PERSPECTIVE_OFF")
			.setProperty("cameraAzimuth","0.5399999999999899")
			.setProperty("cameraAltitude","0.11747091677327001")
			.setProperty("cameraFocusX","0.5")
			.setProperty("cameraFocusY","0.5")
			.setProperty("cameraFocusZ","0.5")
			.setProperty("cameraRotation","0.0")
			.setProperty("cameraDistanceToScreen","2.5")
			.setProperty("allowQuickRedraw","false")
			.setProperty("background","white")
			.getObject();
		// pixelSize makes the 1x1x1 size count in screen pixels, so the handle stays the same size
		// at any zoom. ENABLED_Z limits dragging to the vertical, and the handle is shown only
		// while simulating_ik.
		drag_z = (ElementShape) addElement(new ControlShape3D(),"drag_z")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel3D2")
			.setProperty("x","0")
			.setProperty("y","0")
			.setProperty("z","z")
			.setProperty("pixelSize","true")
			.setProperty("sizeX","1")
			.setProperty("sizeY","1")
			.setProperty("sizeZ","1")
			.setProperty("visible","simulating_ik")
			.setProperty("enabledPosition","ENABLED_Z")
			.setProperty("dragAction","_model._method_for_drag_z_dragAction()")
			.setProperty("releaseAction","_model._method_for_drag_z_releaseAction()")
			.getObject();
		// frame_UVW sits at (0,0,z), the same point as drag_z. The platform frame and its height
		// handle share one z, so changing z moves both together.
		frame_UVW = (Group) addElement(new ControlGroup3D(),"frame_UVW")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel3D2")
			.setProperty("x","0")
			.setProperty("y","0")
			.setProperty("z","z")
			.getObject();
		// The X rotation by alpha is attached to frame_UVW, and rot_y by beta to the nested
		// grupo3D2. Everything inside grupo3D2 is therefore turned by both angles, while direct
		// children of frame_UVW, such as universal_primera, turn by alpha only.
		rotacionX3D = (AxisRotation) addElement(new ControlRotationX3DTransformation(),"rotacionX3D")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","frame_UVW")
			.setProperty("angle","alpha")
			.getObject();
		grupo3D2 = (Group) addElement(new ControlGroup3D(),"grupo3D2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","frame_UVW")
			.getObject();
		// U, V and W are children of grupo3D2. They turn with alpha and beta and move with z,
		// showing the platform's orientation.
		axis_U = (ElementArrow) addElement(new ControlArrow3D(),"axis_U")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","grupo3D2")
			.setProperty("x","0")
			.setProperty("y","0")
			.setProperty("z","0")
			.setProperty("sizeX","1")
			.setProperty("sizeY","0")
			.setProperty("sizeZ","0")
			.setProperty("lineColor","red")
			.setProperty("fillColor","red")
			.setProperty("lineWidth","2")
			.setProperty("depthFactor","0.0001")
			.getObject();
		axis_V = (ElementArrow) addElement(new ControlArrow3D(),"axis_V")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","grupo3D2")
			.setProperty("x","0")
			.setProperty("y","0")
			.setProperty("z","0")
			.setProperty("sizeX","0")
			.setProperty("sizeY","1")
			.setProperty("sizeZ","0")
			.setProperty("lineColor","green")
			.setProperty("fillColor","green")
			.setProperty("lineWidth","2")
			.setProperty("depthFactor","0.0001")
			.getObject();
		axis_W = (ElementArrow) addElement(new ControlArrow3D(),"axis_W")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","grupo3D2")
			.setProperty("x","0")
			.setProperty("y","0")
			.setProperty("z","0")
			.setProperty("sizeX","0")
			.setProperty("sizeY","0")
			.setProperty("sizeZ","1")
			.setProperty("lineColor","blue")
			.setProperty("fillColor","blue")
			.setProperty("lineWidth","2")
			.setProperty("depthFactor","0.0001")
			.getObject();
		rot_y = (AxisRotation) addElement(new ControlRotationY3DTransformation(),"rot_y")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","grupo3D2")
			.setProperty("angle","beta")
			.getObject();
		// This cylinder is inside grupo3D2, so it is turned by both alpha and beta. Its x:90d turn
		// lays its axis along the local Y axis.
		universal_segunda = (ElementCylinder) addElement(new ControlCylinder3D(),"universal_segunda")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","grupo3D2")
			.setProperty("x","0")
			.setProperty("y","0")
			.setProperty("z","0")
			.setProperty("sizeX","0.1")
			.setProperty("sizeY","0.1")
			.setProperty("sizeZ","0.3")
			.setProperty("transformation","x:90d")
			.setProperty("fillColor","color_dragOnIk")
			.getObject();
		// B1 to B3 are children of grupo3D2, so b1x..b3z are coordinates in the platform's own
		// frame. The scene applies the offset z and the rotations alpha and beta on top of them.
		B1 = (ElementSphere) addElement(new ControlSphere3D(),"B1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","grupo3D2")
			.setProperty("x","b1x")
			.setProperty("y","b1y")
			.setProperty("z","b1z")
			.setProperty("radius","0.075")
			.setProperty("fillColor","color_dragOnFk")
			.getObject();
		B2 = (ElementSphere) addElement(new ControlSphere3D(),"B2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","grupo3D2")
			.setProperty("x","b2x")
			.setProperty("y","b2y")
			.setProperty("z","b2z")
			.setProperty("radius","0.075")
			.setProperty("fillColor","color_dragOnFk")
			.getObject();
		B3 = (ElementSphere) addElement(new ControlSphere3D(),"B3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","grupo3D2")
			.setProperty("x","b3x")
			.setProperty("y","b3y")
			.setProperty("z","b3z")
			.setProperty("radius","0.075")
			.setProperty("fillColor","color_dragOnFk")
			.getObject();
		// A segment's size is its displacement from its start point. Starting at the origin with
		// size (b1x,b1y,b1z), this segment ends exactly at the centre of B1.
		P_B1 = (ElementSegment) addElement(new ControlSegment3D(),"P_B1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","grupo3D2")
			.setProperty("x","0")
			.setProperty("y","0")
			.setProperty("z","0")
			.setProperty("sizeX","b1x")
			.setProperty("sizeY","b1y")
			.setProperty("sizeZ","b1z")
			.setProperty("lineColor","0,90,0,255")
			.setProperty("lineWidth","5")
			.getObject();
		P_B2 = (ElementSegment) addElement(new ControlSegment3D(),"P_B2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","grupo3D2")
			.setProperty("x","0")
			.setProperty("y","0")
			.setProperty("z","0")
			.setProperty("sizeX","b2x")
			.setProperty("sizeY","b2y")
			.setProperty("sizeZ","b2z")
			.setProperty("lineColor","0,90,0,255")
			.setProperty("lineWidth","5")
			.getObject();
		P_B3 = (ElementSegment) addElement(new ControlSegment3D(),"P_B3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","grupo3D2")
			.setProperty("x","0")
			.setProperty("y","0")
			.setProperty("z","0")
			.setProperty("sizeX","b3x")
			.setProperty("sizeY","b3y")
			.setProperty("sizeZ","b3z")
			.setProperty("lineColor","0,90,0,255")
			.setProperty("lineWidth","5")
			.getObject();
		// This edge starts at B1. Its extent comes from model methods that are evaluated on every
		// view update.
		B1_B2 = (ElementSegment) addElement(new ControlSegment3D(),"B1_B2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","grupo3D2")
			.setProperty("x","b1x")
			.setProperty("y","b1y")
			.setProperty("z","b1z")
			.setProperty("sizeX","%_model._method_for_B1_B2_sizeX()%")
			.setProperty("sizeY","%_model._method_for_B1_B2_sizeY()%")
			.setProperty("sizeZ","%_model._method_for_B1_B2_sizeZ()%")
			.setProperty("lineColor","0,128,0,255")
			.setProperty("lineWidth","5")
			.getObject();
		B2_B3 = (ElementSegment) addElement(new ControlSegment3D(),"B2_B3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","grupo3D2")
			.setProperty("x","b2x")
			.setProperty("y","b2y")
			.setProperty("z","b2z")
			.setProperty("sizeX","%_model._method_for_B2_B3_sizeX()%")
			.setProperty("sizeY","%_model._method_for_B2_B3_sizeY()%")
			.setProperty("sizeZ","%_model._method_for_B2_B3_sizeZ()%")
			.setProperty("lineColor","0,128,0,255")
			.setProperty("lineWidth","5")
			.getObject();
		B1_B3 = (ElementSegment) addElement(new ControlSegment3D(),"B1_B3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","grupo3D2")
			.setProperty("x","b1x")
			.setProperty("y","b1y")
			.setProperty("z","b1z")
			.setProperty("sizeX","%_model._method_for_B1_B3_sizeX()%")
			.setProperty("sizeY","%_model._method_for_B1_B3_sizeY()%")
			.setProperty("sizeZ","%_model._method_for_B1_B3_sizeZ()%")
			.setProperty("lineColor","0,128,0,255")
			.setProperty("lineWidth","5")
			.getObject();
		// A cylinder's axis is Z by default. The y:90d turn lays this one along X, the axis alpha
		// rotates about. universal_segunda uses x:90d to lie along the local Y, the axis of beta.
		universal_primera = (ElementCylinder) addElement(new ControlCylinder3D(),"universal_primera")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","frame_UVW")
			.setProperty("x","0")
			.setProperty("y","0")
			.setProperty("z","0")
			.setProperty("sizeX","0.1")
			.setProperty("sizeY","0.1")
			.setProperty("sizeZ","0.3")
			.setProperty("transformation","y:90d")
			.setProperty("fillColor","color_dragOnIk")
			.getObject();
		// bastidor has no transformation, so all its children use fixed-frame coordinates.
		bastidor = (Group) addElement(new ControlGroup3D(),"bastidor")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel3D2")
			.getObject();
		// The 3x3 plane matches the -1.5..1.5 span of the 3D panel along X and Y.
		suelo_plano = (ElementPlane) addElement(new ControlPlane3D(),"suelo_plano")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","bastidor")
			.setProperty("firstSize","3")
			.setProperty("secondSize","3")
			.setProperty("fillColor","0,128,192,255")
			.setProperty("drawingLines","false")
			.setProperty("resolution","20,20")
			.getObject();
		// This box is never shown because visible is "false". The ground is drawn by suelo_plano.
		suelo = (ElementBox) addElement(new ControlBox3D(),"suelo")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","bastidor")
			.setProperty("x","0")
			.setProperty("y","0")
			.setProperty("z","%_model._method_for_suelo_z()%")
			.setProperty("sizeX","3")
			.setProperty("sizeY","3")
			.setProperty("sizeZ","0.05")
			.setProperty("visible","false")
			.setProperty("fillColor","0,128,192,255")
			.setProperty("drawingLines","false")
			.setProperty("resolution","1,1,1")
			.getObject();
		// Its z of 0.3 is half of sizeZ 0.6. A centred box placed there reaches from z=0 up to
		// z=0.6.
		camisa = (ElementBox) addElement(new ControlBox3D(),"camisa")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","bastidor")
			.setProperty("x","0")
			.setProperty("y","0")
			.setProperty("z","0.3")
			.setProperty("sizeX","0.25")
			.setProperty("sizeY","0.25")
			.setProperty("sizeZ","0.6")
			.setProperty("fillColor","0,128,192,255")
			.getObject();
		// z is fixed at 0 and dragging is limited to ENABLED_XY, so the base points can only slide
		// within the ground plane.
		A1 = (ElementSphere) addElement(new ControlSphere3D(),"A1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","bastidor")
			.setProperty("x","a1x")
			.setProperty("y","a1y")
			.setProperty("z","0")
			.setProperty("radius","0.05")
			.setProperty("enabledPosition","ENABLED_XY")
			.setProperty("dragAction","_model._method_for_A1_dragAction()")
			.setProperty("releaseAction","_model._method_for_A1_releaseAction()")
			.getObject();
		A2 = (ElementSphere) addElement(new ControlSphere3D(),"A2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","bastidor")
			.setProperty("x","a2x")
			.setProperty("y","a2y")
			.setProperty("z","0")
			.setProperty("radius","0.05")
			.setProperty("enabledPosition","ENABLED_XY")
			.setProperty("dragAction","_model._method_for_A2_dragAction()")
			.setProperty("releaseAction","_model._method_for_A2_releaseAction()")
			.getObject();
		A3 = (ElementSphere) addElement(new ControlSphere3D(),"A3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","bastidor")
			.setProperty("x","a3x")
			.setProperty("y","a3y")
			.setProperty("z","0")
			.setProperty("radius","0.05")
			.setProperty("enabledPosition","ENABLED_XY")
			.setProperty("dragAction","_model._method_for_A3_dragAction()")
			.setProperty("releaseAction","_model._method_for_A3_releaseAction()")
			.getObject();
		// The arrow starts at A1 and its size is the model array rho1_vector, so its tip lies at
		// A1 plus that vector.
		rho1_vector = (ElementArrow) addElement(new ControlArrow3D(),"rho1_vector")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","bastidor")
			.setProperty("x","a1x")
			.setProperty("y","a1y")
			.setProperty("z","0")
			.setProperty("size","rho1_vector")
			.setProperty("lineWidth","2")
			.getObject();
		// The label position is recomputed from model methods on each update. pixelSize keeps the
		// text size fixed on screen.
		rho1_vector_label = (ElementText) addElement(new ControlText3D(),"rho1_vector_label")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","bastidor")
			.setProperty("x","%_model._method_for_rho1_vector_label_x()%")
			.setProperty("y","%_model._method_for_rho1_vector_label_y()%")
			.setProperty("z","%_model._method_for_rho1_vector_label_z()%")
			.setProperty("pixelSize","true")
			.setProperty("text","rho1")
			.setProperty("font","Monospaced,BOLD,13")
			.setProperty("lineColor","RED")
			.getObject();
		rho2_vector = (ElementArrow) addElement(new ControlArrow3D(),"rho2_vector")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","bastidor")
			.setProperty("x","a2x")
			.setProperty("y","a2y")
			.setProperty("z","0")
			.setProperty("size","rho2_vector")
			.setProperty("lineWidth","2")
			.getObject();
		rho2_vector_label = (ElementText) addElement(new ControlText3D(),"rho2_vector_label")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","bastidor")
			.setProperty("x","%_model._method_for_rho2_vector_label_x()%")
			.setProperty("y","%_model._method_for_rho2_vector_label_y()%")
			.setProperty("z","%_model._method_for_rho2_vector_label_z()%")
			.setProperty("pixelSize","true")
			.setProperty("text","rho2")
			.setProperty("font","Monospaced,BOLD,13")
			.setProperty("lineColor","RED")
			.getObject();
		rho3_vector = (ElementArrow) addElement(new ControlArrow3D(),"rho3_vector")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","bastidor")
			.setProperty("x","a3x")
			.setProperty("y","a3y")
			.setProperty("z","0")
			.setProperty("size","rho3_vector")
			.setProperty("lineWidth","2")
			.getObject();
		rho3_vector_label = (ElementText) addElement(new ControlText3D(),"rho3_vector_label")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","bastidor")
			.setProperty("x","%_model._method_for_rho3_vector_label_x()%")
			.setProperty("y","%_model._method_for_rho3_vector_label_y()%")
			.setProperty("z","%_model._method_for_rho3_vector_label_z()%")
			.setProperty("pixelSize","true")
			.setProperty("text","rho3")
			.setProperty("font","Monospaced,BOLD,13")
			.setProperty("lineColor","RED")
			.getObject();
		// The fixed-frame axes are 0.5 long, half the length of the platform axes U, V and W, so
		// the two frames can be told apart.
		axis_X = (ElementArrow) addElement(new ControlArrow3D(),"axis_X")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","bastidor")
			.setProperty("x","0")
			.setProperty("y","0")
			.setProperty("z","0")
			.setProperty("sizeX","0.5")
			.setProperty("sizeY","0")
			.setProperty("sizeZ","0")
			.setProperty("lineColor","red")
			.setProperty("fillColor","red")
			.setProperty("lineWidth","2")
			.setProperty("depthFactor","0.0001")
			.getObject();
		axis_Y = (ElementArrow) addElement(new ControlArrow3D(),"axis_Y")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","bastidor")
			.setProperty("x","0")
			.setProperty("y","0")
			.setProperty("z","0")
			.setProperty("sizeX","0")
			.setProperty("sizeY","0.5")
			.setProperty("sizeZ","0")
			.setProperty("lineColor","green")
			.setProperty("fillColor","green")
			.setProperty("lineWidth","2")
			.setProperty("depthFactor","0.0001")
			.getObject();
		axis_Z = (ElementArrow) addElement(new ControlArrow3D(),"axis_Z")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","bastidor")
			.setProperty("x","0")
			.setProperty("y","0")
			.setProperty("z","0")
			.setProperty("sizeX","0")
			.setProperty("sizeY","0")
			.setProperty("sizeZ","0.5")
			.setProperty("lineColor","blue")
			.setProperty("fillColor","blue")
			.setProperty("lineWidth","2")
			.setProperty("depthFactor","0.0001")
			.getObject();
		// The drag handles belong to bastidor, which has no transformation. B1_drag_x..B3_drag_z
		// are therefore fixed-frame coordinates, unlike b1x..b3z inside grupo3D2. The handles draw
		// neither lines nor fill, can move in any direction, and are shown only while
		// simulating_fk.
		B1_drag = (ElementShape) addElement(new ControlShape3D(),"B1_drag")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","bastidor")
			.setProperty("x","B1_drag_x")
			.setProperty("y","B1_drag_y")
			.setProperty("z","B1_drag_z")
			.setProperty("sizeX","%_model._method_for_B1_drag_sizeX()%")
			.setProperty("sizeY","%_model._method_for_B1_drag_sizeY()%")
			.setProperty("sizeZ","%_model._method_for_B1_drag_sizeZ()%")
			.setProperty("visible","simulating_fk")
			.setProperty("enabledPosition","ENABLED_ANY")
			.setProperty("dragAction","_model._method_for_B1_drag_dragAction()")
			.setProperty("drawingLines","false")
			.setProperty("drawingFill","false")
			.getObject();
		B2_drag = (ElementShape) addElement(new ControlShape3D(),"B2_drag")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","bastidor")
			.setProperty("x","B2_drag_x")
			.setProperty("y","B2_drag_y")
			.setProperty("z","B2_drag_z")
			.setProperty("sizeX","%_model._method_for_B2_drag_sizeX()%")
			.setProperty("sizeY","%_model._method_for_B2_drag_sizeY()%")
			.setProperty("sizeZ","%_model._method_for_B2_drag_sizeZ()%")
			.setProperty("visible","simulating_fk")
			.setProperty("enabledPosition","ENABLED_ANY")
			.setProperty("dragAction","_model._method_for_B2_drag_dragAction()")
			.setProperty("drawingLines","false")
			.setProperty("drawingFill","false")
			.getObject();
		B3_drag = (ElementShape) addElement(new ControlShape3D(),"B3_drag")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","bastidor")
			.setProperty("x","B3_drag_x")
			.setProperty("y","B3_drag_y")
			.setProperty("z","B3_drag_z")
			.setProperty("sizeX","%_model._method_for_B3_drag_sizeX()%")
			.setProperty("sizeY","%_model._method_for_B3_drag_sizeY()%")
			.setProperty("sizeZ","%_model._method_for_B3_drag_sizeZ()%")
			.setProperty("visible","simulating_fk")
			.setProperty("enabledPosition","ENABLED_ANY")
			.setProperty("dragAction","_model._method_for_B3_drag_dragAction()")
			.setProperty("releaseAction","_model._method_for_B3_drag_releaseAction()")
			.setProperty("drawingLines","false")
			.setProperty("drawingFill","false")
			.getObject();
		// vastago_rojo hangs directly from the panel, not from frame_UVW, so the rod stays
		// vertical whatever alpha and beta are.
		vastago_rojo = (Group) addElement(new ControlGroup3D(),"vastago_rojo")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel3D2")
			.getObject();
		// sizeZ is bound to z, so the rod's length follows the platform height. The model supplies
		// its centre height and cross-section.
		vastago = (ElementBox) addElement(new ControlBox3D(),"vastago")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","vastago_rojo")
			.setProperty("x","0")
			.setProperty("y","0")
			.setProperty("z","%_model._method_for_vastago_z()%")
			.setProperty("sizeX","%_model._method_for_vastago_sizeX()%")
			.setProperty("sizeY","%_model._method_for_vastago_sizeY()%")
			.setProperty("sizeZ","z")
			.setProperty("fillColor","192,0,64,255")
			.getObject();
		// The border title is produced by a model method rather than a fixed string.
		panel_plano_inputs = (JPanel) addElement(new ControlPanel(),"panel_plano_inputs")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","main_window")
			.setProperty("layout","border")
			.setProperty("borderType","ROUNDED_TITLED")
			.setProperty("borderTitle","%_model._method_for_panel_plano_inputs_borderTitle()%")
			.getObject();
		// The axes are pinned to the rho1/rho2 limits with autoscale off, so plotting points never
		// rescales the view. "square" keeps one unit the same length on both axes. The last key
		// pressed over the panel is stored in tecla_plano_rho1_rho2.
		drawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"drawingPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","panel_plano_inputs")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("minimumX","rho1_min")
			.setProperty("maximumX","rho1_max")
			.setProperty("minimumY","rho2_min")
			.setProperty("maximumY","rho2_max")
			.setProperty("square","true")
			.setProperty("pressaction","_model._method_for_drawingPanel_pressaction()")
			.setProperty("keyAction","_model._method_for_drawingPanel_keyAction()")
			.setProperty("keyPressed","tecla_plano_rho1_rho2")
			.setProperty("xFormat","rho1: 0.000")
			.setProperty("yFormat","rho2: 0.000")
			.setProperty("background","WHITE")
			.getObject();
		// With pixelSize true the 13-point font keeps its screen size when the limits change. The
		// label position comes from model methods.
		rho1_axis_label = (org.opensourcephysics.drawing2d.ElementText) addElement(new ControlText2D(),"rho1_axis_label")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("x","%_model._method_for_rho1_axis_label_x()%")
			.setProperty("y","%_model._method_for_rho1_axis_label_y()%")
			.setProperty("pixelSize","true")
			.setProperty("text","rho1")
			.setProperty("font","Monospaced,BOLD,13")
			.getObject();
		rho2_axis_label = (org.opensourcephysics.drawing2d.ElementText) addElement(new ControlText2D(),"rho2_axis_label")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("x","%_model._method_for_rho2_axis_label_x()%")
			.setProperty("y","%_model._method_for_rho2_axis_label_y()%")
			.setProperty("pixelSize","true")
			.setProperty("text","rho2")
			.setProperty("font","Monospaced,BOLD,13")
			.getObject();
		// This plots the model array pslocus_constant_th3_rho1rho2 as points, with rho1 on the
		// horizontal axis and rho2 on the vertical axis.
		puntos = (InteractivePoints) addElement(new ControlPoints(),"puntos")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("data","pslocus_constant_th3_rho1rho2")
			.setProperty("color","blue")
			.setProperty("stroke","2")
			.getObject();
		// Each element names its parent as a string, and every parent here is added before its
		// children. Keep that order when moving or inserting elements.
		createControl50();
	}

}
