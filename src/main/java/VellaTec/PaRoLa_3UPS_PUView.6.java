package VellaTec;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTabbedPanel;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.ElementTrail;

/**
 * Builds the controls through EjsControl and keeps typed references to them, so model code can
 * reach the Swing and drawing objects directly.
 */
class PaRoLa_3UPS_PUView extends EjsControl implements View {
    /**
     * Each field holds the object behind the element of the same name, cast to its type when it is
     * added.
     */
    public org.opensourcephysics.drawing2d.ElementShape rho1_rho2_actual;
    public org.opensourcephysics.drawing2d.ElementShape rho1rho2_zoom;
    public org.opensourcephysics.drawing2d.ElementShape rho1rho2_min;
    public org.opensourcephysics.drawing2d.ElementShape rho1rho2_max;
    public ElementTrail traza_input;
    public org.opensourcephysics.drawing2d.ElementShape rho1_rho2_target;
    public JPanel input_trace_panel;
    public JButton boton_reset_traces2;
    public JPanel panel_control;
    public JTabbedPane panel_tabs;
    public JPanel Kinematics;
    public JPanel panel_selector_FKoIK;
    public JRadioButton Forward;
    public JRadioButton Inverse;
    public JPanel panel_inputs_outputs;
    public JPanel panel_inputs;
    public JPanel panel_rho1;
    public JLabel label_rho1;
    public JTextField rho1_min;
    public JSliderDouble slider_rho1;
    public JTextField rho1_max;
    public JTextField current_rho1;
    public JPanel panel_rho2;
    public JLabel label_rho2;
    public JTextField rho2_min;
    public JSliderDouble slider_rho2;
    public JTextField rho2_max;
    public JTextField current_rho2;
    public JPanel panel_rho3;
    public JLabel label_rho3;
    public JTextField rho3_min;
    public JSliderDouble slider_rho3;
    public JTextField rho3_max;
    public JTextField current_rho3;
    public JPanel panel_outputs;
    public JPanel panel_z;
    public JLabel label_z;
    public JSliderDouble slider_z;
    public JTextField z_max;
    public JTextField current_z;
    public JPanel panel_alpha;
    public JLabel label_alpha;
    public JSliderDouble slider_alpha;
    public JTextField current_alpha;
    public JPanel panel_beta;
    public JLabel label_beta;
    public JSliderDouble slider_beta;
    public JTextField current_beta;
    public JButton show_outputplane_btn;
    public JPanel Geometry;

    // Builds the input-plane drawing elements and the kinematics tab controls
    private void createControl50() {
        // Every element here gets updateAfterModelAction() as its _ejs_SecondAction_, so the view
        // refreshes from the model after any of its actions. This handle is bound to the (rho1,
        // rho2) pair. enabledPosition makes it draggable only while simulating_fk is true. With
        // pixelSize, the 10 by 10 size is in screen pixels, so the dot keeps its size when the
        // plane is zoomed.
        rho1_rho2_actual = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(),
                "rho1_rho2_actual").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "drawingPanel").setProperty("x", "rho1").setProperty("y", "rho2")
                .setProperty("sizeX", "10").setProperty("sizeY", "10").setProperty("pixelSize", "true")
                .setProperty("enabledPosition", "simulating_fk")
                .setProperty("pressAction", "_model._method_for_rho1_rho2_actual_pressAction()")
                .setProperty("dragAction", "_model._method_for_rho1_rho2_actual_dragAction()")
                .setProperty("releaseAction", "_model._method_for_rho1_rho2_actual_releaseAction()")
                .setProperty("style", "ELLIPSE").setProperty("fillColor", "color_dragOnFk")
                .setProperty("lineWidth", "2").getObject();
        // Anchored SOUTH_WEST at (rho1_min, rho2_min), so the position is the lower-left corner
        // and the size grows up and to the right. Both sizes are re-read from the model methods on
        // each update, so editing a limit field reshapes the rectangle.
        rho1rho2_zoom = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(), "rho1rho2_zoom")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel")
                .setProperty("x", "rho1_min").setProperty("y", "rho2_min")
                .setProperty("sizeX", "%_model._method_for_rho1rho2_zoom_sizeX()%")
                .setProperty("sizeY", "%_model._method_for_rho1rho2_zoom_sizeY()%").setProperty("style", "RECTANGLE")
                .setProperty("elementposition", "SOUTH_WEST").setProperty("lineColor", "black")
                .setProperty("lineWidth", "1").setProperty("drawingFill", "false").getObject();
        // This hidden 2-pixel marker only follows the min corner of the limits. It is enabled for
        // any interaction, but it cannot be seen while visible is false.
        rho1rho2_min = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(), "rho1rho2_min")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel")
                .setProperty("x", "rho1_min").setProperty("y", "rho2_min").setProperty("sizeX", "2")
                .setProperty("sizeY", "2").setProperty("pixelSize", "true").setProperty("visible", "false")
                .setProperty("enabledPosition", "ENABLED_ANY").setProperty("lineColor", "red")
                .setProperty("fillColor", "red").getObject();
        // This is the hidden counterpart at the max corner.
        rho1rho2_max = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(), "rho1rho2_max")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel")
                .setProperty("x", "rho1_max").setProperty("y", "rho2_max").setProperty("sizeX", "2")
                .setProperty("sizeY", "2").setProperty("pixelSize", "true").setProperty("visible", "false")
                .setProperty("enabledPosition", "ENABLED_ANY").setProperty("lineColor", "red")
                .setProperty("fillColor", "red").getObject();
        // Adds a point at (rho1, rho2) each time the view updates. norepeat skips a point equal to
        // the previous one, so a parked handle adds nothing. The trail is cleared while
        // clear_input_trace is true.
        traza_input = (ElementTrail) addElement(new ControlTrail2D(), "traza_input")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel")
                .setProperty("inputX", "rho1").setProperty("inputY", "rho2")
                .setProperty("clearAtInput", "clear_input_trace").setProperty("norepeat", "true")
                .setProperty("lineColor", "black").setProperty("lineWidth", "2").getObject();
        // This marker has no pixelSize, so its 200 by 200 size is in plane units and scales with
        // zoom, unlike the pixel-sized handle. It sits at the desired point and is shown only
        // while simulating_dynamics is true.
        rho1_rho2_target = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(),
                "rho1_rho2_target").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "drawingPanel").setProperty("x", "rho1_desired").setProperty("y", "rho2_desired")
                .setProperty("sizeX", "200").setProperty("sizeY", "200").setProperty("visible", "simulating_dynamics")
                .setProperty("style", "WHEEL").setProperty("lineColor", "MAGENTA").setProperty("drawingFill", "false")
                .getObject();
        // Sits south of the input plane panel and holds the trace clearing button.
        input_trace_panel = (JPanel) addElement(new ControlPanel(), "input_trace_panel")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south")
                .setProperty("parent", "panel_plano_inputs").setProperty("layout", "FLOW:center,0,0").getObject();
        boton_reset_traces2 = (JButton) addElement(new ControlButton(), "boton_reset_traces2")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "input_trace_panel").setProperty("text", "Clear input traces")
                .setProperty("action", "_model._method_for_boton_reset_traces2_action()").getObject();
        // Docked south in the main window. Its border layout lets the tabs fill the centre.
        panel_control = (JPanel) addElement(new ControlPanel(), "panel_control")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south")
                .setProperty("parent", "main_window").setProperty("layout", "BORDER:0,0").getObject();
        // The three comma-separated titles go to the child panels in the order they are added.
        // Kinematics must stay added before Geometry, or the titles no longer match. Selected 0
        // opens the Kinematics tab first.
        panel_tabs = (JTabbedPane) addElement(new ControlTabbedPanel(), "panel_tabs")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center")
                .setProperty("parent", "panel_control")
                .setProperty("tabTitles", "Kinematics,Geometry,Dynamics and control").setProperty("selected", "0")
                .getObject();
        Kinematics = (JPanel) addElement(new ControlPanel(), "Kinematics")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_tabs")
                .setProperty("layout", "BORDER:0,20").getObject();
        panel_selector_FKoIK = (JPanel) addElement(new ControlPanel(), "panel_selector_FKoIK")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "north")
                .setProperty("parent", "Kinematics").setProperty("layout", "FLOW:center,40,5").getObject();
        // Forward writes simulating_fk and Inverse writes simulating_ik. The input sliders and
        // fields become usable through the first, the output sliders and fields through the
        // second. noUnselect keeps a second click from clearing the chosen button.
        Forward = (JRadioButton) addElement(new ControlRadioButton(), "Forward")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center")
                .setProperty("parent", "panel_selector_FKoIK").setProperty("variable", "simulating_fk")
                .setProperty("text", "Forward").setProperty("noUnselect", "true")
                .setProperty("tooltip", "To simulate forward kinematics").getObject();
        Inverse = (JRadioButton) addElement(new ControlRadioButton(), "Inverse")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "panel_selector_FKoIK").setProperty("variable", "simulating_ik")
                .setProperty("text", "Inverse").setProperty("noUnselect", "true")
                .setProperty("tooltip", "To simulate inverse kinematics").getObject();
        // A grid of two rows and one column with a 20-pixel vertical gap. Inputs sit above
        // outputs.
        panel_inputs_outputs = (JPanel) addElement(new ControlPanel(), "panel_inputs_outputs")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center")
                .setProperty("parent", "Kinematics").setProperty("layout", "GRID:2,1,0,20").getObject();
        // Three rows, one each for rho1, rho2 and rho3, in the order their panels are added.
        panel_inputs = (JPanel) addElement(new ControlPanel(), "panel_inputs")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center")
                .setProperty("parent", "panel_inputs_outputs").setProperty("layout", "GRID:3,1,0,0")
                .setProperty("borderType", "ROUNDED_TITLED").setProperty("borderTitle", "Inputs")
                .setProperty("borderPosition", "TOP").setProperty("borderJustification", "CENTER").getObject();
        panel_rho1 = (JPanel) addElement(new ControlPanel(), "panel_rho1")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_inputs")
                .setProperty("layout", "FLOW:center,10,15").getObject();
        label_rho1 = (JLabel) addElement(new ControlLabel(), "label_rho1")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_rho1")
                .setProperty("text", "rho1:").getObject();
        // The limit fields stay editable in both modes. They write rho1_min directly, which also
        // moves the zoom rectangle and the min marker.
        rho1_min = (JTextField) addElement(new ControlParsedNumberField(), "rho1_min")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_rho1")
                .setProperty("variable", "rho1_min").setProperty("size", "60,30").setProperty("tooltip", "rho1_min")
                .getObject();
        // Bound to rho1, with an upper end that follows rho1_max. It is enabled only in forward
        // mode, and dragging runs the model's drag method on each move.
        slider_rho1 = (JSliderDouble) addElement(new ControlSlider(), "slider_rho1")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_rho1")
                .setProperty("variable", "rho1").setProperty("minimum", "0").setProperty("maximum", "rho1_max")
                .setProperty("format", "rho1: 0.000").setProperty("enabled", "simulating_fk")
                .setProperty("dragaction", "_model._method_for_slider_rho1_dragaction()").setProperty("size", "100,30")
                .setProperty("tooltip", "From rho1_min to rho1_max").getObject();
        rho1_max = (JTextField) addElement(new ControlParsedNumberField(), "rho1_max")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_rho1")
                .setProperty("variable", "rho1_max").setProperty("size", "60,30").setProperty("tooltip", "rho1_max")
                .getObject();
        // Shows the same rho1 as the slider. Typing into it is possible only in forward mode, and
        // pressing Enter runs the model action.
        current_rho1 = (JTextField) addElement(new ControlParsedNumberField(), "current_rho1")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_rho1")
                .setProperty("variable", "rho1").setProperty("editable", "simulating_fk")
                .setProperty("action", "_model._method_for_current_rho1_action()").setProperty("size", "60,30")
                .setProperty("tooltip", "current rho1").getObject();
        panel_rho2 = (JPanel) addElement(new ControlPanel(), "panel_rho2")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_inputs")
                .setProperty("layout", "FLOW:center,10,15").getObject();
        label_rho2 = (JLabel) addElement(new ControlLabel(), "label_rho2")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_rho2")
                .setProperty("text", "rho2:").getObject();
        rho2_min = (JTextField) addElement(new ControlParsedNumberField(), "rho2_min")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_rho2")
                .setProperty("variable", "rho2_min").setProperty("size", "60,30").setProperty("tooltip", "rho2_min")
                .getObject();
        slider_rho2 = (JSliderDouble) addElement(new ControlSlider(), "slider_rho2")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_rho2")
                .setProperty("variable", "rho2").setProperty("minimum", "0").setProperty("maximum", "rho2_max")
                .setProperty("format", "rho2: 0.000").setProperty("enabled", "simulating_fk")
                .setProperty("dragaction", "_model._method_for_slider_rho2_dragaction()").setProperty("size", "100,30")
                .setProperty("tooltip", "From rho2_min to rho2_max").getObject();
        rho2_max = (JTextField) addElement(new ControlParsedNumberField(), "rho2_max")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_rho2")
                .setProperty("variable", "rho2_max").setProperty("size", "60,30").setProperty("tooltip", "rho2_max")
                .getObject();
        current_rho2 = (JTextField) addElement(new ControlParsedNumberField(), "current_rho2")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_rho2")
                .setProperty("variable", "rho2").setProperty("editable", "simulating_fk")
                .setProperty("action", "_model._method_for_current_rho2_action()").setProperty("size", "60,30")
                .setProperty("tooltip", "current rho2").getObject();
        panel_rho3 = (JPanel) addElement(new ControlPanel(), "panel_rho3")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "north")
                .setProperty("parent", "panel_inputs").setProperty("layout", "FLOW:center,10,15").getObject();
        label_rho3 = (JLabel) addElement(new ControlLabel(), "label_rho3")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_rho3")
                .setProperty("text", "rho3:").getObject();
        rho3_min = (JTextField) addElement(new ControlParsedNumberField(), "rho3_min")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_rho3")
                .setProperty("variable", "rho3_min").setProperty("size", "60,30").setProperty("tooltip", "rho3_min")
                .getObject();
        // Unlike the rho1 and rho2 sliders, this one also has a release action, so the model can
        // react once the drag ends as well as while it is under way.
        slider_rho3 = (JSliderDouble) addElement(new ControlSlider(), "slider_rho3")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_rho3")
                .setProperty("variable", "rho3").setProperty("minimum", "0").setProperty("maximum", "rho3_max")
                .setProperty("format", "rho3: 0.000").setProperty("enabled", "simulating_fk")
                .setProperty("dragaction", "_model._method_for_slider_rho3_dragaction()")
                .setProperty("action", "_model._method_for_slider_rho3_action()").setProperty("size", "100,30")
                .setProperty("tooltip", "From rho3_min to rho3_max").getObject();
        rho3_max = (JTextField) addElement(new ControlParsedNumberField(), "rho3_max")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_rho3")
                .setProperty("variable", "rho3_max").setProperty("size", "60,30").setProperty("tooltip", "rho3_max")
                .getObject();
        current_rho3 = (JTextField) addElement(new ControlParsedNumberField(), "current_rho3")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_rho3")
                .setProperty("variable", "rho3").setProperty("editable", "simulating_fk")
                .setProperty("action", "_model._method_for_current_rho3_action()").setProperty("size", "60,30")
                .setProperty("tooltip", "current rho3").getObject();
        // Four rows: z, alpha and beta, plus the button added last, which takes the fourth row.
        panel_outputs = (JPanel) addElement(new ControlPanel(), "panel_outputs")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "panel_inputs_outputs").setProperty("layout", "GRID:4,1,0,0")
                .setProperty("borderType", "ROUNDED_TITLED").setProperty("borderTitle", "Outputs")
                .setProperty("borderPosition", "TOP").setProperty("borderJustification", "CENTER").getObject();
        panel_z = (JPanel) addElement(new ControlPanel(), "panel_z")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_outputs")
                .setProperty("layout", "FLOW:center,10,15").getObject();
        label_z = (JLabel) addElement(new ControlLabel(), "label_z")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_z")
                .setProperty("text", "z:").getObject();
        // Both slider ends are model-driven: the minimum comes from a model method re-read on each
        // update, and the maximum follows z_max. The slider is active only in inverse mode.
        slider_z = (JSliderDouble) addElement(new ControlSlider(), "slider_z")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_z")
                .setProperty("variable", "z").setProperty("minimum", "%_model._method_for_slider_z_minimum()%")
                .setProperty("maximum", "z_max").setProperty("format", "z: 0.000")
                .setProperty("enabled", "simulating_ik")
                .setProperty("dragaction", "_model._method_for_slider_z_dragaction()")
                .setProperty("action", "_model._method_for_slider_z_action()").setProperty("size", "100,30")
                .setProperty("tooltip", "From -zmax to +zmax").getObject();
        // Unlike the rho limit fields, z_max is editable only in inverse mode.
        z_max = (JTextField) addElement(new ControlParsedNumberField(), "z_max")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_z")
                .setProperty("variable", "z_max").setProperty("editable", "simulating_ik").setProperty("size", "60,30")
                .setProperty("tooltip", "z_max").getObject();
        current_z = (JTextField) addElement(new ControlParsedNumberField(), "current_z")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_z")
                .setProperty("variable", "z").setProperty("editable", "simulating_ik")
                .setProperty("action", "_model._method_for_current_z_action()").setProperty("size", "60,30")
                .setProperty("tooltip", "current z").getObject();
        panel_alpha = (JPanel) addElement(new ControlPanel(), "panel_alpha")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_outputs")
                .setProperty("layout", "FLOW:center,10,15").getObject();
        label_alpha = (JLabel) addElement(new ControlLabel(), "label_alpha")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_alpha")
                .setProperty("text", "alpha:").getObject();
        // Both limits come from model methods that are re-evaluated on each update, not from fixed
        // numbers.
        slider_alpha = (JSliderDouble) addElement(new ControlSlider(), "slider_alpha")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_alpha")
                .setProperty("variable", "alpha").setProperty("minimum", "%_model._method_for_slider_alpha_minimum()%")
                .setProperty("maximum", "%_model._method_for_slider_alpha_maximum()%")
                .setProperty("format", "alpha: 0.000").setProperty("enabled", "simulating_ik")
                .setProperty("dragaction", "_model._method_for_slider_alpha_dragaction()")
                .setProperty("action", "_model._method_for_slider_alpha_action()").setProperty("size", "100,30")
                .setProperty("tooltip", "From -pi to +pi").getObject();
        current_alpha = (JTextField) addElement(new ControlParsedNumberField(), "current_alpha")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_alpha")
                .setProperty("variable", "alpha").setProperty("editable", "simulating_ik")
                .setProperty("action", "_model._method_for_current_alpha_action()").setProperty("size", "60,30")
                .setProperty("tooltip", "current alpha").getObject();
        panel_beta = (JPanel) addElement(new ControlPanel(), "panel_beta")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_outputs")
                .setProperty("layout", "FLOW:center,10,15").getObject();
        label_beta = (JLabel) addElement(new ControlLabel(), "label_beta")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_beta")
                .setProperty("text", "beta:").getObject();
        slider_beta = (JSliderDouble) addElement(new ControlSlider(), "slider_beta")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_beta")
                .setProperty("variable", "beta").setProperty("minimum", "%_model._method_for_slider_beta_minimum()%")
                .setProperty("maximum", "%_model._method_for_slider_beta_maximum()%")
                .setProperty("format", "beta: 0.000").setProperty("enabled", "simulating_ik")
                .setProperty("dragaction", "_model._method_for_slider_beta_dragaction()")
                .setProperty("action", "_model._method_for_slider_beta_action()").setProperty("size", "100,30")
                .setProperty("tooltip", "From -pi to +pi").getObject();
        current_beta = (JTextField) addElement(new ControlParsedNumberField(), "current_beta")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_beta")
                .setProperty("variable", "beta").setProperty("editable", "simulating_ik")
                .setProperty("action", "_model._method_for_current_beta_action()").setProperty("size", "60,30")
                .setProperty("tooltip", "current beta").getObject();
        // Added after the beta panel, so it lands in the last grid row of the outputs.
        show_outputplane_btn = (JButton) addElement(new ControlButton(), "show_outputplane_btn")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_outputs")
                .setProperty("text", "Show output plane (alpha,beta)")
                .setProperty("action", "_model._method_for_show_outputplane_btn_action()").getObject();
        // Nine rows in one column with 20-pixel gaps. Rows fill in the order children are added.
        Geometry = (JPanel) addElement(new ControlPanel(), "Geometry")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_tabs")
                .setProperty("layout", "GRID:9,1,20,20").getObject();
        // Building continues in createControl100. The call comes last so that every panel created
        // above, Geometry included, already exists before later elements name it as their parent.
        createControl100();
    }
}
