/*
 * Builds the whole interface of a 3UPS-PU mechanism simulation on EjsControl and moves values
 * between that interface and the model object by variable name. The constructor links the
 * simulation and the model, resets the model, and builds the element tree on the Swing event
 * thread through createControl and the five helpers it chains to, then registers one listener per
 * variable. On each update propagateValues pushes model fields into the view, skipping any name
 * whose flag blockVariable has cleared. read(String) copies one named view value back into the
 * model and sets that flag again. Element properties name model variables or _model methods as
 * plain strings, so those names are the contract with the model.
 */
package VellaTec;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import PaMeLa.manifold;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlPoints;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.drawing2d.ControlTextSet2D;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.colos.ejs.library.control.drawing2d.ControlTrailSet2D;
import org.colos.ejs.library.control.drawing3d.ControlAnalyticCurve3D;
import org.colos.ejs.library.control.drawing3d.ControlArrow3D;
import org.colos.ejs.library.control.drawing3d.ControlArrowSet3D;
import org.colos.ejs.library.control.drawing3d.ControlBox3D;
import org.colos.ejs.library.control.drawing3d.ControlCylinder3D;
import org.colos.ejs.library.control.drawing3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.drawing3d.ControlGroup3D;
import org.colos.ejs.library.control.drawing3d.ControlPlane3D;
import org.colos.ejs.library.control.drawing3d.ControlSegment3D;
import org.colos.ejs.library.control.drawing3d.ControlShape3D;
import org.colos.ejs.library.control.drawing3d.ControlShapeSet3D;
import org.colos.ejs.library.control.drawing3d.ControlSphere3D;
import org.colos.ejs.library.control.drawing3d.ControlText3D;
import org.colos.ejs.library.control.drawing3d.utils.ControlRotationX3DTransformation;
import org.colos.ejs.library.control.drawing3d.utils.ControlRotationY3DTransformation;
import org.colos.ejs.library.control.swing.ControlArrayPanel;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlScrollPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTabbedPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.InteractivePoints;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.Set;
import org.opensourcephysics.drawing3d.DrawingPanel3D;
import org.opensourcephysics.drawing3d.ElementArrow;
import org.opensourcephysics.drawing3d.ElementBox;
import org.opensourcephysics.drawing3d.ElementCylinder;
import org.opensourcephysics.drawing3d.ElementPlane;
import org.opensourcephysics.drawing3d.ElementPolygon;
import org.opensourcephysics.drawing3d.ElementSegment;
import org.opensourcephysics.drawing3d.ElementShape;
import org.opensourcephysics.drawing3d.ElementSphere;
import org.opensourcephysics.drawing3d.ElementText;
import org.opensourcephysics.drawing3d.Group;
import org.opensourcephysics.drawing3d.utils.transformations.AxisRotation;

/**
 * Builds the EJS control panel for the PaRoLa_3UPS_PU model and links it to the simulation. All
 * the setup happens in the constructor, in a fixed order.
 * <p>
 * This view builds the program's Swing and 3D elements. Property values that name model variables,
 * such as "z", "alpha" or "b1x", are bound to them. Values wrapped in % call model methods.
 * <p>
 * View part that registers Swing widgets and 2D/3D drawables with the EjsControl and binds them to
 * model variables and _model methods by name. All bindings are strings, so a renamed variable or
 * method is not caught by the Java compiler.
 */
class PaRoLa_3UPS_PUView extends EjsControl implements View {
	/**
	 * Both references are set once, in the constructor. _model is the simulation's own model
	 * object.
	 * <p>
	 * Read for the play and pause state at the start of every propagateValues call; it is dereferenced
	 * without a null check, so it must be assigned before the first propagation or the call throws a
	 * NullPointerException.
	 */
	private PaRoLa_3UPS_PUSimulation _simulation = null;
	/**
	 * Source of every value sent to the view; like _simulation it is used without a null check, so it
	 * must be set before propagateValues first runs.
	 * <p>
	 * Must be assigned before read is called. While it is null, any name that matches one of the
	 * blocks of read(String) throws a NullPointerException at the first model access. A name that matches no
	 * block returns without touching it.
	 */
	private PaRoLa_3UPS_PU _model = null;

// *** Variables ***

  /**
   * These flags all start as true, one per model variable. The constructor never changes them.
   * <p>
   * One flag per model variable, all starting true, so by default every variable is copied into the
   * view on each propagation. Setting a flag to false stops the model from overwriting the view's
   * value under that name, so that value stays as it is until the flag is true again.
   * <p>
   * One flag per exchanged variable, all starting true. Every branch of read sets its own flag
   * back to true after storing the value, whether or not the value differed from what the model
   * held.
   * <p>
   * Every flag starts true, so a variable counts as changeable until its name is passed to
   * blockVariable. A new flag should start true as well, or its variable is treated as blocked
   * from the outset.
   */
  private boolean __pslocus_constant_th3_rho1rho2_canBeChanged__ = true;
  /**
   * Guards a1x, which reaches the view through three bindings: the a1x field of the Geometry tab,
   * the x of sphere A1 and the base x of arrow rho1_vector. While the flag is false, all three
   * keep whatever value the view holds, even as the model's a1x changes.
   */
  private boolean __a1x_canBeChanged__ = true;
  private boolean __a1y_canBeChanged__ = true;
  /**
   * Guards a2x, which the a2x field, sphere A2 and the base of arrow rho2_vector read. It works
   * the same way as a1x does for the first joint.
   */
  private boolean __a2x_canBeChanged__ = true;
  private boolean __a2y_canBeChanged__ = true;
  /**
   * Guards a3x, which the a3x field, sphere A3 and the base of arrow rho3_vector read. The y flags
   * next to these three play the same part for the y coordinates.
   */
  private boolean __a3x_canBeChanged__ = true;
  private boolean __a3y_canBeChanged__ = true;
  /**
   * Guards b1x. It sets the b1x field, the x of sphere B1, the sizeX of segment P_B1 and the start
   * of segments B1_B2 and B1_B3. All of these sit inside grupo3D2, so the value is a coordinate in
   * the moving frame, not in the fixed one.
   */
  private boolean __b1x_canBeChanged__ = true;
  private boolean __b1y_canBeChanged__ = true;
  private boolean __b1z_canBeChanged__ = true;
  /**
   * Guards b2x, which feeds field b2x, sphere B2, the size of P_B2 and the start of B2_B3, all
   * inside grupo3D2.
   */
  private boolean __b2x_canBeChanged__ = true;
  private boolean __b2y_canBeChanged__ = true;
  private boolean __b2z_canBeChanged__ = true;
  /**
   * Guards b3x, which feeds field b3x, sphere B3 and the size of P_B3. No segment in this view
   * starts at B3.
   */
  private boolean __b3x_canBeChanged__ = true;
  private boolean __b3y_canBeChanged__ = true;
  private boolean __b3z_canBeChanged__ = true;
  private boolean __theta_canBeChanged__ = true;
  private boolean __N_canBeChanged__ = true;
  /**
   * Guards rho3, which slider_rho3 and current_rho3 on panel_rho3 share. Unlike rho1 and rho2, it
   * has no point on the input plane and no time trail.
   */
  private boolean __rho3_canBeChanged__ = true;
  private boolean __pslocus_constant_th3_alphabeta_canBeChanged__ = true;
  private boolean __singus_especiales_canBeChanged__ = true;
  private boolean __rho3_especiales_string_canBeChanged__ = true;
  private boolean __rho3_especiales_canBeChanged__ = true;
  /**
   * Guards rho1, the most widely bound input. slider_rho1, current_rho1, the x of rho1_rho2_actual
   * and the inputs of the trails traza_input and rastro4 all read this one view entry, so blocking
   * it affects all five at once.
   */
  private boolean __rho1_canBeChanged__ = true;
  private boolean __rho1_d_canBeChanged__ = true;
  private boolean __rho1_dd_canBeChanged__ = true;
  /**
   * Guards rho2, which slider_rho2, current_rho2, the y of rho1_rho2_actual, traza_input and
   * rastro43 read.
   */
  private boolean __rho2_canBeChanged__ = true;
  private boolean __rho2_d_canBeChanged__ = true;
  private boolean __rho2_dd_canBeChanged__ = true;
  private boolean __cadena_prueba_canBeChanged__ = true;
  /**
   * Guards alpha_min, the x of alphabeta_zoom and of the hidden marker alphabeta_min on
   * drawingPanel2. alpha_max, beta_min and beta_max, just below, feed the same group of elements.
   */
  private boolean __alpha_min_canBeChanged__ = true;
  private boolean __alpha_max_canBeChanged__ = true;
  private boolean __beta_min_canBeChanged__ = true;
  private boolean __beta_max_canBeChanged__ = true;
  /**
   * Guards tecla_plano_alpha_beta. Both drawingPanel2 and outputplane name it as keyPressed, so
   * this one int holds the last key of whichever panel received a key press.
   */
  private boolean __tecla_plano_alpha_beta_canBeChanged__ = true;
  private boolean __limits_plot_alpha_beta_canBeChanged__ = true;
  /**
   * Guards rho1_min. It is read by the left limit of drawingPanel, the corner of rho1rho2_zoom,
   * the hidden marker rho1rho2_min and the lower y limit of panelConEjes. It is also read by two
   * editable fields: rho1_min on the Kinematics tab and campoNumerico12 in the control signals
   * window.
   */
  private boolean __rho1_min_canBeChanged__ = true;
  private boolean __rho1_max_canBeChanged__ = true;
  private boolean __rho2_min_canBeChanged__ = true;
  private boolean __rho2_max_canBeChanged__ = true;
  private boolean __rho3_min_canBeChanged__ = true;
  /**
   * Guards tecla_plano_rho1_rho2, the keyPressed variable of drawingPanel, the only element here
   * that writes it.
   */
  private boolean __tecla_plano_rho1_rho2_canBeChanged__ = true;
  private boolean __limits_plot_rho1_rho2_canBeChanged__ = true;
  private boolean __N_sols_canBeChanged__ = true;
  private boolean __Q_canBeChanged__ = true;
  private boolean __step_rho1_canBeChanged__ = true;
  private boolean __step_rho2_canBeChanged__ = true;
  private boolean __limites_plot_z_complejo_canBeChanged__ = true;
  private boolean __max_abs_re_z_canBeChanged__ = true;
  private boolean __max_abs_im_z_canBeChanged__ = true;
  /**
   * Guards RE_Z, the x input of the trail set conjuntoRastros and the x of the shape set
   * conjuntoFormas on cplx_plane_z. IM_Z, just below, is the y of both and also of the label set
   * conjuntoTextos.
   */
  private boolean __RE_Z_canBeChanged__ = true;
  private boolean __IM_Z_canBeChanged__ = true;
  /**
   * Guards colores_sols, a Color array. read(String) casts the view value to java.awt.Color[], so
   * the view must hold that exact array type under this name.
   */
  private boolean __colores_sols_canBeChanged__ = true;
  private boolean __colores_sols_int_canBeChanged__ = true;
  private boolean __Q_anterior_canBeChanged__ = true;
  private boolean __radio_cilindro_alfa_canBeChanged__ = true;
  private boolean __radio_cilindro_beta_canBeChanged__ = true;
  private boolean __X_alfa_canBeChanged__ = true;
  private boolean __Y_alfa_canBeChanged__ = true;
  private boolean __Z_alfa_canBeChanged__ = true;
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
  /**
   * Guards paleta_reordenada, the one Color array that colours four sets: the trails and shapes on
   * cplx_plane_z and the particle sets of both complex cylinders.
   */
  private boolean __paleta_reordenada_canBeChanged__ = true;
  private boolean __asignacion_paleta_canBeChanged__ = true;
  /**
   * Guards limpiar_trazas, the clearAtInput value of conjuntoRastros. It is separate from
   * clear_input_trace and clear_time_plots, which drive other trails.
   */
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
  /**
   * Guards alpha, which sets the angle of rotacionX3D on frame_UVW, slider_alpha, current_alpha,
   * and the x of forma52, forma4 and forma5. Blocking it also keeps the 3D moving frame from
   * following the model's alpha.
   */
  private boolean __alpha_canBeChanged__ = true;
  private boolean __alpha_d_canBeChanged__ = true;
  private boolean __alpha_dd_canBeChanged__ = true;
  /**
   * Guards beta, which sets the angle of rot_y on grupo3D2, slider_beta, current_beta, and the y
   * of forma52, forma4 and forma5.
   */
  private boolean __beta_canBeChanged__ = true;
  private boolean __beta_d_canBeChanged__ = true;
  private boolean __beta_dd_canBeChanged__ = true;
  /**
   * Guards z, which sets the height of drag_z and of frame_UVW, the sizeZ of vastago, slider_z and
   * current_z. The whole moving frame of the 3D scene follows this one value.
   */
  private boolean __z_canBeChanged__ = true;
  private boolean __z_d_canBeChanged__ = true;
  private boolean __z_dd_canBeChanged__ = true;
  /**
   * Guards rho1_vector, the size array of the arrow element with the same name, which is drawn
   * from (a1x, a1y, 0).
   */
  private boolean __rho1_vector_canBeChanged__ = true;
  private boolean __rho2_vector_canBeChanged__ = true;
  private boolean __rho3_vector_canBeChanged__ = true;
  /**
   * Guards manifold_sols_fk, a single object rather than numbers. read(String) stores whatever
   * getObject returns for it, cast to manifold.
   */
  private boolean __manifold_sols_fk_canBeChanged__ = true;
  private boolean __N_sols_fk_canBeChanged__ = true;
  private boolean __N_fk_canBeChanged__ = true;
  private boolean __debug_mode_canBeChanged__ = true;
  /**
   * Guards simulating_fk, which switches much of the view. It controls the visibility of B1_drag,
   * B2_drag and B3_drag, the enabled state of the three rho sliders, the editability of
   * current_rho1 to current_rho3, the enabledPosition of rho1_rho2_actual, and the Forward radio
   * button.
   */
  private boolean __simulating_fk_canBeChanged__ = true;
  /**
   * Guards simulating_ik. It controls the visibility of drag_z, the enabled state of slider_z,
   * slider_alpha and slider_beta, the editability of z_max, current_z, current_alpha and
   * current_beta, the enabledPosition of forma5, and the Inverse radio button.
   */
  private boolean __simulating_ik_canBeChanged__ = true;
  private boolean __rho3_max_canBeChanged__ = true;
  private boolean __z_max_canBeChanged__ = true;
  /**
   * Guards B1_drag_x, the x of the invisible handle B1_drag in the fixed group bastidor. It is
   * kept apart from b1x, which places sphere B1 in the moving frame.
   */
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
  /**
   * Guards show_filled_ws, the visible property of ws_joint_limits on the output plane.
   */
  private boolean __show_filled_ws_canBeChanged__ = true;
  private boolean __sols_alpha_canBeChanged__ = true;
  private boolean __sols_beta_canBeChanged__ = true;
  private boolean __memoria_trazas_canBeChanged__ = true;
  private boolean __trazas_manuales_canBeChanged__ = true;
  private boolean __trazas_manuales_previo_canBeChanged__ = true;
  private boolean __trazas_manuales_assembled_canBeChanged__ = true;
  /**
   * Guards clear_input_trace, the clearAtInput value of traza_input on the input plane.
   */
  private boolean __clear_input_trace_canBeChanged__ = true;
  private boolean __curve_icinco2020_canBeChanged__ = true;
  /**
   * Guards color_dragOnIk, the fill of universal_primera, universal_segunda, forma52 and forma5.
   */
  private boolean __color_dragOnIk_canBeChanged__ = true;
  /**
   * Guards color_dragOnFk, the fill of spheres B1, B2 and B3 and of rho1_rho2_actual.
   */
  private boolean __color_dragOnFk_canBeChanged__ = true;
  /**
   * Guards time, the maximumX of the four plotting panels and the x input of all six time trails,
   * from rastro4 to rastro4242.
   */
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
  /**
   * Guards Frho1, the y input of rastro424, which is plotted on panelConEjes3 whose y format reads
   * tau1. Frho2, below, feeds rastro4242 in the same way.
   */
  private boolean __Frho1_canBeChanged__ = true;
  private boolean __Frho2_canBeChanged__ = true;
  /**
   * Guards rho1_desired, the x of rho1_rho2_target and the y input of the red trail rastro42.
   */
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
  /**
   * Guards CoM, the data of the table array_CoM. read(String) copies it as a 2D array clipped to
   * the model's shape.
   */
  private boolean __CoM_canBeChanged__ = true;
  /**
   * Guards simulating_dynamics, the visible property of rho1_rho2_target on the input plane.
   */
  private boolean __simulating_dynamics_canBeChanged__ = true;
  /**
   * Guards clear_time_plots, the clearAtInput value that all six time trails share, so this one
   * value drives the clearing of every trail in the control signals window.
   */
  private boolean __clear_time_plots_canBeChanged__ = true;
  /**
   * Guards auto_rho1_graph, the autoscaleY of panelConEjes and the variable of checkbox
   * selector32. The three flags after it do the same for the rho2, tau1 and tau2 plots.
   */
  private boolean __auto_rho1_graph_canBeChanged__ = true;
  private boolean __auto_rho2_graph_canBeChanged__ = true;
  private boolean __auto_tau1_graph_canBeChanged__ = true;
  private boolean __auto_tau2_graph_canBeChanged__ = true;
  /**
   * Guards message_mechanism, the border title of panel_robot.
   */
  private boolean __message_mechanism_canBeChanged__ = true;
  private boolean __radio_caja_alpha_canBeChanged__ = true;
  private boolean __radio_caja_beta_canBeChanged__ = true;
  private boolean __bolzano_factor_canBeChanged__ = true;
  /**
   * Guards alpha_center, the x of the red search box forma2. beta_center, next, is its y.
   */
  private boolean __alpha_center_canBeChanged__ = true;
  private boolean __beta_center_canBeChanged__ = true;
  private boolean __soluciones_sin_refinar_canBeChanged__ = true;
  private boolean __soluciones_refinadas_canBeChanged__ = true;
  private boolean __sols_refinadas_abz_canBeChanged__ = true;
  private boolean __first_run_canBeChanged__ = true;

	/**
	 * Set from the ControlFrame named main_window. The first frame built, "_TOP_SECRET_", has no
	 * field of its own and can only be reached by name.
	 */
	public Component main_window;
	/**
	 * The first child added to main_window, so it takes the leftmost of the three cells of
	 * GRID:1,3. panel_plano_inputs and panel_control fill the other two, in that order.
	 */
	public JPanel panel_robot;
	
	/**
	 * The middle cell of main_window. It holds the rho1-rho2 plane, and its border title is
	 * computed by a model method.
	 */
	public JPanel panel_plano_inputs;
	/**
	 * The rho1-rho2 input plane. Its limits are rho1_min, rho1_max, rho2_min and rho2_max, and it
	 * keeps a square aspect.
	 */
	public DrawingPanel2D drawingPanel;
	public org.opensourcephysics.drawing2d.ElementText rho1_axis_label;
	public org.opensourcephysics.drawing2d.ElementText rho2_axis_label;
	/**
	 * The 3D scene of the mechanism. Every part hangs from it, either directly, like drag_z, or
	 * through frame_UVW, bastidor or vastago_rojo.
	 */
	public DrawingPanel3D drawingPanel3D2;
	public ElementShape drag_z;
	/**
	 * A group placed at (0, 0, z). It carries rotacionX3D, grupo3D2 and universal_primera, so all
	 * of them move up and down with z.
	 */
	public Group frame_UVW;
	/**
	 * Typed as AxisRotation, the object behind a rotation transformation. Its angle follows alpha.
	 */
	public AxisRotation rotacionX3D;
	public Group grupo3D2;
	public ElementArrow axis_U;
	public ElementArrow axis_V;
	public ElementArrow axis_W;
	/**
	 * A rotation by beta, attached to grupo3D2 rather than to frame_UVW.
	 */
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
	/**
	 * A fixed group holding the floor, the A joints, the leg arrows with their labels, the world
	 * axes and the three B drag handles.
	 */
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
	/**
	 * An invisible shape (neither lines nor fill are drawn) that serves as a handle. B2_drag and
	 * B3_drag are the same for the other two joints.
	 */
	public ElementShape B1_drag;
	public ElementShape B2_drag;
	public ElementShape B3_drag;
	/**
	 * A group holding the box vastago. It is placed directly in drawingPanel3D2, outside
	 * frame_UVW.
	 */
	public Group vastago_rojo;
	public ElementBox vastago;
	/**
	 * Draws the 2D array pslocus_constant_th3_rho1rho2 in blue on drawingPanel.
	 */
	public InteractivePoints puntos;

    /**
     * Builds the controls through EjsControl and keeps typed references to them, so model code can
     * reach the Swing and drawing objects directly.
     * <p>
     * Each field holds the object behind the element of the same name, cast to its type when it is
     * added.
     */
    public org.opensourcephysics.drawing2d.ElementShape rho1_rho2_actual;
    /**
     * A rectangle anchored by its lower-left corner at (rho1_min, rho2_min).
     */
    public org.opensourcephysics.drawing2d.ElementShape rho1rho2_zoom;
    public org.opensourcephysics.drawing2d.ElementShape rho1rho2_min;
    public org.opensourcephysics.drawing2d.ElementShape rho1rho2_max;
    /**
     * The trail of (rho1, rho2) on the input plane.
     */
    public ElementTrail traza_input;
    public org.opensourcephysics.drawing2d.ElementShape rho1_rho2_target;
    public JPanel input_trace_panel;
    public JButton boton_reset_traces2;
    public JPanel panel_control;
    /**
     * A tabbed pane with three pages, titled in order Kinematics, Geometry, and Dynamics and
     * control.
     */
    public JTabbedPane panel_tabs;
    public JPanel Kinematics;
    public JPanel panel_selector_FKoIK;
    /**
     * The radio buttons Forward and Inverse are bound to simulating_fk and simulating_ik
     * respectively.
     */
    public JRadioButton Forward;
    public JRadioButton Inverse;
    public JPanel panel_inputs_outputs;
    public JPanel panel_inputs;
    public JPanel panel_rho1;
    public JLabel label_rho1;
    public JTextField rho1_min;
    /**
     * A double-valued slider. slider_rho2, slider_rho3, slider_z, slider_alpha and slider_beta
     * have the same type.
     */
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
    /**
     * Page two of panel_tabs, a 9-row grid filled in createControl100.
     */
    public JPanel Geometry;

	/**
	 * Elements of createControl100: the Geometry tab and the dynamic parameters of the
	 * "Dynamics and control" tab.
	 */
	public JLabel etiqueta_geom;
	public JLabel etiqueta_universal;
	public JPanel flow_A1;
	public JLabel label_A1;
	public JTextField a1x;
	public JTextField a1y;
	public JPanel flow_A2;
	public JLabel label_A2;
	public JTextField a2x;
	public JTextField a2y;
	public JPanel flow_A3;
	public JLabel label_A3;
	public JTextField a3x;
	public JTextField a3y;
	public JLabel etiqueta_spherical;
	public JPanel flow_B1;
	public JLabel label_B1;
	public JTextField b1x;
	public JTextField b1y;
	public JTextField b1z;
	public JPanel flow_B2;
	public JLabel label_B2;
	public JTextField b2x;
	public JTextField b2y;
	public JTextField b2z;
	public JPanel flow_B3;
	public JLabel label_B3;
	public JTextField b3x;
	public JTextField b3y;
	public JTextField b3z;
	public JPanel dynamics_control;
	public JPanel dyn_ctrl;
	public JPanel dynamics;
	public JPanel panel_M_CoM_g;
	public JPanel panel_M;
	public JLabel label_M;
	public JTextField field_M;
	public JPanel panel_gravity;
	public JLabel label_M2;
	public JTextField field_M2;
	public JPanel panel_CoM;
	/**
	 * The JTable behind a ControlArrayPanel bound to CoM.
	 */
	public JTable array_CoM;
	public JPanel panel_Inertia;
	public JLabel etiqueta;
	/**
	 * The 3x3 grid of the nine inertia fields.
	 */
	public JPanel inertia_matrix;
	public JTextField Ixx;
	public JTextField Ixy;
	public JTextField Ixz;
	/**
	 * Shows Ixy. The model has no Iyx variable of its own.
	 */
	public JTextField Iyx;
	public JTextField Iyy;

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
  /**
   * A two-state button typed as JButton. Its state follows _isPaused.
   */
  public JButton botonDosEstados;
  public JButton boton4;
  public JPanel panel_help;
  public JPanel panel_boton_help;
  public JButton boton_help;
  public JLabel logo_UMH_ARVC;
  /**
   * A hidden frame titled "ventana2". No element in this view names it as a parent.
   */
  public Component root_window;
  /**
   * The hidden frame that holds the three complex-plane plots.
   */
  public Component cplx_domains_OFF;
  public JPanel cplx_plots;
  public DrawingPanel2D cplx_plane_z;
  public org.opensourcephysics.drawing2d.ElementShape shape2D;
  /**
   * A trail set, typed as the drawing2d Set imported above.
   */
  public Set conjuntoRastros;
  public Set conjuntoFormas;
  public Set conjuntoTextos;
  public DrawingPanel3D cplx_cylinder_alpha;
  public ElementCylinder cilindro3D;
  public ElementPolygon curvaAnalitica3D;
  public ElementArrow flecha3D;
  public ElementArrow flecha3D2;
  /**
   * The 3D sets use the full package name because the imported Set is the drawing2d one.
   */
  public org.opensourcephysics.drawing3d.Set conjuntoParticulas3D;
  public DrawingPanel3D cplx_cylinder_beta;
  public ElementCylinder cilindro3D2;
  public ElementPolygon curvaAnalitica3D2;
  public ElementArrow flecha3D3;
  public ElementArrow flecha3D22;
  public org.opensourcephysics.drawing3d.Set conjuntoParticulas3D2;
  /**
   * The hidden frame holding panel10 and panel9.
   */
  public Component  outputplane_arrowed_window_OFF;
  public JPanel panel10;
  public JButton btn_get_pslocus_surface;
  public DrawingPanel2D drawingPanel2;

	/**
	 * Elements of createControl200 and createControl250: the rest of the hidden alpha-beta
	 * window and the help, output plane and control signal windows. The model calls show() on
	 * help_Window, outputplane_window and time_response_window, and reads the pressed marker of
	 * conjuntoFormas2 with getInteractedIndex().
	 */
	public InteractivePoints frontera_WS2;
	public InteractivePoints puntos2;
	public InteractivePoints puntos5;
	public org.opensourcephysics.drawing2d.ElementShape alphabeta_zoom;
	public org.opensourcephysics.drawing2d.ElementShape alphabeta_min;
	public org.opensourcephysics.drawing2d.ElementShape alphabeta_max;
	public org.opensourcephysics.drawing2d.ElementShape forma52;
	public JPanel panel9;
	public DrawingPanel3D outputplane_arrowed;
	public org.opensourcephysics.drawing3d.Set conjuntoFlechas3D;
	public Component help_Window;
	public JScrollPane panelDesplazable;
	public DrawingPanel2D panelDibujo;
	public org.opensourcephysics.drawing2d.ElementImage imagen;
	public Component outputplane_window;
	public JPanel outputplane_panel;
	public DrawingPanel2D outputplane;
	public InteractivePoints frontera_WS;
	public InteractivePoints puntos22;
	public InteractivePoints puntos222;
	public InteractivePoints puntos2222;
	public InteractivePoints puntos22222;
	public InteractivePoints puntos4;
	public InteractivePoints ultimate_fk_curve;
	public InteractivePoints ultimate_fk_curve2;
	public org.opensourcephysics.drawing2d.ElementShape forma;
	public org.opensourcephysics.drawing2d.ElementShape forma2;
	public org.opensourcephysics.drawing2d.ElementShape forma4;
	public org.opensourcephysics.drawing2d.ElementShape forma5;
	public Set conjuntoFormas2;
	public InteractivePoints ws_boundaries_joint_limits;
	public InteractivePoints ws_joint_limits;
	/**
	 * The element shares its name with the model's 3D array trazas_manuales, but it draws
	 * trazas_manuales_assembled.
	 */
	public InteractivePoints trazas_manuales;
	public JPanel panel_reset_traces;
	public JButton boton_reset_traces;
	public Component time_response_window;
	public JPanel time_rho1;
	public DrawingPanel2D panelConEjes;
	/**
	 * The trail of rho1 against time. rastro42 draws rho1_desired on the same panel.
	 */
	public ElementTrail rastro4;
	public ElementTrail rastro42;
	public JPanel panel27;
	public JLabel etiqueta7;
	public JTextField campoNumerico12;
	public JLabel etiqueta72;
	public JTextField campoNumerico122;
	public JCheckBox selector32;
	public JPanel time_rho2;
	public DrawingPanel2D panelConEjes2;
	public ElementTrail rastro43;
	public ElementTrail rastro422;
	public JPanel panel272;
	public JLabel etiqueta74;
	public JTextField campoNumerico123;
	public JLabel etiqueta723;
	public JTextField campoNumerico1222;
	public JCheckBox selector322;
	public JPanel time_tau1;
	public DrawingPanel2D panelConEjes3;
	public ElementTrail rastro424;
	public JPanel panel2722;
	public JLabel etiqueta7322;
	public JTextField campoNumerico1232;
	public JLabel etiqueta72222;
	public JTextField campoNumerico12222;
	public JCheckBox selector3222;
	public JPanel time_tau2;
	public DrawingPanel2D panelConEjes32;
	public ElementTrail rastro4242;
	public JPanel panel27222;
	public JLabel etiqueta73222;
	public JTextField campoNumerico12322;
	public JLabel etiqueta722222;
	public JTextField campoNumerico122222;
	public JCheckBox selector32222;

	/**
	 * Builds the view in a fixed sequence: link to the simulation and the model, reset the model,
	 * create every element on the Swing event thread, then register the variable listeners. _name
	 * and _frame go straight to EjsControl.
	 */
	public PaRoLa_3UPS_PUView(final PaRoLa_3UPS_PUSimulation _simulation,final String _name,final Frame _frame) {
		super(_simulation,_name,_frame);
		// The parameter has the same name as the field, so this. is needed. Without it the field
		// would stay null, and propagateValues would fail on its first call.
		this._simulation = _simulation;
		// getModel must return a PaRoLa_3UPS_PU, or this cast throws ClassCastException and no
		// view is built.
		_model = (PaRoLa_3UPS_PU) _simulation.getModel();
		// The model gets its back-reference before _resetModel runs and before any element exists,
		// so model code called from here on sees a non-null _view.
		_model._view = this;
		// Every action and computed property string in createControl starts with _model., the
		// target name registered next. _simulation is registered the same way for any string that
		// names it.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);

		// The reset comes before initialize and the first update, so the first values pushed into
		// the view are the model's reset values.
		_model._resetModel();
		initialize();
		// Turned off while the elements are built. It is turned back on only after the elements
		// exist and the second update has run.
		setUpdateSimulation(false);

		// System.getProperty returns null when jnlp.codebase is unset. The URL constructor then
		// throws, the empty catch swallows the exception, and the codebase is left as EjsControl
		// had it. Any malformed value is ignored in the same way.
		try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); }
		catch(Exception ex) { }
		// This update runs before createControl, so it fills EjsControl's variable values while no
		// element yet exists to show them.
		update();

		// Swing components must be built on the event dispatch thread. If the constructor already
		// runs there, createControl is called directly, because calling invokeAndWait from that
		// thread throws an Error.
		if (SwingUtilities.isEventDispatchThread()) {
			createControl();
		}
		else {
	  		// From any other thread, invokeAndWait blocks until createControl returns. If
	  		// createControl throws or the wait is interrupted, the stack trace is printed and
	  		// construction goes on, and element fields that were not reached stay null.
	  		try {
	    	  	SwingUtilities.invokeAndWait(new Runnable() {
	    	  		public void run() { createControl(); }
	    	  	});
	    	} catch (InvocationTargetException ex) { ex.printStackTrace();
	    	} catch (InterruptedException ex) { ex.printStackTrace();}
		}

		// Element menu entries are added only once every element exists.
		addElementsMenuEntries();
	  	// The second update feeds the elements that now exist. Simulation updates are enabled
	  	// right after it.
	  	update();
		setUpdateSimulation(true);
		// One listener per exchanged variable. These names and their order match the flag fields,
		// the blocks of read(String), propagateValues and blockVariable. A new variable needs an
		// entry, spelled the same way, in all five places.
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
		// rho1 is followed by its two derivative variables, then the same three for rho2. Each
		// group is registered one name at a time, like every other variable.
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
		// M is the model's int M. The Mass field on the Dynamics tab binds masa, which is
		// registered further down.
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
		// time, dt and horizon come next. Of these, this view binds only time, as the right edge
		// of the four time plots.
		addListener("time");
		addListener("dt");
		addListener("horizon");
		// masa and the six inertia entries are the variables the Dynamics tab fields edit
		// directly.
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
	 * Does nothing. Values move from view to model one name at a time through read(String).
	 */
	public void read() {

	}

/**
 * Passes values between the view and the PaRoLa_3UPS_PU model. read(String) pulls one named
 * variable from the view into the model. Variables are matched by literal name, so renaming a
 * model field also needs its string here changed, or the view value is silently ignored.
 */
// Copies the named view variable into the model, truncating arrays to the model's sizes
@Override
public void read(String _vname){
  // Every test is a plain if, not else if, so all of them are evaluated on each call. The names
  // are distinct, so at most one body runs. A null _vname matches none, because equals(null) is
  // false.
  if("pslocus_constant_th3_rho1rho2".equals(_vname)) {
    // For a 2D array the row count is the smaller of the view's and the model's, and each row is
    // clipped the same way. Example: view 5 rows, model 3 rows: rows 0 to 2 are copied. A view row
    // of length 4 against a model row of length 6 leaves the model's indices 4 and 5 unchanged. A
    // view value that is null or of another array type throws here, before anything is copied.
    int _len0 = ((double[][]) getValue("pslocus_constant_th3_rho1rho2").getObject()).length;
    if (_len0>_model.pslocus_constant_th3_rho1rho2.length) _len0 = _model.pslocus_constant_th3_rho1rho2.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      // Each row's length is taken separately, so jagged arrays are clipped row by row.
      int _len1 = (((double[][]) getValue("pslocus_constant_th3_rho1rho2").getObject()))[_i0].length;
      if (_len1>_model.pslocus_constant_th3_rho1rho2[_i0].length) _len1 = _model.pslocus_constant_th3_rho1rho2[_i0].length;
      for (int _i1=0;_i1<_len1;_i1++) {
        // Elements are written in place into the model's existing arrays, so no model array is
        // replaced, and any reference the model holds to it stays valid. The view's array is
        // fetched again through getValue for every element rather than kept in a local.
        _model.pslocus_constant_th3_rho1rho2[_i0][_i1] = ((((double[][]) getValue("pslocus_constant_th3_rho1rho2").getObject()))[_i0])[_i1];
      }
    }
    __pslocus_constant_th3_rho1rho2_canBeChanged__ = true;
  }
  if("a1x".equals(_vname)) {
    // Scalars use the getter of their own type. getDouble serves every double field, such as the
    // joint coordinates here.
    _model.a1x = getDouble("a1x");
    __a1x_canBeChanged__ = true;
  }
  if("a1y".equals(_vname)) {
    _model.a1y = getDouble("a1y");
    __a1y_canBeChanged__ = true;
  }
  if("a2x".equals(_vname)) {
    _model.a2x = getDouble("a2x");
    __a2x_canBeChanged__ = true;
  }
  if("a2y".equals(_vname)) {
    _model.a2y = getDouble("a2y");
    __a2y_canBeChanged__ = true;
  }
  if("a3x".equals(_vname)) {
    _model.a3x = getDouble("a3x");
    __a3x_canBeChanged__ = true;
  }
  if("a3y".equals(_vname)) {
    _model.a3y = getDouble("a3y");
    __a3y_canBeChanged__ = true;
  }
  if("b1x".equals(_vname)) {
    _model.b1x = getDouble("b1x");
    __b1x_canBeChanged__ = true;
  }
  if("b1y".equals(_vname)) {
    _model.b1y = getDouble("b1y");
    __b1y_canBeChanged__ = true;
  }
  if("b1z".equals(_vname)) {
    _model.b1z = getDouble("b1z");
    __b1z_canBeChanged__ = true;
  }
  if("b2x".equals(_vname)) {
    _model.b2x = getDouble("b2x");
    __b2x_canBeChanged__ = true;
  }
  if("b2y".equals(_vname)) {
    _model.b2y = getDouble("b2y");
    __b2y_canBeChanged__ = true;
  }
  if("b2z".equals(_vname)) {
    _model.b2z = getDouble("b2z");
    __b2z_canBeChanged__ = true;
  }
  if("b3x".equals(_vname)) {
    _model.b3x = getDouble("b3x");
    __b3x_canBeChanged__ = true;
  }
  if("b3y".equals(_vname)) {
    _model.b3y = getDouble("b3y");
    __b3y_canBeChanged__ = true;
  }
  if("b3z".equals(_vname)) {
    _model.b3z = getDouble("b3z");
    __b3z_canBeChanged__ = true;
  }
  if("theta".equals(_vname)) {
    _model.theta = getDouble("theta");
    __theta_canBeChanged__ = true;
  }
  if("N".equals(_vname)) {
    // N is an int field, so getInt is used.
    _model.N = getInt("N");
    __N_canBeChanged__ = true;
  }
  if("rho3".equals(_vname)) {
    _model.rho3 = getDouble("rho3");
    __rho3_canBeChanged__ = true;
  }
  if("pslocus_constant_th3_alphabeta".equals(_vname)) {
    // The same 2D copy as above, into the model's pslocus_constant_th3_alphabeta, which
    // outputplane and drawingPanel2 draw.
    int _len0 = ((double[][]) getValue("pslocus_constant_th3_alphabeta").getObject()).length;
    if (_len0>_model.pslocus_constant_th3_alphabeta.length) _len0 = _model.pslocus_constant_th3_alphabeta.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      int _len1 = (((double[][]) getValue("pslocus_constant_th3_alphabeta").getObject()))[_i0].length;
      if (_len1>_model.pslocus_constant_th3_alphabeta[_i0].length) _len1 = _model.pslocus_constant_th3_alphabeta[_i0].length;
      for (int _i1=0;_i1<_len1;_i1++) {
        _model.pslocus_constant_th3_alphabeta[_i0][_i1] = ((((double[][]) getValue("pslocus_constant_th3_alphabeta").getObject()))[_i0])[_i1];
      }
    }
    __pslocus_constant_th3_alphabeta_canBeChanged__ = true;
  }
  if("singus_especiales".equals(_vname)) {
    int _len0 = ((double[][]) getValue("singus_especiales").getObject()).length;
    if (_len0>_model.singus_especiales.length) _len0 = _model.singus_especiales.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      int _len1 = (((double[][]) getValue("singus_especiales").getObject()))[_i0].length;
      if (_len1>_model.singus_especiales[_i0].length) _len1 = _model.singus_especiales[_i0].length;
      for (int _i1=0;_i1<_len1;_i1++) {
        _model.singus_especiales[_i0][_i1] = ((((double[][]) getValue("singus_especiales").getObject()))[_i0])[_i1];
      }
    }
    __singus_especiales_canBeChanged__ = true;
  }
  if("rho3_especiales_string".equals(_vname)) {
    // A String array is copied reference by reference and clipped to the shorter of the two
    // arrays.
    int _len0 = ((String[]) getValue("rho3_especiales_string").getObject()).length;
    if (_len0>_model.rho3_especiales_string.length) _len0 = _model.rho3_especiales_string.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.rho3_especiales_string[_i0] = (((String[]) getValue("rho3_especiales_string").getObject()))[_i0];
    }
    __rho3_especiales_string_canBeChanged__ = true;
  }
  if("rho3_especiales".equals(_vname)) {
    // 1D case example: view length 2, model length 4: indices 0 and 1 are replaced, and 2 and 3
    // keep their old values. If the view array is longer, its extra entries are dropped.
    int _len0 = ((double[]) getValue("rho3_especiales").getObject()).length;
    if (_len0>_model.rho3_especiales.length) _len0 = _model.rho3_especiales.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.rho3_especiales[_i0] = (((double[]) getValue("rho3_especiales").getObject()))[_i0];
    }
    __rho3_especiales_canBeChanged__ = true;
  }
  if("rho1".equals(_vname)) {
    _model.rho1 = getDouble("rho1");
    __rho1_canBeChanged__ = true;
  }
  if("rho1_d".equals(_vname)) {
    _model.rho1_d = getDouble("rho1_d");
    __rho1_d_canBeChanged__ = true;
  }
  if("rho1_dd".equals(_vname)) {
    _model.rho1_dd = getDouble("rho1_dd");
    __rho1_dd_canBeChanged__ = true;
  }
  if("rho2".equals(_vname)) {
    _model.rho2 = getDouble("rho2");
    __rho2_canBeChanged__ = true;
  }
  if("rho2_d".equals(_vname)) {
    _model.rho2_d = getDouble("rho2_d");
    __rho2_d_canBeChanged__ = true;
  }
  if("rho2_dd".equals(_vname)) {
    _model.rho2_dd = getDouble("rho2_dd");
    __rho2_dd_canBeChanged__ = true;
  }
  if("cadena_prueba".equals(_vname)) {
    // getString is used for the String field cadena_prueba.
    _model.cadena_prueba = getString("cadena_prueba");
    __cadena_prueba_canBeChanged__ = true;
  }
  if("alpha_min".equals(_vname)) {
    _model.alpha_min = getDouble("alpha_min");
    __alpha_min_canBeChanged__ = true;
  }
  if("alpha_max".equals(_vname)) {
    _model.alpha_max = getDouble("alpha_max");
    __alpha_max_canBeChanged__ = true;
  }
  if("beta_min".equals(_vname)) {
    _model.beta_min = getDouble("beta_min");
    __beta_min_canBeChanged__ = true;
  }
  if("beta_max".equals(_vname)) {
    _model.beta_max = getDouble("beta_max");
    __beta_max_canBeChanged__ = true;
  }
  if("tecla_plano_alpha_beta".equals(_vname)) {
    // The key code is read back as an int, the value drawingPanel2 and outputplane store through
    // keyPressed.
    _model.tecla_plano_alpha_beta = getInt("tecla_plano_alpha_beta");
    __tecla_plano_alpha_beta_canBeChanged__ = true;
  }
  if("limits_plot_alpha_beta".equals(_vname)) {
    // limits_plot_alpha_beta is a double[] copied with the same clipping as the other 1D arrays.
    int _len0 = ((double[]) getValue("limits_plot_alpha_beta").getObject()).length;
    if (_len0>_model.limits_plot_alpha_beta.length) _len0 = _model.limits_plot_alpha_beta.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.limits_plot_alpha_beta[_i0] = (((double[]) getValue("limits_plot_alpha_beta").getObject()))[_i0];
    }
    __limits_plot_alpha_beta_canBeChanged__ = true;
  }
  if("rho1_min".equals(_vname)) {
    _model.rho1_min = getDouble("rho1_min");
    __rho1_min_canBeChanged__ = true;
  }
  if("rho1_max".equals(_vname)) {
    _model.rho1_max = getDouble("rho1_max");
    __rho1_max_canBeChanged__ = true;
  }
  if("rho2_min".equals(_vname)) {
    _model.rho2_min = getDouble("rho2_min");
    __rho2_min_canBeChanged__ = true;
  }
  if("rho2_max".equals(_vname)) {
    _model.rho2_max = getDouble("rho2_max");
    __rho2_max_canBeChanged__ = true;
  }
  if("rho3_min".equals(_vname)) {
    _model.rho3_min = getDouble("rho3_min");
    __rho3_min_canBeChanged__ = true;
  }
  if("tecla_plano_rho1_rho2".equals(_vname)) {
    _model.tecla_plano_rho1_rho2 = getInt("tecla_plano_rho1_rho2");
    __tecla_plano_rho1_rho2_canBeChanged__ = true;
  }
  if("limits_plot_rho1_rho2".equals(_vname)) {
    int _len0 = ((double[]) getValue("limits_plot_rho1_rho2").getObject()).length;
    if (_len0>_model.limits_plot_rho1_rho2.length) _len0 = _model.limits_plot_rho1_rho2.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.limits_plot_rho1_rho2[_i0] = (((double[]) getValue("limits_plot_rho1_rho2").getObject()))[_i0];
    }
    __limits_plot_rho1_rho2_canBeChanged__ = true;
  }
  if("N_sols".equals(_vname)) {
    _model.N_sols = getInt("N_sols");
    __N_sols_canBeChanged__ = true;
  }
  if("Q".equals(_vname)) {
    // For a 3D array each of the three levels is clipped independently to the smaller of the view
    // and model lengths at that level.
    int _len0 = ((double[][][]) getValue("Q").getObject()).length;
    if (_len0>_model.Q.length) _len0 = _model.Q.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      int _len1 = (((double[][][]) getValue("Q").getObject()))[_i0].length;
      if (_len1>_model.Q[_i0].length) _len1 = _model.Q[_i0].length;
      for (int _i1=0;_i1<_len1;_i1++) {
        int _len2 = ((((double[][][]) getValue("Q").getObject()))[_i0][_i1]).length;
        if (_len2>_model.Q[_i0][_i1].length) _len2 = _model.Q[_i0][_i1].length;
        for (int _i2=0;_i2<_len2;_i2++) {
          // The innermost copy writes one double of the model's Q. The other 3D arrays,
          // Q_anterior, CSPACE and the two traza arrays, follow the same pattern.
          _model.Q[_i0][_i1][_i2] = ((((double[][][]) getValue("Q").getObject()))[_i0][_i1])[_i2];
        }
      }
    }
    __Q_canBeChanged__ = true;
  }
  if("step_rho1".equals(_vname)) {
    _model.step_rho1 = getDouble("step_rho1");
    __step_rho1_canBeChanged__ = true;
  }
  if("step_rho2".equals(_vname)) {
    _model.step_rho2 = getDouble("step_rho2");
    __step_rho2_canBeChanged__ = true;
  }
  if("limites_plot_z_complejo".equals(_vname)) {
    int _len0 = ((double[]) getValue("limites_plot_z_complejo").getObject()).length;
    if (_len0>_model.limites_plot_z_complejo.length) _len0 = _model.limites_plot_z_complejo.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.limites_plot_z_complejo[_i0] = (((double[]) getValue("limites_plot_z_complejo").getObject()))[_i0];
    }
    __limites_plot_z_complejo_canBeChanged__ = true;
  }
  if("max_abs_re_z".equals(_vname)) {
    _model.max_abs_re_z = getDouble("max_abs_re_z");
    __max_abs_re_z_canBeChanged__ = true;
  }
  if("max_abs_im_z".equals(_vname)) {
    _model.max_abs_im_z = getDouble("max_abs_im_z");
    __max_abs_im_z_canBeChanged__ = true;
  }
  if("RE_Z".equals(_vname)) {
    int _len0 = ((double[]) getValue("RE_Z").getObject()).length;
    if (_len0>_model.RE_Z.length) _len0 = _model.RE_Z.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.RE_Z[_i0] = (((double[]) getValue("RE_Z").getObject()))[_i0];
    }
    __RE_Z_canBeChanged__ = true;
  }
  if("IM_Z".equals(_vname)) {
    int _len0 = ((double[]) getValue("IM_Z").getObject()).length;
    if (_len0>_model.IM_Z.length) _len0 = _model.IM_Z.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.IM_Z[_i0] = (((double[]) getValue("IM_Z").getObject()))[_i0];
    }
    __IM_Z_canBeChanged__ = true;
  }
  if("colores_sols".equals(_vname)) {
    // A Color array. The cast requires the view to hold a java.awt.Color[] under this name.
    int _len0 = ((java.awt.Color[]) getValue("colores_sols").getObject()).length;
    if (_len0>_model.colores_sols.length) _len0 = _model.colores_sols.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.colores_sols[_i0] = (((java.awt.Color[]) getValue("colores_sols").getObject()))[_i0];
    }
    __colores_sols_canBeChanged__ = true;
  }
  if("colores_sols_int".equals(_vname)) {
    // An int array copied element by element, like the double arrays.
    int _len0 = ((int[]) getValue("colores_sols_int").getObject()).length;
    if (_len0>_model.colores_sols_int.length) _len0 = _model.colores_sols_int.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.colores_sols_int[_i0] = (((int[]) getValue("colores_sols_int").getObject()))[_i0];
    }
    __colores_sols_int_canBeChanged__ = true;
  }
  if("Q_anterior".equals(_vname)) {
    int _len0 = ((double[][][]) getValue("Q_anterior").getObject()).length;
    if (_len0>_model.Q_anterior.length) _len0 = _model.Q_anterior.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      int _len1 = (((double[][][]) getValue("Q_anterior").getObject()))[_i0].length;
      if (_len1>_model.Q_anterior[_i0].length) _len1 = _model.Q_anterior[_i0].length;
      for (int _i1=0;_i1<_len1;_i1++) {
        int _len2 = ((((double[][][]) getValue("Q_anterior").getObject()))[_i0][_i1]).length;
        if (_len2>_model.Q_anterior[_i0][_i1].length) _len2 = _model.Q_anterior[_i0][_i1].length;
        for (int _i2=0;_i2<_len2;_i2++) {
          _model.Q_anterior[_i0][_i1][_i2] = ((((double[][][]) getValue("Q_anterior").getObject()))[_i0][_i1])[_i2];
        }
      }
    }
    __Q_anterior_canBeChanged__ = true;
  }
  if("radio_cilindro_alfa".equals(_vname)) {
    _model.radio_cilindro_alfa = getDouble("radio_cilindro_alfa");
    __radio_cilindro_alfa_canBeChanged__ = true;
  }
  if("radio_cilindro_beta".equals(_vname)) {
    _model.radio_cilindro_beta = getDouble("radio_cilindro_beta");
    __radio_cilindro_beta_canBeChanged__ = true;
  }
  if("X_alfa".equals(_vname)) {
    int _len0 = ((double[]) getValue("X_alfa").getObject()).length;
    if (_len0>_model.X_alfa.length) _len0 = _model.X_alfa.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.X_alfa[_i0] = (((double[]) getValue("X_alfa").getObject()))[_i0];
    }
    __X_alfa_canBeChanged__ = true;
  }
  if("Y_alfa".equals(_vname)) {
    int _len0 = ((double[]) getValue("Y_alfa").getObject()).length;
    if (_len0>_model.Y_alfa.length) _len0 = _model.Y_alfa.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.Y_alfa[_i0] = (((double[]) getValue("Y_alfa").getObject()))[_i0];
    }
    __Y_alfa_canBeChanged__ = true;
  }
  if("Z_alfa".equals(_vname)) {
    int _len0 = ((double[]) getValue("Z_alfa").getObject()).length;
    if (_len0>_model.Z_alfa.length) _len0 = _model.Z_alfa.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.Z_alfa[_i0] = (((double[]) getValue("Z_alfa").getObject()))[_i0];
    }
    __Z_alfa_canBeChanged__ = true;
  }
  if("X_beta".equals(_vname)) {
    int _len0 = ((double[]) getValue("X_beta").getObject()).length;
    if (_len0>_model.X_beta.length) _len0 = _model.X_beta.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.X_beta[_i0] = (((double[]) getValue("X_beta").getObject()))[_i0];
    }
    __X_beta_canBeChanged__ = true;
  }
  if("Y_beta".equals(_vname)) {
    int _len0 = ((double[]) getValue("Y_beta").getObject()).length;
    if (_len0>_model.Y_beta.length) _len0 = _model.Y_beta.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.Y_beta[_i0] = (((double[]) getValue("Y_beta").getObject()))[_i0];
    }
    __Y_beta_canBeChanged__ = true;
  }
  if("Z_beta".equals(_vname)) {
    int _len0 = ((double[]) getValue("Z_beta").getObject()).length;
    if (_len0>_model.Z_beta.length) _len0 = _model.Z_beta.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.Z_beta[_i0] = (((double[]) getValue("Z_beta").getObject()))[_i0];
    }
    __Z_beta_canBeChanged__ = true;
  }
  if("max_im_alpha".equals(_vname)) {
    _model.max_im_alpha = getDouble("max_im_alpha");
    __max_im_alpha_canBeChanged__ = true;
  }
  if("max_im_beta".equals(_vname)) {
    _model.max_im_beta = getDouble("max_im_beta");
    __max_im_beta_canBeChanged__ = true;
  }
  if("tamanyo_sols_alfa".equals(_vname)) {
    int _len0 = ((double[]) getValue("tamanyo_sols_alfa").getObject()).length;
    if (_len0>_model.tamanyo_sols_alfa.length) _len0 = _model.tamanyo_sols_alfa.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.tamanyo_sols_alfa[_i0] = (((double[]) getValue("tamanyo_sols_alfa").getObject()))[_i0];
    }
    __tamanyo_sols_alfa_canBeChanged__ = true;
  }
  if("tamanyo_sols_beta".equals(_vname)) {
    int _len0 = ((double[]) getValue("tamanyo_sols_beta").getObject()).length;
    if (_len0>_model.tamanyo_sols_beta.length) _len0 = _model.tamanyo_sols_beta.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.tamanyo_sols_beta[_i0] = (((double[]) getValue("tamanyo_sols_beta").getObject()))[_i0];
    }
    __tamanyo_sols_beta_canBeChanged__ = true;
  }
  if("etiquetas_sols".equals(_vname)) {
    int _len0 = ((String[]) getValue("etiquetas_sols").getObject()).length;
    if (_len0>_model.etiquetas_sols.length) _len0 = _model.etiquetas_sols.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.etiquetas_sols[_i0] = (((String[]) getValue("etiquetas_sols").getObject()))[_i0];
    }
    __etiquetas_sols_canBeChanged__ = true;
  }
  if("etiquetas_visibles".equals(_vname)) {
    // getBoolean is used for boolean fields such as etiquetas_visibles.
    _model.etiquetas_visibles = getBoolean("etiquetas_visibles");
    __etiquetas_visibles_canBeChanged__ = true;
  }
  if("RE_Z_etiquetas".equals(_vname)) {
    int _len0 = ((double[]) getValue("RE_Z_etiquetas").getObject()).length;
    if (_len0>_model.RE_Z_etiquetas.length) _len0 = _model.RE_Z_etiquetas.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.RE_Z_etiquetas[_i0] = (((double[]) getValue("RE_Z_etiquetas").getObject()))[_i0];
    }
    __RE_Z_etiquetas_canBeChanged__ = true;
  }
  if("decalaje_z".equals(_vname)) {
    _model.decalaje_z = getDouble("decalaje_z");
    __decalaje_z_canBeChanged__ = true;
  }
  if("colores_sols_double".equals(_vname)) {
    int _len0 = ((double[][]) getValue("colores_sols_double").getObject()).length;
    if (_len0>_model.colores_sols_double.length) _len0 = _model.colores_sols_double.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      int _len1 = (((double[][]) getValue("colores_sols_double").getObject()))[_i0].length;
      if (_len1>_model.colores_sols_double[_i0].length) _len1 = _model.colores_sols_double[_i0].length;
      for (int _i1=0;_i1<_len1;_i1++) {
        _model.colores_sols_double[_i0][_i1] = ((((double[][]) getValue("colores_sols_double").getObject()))[_i0])[_i1];
      }
    }
    __colores_sols_double_canBeChanged__ = true;
  }
  if("paleta_reordenada".equals(_vname)) {
    int _len0 = ((java.awt.Color[]) getValue("paleta_reordenada").getObject()).length;
    if (_len0>_model.paleta_reordenada.length) _len0 = _model.paleta_reordenada.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.paleta_reordenada[_i0] = (((java.awt.Color[]) getValue("paleta_reordenada").getObject()))[_i0];
    }
    __paleta_reordenada_canBeChanged__ = true;
  }
  if("asignacion_paleta".equals(_vname)) {
    int _len0 = ((int[]) getValue("asignacion_paleta").getObject()).length;
    if (_len0>_model.asignacion_paleta.length) _len0 = _model.asignacion_paleta.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.asignacion_paleta[_i0] = (((int[]) getValue("asignacion_paleta").getObject()))[_i0];
    }
    __asignacion_paleta_canBeChanged__ = true;
  }
  if("limpiar_trazas".equals(_vname)) {
    // limpiar_trazas is read back as a boolean. conjuntoRastros uses it as its clearAtInput value.
    _model.limpiar_trazas = getBoolean("limpiar_trazas");
    __limpiar_trazas_canBeChanged__ = true;
  }
  if("M".equals(_vname)) {
    // M is read with getInt. It is not the mass, which is masa further down.
    _model.M = getInt("M");
    __M_canBeChanged__ = true;
  }
  if("Superficie".equals(_vname)) {
    int _len0 = ((double[][]) getValue("Superficie").getObject()).length;
    if (_len0>_model.Superficie.length) _len0 = _model.Superficie.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      int _len1 = (((double[][]) getValue("Superficie").getObject()))[_i0].length;
      if (_len1>_model.Superficie[_i0].length) _len1 = _model.Superficie[_i0].length;
      for (int _i1=0;_i1<_len1;_i1++) {
        _model.Superficie[_i0][_i1] = ((((double[][]) getValue("Superficie").getObject()))[_i0])[_i1];
      }
    }
    __Superficie_canBeChanged__ = true;
  }
  if("rho3min".equals(_vname)) {
    _model.rho3min = getDouble("rho3min");
    __rho3min_canBeChanged__ = true;
  }
  if("rho3max".equals(_vname)) {
    _model.rho3max = getDouble("rho3max");
    __rho3max_canBeChanged__ = true;
  }
  if("surf_transparente".equals(_vname)) {
    _model.surf_transparente = getBoolean("surf_transparente");
    __surf_transparente_canBeChanged__ = true;
  }
  if("color_surf".equals(_vname)) {
    // A single Color is fetched with getObject and cast. A null value stays null, since casting
    // null succeeds.
    _model.color_surf = (java.awt.Color) getObject("color_surf");
    __color_surf_canBeChanged__ = true;
  }
  if("grosor_surf".equals(_vname)) {
    _model.grosor_surf = getInt("grosor_surf");
    __grosor_surf_canBeChanged__ = true;
  }
  if("e1_linear".equals(_vname)) {
    int _len0 = ((double[][]) getValue("e1_linear").getObject()).length;
    if (_len0>_model.e1_linear.length) _len0 = _model.e1_linear.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      int _len1 = (((double[][]) getValue("e1_linear").getObject()))[_i0].length;
      if (_len1>_model.e1_linear[_i0].length) _len1 = _model.e1_linear[_i0].length;
      for (int _i1=0;_i1<_len1;_i1++) {
        _model.e1_linear[_i0][_i1] = ((((double[][]) getValue("e1_linear").getObject()))[_i0])[_i1];
      }
    }
    __e1_linear_canBeChanged__ = true;
  }
  if("e2_linear".equals(_vname)) {
    int _len0 = ((double[][]) getValue("e2_linear").getObject()).length;
    if (_len0>_model.e2_linear.length) _len0 = _model.e2_linear.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      int _len1 = (((double[][]) getValue("e2_linear").getObject()))[_i0].length;
      if (_len1>_model.e2_linear[_i0].length) _len1 = _model.e2_linear[_i0].length;
      for (int _i1=0;_i1<_len1;_i1++) {
        _model.e2_linear[_i0][_i1] = ((((double[][]) getValue("e2_linear").getObject()))[_i0])[_i1];
      }
    }
    __e2_linear_canBeChanged__ = true;
  }
  if("use_bertini".equals(_vname)) {
    _model.use_bertini = getBoolean("use_bertini");
    __use_bertini_canBeChanged__ = true;
  }
  if("CSPACE".equals(_vname)) {
    int _len0 = ((double[][][]) getValue("CSPACE").getObject()).length;
    if (_len0>_model.CSPACE.length) _len0 = _model.CSPACE.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      int _len1 = (((double[][][]) getValue("CSPACE").getObject()))[_i0].length;
      if (_len1>_model.CSPACE[_i0].length) _len1 = _model.CSPACE[_i0].length;
      for (int _i1=0;_i1<_len1;_i1++) {
        int _len2 = ((((double[][][]) getValue("CSPACE").getObject()))[_i0][_i1]).length;
        if (_len2>_model.CSPACE[_i0][_i1].length) _len2 = _model.CSPACE[_i0][_i1].length;
        for (int _i2=0;_i2<_len2;_i2++) {
          _model.CSPACE[_i0][_i1][_i2] = ((((double[][][]) getValue("CSPACE").getObject()))[_i0][_i1])[_i2];
        }
      }
    }
    __CSPACE_canBeChanged__ = true;
  }
  if("e1_quadratic".equals(_vname)) {
    int _len0 = ((double[][]) getValue("e1_quadratic").getObject()).length;
    if (_len0>_model.e1_quadratic.length) _len0 = _model.e1_quadratic.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      int _len1 = (((double[][]) getValue("e1_quadratic").getObject()))[_i0].length;
      if (_len1>_model.e1_quadratic[_i0].length) _len1 = _model.e1_quadratic[_i0].length;
      for (int _i1=0;_i1<_len1;_i1++) {
        _model.e1_quadratic[_i0][_i1] = ((((double[][]) getValue("e1_quadratic").getObject()))[_i0])[_i1];
      }
    }
    __e1_quadratic_canBeChanged__ = true;
  }
  if("e2_quadratic".equals(_vname)) {
    int _len0 = ((double[][]) getValue("e2_quadratic").getObject()).length;
    if (_len0>_model.e2_quadratic.length) _len0 = _model.e2_quadratic.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      int _len1 = (((double[][]) getValue("e2_quadratic").getObject()))[_i0].length;
      if (_len1>_model.e2_quadratic[_i0].length) _len1 = _model.e2_quadratic[_i0].length;
      for (int _i1=0;_i1<_len1;_i1++) {
        _model.e2_quadratic[_i0][_i1] = ((((double[][]) getValue("e2_quadratic").getObject()))[_i0])[_i1];
      }
    }
    __e2_quadratic_canBeChanged__ = true;
  }
  if("bertini_alfabeta_reales".equals(_vname)) {
    int _len0 = ((double[][]) getValue("bertini_alfabeta_reales").getObject()).length;
    if (_len0>_model.bertini_alfabeta_reales.length) _len0 = _model.bertini_alfabeta_reales.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      int _len1 = (((double[][]) getValue("bertini_alfabeta_reales").getObject()))[_i0].length;
      if (_len1>_model.bertini_alfabeta_reales[_i0].length) _len1 = _model.bertini_alfabeta_reales[_i0].length;
      for (int _i1=0;_i1<_len1;_i1++) {
        _model.bertini_alfabeta_reales[_i0][_i1] = ((((double[][]) getValue("bertini_alfabeta_reales").getObject()))[_i0])[_i1];
      }
    }
    __bertini_alfabeta_reales_canBeChanged__ = true;
  }
  if("compute_linear_curves".equals(_vname)) {
    _model.compute_linear_curves = getBoolean("compute_linear_curves");
    __compute_linear_curves_canBeChanged__ = true;
  }
  if("frontera_WS".equals(_vname)) {
    int _len0 = ((double[][]) getValue("frontera_WS").getObject()).length;
    if (_len0>_model.frontera_WS.length) _len0 = _model.frontera_WS.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      int _len1 = (((double[][]) getValue("frontera_WS").getObject()))[_i0].length;
      if (_len1>_model.frontera_WS[_i0].length) _len1 = _model.frontera_WS[_i0].length;
      for (int _i1=0;_i1<_len1;_i1++) {
        _model.frontera_WS[_i0][_i1] = ((((double[][]) getValue("frontera_WS").getObject()))[_i0])[_i1];
      }
    }
    __frontera_WS_canBeChanged__ = true;
  }
  if("N_regula_falsi".equals(_vname)) {
    _model.N_regula_falsi = getInt("N_regula_falsi");
    __N_regula_falsi_canBeChanged__ = true;
  }
  if("pslocus_alphabeta_sinhuecos".equals(_vname)) {
    int _len0 = ((double[][]) getValue("pslocus_alphabeta_sinhuecos").getObject()).length;
    if (_len0>_model.pslocus_alphabeta_sinhuecos.length) _len0 = _model.pslocus_alphabeta_sinhuecos.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      int _len1 = (((double[][]) getValue("pslocus_alphabeta_sinhuecos").getObject()))[_i0].length;
      if (_len1>_model.pslocus_alphabeta_sinhuecos[_i0].length) _len1 = _model.pslocus_alphabeta_sinhuecos[_i0].length;
      for (int _i1=0;_i1<_len1;_i1++) {
        _model.pslocus_alphabeta_sinhuecos[_i0][_i1] = ((((double[][]) getValue("pslocus_alphabeta_sinhuecos").getObject()))[_i0])[_i1];
      }
    }
    __pslocus_alphabeta_sinhuecos_canBeChanged__ = true;
  }
  if("fk_ultimate_alphabeta_curve".equals(_vname)) {
    int _len0 = ((double[][]) getValue("fk_ultimate_alphabeta_curve").getObject()).length;
    if (_len0>_model.fk_ultimate_alphabeta_curve.length) _len0 = _model.fk_ultimate_alphabeta_curve.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      int _len1 = (((double[][]) getValue("fk_ultimate_alphabeta_curve").getObject()))[_i0].length;
      if (_len1>_model.fk_ultimate_alphabeta_curve[_i0].length) _len1 = _model.fk_ultimate_alphabeta_curve[_i0].length;
      for (int _i1=0;_i1<_len1;_i1++) {
        _model.fk_ultimate_alphabeta_curve[_i0][_i1] = ((((double[][]) getValue("fk_ultimate_alphabeta_curve").getObject()))[_i0])[_i1];
      }
    }
    __fk_ultimate_alphabeta_curve_canBeChanged__ = true;
  }
  if("flechas_alpha".equals(_vname)) {
    int _len0 = ((double[]) getValue("flechas_alpha").getObject()).length;
    if (_len0>_model.flechas_alpha.length) _len0 = _model.flechas_alpha.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.flechas_alpha[_i0] = (((double[]) getValue("flechas_alpha").getObject()))[_i0];
    }
    __flechas_alpha_canBeChanged__ = true;
  }
  if("flechas_beta".equals(_vname)) {
    int _len0 = ((double[]) getValue("flechas_beta").getObject()).length;
    if (_len0>_model.flechas_beta.length) _len0 = _model.flechas_beta.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.flechas_beta[_i0] = (((double[]) getValue("flechas_beta").getObject()))[_i0];
    }
    __flechas_beta_canBeChanged__ = true;
  }
  if("flechas_e3".equals(_vname)) {
    int _len0 = ((double[]) getValue("flechas_e3").getObject()).length;
    if (_len0>_model.flechas_e3.length) _len0 = _model.flechas_e3.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.flechas_e3[_i0] = (((double[]) getValue("flechas_e3").getObject()))[_i0];
    }
    __flechas_e3_canBeChanged__ = true;
  }
  if("flechas_z".equals(_vname)) {
    int _len0 = ((double[]) getValue("flechas_z").getObject()).length;
    if (_len0>_model.flechas_z.length) _len0 = _model.flechas_z.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.flechas_z[_i0] = (((double[]) getValue("flechas_z").getObject()))[_i0];
    }
    __flechas_z_canBeChanged__ = true;
  }
  if("alpha".equals(_vname)) {
    _model.alpha = getDouble("alpha");
    __alpha_canBeChanged__ = true;
  }
  if("alpha_d".equals(_vname)) {
    _model.alpha_d = getDouble("alpha_d");
    __alpha_d_canBeChanged__ = true;
  }
  if("alpha_dd".equals(_vname)) {
    _model.alpha_dd = getDouble("alpha_dd");
    __alpha_dd_canBeChanged__ = true;
  }
  if("beta".equals(_vname)) {
    _model.beta = getDouble("beta");
    __beta_canBeChanged__ = true;
  }
  if("beta_d".equals(_vname)) {
    _model.beta_d = getDouble("beta_d");
    __beta_d_canBeChanged__ = true;
  }
  if("beta_dd".equals(_vname)) {
    _model.beta_dd = getDouble("beta_dd");
    __beta_dd_canBeChanged__ = true;
  }
  if("z".equals(_vname)) {
    _model.z = getDouble("z");
    __z_canBeChanged__ = true;
  }
  if("z_d".equals(_vname)) {
    _model.z_d = getDouble("z_d");
    __z_d_canBeChanged__ = true;
  }
  if("z_dd".equals(_vname)) {
    _model.z_dd = getDouble("z_dd");
    __z_dd_canBeChanged__ = true;
  }
  if("rho1_vector".equals(_vname)) {
    int _len0 = ((double[]) getValue("rho1_vector").getObject()).length;
    if (_len0>_model.rho1_vector.length) _len0 = _model.rho1_vector.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.rho1_vector[_i0] = (((double[]) getValue("rho1_vector").getObject()))[_i0];
    }
    __rho1_vector_canBeChanged__ = true;
  }
  if("rho2_vector".equals(_vname)) {
    int _len0 = ((double[]) getValue("rho2_vector").getObject()).length;
    if (_len0>_model.rho2_vector.length) _len0 = _model.rho2_vector.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.rho2_vector[_i0] = (((double[]) getValue("rho2_vector").getObject()))[_i0];
    }
    __rho2_vector_canBeChanged__ = true;
  }
  if("rho3_vector".equals(_vname)) {
    int _len0 = ((double[]) getValue("rho3_vector").getObject()).length;
    if (_len0>_model.rho3_vector.length) _len0 = _model.rho3_vector.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.rho3_vector[_i0] = (((double[]) getValue("rho3_vector").getObject()))[_i0];
    }
    __rho3_vector_canBeChanged__ = true;
  }
  if("manifold_sols_fk".equals(_vname)) {
    // A single object cast to manifold. Any other type under this name throws ClassCastException.
    _model.manifold_sols_fk = (manifold) getObject("manifold_sols_fk");
    __manifold_sols_fk_canBeChanged__ = true;
  }
  if("N_sols_fk".equals(_vname)) {
    _model.N_sols_fk = getInt("N_sols_fk");
    __N_sols_fk_canBeChanged__ = true;
  }
  if("N_fk".equals(_vname)) {
    _model.N_fk = getInt("N_fk");
    __N_fk_canBeChanged__ = true;
  }
  if("debug_mode".equals(_vname)) {
    _model.debug_mode = getBoolean("debug_mode");
    __debug_mode_canBeChanged__ = true;
  }
  if("simulating_fk".equals(_vname)) {
    // The two mode switches, simulating_fk and simulating_ik, are read back as separate booleans,
    // since the view binds each one to its own radio button.
    _model.simulating_fk = getBoolean("simulating_fk");
    __simulating_fk_canBeChanged__ = true;
  }
  if("simulating_ik".equals(_vname)) {
    _model.simulating_ik = getBoolean("simulating_ik");
    __simulating_ik_canBeChanged__ = true;
  }
  if("rho3_max".equals(_vname)) {
    _model.rho3_max = getDouble("rho3_max");
    __rho3_max_canBeChanged__ = true;
  }
  if("z_max".equals(_vname)) {
    _model.z_max = getDouble("z_max");
    __z_max_canBeChanged__ = true;
  }
  if("B1_drag_x".equals(_vname)) {
    _model.B1_drag_x = getDouble("B1_drag_x");
    __B1_drag_x_canBeChanged__ = true;
  }
  if("B1_drag_y".equals(_vname)) {
    _model.B1_drag_y = getDouble("B1_drag_y");
    __B1_drag_y_canBeChanged__ = true;
  }
  if("B1_drag_z".equals(_vname)) {
    _model.B1_drag_z = getDouble("B1_drag_z");
    __B1_drag_z_canBeChanged__ = true;
  }
  if("B2_drag_x".equals(_vname)) {
    _model.B2_drag_x = getDouble("B2_drag_x");
    __B2_drag_x_canBeChanged__ = true;
  }
  if("B2_drag_y".equals(_vname)) {
    _model.B2_drag_y = getDouble("B2_drag_y");
    __B2_drag_y_canBeChanged__ = true;
  }
  if("B2_drag_z".equals(_vname)) {
    _model.B2_drag_z = getDouble("B2_drag_z");
    __B2_drag_z_canBeChanged__ = true;
  }
  if("B3_drag_x".equals(_vname)) {
    _model.B3_drag_x = getDouble("B3_drag_x");
    __B3_drag_x_canBeChanged__ = true;
  }
  if("B3_drag_y".equals(_vname)) {
    _model.B3_drag_y = getDouble("B3_drag_y");
    __B3_drag_y_canBeChanged__ = true;
  }
  if("B3_drag_z".equals(_vname)) {
    _model.B3_drag_z = getDouble("B3_drag_z");
    __B3_drag_z_canBeChanged__ = true;
  }
  if("ws_boundaries".equals(_vname)) {
    // ws_boundaries is a 2D array copied row by row. ws_boundaries_joint_limits draws it in grey.
    int _len0 = ((double[][]) getValue("ws_boundaries").getObject()).length;
    if (_len0>_model.ws_boundaries.length) _len0 = _model.ws_boundaries.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      int _len1 = (((double[][]) getValue("ws_boundaries").getObject()))[_i0].length;
      if (_len1>_model.ws_boundaries[_i0].length) _len1 = _model.ws_boundaries[_i0].length;
      for (int _i1=0;_i1<_len1;_i1++) {
        _model.ws_boundaries[_i0][_i1] = ((((double[][]) getValue("ws_boundaries").getObject()))[_i0])[_i1];
      }
    }
    __ws_boundaries_canBeChanged__ = true;
  }
  if("z_anterior".equals(_vname)) {
    _model.z_anterior = getDouble("z_anterior");
    __z_anterior_canBeChanged__ = true;
  }
  if("rho_min_anterior".equals(_vname)) {
    int _len0 = ((double[]) getValue("rho_min_anterior").getObject()).length;
    if (_len0>_model.rho_min_anterior.length) _len0 = _model.rho_min_anterior.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.rho_min_anterior[_i0] = (((double[]) getValue("rho_min_anterior").getObject()))[_i0];
    }
    __rho_min_anterior_canBeChanged__ = true;
  }
  if("rho_max_anterior".equals(_vname)) {
    int _len0 = ((double[]) getValue("rho_max_anterior").getObject()).length;
    if (_len0>_model.rho_max_anterior.length) _len0 = _model.rho_max_anterior.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.rho_max_anterior[_i0] = (((double[]) getValue("rho_max_anterior").getObject()))[_i0];
    }
    __rho_max_anterior_canBeChanged__ = true;
  }
  if("ws_filling".equals(_vname)) {
    int _len0 = ((double[][]) getValue("ws_filling").getObject()).length;
    if (_len0>_model.ws_filling.length) _len0 = _model.ws_filling.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      int _len1 = (((double[][]) getValue("ws_filling").getObject()))[_i0].length;
      if (_len1>_model.ws_filling[_i0].length) _len1 = _model.ws_filling[_i0].length;
      for (int _i1=0;_i1<_len1;_i1++) {
        _model.ws_filling[_i0][_i1] = ((((double[][]) getValue("ws_filling").getObject()))[_i0])[_i1];
      }
    }
    __ws_filling_canBeChanged__ = true;
  }
  if("show_filled_ws".equals(_vname)) {
    _model.show_filled_ws = getBoolean("show_filled_ws");
    __show_filled_ws_canBeChanged__ = true;
  }
  if("sols_alpha".equals(_vname)) {
    int _len0 = ((double[]) getValue("sols_alpha").getObject()).length;
    if (_len0>_model.sols_alpha.length) _len0 = _model.sols_alpha.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.sols_alpha[_i0] = (((double[]) getValue("sols_alpha").getObject()))[_i0];
    }
    __sols_alpha_canBeChanged__ = true;
  }
  if("sols_beta".equals(_vname)) {
    int _len0 = ((double[]) getValue("sols_beta").getObject()).length;
    if (_len0>_model.sols_beta.length) _len0 = _model.sols_beta.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.sols_beta[_i0] = (((double[]) getValue("sols_beta").getObject()))[_i0];
    }
    __sols_beta_canBeChanged__ = true;
  }
  if("memoria_trazas".equals(_vname)) {
    // memoria_trazas is an int, read with getInt.
    _model.memoria_trazas = getInt("memoria_trazas");
    __memoria_trazas_canBeChanged__ = true;
  }
  if("trazas_manuales".equals(_vname)) {
    int _len0 = ((double[][][]) getValue("trazas_manuales").getObject()).length;
    if (_len0>_model.trazas_manuales.length) _len0 = _model.trazas_manuales.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      int _len1 = (((double[][][]) getValue("trazas_manuales").getObject()))[_i0].length;
      if (_len1>_model.trazas_manuales[_i0].length) _len1 = _model.trazas_manuales[_i0].length;
      for (int _i1=0;_i1<_len1;_i1++) {
        int _len2 = ((((double[][][]) getValue("trazas_manuales").getObject()))[_i0][_i1]).length;
        if (_len2>_model.trazas_manuales[_i0][_i1].length) _len2 = _model.trazas_manuales[_i0][_i1].length;
        for (int _i2=0;_i2<_len2;_i2++) {
          _model.trazas_manuales[_i0][_i1][_i2] = ((((double[][][]) getValue("trazas_manuales").getObject()))[_i0][_i1])[_i2];
        }
      }
    }
    __trazas_manuales_canBeChanged__ = true;
  }
  if("trazas_manuales_previo".equals(_vname)) {
    int _len0 = ((double[][][]) getValue("trazas_manuales_previo").getObject()).length;
    if (_len0>_model.trazas_manuales_previo.length) _len0 = _model.trazas_manuales_previo.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      int _len1 = (((double[][][]) getValue("trazas_manuales_previo").getObject()))[_i0].length;
      if (_len1>_model.trazas_manuales_previo[_i0].length) _len1 = _model.trazas_manuales_previo[_i0].length;
      for (int _i1=0;_i1<_len1;_i1++) {
        int _len2 = ((((double[][][]) getValue("trazas_manuales_previo").getObject()))[_i0][_i1]).length;
        if (_len2>_model.trazas_manuales_previo[_i0][_i1].length) _len2 = _model.trazas_manuales_previo[_i0][_i1].length;
        for (int _i2=0;_i2<_len2;_i2++) {
          _model.trazas_manuales_previo[_i0][_i1][_i2] = ((((double[][][]) getValue("trazas_manuales_previo").getObject()))[_i0][_i1])[_i2];
        }
      }
    }
    __trazas_manuales_previo_canBeChanged__ = true;
  }
  if("trazas_manuales_assembled".equals(_vname)) {
    // trazas_manuales_assembled is the 2D array that the element named trazas_manuales draws.
    int _len0 = ((double[][]) getValue("trazas_manuales_assembled").getObject()).length;
    if (_len0>_model.trazas_manuales_assembled.length) _len0 = _model.trazas_manuales_assembled.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      int _len1 = (((double[][]) getValue("trazas_manuales_assembled").getObject()))[_i0].length;
      if (_len1>_model.trazas_manuales_assembled[_i0].length) _len1 = _model.trazas_manuales_assembled[_i0].length;
      for (int _i1=0;_i1<_len1;_i1++) {
        _model.trazas_manuales_assembled[_i0][_i1] = ((((double[][]) getValue("trazas_manuales_assembled").getObject()))[_i0])[_i1];
      }
    }
    __trazas_manuales_assembled_canBeChanged__ = true;
  }
  if("clear_input_trace".equals(_vname)) {
    // clear_input_trace is read back as a boolean. traza_input uses it as its clearAtInput value.
    _model.clear_input_trace = getBoolean("clear_input_trace");
    __clear_input_trace_canBeChanged__ = true;
  }
  if("curve_icinco2020".equals(_vname)) {
    int _len0 = ((double[][]) getValue("curve_icinco2020").getObject()).length;
    if (_len0>_model.curve_icinco2020.length) _len0 = _model.curve_icinco2020.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      int _len1 = (((double[][]) getValue("curve_icinco2020").getObject()))[_i0].length;
      if (_len1>_model.curve_icinco2020[_i0].length) _len1 = _model.curve_icinco2020[_i0].length;
      for (int _i1=0;_i1<_len1;_i1++) {
        _model.curve_icinco2020[_i0][_i1] = ((((double[][]) getValue("curve_icinco2020").getObject()))[_i0])[_i1];
      }
    }
    __curve_icinco2020_canBeChanged__ = true;
  }
  if("color_dragOnIk".equals(_vname)) {
    _model.color_dragOnIk = (java.awt.Color) getObject("color_dragOnIk");
    __color_dragOnIk_canBeChanged__ = true;
  }
  if("color_dragOnFk".equals(_vname)) {
    _model.color_dragOnFk = (java.awt.Color) getObject("color_dragOnFk");
    __color_dragOnFk_canBeChanged__ = true;
  }
  if("time".equals(_vname)) {
    // time is a double read back like any other. The six time trails use it as their x input.
    _model.time = getDouble("time");
    __time_canBeChanged__ = true;
  }
  if("dt".equals(_vname)) {
    _model.dt = getDouble("dt");
    __dt_canBeChanged__ = true;
  }
  if("horizon".equals(_vname)) {
    _model.horizon = getDouble("horizon");
    __horizon_canBeChanged__ = true;
  }
  if("masa".equals(_vname)) {
    _model.masa = getDouble("masa");
    __masa_canBeChanged__ = true;
  }
  if("Ixx".equals(_vname)) {
    _model.Ixx = getDouble("Ixx");
    __Ixx_canBeChanged__ = true;
  }
  if("Ixy".equals(_vname)) {
    _model.Ixy = getDouble("Ixy");
    __Ixy_canBeChanged__ = true;
  }
  if("Ixz".equals(_vname)) {
    _model.Ixz = getDouble("Ixz");
    __Ixz_canBeChanged__ = true;
  }
  if("Iyy".equals(_vname)) {
    _model.Iyy = getDouble("Iyy");
    __Iyy_canBeChanged__ = true;
  }
  if("Iyz".equals(_vname)) {
    _model.Iyz = getDouble("Iyz");
    __Iyz_canBeChanged__ = true;
  }
  if("Izz".equals(_vname)) {
    _model.Izz = getDouble("Izz");
    __Izz_canBeChanged__ = true;
  }
  if("gravedad".equals(_vname)) {
    _model.gravedad = getDouble("gravedad");
    __gravedad_canBeChanged__ = true;
  }
  if("xg".equals(_vname)) {
    _model.xg = getDouble("xg");
    __xg_canBeChanged__ = true;
  }
  if("yg".equals(_vname)) {
    _model.yg = getDouble("yg");
    __yg_canBeChanged__ = true;
  }
  if("zg".equals(_vname)) {
    _model.zg = getDouble("zg");
    __zg_canBeChanged__ = true;
  }
  if("Frho1".equals(_vname)) {
    _model.Frho1 = getDouble("Frho1");
    __Frho1_canBeChanged__ = true;
  }
  if("Frho2".equals(_vname)) {
    _model.Frho2 = getDouble("Frho2");
    __Frho2_canBeChanged__ = true;
  }
  if("rho1_desired".equals(_vname)) {
    _model.rho1_desired = getDouble("rho1_desired");
    __rho1_desired_canBeChanged__ = true;
  }
  if("rho2_desired".equals(_vname)) {
    _model.rho2_desired = getDouble("rho2_desired");
    __rho2_desired_canBeChanged__ = true;
  }
  if("Kp1".equals(_vname)) {
    _model.Kp1 = getDouble("Kp1");
    __Kp1_canBeChanged__ = true;
  }
  if("Ki1".equals(_vname)) {
    _model.Ki1 = getDouble("Ki1");
    __Ki1_canBeChanged__ = true;
  }
  if("Kd1".equals(_vname)) {
    _model.Kd1 = getDouble("Kd1");
    __Kd1_canBeChanged__ = true;
  }
  if("Kp2".equals(_vname)) {
    _model.Kp2 = getDouble("Kp2");
    __Kp2_canBeChanged__ = true;
  }
  if("Ki2".equals(_vname)) {
    _model.Ki2 = getDouble("Ki2");
    __Ki2_canBeChanged__ = true;
  }
  if("Kd2".equals(_vname)) {
    _model.Kd2 = getDouble("Kd2");
    __Kd2_canBeChanged__ = true;
  }
  if("int_err_rho1".equals(_vname)) {
    _model.int_err_rho1 = getDouble("int_err_rho1");
    __int_err_rho1_canBeChanged__ = true;
  }
  if("int_err_rho2".equals(_vname)) {
    _model.int_err_rho2 = getDouble("int_err_rho2");
    __int_err_rho2_canBeChanged__ = true;
  }
  if("min_tau1_graph".equals(_vname)) {
    _model.min_tau1_graph = getDouble("min_tau1_graph");
    __min_tau1_graph_canBeChanged__ = true;
  }
  if("max_tau1_graph".equals(_vname)) {
    _model.max_tau1_graph = getDouble("max_tau1_graph");
    __max_tau1_graph_canBeChanged__ = true;
  }
  if("min_tau2_graph".equals(_vname)) {
    _model.min_tau2_graph = getDouble("min_tau2_graph");
    __min_tau2_graph_canBeChanged__ = true;
  }
  if("max_tau2_graph".equals(_vname)) {
    _model.max_tau2_graph = getDouble("max_tau2_graph");
    __max_tau2_graph_canBeChanged__ = true;
  }
  if("CoM".equals(_vname)) {
    // CoM is edited through the array_CoM table and copied as a 2D array clipped to the model's
    // shape.
    int _len0 = ((double[][]) getValue("CoM").getObject()).length;
    if (_len0>_model.CoM.length) _len0 = _model.CoM.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      int _len1 = (((double[][]) getValue("CoM").getObject()))[_i0].length;
      if (_len1>_model.CoM[_i0].length) _len1 = _model.CoM[_i0].length;
      for (int _i1=0;_i1<_len1;_i1++) {
        _model.CoM[_i0][_i1] = ((((double[][]) getValue("CoM").getObject()))[_i0])[_i1];
      }
    }
    __CoM_canBeChanged__ = true;
  }
  if("simulating_dynamics".equals(_vname)) {
    _model.simulating_dynamics = getBoolean("simulating_dynamics");
    __simulating_dynamics_canBeChanged__ = true;
  }
  if("clear_time_plots".equals(_vname)) {
    _model.clear_time_plots = getBoolean("clear_time_plots");
    __clear_time_plots_canBeChanged__ = true;
  }
  if("auto_rho1_graph".equals(_vname)) {
    _model.auto_rho1_graph = getBoolean("auto_rho1_graph");
    __auto_rho1_graph_canBeChanged__ = true;
  }
  if("auto_rho2_graph".equals(_vname)) {
    _model.auto_rho2_graph = getBoolean("auto_rho2_graph");
    __auto_rho2_graph_canBeChanged__ = true;
  }
  if("auto_tau1_graph".equals(_vname)) {
    _model.auto_tau1_graph = getBoolean("auto_tau1_graph");
    __auto_tau1_graph_canBeChanged__ = true;
  }
  if("auto_tau2_graph".equals(_vname)) {
    _model.auto_tau2_graph = getBoolean("auto_tau2_graph");
    __auto_tau2_graph_canBeChanged__ = true;
  }
  if("message_mechanism".equals(_vname)) {
    // message_mechanism is a String, read with getString. panel_robot shows it as its border
    // title.
    _model.message_mechanism = getString("message_mechanism");
    __message_mechanism_canBeChanged__ = true;
  }
  if("radio_caja_alpha".equals(_vname)) {
    _model.radio_caja_alpha = getDouble("radio_caja_alpha");
    __radio_caja_alpha_canBeChanged__ = true;
  }
  if("radio_caja_beta".equals(_vname)) {
    _model.radio_caja_beta = getDouble("radio_caja_beta");
    __radio_caja_beta_canBeChanged__ = true;
  }
  if("bolzano_factor".equals(_vname)) {
    _model.bolzano_factor = getDouble("bolzano_factor");
    __bolzano_factor_canBeChanged__ = true;
  }
  if("alpha_center".equals(_vname)) {
    _model.alpha_center = getDouble("alpha_center");
    __alpha_center_canBeChanged__ = true;
  }
  if("beta_center".equals(_vname)) {
    _model.beta_center = getDouble("beta_center");
    __beta_center_canBeChanged__ = true;
  }
  if("soluciones_sin_refinar".equals(_vname)) {
    int _len0 = ((double[][]) getValue("soluciones_sin_refinar").getObject()).length;
    if (_len0>_model.soluciones_sin_refinar.length) _len0 = _model.soluciones_sin_refinar.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      int _len1 = (((double[][]) getValue("soluciones_sin_refinar").getObject()))[_i0].length;
      if (_len1>_model.soluciones_sin_refinar[_i0].length) _len1 = _model.soluciones_sin_refinar[_i0].length;
      for (int _i1=0;_i1<_len1;_i1++) {
        _model.soluciones_sin_refinar[_i0][_i1] = ((((double[][]) getValue("soluciones_sin_refinar").getObject()))[_i0])[_i1];
      }
    }
    __soluciones_sin_refinar_canBeChanged__ = true;
  }
  if("soluciones_refinadas".equals(_vname)) {
    int _len0 = ((double[][]) getValue("soluciones_refinadas").getObject()).length;
    if (_len0>_model.soluciones_refinadas.length) _len0 = _model.soluciones_refinadas.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      int _len1 = (((double[][]) getValue("soluciones_refinadas").getObject()))[_i0].length;
      if (_len1>_model.soluciones_refinadas[_i0].length) _len1 = _model.soluciones_refinadas[_i0].length;
      for (int _i1=0;_i1<_len1;_i1++) {
        _model.soluciones_refinadas[_i0][_i1] = ((((double[][]) getValue("soluciones_refinadas").getObject()))[_i0])[_i1];
      }
    }
    __soluciones_refinadas_canBeChanged__ = true;
  }
  if("sols_refinadas_abz".equals(_vname)) {
    int _len0 = ((double[][]) getValue("sols_refinadas_abz").getObject()).length;
    if (_len0>_model.sols_refinadas_abz.length) _len0 = _model.sols_refinadas_abz.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      int _len1 = (((double[][]) getValue("sols_refinadas_abz").getObject()))[_i0].length;
      if (_len1>_model.sols_refinadas_abz[_i0].length) _len1 = _model.sols_refinadas_abz[_i0].length;
      for (int _i1=0;_i1<_len1;_i1++) {
        _model.sols_refinadas_abz[_i0][_i1] = ((((double[][]) getValue("sols_refinadas_abz").getObject()))[_i0])[_i1];
      }
    }
    __sols_refinadas_abz_canBeChanged__ = true;
  }
  if("first_run".equals(_vname)) {
    // first_run is the last block. After it the method returns without any further checks.
    _model.first_run = getBoolean("first_run");
    __first_run_canBeChanged__ = true;
  }
} // end of read(String) method

/**
 * The propagateValues method copies the simulation state and the model values
 * into the view, each guarded by its own "can be changed" flag.
 * <p>
 * Copies state into the view in a fixed order: first the two run-state entries, then each model
 * variable whose flag is true. Each key string must match the name the view registers; here it
 * always equals the model field name. Renaming a field therefore means changing its key string,
 * its field reference and its flag together. If only the field is renamed, the stale key leaves
 * the old view entry unfed.
 */
public void propagateValues () {
// These two entries are sent on every call, with no flag, so the view's _isPlaying and _isPaused
// always match the simulation. botonDosEstados takes its state from _isPaused.
setValue("_isPlaying", _simulation.isPlaying());
setValue("_isPaused", _simulation.isPaused());
// Arrays are handed to setValue whole, with no clipping, unlike the element-wise copy in
// read(String).
if (__pslocus_constant_th3_rho1rho2_canBeChanged__) setValue("pslocus_constant_th3_rho1rho2",_model.pslocus_constant_th3_rho1rho2);

if (__a1x_canBeChanged__) setValue("a1x",_model.a1x);

if (__a1y_canBeChanged__) setValue("a1y",_model.a1y);

if (__a2x_canBeChanged__) setValue("a2x",_model.a2x);

if (__a2y_canBeChanged__) setValue("a2y",_model.a2y);

if (__a3x_canBeChanged__) setValue("a3x",_model.a3x);

if (__a3y_canBeChanged__) setValue("a3y",_model.a3y);

if (__b1x_canBeChanged__) setValue("b1x",_model.b1x);

if (__b1y_canBeChanged__) setValue("b1y",_model.b1y);

if (__b1z_canBeChanged__) setValue("b1z",_model.b1z);

if (__b2x_canBeChanged__) setValue("b2x",_model.b2x);

if (__b2y_canBeChanged__) setValue("b2y",_model.b2y);

if (__b2z_canBeChanged__) setValue("b2z",_model.b2z);

if (__b3x_canBeChanged__) setValue("b3x",_model.b3x);

if (__b3y_canBeChanged__) setValue("b3y",_model.b3y);

if (__b3z_canBeChanged__) setValue("b3z",_model.b3z);

if (__theta_canBeChanged__) setValue("theta",_model.theta);

// N is sent as an int.
if (__N_canBeChanged__) setValue("N",_model.N);

if (__rho3_canBeChanged__) setValue("rho3",_model.rho3);

if (__pslocus_constant_th3_alphabeta_canBeChanged__) setValue("pslocus_constant_th3_alphabeta",_model.pslocus_constant_th3_alphabeta);

if (__singus_especiales_canBeChanged__) setValue("singus_especiales",_model.singus_especiales);

if (__rho3_especiales_string_canBeChanged__) setValue("rho3_especiales_string",_model.rho3_especiales_string);

if (__rho3_especiales_canBeChanged__) setValue("rho3_especiales",_model.rho3_especiales);

if (__rho1_canBeChanged__) setValue("rho1",_model.rho1);

if (__rho1_d_canBeChanged__) setValue("rho1_d",_model.rho1_d);

if (__rho1_dd_canBeChanged__) setValue("rho1_dd",_model.rho1_dd);

if (__rho2_canBeChanged__) setValue("rho2",_model.rho2);

if (__rho2_d_canBeChanged__) setValue("rho2_d",_model.rho2_d);

if (__rho2_dd_canBeChanged__) setValue("rho2_dd",_model.rho2_dd);

if (__cadena_prueba_canBeChanged__) setValue("cadena_prueba",_model.cadena_prueba);

if (__alpha_min_canBeChanged__) setValue("alpha_min",_model.alpha_min);

if (__alpha_max_canBeChanged__) setValue("alpha_max",_model.alpha_max);

if (__beta_min_canBeChanged__) setValue("beta_min",_model.beta_min);

if (__beta_max_canBeChanged__) setValue("beta_max",_model.beta_max);

if (__tecla_plano_alpha_beta_canBeChanged__) setValue("tecla_plano_alpha_beta",_model.tecla_plano_alpha_beta);

if (__limits_plot_alpha_beta_canBeChanged__) setValue("limits_plot_alpha_beta",_model.limits_plot_alpha_beta);

if (__rho1_min_canBeChanged__) setValue("rho1_min",_model.rho1_min);

if (__rho1_max_canBeChanged__) setValue("rho1_max",_model.rho1_max);

if (__rho2_min_canBeChanged__) setValue("rho2_min",_model.rho2_min);

if (__rho2_max_canBeChanged__) setValue("rho2_max",_model.rho2_max);

if (__rho3_min_canBeChanged__) setValue("rho3_min",_model.rho3_min);

if (__tecla_plano_rho1_rho2_canBeChanged__) setValue("tecla_plano_rho1_rho2",_model.tecla_plano_rho1_rho2);

if (__limits_plot_rho1_rho2_canBeChanged__) setValue("limits_plot_rho1_rho2",_model.limits_plot_rho1_rho2);

if (__N_sols_canBeChanged__) setValue("N_sols",_model.N_sols);

// Q, a 3D array, goes to the view in a single setValue call, just like the scalars.
if (__Q_canBeChanged__) setValue("Q",_model.Q);

if (__step_rho1_canBeChanged__) setValue("step_rho1",_model.step_rho1);

if (__step_rho2_canBeChanged__) setValue("step_rho2",_model.step_rho2);

if (__limites_plot_z_complejo_canBeChanged__) setValue("limites_plot_z_complejo",_model.limites_plot_z_complejo);

if (__max_abs_re_z_canBeChanged__) setValue("max_abs_re_z",_model.max_abs_re_z);

if (__max_abs_im_z_canBeChanged__) setValue("max_abs_im_z",_model.max_abs_im_z);

if (__RE_Z_canBeChanged__) setValue("RE_Z",_model.RE_Z);

if (__IM_Z_canBeChanged__) setValue("IM_Z",_model.IM_Z);

if (__colores_sols_canBeChanged__) setValue("colores_sols",_model.colores_sols);

if (__colores_sols_int_canBeChanged__) setValue("colores_sols_int",_model.colores_sols_int);

if (__Q_anterior_canBeChanged__) setValue("Q_anterior",_model.Q_anterior);

if (__radio_cilindro_alfa_canBeChanged__) setValue("radio_cilindro_alfa",_model.radio_cilindro_alfa);

if (__radio_cilindro_beta_canBeChanged__) setValue("radio_cilindro_beta",_model.radio_cilindro_beta);

if (__X_alfa_canBeChanged__) setValue("X_alfa",_model.X_alfa);

if (__Y_alfa_canBeChanged__) setValue("Y_alfa",_model.Y_alfa);

if (__Z_alfa_canBeChanged__) setValue("Z_alfa",_model.Z_alfa);

if (__X_beta_canBeChanged__) setValue("X_beta",_model.X_beta);

if (__Y_beta_canBeChanged__) setValue("Y_beta",_model.Y_beta);

if (__Z_beta_canBeChanged__) setValue("Z_beta",_model.Z_beta);

if (__max_im_alpha_canBeChanged__) setValue("max_im_alpha",_model.max_im_alpha);

if (__max_im_beta_canBeChanged__) setValue("max_im_beta",_model.max_im_beta);

if (__tamanyo_sols_alfa_canBeChanged__) setValue("tamanyo_sols_alfa",_model.tamanyo_sols_alfa);

if (__tamanyo_sols_beta_canBeChanged__) setValue("tamanyo_sols_beta",_model.tamanyo_sols_beta);

if (__etiquetas_sols_canBeChanged__) setValue("etiquetas_sols",_model.etiquetas_sols);

if (__etiquetas_visibles_canBeChanged__) setValue("etiquetas_visibles",_model.etiquetas_visibles);

if (__RE_Z_etiquetas_canBeChanged__) setValue("RE_Z_etiquetas",_model.RE_Z_etiquetas);

if (__decalaje_z_canBeChanged__) setValue("decalaje_z",_model.decalaje_z);

if (__colores_sols_double_canBeChanged__) setValue("colores_sols_double",_model.colores_sols_double);

if (__paleta_reordenada_canBeChanged__) setValue("paleta_reordenada",_model.paleta_reordenada);

if (__asignacion_paleta_canBeChanged__) setValue("asignacion_paleta",_model.asignacion_paleta);

if (__limpiar_trazas_canBeChanged__) setValue("limpiar_trazas",_model.limpiar_trazas);

// M is sent as an int. masa is sent separately, further down.
if (__M_canBeChanged__) setValue("M",_model.M);

if (__Superficie_canBeChanged__) setValue("Superficie",_model.Superficie);

if (__rho3min_canBeChanged__) setValue("rho3min",_model.rho3min);

if (__rho3max_canBeChanged__) setValue("rho3max",_model.rho3max);

if (__surf_transparente_canBeChanged__) setValue("surf_transparente",_model.surf_transparente);

// A single Color object is sent as it stands.
if (__color_surf_canBeChanged__) setValue("color_surf",_model.color_surf);

if (__grosor_surf_canBeChanged__) setValue("grosor_surf",_model.grosor_surf);

if (__e1_linear_canBeChanged__) setValue("e1_linear",_model.e1_linear);

if (__e2_linear_canBeChanged__) setValue("e2_linear",_model.e2_linear);

if (__use_bertini_canBeChanged__) setValue("use_bertini",_model.use_bertini);

if (__CSPACE_canBeChanged__) setValue("CSPACE",_model.CSPACE);

if (__e1_quadratic_canBeChanged__) setValue("e1_quadratic",_model.e1_quadratic);

if (__e2_quadratic_canBeChanged__) setValue("e2_quadratic",_model.e2_quadratic);

if (__bertini_alfabeta_reales_canBeChanged__) setValue("bertini_alfabeta_reales",_model.bertini_alfabeta_reales);

if (__compute_linear_curves_canBeChanged__) setValue("compute_linear_curves",_model.compute_linear_curves);

if (__frontera_WS_canBeChanged__) setValue("frontera_WS",_model.frontera_WS);

if (__N_regula_falsi_canBeChanged__) setValue("N_regula_falsi",_model.N_regula_falsi);

if (__pslocus_alphabeta_sinhuecos_canBeChanged__) setValue("pslocus_alphabeta_sinhuecos",_model.pslocus_alphabeta_sinhuecos);

if (__fk_ultimate_alphabeta_curve_canBeChanged__) setValue("fk_ultimate_alphabeta_curve",_model.fk_ultimate_alphabeta_curve);

if (__flechas_alpha_canBeChanged__) setValue("flechas_alpha",_model.flechas_alpha);

if (__flechas_beta_canBeChanged__) setValue("flechas_beta",_model.flechas_beta);

if (__flechas_e3_canBeChanged__) setValue("flechas_e3",_model.flechas_e3);

if (__flechas_z_canBeChanged__) setValue("flechas_z",_model.flechas_z);

if (__alpha_canBeChanged__) setValue("alpha",_model.alpha);

if (__alpha_d_canBeChanged__) setValue("alpha_d",_model.alpha_d);

if (__alpha_dd_canBeChanged__) setValue("alpha_dd",_model.alpha_dd);

if (__beta_canBeChanged__) setValue("beta",_model.beta);

if (__beta_d_canBeChanged__) setValue("beta_d",_model.beta_d);

if (__beta_dd_canBeChanged__) setValue("beta_dd",_model.beta_dd);

if (__z_canBeChanged__) setValue("z",_model.z);

if (__z_d_canBeChanged__) setValue("z_d",_model.z_d);

if (__z_dd_canBeChanged__) setValue("z_dd",_model.z_dd);

if (__rho1_vector_canBeChanged__) setValue("rho1_vector",_model.rho1_vector);

if (__rho2_vector_canBeChanged__) setValue("rho2_vector",_model.rho2_vector);

if (__rho3_vector_canBeChanged__) setValue("rho3_vector",_model.rho3_vector);

// The manifold object is sent as a single value.
if (__manifold_sols_fk_canBeChanged__) setValue("manifold_sols_fk",_model.manifold_sols_fk);

if (__N_sols_fk_canBeChanged__) setValue("N_sols_fk",_model.N_sols_fk);

if (__N_fk_canBeChanged__) setValue("N_fk",_model.N_fk);

if (__debug_mode_canBeChanged__) setValue("debug_mode",_model.debug_mode);

// The two mode booleans come next. Many elements read them for their visible, enabled or editable
// properties, so they are refreshed on every pass unless blocked.
if (__simulating_fk_canBeChanged__) setValue("simulating_fk",_model.simulating_fk);

if (__simulating_ik_canBeChanged__) setValue("simulating_ik",_model.simulating_ik);

if (__rho3_max_canBeChanged__) setValue("rho3_max",_model.rho3_max);

if (__z_max_canBeChanged__) setValue("z_max",_model.z_max);

if (__B1_drag_x_canBeChanged__) setValue("B1_drag_x",_model.B1_drag_x);

if (__B1_drag_y_canBeChanged__) setValue("B1_drag_y",_model.B1_drag_y);

if (__B1_drag_z_canBeChanged__) setValue("B1_drag_z",_model.B1_drag_z);

if (__B2_drag_x_canBeChanged__) setValue("B2_drag_x",_model.B2_drag_x);

if (__B2_drag_y_canBeChanged__) setValue("B2_drag_y",_model.B2_drag_y);

if (__B2_drag_z_canBeChanged__) setValue("B2_drag_z",_model.B2_drag_z);

if (__B3_drag_x_canBeChanged__) setValue("B3_drag_x",_model.B3_drag_x);

if (__B3_drag_y_canBeChanged__) setValue("B3_drag_y",_model.B3_drag_y);

if (__B3_drag_z_canBeChanged__) setValue("B3_drag_z",_model.B3_drag_z);

if (__ws_boundaries_canBeChanged__) setValue("ws_boundaries",_model.ws_boundaries);

if (__z_anterior_canBeChanged__) setValue("z_anterior",_model.z_anterior);

if (__rho_min_anterior_canBeChanged__) setValue("rho_min_anterior",_model.rho_min_anterior);

if (__rho_max_anterior_canBeChanged__) setValue("rho_max_anterior",_model.rho_max_anterior);

if (__ws_filling_canBeChanged__) setValue("ws_filling",_model.ws_filling);

if (__show_filled_ws_canBeChanged__) setValue("show_filled_ws",_model.show_filled_ws);

if (__sols_alpha_canBeChanged__) setValue("sols_alpha",_model.sols_alpha);

if (__sols_beta_canBeChanged__) setValue("sols_beta",_model.sols_beta);

if (__memoria_trazas_canBeChanged__) setValue("memoria_trazas",_model.memoria_trazas);

if (__trazas_manuales_canBeChanged__) setValue("trazas_manuales",_model.trazas_manuales);

if (__trazas_manuales_previo_canBeChanged__) setValue("trazas_manuales_previo",_model.trazas_manuales_previo);

if (__trazas_manuales_assembled_canBeChanged__) setValue("trazas_manuales_assembled",_model.trazas_manuales_assembled);

if (__clear_input_trace_canBeChanged__) setValue("clear_input_trace",_model.clear_input_trace);

if (__curve_icinco2020_canBeChanged__) setValue("curve_icinco2020",_model.curve_icinco2020);

if (__color_dragOnIk_canBeChanged__) setValue("color_dragOnIk",_model.color_dragOnIk);

if (__color_dragOnFk_canBeChanged__) setValue("color_dragOnFk",_model.color_dragOnFk);

// time is sent before the other dynamics values. The plots use it as their right edge and as the x
// input of their trails.
if (__time_canBeChanged__) setValue("time",_model.time);

if (__dt_canBeChanged__) setValue("dt",_model.dt);

if (__horizon_canBeChanged__) setValue("horizon",_model.horizon);

if (__masa_canBeChanged__) setValue("masa",_model.masa);

if (__Ixx_canBeChanged__) setValue("Ixx",_model.Ixx);

if (__Ixy_canBeChanged__) setValue("Ixy",_model.Ixy);

if (__Ixz_canBeChanged__) setValue("Ixz",_model.Ixz);

if (__Iyy_canBeChanged__) setValue("Iyy",_model.Iyy);

if (__Iyz_canBeChanged__) setValue("Iyz",_model.Iyz);

if (__Izz_canBeChanged__) setValue("Izz",_model.Izz);

if (__gravedad_canBeChanged__) setValue("gravedad",_model.gravedad);

if (__xg_canBeChanged__) setValue("xg",_model.xg);

if (__yg_canBeChanged__) setValue("yg",_model.yg);

if (__zg_canBeChanged__) setValue("zg",_model.zg);

if (__Frho1_canBeChanged__) setValue("Frho1",_model.Frho1);

if (__Frho2_canBeChanged__) setValue("Frho2",_model.Frho2);

if (__rho1_desired_canBeChanged__) setValue("rho1_desired",_model.rho1_desired);

if (__rho2_desired_canBeChanged__) setValue("rho2_desired",_model.rho2_desired);

if (__Kp1_canBeChanged__) setValue("Kp1",_model.Kp1);

if (__Ki1_canBeChanged__) setValue("Ki1",_model.Ki1);

if (__Kd1_canBeChanged__) setValue("Kd1",_model.Kd1);

if (__Kp2_canBeChanged__) setValue("Kp2",_model.Kp2);

if (__Ki2_canBeChanged__) setValue("Ki2",_model.Ki2);

if (__Kd2_canBeChanged__) setValue("Kd2",_model.Kd2);

if (__int_err_rho1_canBeChanged__) setValue("int_err_rho1",_model.int_err_rho1);

if (__int_err_rho2_canBeChanged__) setValue("int_err_rho2",_model.int_err_rho2);

if (__min_tau1_graph_canBeChanged__) setValue("min_tau1_graph",_model.min_tau1_graph);

if (__max_tau1_graph_canBeChanged__) setValue("max_tau1_graph",_model.max_tau1_graph);

if (__min_tau2_graph_canBeChanged__) setValue("min_tau2_graph",_model.min_tau2_graph);

if (__max_tau2_graph_canBeChanged__) setValue("max_tau2_graph",_model.max_tau2_graph);

// CoM goes to the table array_CoM as a 2D array.
if (__CoM_canBeChanged__) setValue("CoM",_model.CoM);

if (__simulating_dynamics_canBeChanged__) setValue("simulating_dynamics",_model.simulating_dynamics);

if (__clear_time_plots_canBeChanged__) setValue("clear_time_plots",_model.clear_time_plots);

if (__auto_rho1_graph_canBeChanged__) setValue("auto_rho1_graph",_model.auto_rho1_graph);

if (__auto_rho2_graph_canBeChanged__) setValue("auto_rho2_graph",_model.auto_rho2_graph);

if (__auto_tau1_graph_canBeChanged__) setValue("auto_tau1_graph",_model.auto_tau1_graph);

if (__auto_tau2_graph_canBeChanged__) setValue("auto_tau2_graph",_model.auto_tau2_graph);

// message_mechanism refreshes the border title of panel_robot.
if (__message_mechanism_canBeChanged__) setValue("message_mechanism",_model.message_mechanism);

if (__radio_caja_alpha_canBeChanged__) setValue("radio_caja_alpha",_model.radio_caja_alpha);

if (__radio_caja_beta_canBeChanged__) setValue("radio_caja_beta",_model.radio_caja_beta);

if (__bolzano_factor_canBeChanged__) setValue("bolzano_factor",_model.bolzano_factor);

if (__alpha_center_canBeChanged__) setValue("alpha_center",_model.alpha_center);

if (__beta_center_canBeChanged__) setValue("beta_center",_model.beta_center);

if (__soluciones_sin_refinar_canBeChanged__) setValue("soluciones_sin_refinar",_model.soluciones_sin_refinar);

if (__soluciones_refinadas_canBeChanged__) setValue("soluciones_refinadas",_model.soluciones_refinadas);

if (__sols_refinadas_abz_canBeChanged__) setValue("sols_refinadas_abz",_model.sols_refinadas_abz);

// first_run is the last value sent.
if (__first_run_canBeChanged__) setValue("first_run",_model.first_run);

}

	/*
	 * Flags recording which variables may no longer be changed, and the method
	 * that clears a flag when its variable name is blocked.
	 */
	@Override
	public void blockVariable(String _name) {
		// Each test is a plain if over distinct names, so at most one flag changes, and an unknown
		// or null name changes nothing. The flags are private, so within this class only
		// read(String), called with the same name, sets one back to true.
		if("pslocus_constant_th3_rho1rho2".equals(_name)) __pslocus_constant_th3_rho1rho2_canBeChanged__ = false;
		if("a1x".equals(_name)) __a1x_canBeChanged__ = false;
		if("a1y".equals(_name)) __a1y_canBeChanged__ = false;
		if("a2x".equals(_name)) __a2x_canBeChanged__ = false;
		if("a2y".equals(_name)) __a2y_canBeChanged__ = false;
		if("a3x".equals(_name)) __a3x_canBeChanged__ = false;
		if("a3y".equals(_name)) __a3y_canBeChanged__ = false;
		if("b1x".equals(_name)) __b1x_canBeChanged__ = false;
		if("b1y".equals(_name)) __b1y_canBeChanged__ = false;
		if("b1z".equals(_name)) __b1z_canBeChanged__ = false;
		if("b2x".equals(_name)) __b2x_canBeChanged__ = false;
		if("b2y".equals(_name)) __b2y_canBeChanged__ = false;
		if("b2z".equals(_name)) __b2z_canBeChanged__ = false;
		if("b3x".equals(_name)) __b3x_canBeChanged__ = false;
		if("b3y".equals(_name)) __b3y_canBeChanged__ = false;
		if("b3z".equals(_name)) __b3z_canBeChanged__ = false;
		if("theta".equals(_name)) __theta_canBeChanged__ = false;
		if("N".equals(_name)) __N_canBeChanged__ = false;
		if("rho3".equals(_name)) __rho3_canBeChanged__ = false;
		if("pslocus_constant_th3_alphabeta".equals(_name)) __pslocus_constant_th3_alphabeta_canBeChanged__ = false;
		if("singus_especiales".equals(_name)) __singus_especiales_canBeChanged__ = false;
		if("rho3_especiales_string".equals(_name)) __rho3_especiales_string_canBeChanged__ = false;
		if("rho3_especiales".equals(_name)) __rho3_especiales_canBeChanged__ = false;
		// Blocking rho1 leaves slider_rho1, current_rho1, rho1_rho2_actual and the rho1 trails
		// with the view's own value until the flag is set again.
		if("rho1".equals(_name)) __rho1_canBeChanged__ = false;
		if("rho1_d".equals(_name)) __rho1_d_canBeChanged__ = false;
		if("rho1_dd".equals(_name)) __rho1_dd_canBeChanged__ = false;
		if("rho2".equals(_name)) __rho2_canBeChanged__ = false;
		if("rho2_d".equals(_name)) __rho2_d_canBeChanged__ = false;
		if("rho2_dd".equals(_name)) __rho2_dd_canBeChanged__ = false;
		if("cadena_prueba".equals(_name)) __cadena_prueba_canBeChanged__ = false;
		if("alpha_min".equals(_name)) __alpha_min_canBeChanged__ = false;
		if("alpha_max".equals(_name)) __alpha_max_canBeChanged__ = false;
		if("beta_min".equals(_name)) __beta_min_canBeChanged__ = false;
		if("beta_max".equals(_name)) __beta_max_canBeChanged__ = false;
		if("tecla_plano_alpha_beta".equals(_name)) __tecla_plano_alpha_beta_canBeChanged__ = false;
		if("limits_plot_alpha_beta".equals(_name)) __limits_plot_alpha_beta_canBeChanged__ = false;
		if("rho1_min".equals(_name)) __rho1_min_canBeChanged__ = false;
		if("rho1_max".equals(_name)) __rho1_max_canBeChanged__ = false;
		if("rho2_min".equals(_name)) __rho2_min_canBeChanged__ = false;
		if("rho2_max".equals(_name)) __rho2_max_canBeChanged__ = false;
		if("rho3_min".equals(_name)) __rho3_min_canBeChanged__ = false;
		if("tecla_plano_rho1_rho2".equals(_name)) __tecla_plano_rho1_rho2_canBeChanged__ = false;
		if("limits_plot_rho1_rho2".equals(_name)) __limits_plot_rho1_rho2_canBeChanged__ = false;
		if("N_sols".equals(_name)) __N_sols_canBeChanged__ = false;
		if("Q".equals(_name)) __Q_canBeChanged__ = false;
		if("step_rho1".equals(_name)) __step_rho1_canBeChanged__ = false;
		if("step_rho2".equals(_name)) __step_rho2_canBeChanged__ = false;
		if("limites_plot_z_complejo".equals(_name)) __limites_plot_z_complejo_canBeChanged__ = false;
		if("max_abs_re_z".equals(_name)) __max_abs_re_z_canBeChanged__ = false;
		if("max_abs_im_z".equals(_name)) __max_abs_im_z_canBeChanged__ = false;
		if("RE_Z".equals(_name)) __RE_Z_canBeChanged__ = false;
		if("IM_Z".equals(_name)) __IM_Z_canBeChanged__ = false;
		if("colores_sols".equals(_name)) __colores_sols_canBeChanged__ = false;
		if("colores_sols_int".equals(_name)) __colores_sols_int_canBeChanged__ = false;
		if("Q_anterior".equals(_name)) __Q_anterior_canBeChanged__ = false;
		if("radio_cilindro_alfa".equals(_name)) __radio_cilindro_alfa_canBeChanged__ = false;
		if("radio_cilindro_beta".equals(_name)) __radio_cilindro_beta_canBeChanged__ = false;
		if("X_alfa".equals(_name)) __X_alfa_canBeChanged__ = false;
		if("Y_alfa".equals(_name)) __Y_alfa_canBeChanged__ = false;
		if("Z_alfa".equals(_name)) __Z_alfa_canBeChanged__ = false;
		if("X_beta".equals(_name)) __X_beta_canBeChanged__ = false;
		if("Y_beta".equals(_name)) __Y_beta_canBeChanged__ = false;
		if("Z_beta".equals(_name)) __Z_beta_canBeChanged__ = false;
		if("max_im_alpha".equals(_name)) __max_im_alpha_canBeChanged__ = false;
		if("max_im_beta".equals(_name)) __max_im_beta_canBeChanged__ = false;
		if("tamanyo_sols_alfa".equals(_name)) __tamanyo_sols_alfa_canBeChanged__ = false;
		if("tamanyo_sols_beta".equals(_name)) __tamanyo_sols_beta_canBeChanged__ = false;
		if("etiquetas_sols".equals(_name)) __etiquetas_sols_canBeChanged__ = false;
		if("etiquetas_visibles".equals(_name)) __etiquetas_visibles_canBeChanged__ = false;
		if("RE_Z_etiquetas".equals(_name)) __RE_Z_etiquetas_canBeChanged__ = false;
		if("decalaje_z".equals(_name)) __decalaje_z_canBeChanged__ = false;
		if("colores_sols_double".equals(_name)) __colores_sols_double_canBeChanged__ = false;
		if("paleta_reordenada".equals(_name)) __paleta_reordenada_canBeChanged__ = false;
		if("asignacion_paleta".equals(_name)) __asignacion_paleta_canBeChanged__ = false;
		if("limpiar_trazas".equals(_name)) __limpiar_trazas_canBeChanged__ = false;
		if("M".equals(_name)) __M_canBeChanged__ = false;
		if("Superficie".equals(_name)) __Superficie_canBeChanged__ = false;
		if("rho3min".equals(_name)) __rho3min_canBeChanged__ = false;
		if("rho3max".equals(_name)) __rho3max_canBeChanged__ = false;
		if("surf_transparente".equals(_name)) __surf_transparente_canBeChanged__ = false;
		if("color_surf".equals(_name)) __color_surf_canBeChanged__ = false;
		if("grosor_surf".equals(_name)) __grosor_surf_canBeChanged__ = false;
		if("e1_linear".equals(_name)) __e1_linear_canBeChanged__ = false;
		if("e2_linear".equals(_name)) __e2_linear_canBeChanged__ = false;
		if("use_bertini".equals(_name)) __use_bertini_canBeChanged__ = false;
		if("CSPACE".equals(_name)) __CSPACE_canBeChanged__ = false;
		if("e1_quadratic".equals(_name)) __e1_quadratic_canBeChanged__ = false;
		if("e2_quadratic".equals(_name)) __e2_quadratic_canBeChanged__ = false;
		if("bertini_alfabeta_reales".equals(_name)) __bertini_alfabeta_reales_canBeChanged__ = false;
		if("compute_linear_curves".equals(_name)) __compute_linear_curves_canBeChanged__ = false;
		if("frontera_WS".equals(_name)) __frontera_WS_canBeChanged__ = false;
		if("N_regula_falsi".equals(_name)) __N_regula_falsi_canBeChanged__ = false;
		if("pslocus_alphabeta_sinhuecos".equals(_name)) __pslocus_alphabeta_sinhuecos_canBeChanged__ = false;
		if("fk_ultimate_alphabeta_curve".equals(_name)) __fk_ultimate_alphabeta_curve_canBeChanged__ = false;
		if("flechas_alpha".equals(_name)) __flechas_alpha_canBeChanged__ = false;
		if("flechas_beta".equals(_name)) __flechas_beta_canBeChanged__ = false;
		if("flechas_e3".equals(_name)) __flechas_e3_canBeChanged__ = false;
		if("flechas_z".equals(_name)) __flechas_z_canBeChanged__ = false;
		if("alpha".equals(_name)) __alpha_canBeChanged__ = false;
		if("alpha_d".equals(_name)) __alpha_d_canBeChanged__ = false;
		if("alpha_dd".equals(_name)) __alpha_dd_canBeChanged__ = false;
		if("beta".equals(_name)) __beta_canBeChanged__ = false;
		if("beta_d".equals(_name)) __beta_d_canBeChanged__ = false;
		if("beta_dd".equals(_name)) __beta_dd_canBeChanged__ = false;
		// Blocking z stops the 3D moving frame, the vastago box, slider_z and current_z from
		// following the model's z.
		if("z".equals(_name)) __z_canBeChanged__ = false;
		if("z_d".equals(_name)) __z_d_canBeChanged__ = false;
		if("z_dd".equals(_name)) __z_dd_canBeChanged__ = false;
		if("rho1_vector".equals(_name)) __rho1_vector_canBeChanged__ = false;
		if("rho2_vector".equals(_name)) __rho2_vector_canBeChanged__ = false;
		if("rho3_vector".equals(_name)) __rho3_vector_canBeChanged__ = false;
		if("manifold_sols_fk".equals(_name)) __manifold_sols_fk_canBeChanged__ = false;
		if("N_sols_fk".equals(_name)) __N_sols_fk_canBeChanged__ = false;
		if("N_fk".equals(_name)) __N_fk_canBeChanged__ = false;
		if("debug_mode".equals(_name)) __debug_mode_canBeChanged__ = false;
		// Blocking either mode flag also stops the view from updating every visible, enabled or
		// editable property bound to it.
		if("simulating_fk".equals(_name)) __simulating_fk_canBeChanged__ = false;
		if("simulating_ik".equals(_name)) __simulating_ik_canBeChanged__ = false;
		if("rho3_max".equals(_name)) __rho3_max_canBeChanged__ = false;
		if("z_max".equals(_name)) __z_max_canBeChanged__ = false;
		if("B1_drag_x".equals(_name)) __B1_drag_x_canBeChanged__ = false;
		if("B1_drag_y".equals(_name)) __B1_drag_y_canBeChanged__ = false;
		if("B1_drag_z".equals(_name)) __B1_drag_z_canBeChanged__ = false;
		if("B2_drag_x".equals(_name)) __B2_drag_x_canBeChanged__ = false;
		if("B2_drag_y".equals(_name)) __B2_drag_y_canBeChanged__ = false;
		if("B2_drag_z".equals(_name)) __B2_drag_z_canBeChanged__ = false;
		if("B3_drag_x".equals(_name)) __B3_drag_x_canBeChanged__ = false;
		if("B3_drag_y".equals(_name)) __B3_drag_y_canBeChanged__ = false;
		if("B3_drag_z".equals(_name)) __B3_drag_z_canBeChanged__ = false;
		if("ws_boundaries".equals(_name)) __ws_boundaries_canBeChanged__ = false;
		if("z_anterior".equals(_name)) __z_anterior_canBeChanged__ = false;
		if("rho_min_anterior".equals(_name)) __rho_min_anterior_canBeChanged__ = false;
		if("rho_max_anterior".equals(_name)) __rho_max_anterior_canBeChanged__ = false;
		if("ws_filling".equals(_name)) __ws_filling_canBeChanged__ = false;
		if("show_filled_ws".equals(_name)) __show_filled_ws_canBeChanged__ = false;
		if("sols_alpha".equals(_name)) __sols_alpha_canBeChanged__ = false;
		if("sols_beta".equals(_name)) __sols_beta_canBeChanged__ = false;
		if("memoria_trazas".equals(_name)) __memoria_trazas_canBeChanged__ = false;
		if("trazas_manuales".equals(_name)) __trazas_manuales_canBeChanged__ = false;
		if("trazas_manuales_previo".equals(_name)) __trazas_manuales_previo_canBeChanged__ = false;
		if("trazas_manuales_assembled".equals(_name)) __trazas_manuales_assembled_canBeChanged__ = false;
		if("clear_input_trace".equals(_name)) __clear_input_trace_canBeChanged__ = false;
		if("curve_icinco2020".equals(_name)) __curve_icinco2020_canBeChanged__ = false;
		if("color_dragOnIk".equals(_name)) __color_dragOnIk_canBeChanged__ = false;
		if("color_dragOnFk".equals(_name)) __color_dragOnFk_canBeChanged__ = false;
		if("time".equals(_name)) __time_canBeChanged__ = false;
		if("dt".equals(_name)) __dt_canBeChanged__ = false;
		if("horizon".equals(_name)) __horizon_canBeChanged__ = false;
		if("masa".equals(_name)) __masa_canBeChanged__ = false;
		if("Ixx".equals(_name)) __Ixx_canBeChanged__ = false;
		if("Ixy".equals(_name)) __Ixy_canBeChanged__ = false;
		if("Ixz".equals(_name)) __Ixz_canBeChanged__ = false;
		if("Iyy".equals(_name)) __Iyy_canBeChanged__ = false;
		if("Iyz".equals(_name)) __Iyz_canBeChanged__ = false;
		if("Izz".equals(_name)) __Izz_canBeChanged__ = false;
		if("gravedad".equals(_name)) __gravedad_canBeChanged__ = false;
		if("xg".equals(_name)) __xg_canBeChanged__ = false;
		if("yg".equals(_name)) __yg_canBeChanged__ = false;
		if("zg".equals(_name)) __zg_canBeChanged__ = false;
		if("Frho1".equals(_name)) __Frho1_canBeChanged__ = false;
		if("Frho2".equals(_name)) __Frho2_canBeChanged__ = false;
		if("rho1_desired".equals(_name)) __rho1_desired_canBeChanged__ = false;
		if("rho2_desired".equals(_name)) __rho2_desired_canBeChanged__ = false;
		if("Kp1".equals(_name)) __Kp1_canBeChanged__ = false;
		if("Ki1".equals(_name)) __Ki1_canBeChanged__ = false;
		if("Kd1".equals(_name)) __Kd1_canBeChanged__ = false;
		if("Kp2".equals(_name)) __Kp2_canBeChanged__ = false;
		if("Ki2".equals(_name)) __Ki2_canBeChanged__ = false;
		if("Kd2".equals(_name)) __Kd2_canBeChanged__ = false;
		if("int_err_rho1".equals(_name)) __int_err_rho1_canBeChanged__ = false;
		if("int_err_rho2".equals(_name)) __int_err_rho2_canBeChanged__ = false;
		if("min_tau1_graph".equals(_name)) __min_tau1_graph_canBeChanged__ = false;
		if("max_tau1_graph".equals(_name)) __max_tau1_graph_canBeChanged__ = false;
		if("min_tau2_graph".equals(_name)) __min_tau2_graph_canBeChanged__ = false;
		if("max_tau2_graph".equals(_name)) __max_tau2_graph_canBeChanged__ = false;
		if("CoM".equals(_name)) __CoM_canBeChanged__ = false;
		if("simulating_dynamics".equals(_name)) __simulating_dynamics_canBeChanged__ = false;
		if("clear_time_plots".equals(_name)) __clear_time_plots_canBeChanged__ = false;
		if("auto_rho1_graph".equals(_name)) __auto_rho1_graph_canBeChanged__ = false;
		if("auto_rho2_graph".equals(_name)) __auto_rho2_graph_canBeChanged__ = false;
		if("auto_tau1_graph".equals(_name)) __auto_tau1_graph_canBeChanged__ = false;
		if("auto_tau2_graph".equals(_name)) __auto_tau2_graph_canBeChanged__ = false;
		if("message_mechanism".equals(_name)) __message_mechanism_canBeChanged__ = false;
		if("radio_caja_alpha".equals(_name)) __radio_caja_alpha_canBeChanged__ = false;
		if("radio_caja_beta".equals(_name)) __radio_caja_beta_canBeChanged__ = false;
		if("bolzano_factor".equals(_name)) __bolzano_factor_canBeChanged__ = false;
		if("alpha_center".equals(_name)) __alpha_center_canBeChanged__ = false;
		if("beta_center".equals(_name)) __beta_center_canBeChanged__ = false;
		if("soluciones_sin_refinar".equals(_name)) __soluciones_sin_refinar_canBeChanged__ = false;
		if("soluciones_refinadas".equals(_name)) __soluciones_refinadas_canBeChanged__ = false;
		if("sols_refinadas_abz".equals(_name)) __sols_refinadas_abz_canBeChanged__ = false;
		// first_run is the last name checked.
		if("first_run".equals(_name)) __first_run_canBeChanged__ = false;
	}

	// Builds the main window, the 3D mechanism scene and the 2D rho1/rho2 plane, then continues with the remaining elements
	private void createControl() {
		// A hidden 100x100 frame with a green background, created first. It gets no field, and no
		// element in this view is placed in it.
		addElement(new ControlFrame(),"_TOP_SECRET_")
			.setProperty("waitForReset","true")
			.setProperty("visible","false")
			.setProperty("background","green")
			.setProperty("size","100,100");
		// The main window. Closing it ends the program (exit is true) and first calls the model's
		// onClosing method. Like every element in this view, it gets _ejs_SecondAction_ set to
		// updateAfterModelAction().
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
		// The border title is bound to message_mechanism, so the caption changes whenever the
		// model changes that String.
		panel_robot = (JPanel) addElement(new ControlPanel(),"panel_robot")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","main_window")
			.setProperty("layout","border")
			.setProperty("borderType","ROUNDED_TITLED")
			.setProperty("borderTitle","%message_mechanism%")
			.getObject();
		// Draws the cube from -1.5 to 1.5 on each axis, with perspective off and the camera set by
		// the fixed numbers given here. The position "center" places it inside panel_robot's
		// border layout.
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
		// A handle at (0, 0, z) that can be dragged only along Z (ENABLED_Z), visible only when
		// simulating_ik is true. With pixelSize true its sizes are in pixels. The drag and release
		// actions hand the new position to the model.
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
		// The moving frame. It is placed at height z, and every element nested in it is drawn
		// relative to that point.
		frame_UVW = (Group) addElement(new ControlGroup3D(),"frame_UVW")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel3D2")
			.setProperty("x","0")
			.setProperty("y","0")
			.setProperty("z","z")
			.getObject();
		// A rotation transformation attached to frame_UVW, with its angle bound to alpha.
		rotacionX3D = (AxisRotation) addElement(new ControlRotationX3DTransformation(),"rotacionX3D")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","frame_UVW")
			.setProperty("angle","alpha")
			.getObject();
		// Nested inside frame_UVW, so its children inherit the z translation and the alpha
		// rotation. Its own transformation, rot_y, adds the beta turn.
		grupo3D2 = (Group) addElement(new ControlGroup3D(),"grupo3D2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","frame_UVW")
			.getObject();
		// A unit arrow along the moving frame's local x, in red. axis_V (green, y) and axis_W
		// (blue, z) complete the frame. The tiny depthFactor affects only how they are drawn.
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
		// A rotation by beta attached to grupo3D2. It turns grupo3D2's children but not
		// universal_primera, which sits one level up.
		rot_y = (AxisRotation) addElement(new ControlRotationY3DTransformation(),"rot_y")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","grupo3D2")
			.setProperty("angle","beta")
			.getObject();
		// A 0.1 x 0.1 x 0.3 cylinder at the local origin, turned x:90d and filled with
		// color_dragOnIk. It sits inside grupo3D2, so it also turns with beta.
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
		// A sphere of radius 0.075 at the local point (b1x, b1y, b1z), filled with color_dragOnFk.
		// B2 and B3 repeat it for the other two joints.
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
		// The segment from the local origin with size (b1x, b1y, b1z), so it ends at B1. Example:
		// b1 = (0.3, 0, 0.1) gives a segment from (0, 0, 0) to (0.3, 0, 0.1) in grupo3D2. P_B2 and
		// P_B3 do the same for B2 and B3.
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
		// Starts at B1. Its size, and so its far end, comes from three model methods evaluated on
		// each update.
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
		// Starts at B2, with its size likewise computed by three model methods.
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
		// Starts at B1 like B1_B2, but its size comes from its own three model methods.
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
		// Placed in frame_UVW, not in grupo3D2, so it follows z and alpha but not beta. It is
		// turned y:90d, where universal_segunda is turned x:90d.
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
		// The fixed part of the scene. This group has no position or transformation of its own.
		bastidor = (Group) addElement(new ControlGroup3D(),"bastidor")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel3D2")
			.getObject();
		// A 3 x 3 plane at a 20 x 20 resolution, filled and drawn without grid lines.
		suelo_plano = (ElementPlane) addElement(new ControlPlane3D(),"suelo_plano")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","bastidor")
			.setProperty("firstSize","3")
			.setProperty("secondSize","3")
			.setProperty("fillColor","0,128,192,255")
			.setProperty("drawingLines","false")
			.setProperty("resolution","20,20")
			.getObject();
		// A hidden floor box whose z is computed by a model method. Its visible property is the
		// constant false.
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
		// A fixed box of 0.25 x 0.25 x 0.6 at height 0.3. None of its properties is bound to a
		// variable.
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
		// A sphere at (a1x, a1y, 0) that can be dragged only in x and y (ENABLED_XY). The drag and
		// release actions let the model take the new position. A2 and A3 repeat this.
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
		// An arrow drawn from (a1x, a1y, 0), with the three components of rho1_vector as its size.
		// rho2_vector and rho3_vector use the A2 and A3 bases.
		rho1_vector = (ElementArrow) addElement(new ControlArrow3D(),"rho1_vector")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","bastidor")
			.setProperty("x","a1x")
			.setProperty("y","a1y")
			.setProperty("z","0")
			.setProperty("size","rho1_vector")
			.setProperty("lineWidth","2")
			.getObject();
		// The position comes from three model methods. pixelSize true keeps the text size in
		// pixels, and the text is fixed as rho1.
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
		// Same as rho1_vector, based at A2 with size rho2_vector.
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
		// Same pattern again, based at A3 with size rho3_vector.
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
		// The world axes, of length 0.5 from the origin. The moving frame's axes above have length
		// 1.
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
		// An invisible handle at (B1_drag_x, B1_drag_y, B1_drag_z), draggable in any direction and
		// sized by model methods. It is shown only when simulating_fk is true and has a drag
		// action but no release action.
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
		// Like B1_drag: a drag action only, with no release action.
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
		// The only B handle that also has a release action, so the model hears when a B3 drag
		// ends.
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
		// Placed directly in the panel, outside frame_UVW, so nothing in it is turned by alpha or
		// beta.
		vastago_rojo = (Group) addElement(new ControlGroup3D(),"vastago_rojo")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel3D2")
			.getObject();
		// The box height is z itself and its centre height comes from a model method, so it
		// stretches as z changes. Its width and depth also come from model methods.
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
		// The middle cell of main_window. Its border title comes from a model method.
		panel_plano_inputs = (JPanel) addElement(new ControlPanel(),"panel_plano_inputs")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","main_window")
			.setProperty("layout","border")
			.setProperty("borderType","ROUNDED_TITLED")
			.setProperty("borderTitle","%_model._method_for_panel_plano_inputs_borderTitle()%")
			.getObject();
		// The input plane, with autoscale off, a square aspect and limits taken from the four
		// rho1/rho2 range variables. A press calls the model's press action, and a key press
		// stores the key in tecla_plano_rho1_rho2 before the key action runs. The formats label
		// the cursor readout as rho1 and rho2.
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
		// The axis labels are placed by model methods, with the text size in pixels.
		rho1_axis_label = (org.opensourcephysics.drawing2d.ElementText) addElement(new ControlText2D(),"rho1_axis_label")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("x","%_model._method_for_rho1_axis_label_x()%")
			.setProperty("y","%_model._method_for_rho1_axis_label_y()%")
			.setProperty("pixelSize","true")
			.setProperty("text","rho1")
			.setProperty("font","Monospaced,BOLD,13")
			.getObject();
		// Same as rho1_axis_label, for the rho2 axis.
		rho2_axis_label = (org.opensourcephysics.drawing2d.ElementText) addElement(new ControlText2D(),"rho2_axis_label")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("x","%_model._method_for_rho2_axis_label_x()%")
			.setProperty("y","%_model._method_for_rho2_axis_label_y()%")
			.setProperty("pixelSize","true")
			.setProperty("text","rho2")
			.setProperty("font","Monospaced,BOLD,13")
			.getObject();
		// Draws the 2D array pslocus_constant_th3_rho1rho2 as a blue line of width 2.
		puntos = (InteractivePoints) addElement(new ControlPoints(),"puntos")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("data","pslocus_constant_th3_rho1rho2")
			.setProperty("color","blue")
			.setProperty("stroke","2")
			.getObject();
		// Building continues in createControl50. Each helper calls the next at its end, and every
		// element names a parent added earlier in the chain.
		createControl50();
	}

    // Builds the input-plane drawing elements and the kinematics tab controls
    private void createControl50() {
        // A 10-pixel circle at (rho1, rho2) that can be moved only when simulating_fk is true,
        // because enabledPosition is bound to that boolean instead of a constant. Its press, drag
        // and release actions pass the new point to the model.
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
        // Anchored SOUTH_WEST at (rho1_min, rho2_min), with its width and height computed by model
        // methods. Only its outline is drawn.
        rho1rho2_zoom = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(), "rho1rho2_zoom")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel")
                .setProperty("x", "rho1_min").setProperty("y", "rho2_min")
                .setProperty("sizeX", "%_model._method_for_rho1rho2_zoom_sizeX()%")
                .setProperty("sizeY", "%_model._method_for_rho1rho2_zoom_sizeY()%").setProperty("style", "RECTANGLE")
                .setProperty("elementposition", "SOUTH_WEST").setProperty("lineColor", "black")
                .setProperty("lineWidth", "1").setProperty("drawingFill", "false").getObject();
        // A hidden 2-pixel red marker at the lower range corner.
        rho1rho2_min = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(), "rho1rho2_min")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel")
                .setProperty("x", "rho1_min").setProperty("y", "rho2_min").setProperty("sizeX", "2")
                .setProperty("sizeY", "2").setProperty("pixelSize", "true").setProperty("visible", "false")
                .setProperty("enabledPosition", "ENABLED_ANY").setProperty("lineColor", "red")
                .setProperty("fillColor", "red").getObject();
        // A hidden marker at the upper range corner (rho1_max, rho2_max).
        rho1rho2_max = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(), "rho1rho2_max")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel")
                .setProperty("x", "rho1_max").setProperty("y", "rho2_max").setProperty("sizeX", "2")
                .setProperty("sizeY", "2").setProperty("pixelSize", "true").setProperty("visible", "false")
                .setProperty("enabledPosition", "ENABLED_ANY").setProperty("lineColor", "red")
                .setProperty("fillColor", "red").getObject();
        // Traces (rho1, rho2) as a black line. norepeat true skips repeated points, and
        // clear_input_trace resets it.
        traza_input = (ElementTrail) addElement(new ControlTrail2D(), "traza_input")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel")
                .setProperty("inputX", "rho1").setProperty("inputY", "rho2")
                .setProperty("clearAtInput", "clear_input_trace").setProperty("norepeat", "true")
                .setProperty("lineColor", "black").setProperty("lineWidth", "2").getObject();
        // A magenta wheel at (rho1_desired, rho2_desired), shown only when simulating_dynamics is
        // true. Its size has no pixelSize setting, unlike the markers above.
        rho1_rho2_target = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(),
                "rho1_rho2_target").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "drawingPanel").setProperty("x", "rho1_desired").setProperty("y", "rho2_desired")
                .setProperty("sizeX", "200").setProperty("sizeY", "200").setProperty("visible", "simulating_dynamics")
                .setProperty("style", "WHEEL").setProperty("lineColor", "MAGENTA").setProperty("drawingFill", "false")
                .getObject();
        // A strip along the south edge of panel_plano_inputs, under the plane.
        input_trace_panel = (JPanel) addElement(new ControlPanel(), "input_trace_panel")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south")
                .setProperty("parent", "panel_plano_inputs").setProperty("layout", "FLOW:center,0,0").getObject();
        // Calls a model method to clear the input trace.
        boton_reset_traces2 = (JButton) addElement(new ControlButton(), "boton_reset_traces2")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "input_trace_panel").setProperty("text", "Clear input traces")
                .setProperty("action", "_model._method_for_boton_reset_traces2_action()").getObject();
        // The third cell of main_window, holding the tabs and, at its south edge, the help strip.
        panel_control = (JPanel) addElement(new ControlPanel(), "panel_control")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south")
                .setProperty("parent", "main_window").setProperty("layout", "BORDER:0,0").getObject();
        // The pages are added in the order Kinematics, Geometry, dynamics_control, which matches
        // the order of tabTitles. selected 0 opens Kinematics first.
        panel_tabs = (JTabbedPane) addElement(new ControlTabbedPanel(), "panel_tabs")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center")
                .setProperty("parent", "panel_control")
                .setProperty("tabTitles", "Kinematics,Geometry,Dynamics and control").setProperty("selected", "0")
                .getObject();
        // A border layout with a vertical gap of 20: the mode selector at the north edge, the
        // inputs and outputs in the centre.
        Kinematics = (JPanel) addElement(new ControlPanel(), "Kinematics")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_tabs")
                .setProperty("layout", "BORDER:0,20").getObject();
        // Holds the two mode radio buttons side by side.
        panel_selector_FKoIK = (JPanel) addElement(new ControlPanel(), "panel_selector_FKoIK")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "north")
                .setProperty("parent", "Kinematics").setProperty("layout", "FLOW:center,40,5").getObject();
        // noUnselect true keeps a click from clearing the button.
        Forward = (JRadioButton) addElement(new ControlRadioButton(), "Forward")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center")
                .setProperty("parent", "panel_selector_FKoIK").setProperty("variable", "simulating_fk")
                .setProperty("text", "Forward").setProperty("noUnselect", "true")
                .setProperty("tooltip", "To simulate forward kinematics").getObject();
        // The Inverse radio button, bound to simulating_ik, with noUnselect set like Forward.
        Inverse = (JRadioButton) addElement(new ControlRadioButton(), "Inverse")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "panel_selector_FKoIK").setProperty("variable", "simulating_ik")
                .setProperty("text", "Inverse").setProperty("noUnselect", "true")
                .setProperty("tooltip", "To simulate inverse kinematics").getObject();
        // Two rows: the Inputs block above the Outputs block.
        panel_inputs_outputs = (JPanel) addElement(new ControlPanel(), "panel_inputs_outputs")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center")
                .setProperty("parent", "Kinematics").setProperty("layout", "GRID:2,1,0,20").getObject();
        // Three rows, filled in the order added: panel_rho1, panel_rho2, panel_rho3.
        panel_inputs = (JPanel) addElement(new ControlPanel(), "panel_inputs")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center")
                .setProperty("parent", "panel_inputs_outputs").setProperty("layout", "GRID:3,1,0,0")
                .setProperty("borderType", "ROUNDED_TITLED").setProperty("borderTitle", "Inputs")
                .setProperty("borderPosition", "TOP").setProperty("borderJustification", "CENTER").getObject();
        panel_rho1 = (JPanel) addElement(new ControlPanel(), "panel_rho1")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_inputs")
                .setProperty("layout", "FLOW:center,10,15").getObject();
        // A fixed text label. label_rho2, label_rho3 and the output labels follow the same
        // pattern.
        label_rho1 = (JLabel) addElement(new ControlLabel(), "label_rho1")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_rho1")
                .setProperty("text", "rho1:").getObject();
        // Writes rho1_min directly. The same variable sets the left edge of drawingPanel and the
        // lower limit of the rho1 time plot.
        rho1_min = (JTextField) addElement(new ControlParsedNumberField(), "rho1_min")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_rho1")
                .setProperty("variable", "rho1_min").setProperty("size", "60,30").setProperty("tooltip", "rho1_min")
                .getObject();
        // Bound to rho1 and enabled only in forward mode. Its maximum follows rho1_max, and each
        // drag calls the model.
        slider_rho1 = (JSliderDouble) addElement(new ControlSlider(), "slider_rho1")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_rho1")
                .setProperty("variable", "rho1").setProperty("minimum", "0").setProperty("maximum", "rho1_max")
                .setProperty("format", "rho1: 0.000").setProperty("enabled", "simulating_fk")
                .setProperty("dragaction", "_model._method_for_slider_rho1_dragaction()").setProperty("size", "100,30")
                .setProperty("tooltip", "From rho1_min to rho1_max").getObject();
        // Writes rho1_max, which is also the slider's maximum and the right edge of the input
        // plane.
        rho1_max = (JTextField) addElement(new ControlParsedNumberField(), "rho1_max")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_rho1")
                .setProperty("variable", "rho1_max").setProperty("size", "60,30").setProperty("tooltip", "rho1_max")
                .getObject();
        // Shows rho1 and can be edited only in forward mode. Its action runs the model after a
        // typed value is entered.
        current_rho1 = (JTextField) addElement(new ControlParsedNumberField(), "current_rho1")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_rho1")
                .setProperty("variable", "rho1").setProperty("editable", "simulating_fk")
                .setProperty("action", "_model._method_for_current_rho1_action()").setProperty("size", "60,30")
                .setProperty("tooltip", "current rho1").getObject();
        // The second row of panel_inputs, laid out like panel_rho1.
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
        // The rho2 slider: enabled in forward mode, with its maximum bound to rho2_max.
        slider_rho2 = (JSliderDouble) addElement(new ControlSlider(), "slider_rho2")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_rho2")
                .setProperty("variable", "rho2").setProperty("minimum", "0").setProperty("maximum", "rho2_max")
                .setProperty("format", "rho2: 0.000").setProperty("enabled", "simulating_fk")
                .setProperty("dragaction", "_model._method_for_slider_rho2_dragaction()").setProperty("size", "100,30")
                .setProperty("tooltip", "From rho2_min to rho2_max").getObject();
        // Writes rho2_max, which is also the top edge of the input plane.
        rho2_max = (JTextField) addElement(new ControlParsedNumberField(), "rho2_max")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_rho2")
                .setProperty("variable", "rho2_max").setProperty("size", "60,30").setProperty("tooltip", "rho2_max")
                .getObject();
        // The editable field for rho2, with its own model action.
        current_rho2 = (JTextField) addElement(new ControlParsedNumberField(), "current_rho2")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_rho2")
                .setProperty("variable", "rho2").setProperty("editable", "simulating_fk")
                .setProperty("action", "_model._method_for_current_rho2_action()").setProperty("size", "60,30")
                .setProperty("tooltip", "current rho2").getObject();
        // The third row of panel_inputs, taken by order of addition within the grid.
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
        // Unlike slider_rho1 and slider_rho2, it has an action as well as a drag action.
        slider_rho3 = (JSliderDouble) addElement(new ControlSlider(), "slider_rho3")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_rho3")
                .setProperty("variable", "rho3").setProperty("minimum", "0").setProperty("maximum", "rho3_max")
                .setProperty("format", "rho3: 0.000").setProperty("enabled", "simulating_fk")
                .setProperty("dragaction", "_model._method_for_slider_rho3_dragaction()")
                .setProperty("action", "_model._method_for_slider_rho3_action()").setProperty("size", "100,30")
                .setProperty("tooltip", "From rho3_min to rho3_max").getObject();
        // Writes rho3_max, the maximum of slider_rho3.
        rho3_max = (JTextField) addElement(new ControlParsedNumberField(), "rho3_max")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_rho3")
                .setProperty("variable", "rho3_max").setProperty("size", "60,30").setProperty("tooltip", "rho3_max")
                .getObject();
        // The editable field for rho3 in forward mode.
        current_rho3 = (JTextField) addElement(new ControlParsedNumberField(), "current_rho3")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_rho3")
                .setProperty("variable", "rho3").setProperty("editable", "simulating_fk")
                .setProperty("action", "_model._method_for_current_rho3_action()").setProperty("size", "60,30")
                .setProperty("tooltip", "current rho3").getObject();
        // Four rows, filled in order: panel_z, panel_alpha, panel_beta and the output plane
        // button.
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
        // Bound to z and enabled only in inverse mode. Its minimum comes from a model method and
        // its maximum from z_max. It has both a drag action and an action.
        slider_z = (JSliderDouble) addElement(new ControlSlider(), "slider_z")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_z")
                .setProperty("variable", "z").setProperty("minimum", "%_model._method_for_slider_z_minimum()%")
                .setProperty("maximum", "z_max").setProperty("format", "z: 0.000")
                .setProperty("enabled", "simulating_ik")
                .setProperty("dragaction", "_model._method_for_slider_z_dragaction()")
                .setProperty("action", "_model._method_for_slider_z_action()").setProperty("size", "100,30")
                .setProperty("tooltip", "From -zmax to +zmax").getObject();
        // Writes z_max, the slider's maximum, and can be edited only in inverse mode.
        z_max = (JTextField) addElement(new ControlParsedNumberField(), "z_max")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_z")
                .setProperty("variable", "z_max").setProperty("editable", "simulating_ik").setProperty("size", "60,30")
                .setProperty("tooltip", "z_max").getObject();
        // Shows z and can be edited in inverse mode, with its own model action.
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
        // Bound to alpha, with both limits computed by model methods and enabled only in inverse
        // mode.
        slider_alpha = (JSliderDouble) addElement(new ControlSlider(), "slider_alpha")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_alpha")
                .setProperty("variable", "alpha").setProperty("minimum", "%_model._method_for_slider_alpha_minimum()%")
                .setProperty("maximum", "%_model._method_for_slider_alpha_maximum()%")
                .setProperty("format", "alpha: 0.000").setProperty("enabled", "simulating_ik")
                .setProperty("dragaction", "_model._method_for_slider_alpha_dragaction()")
                .setProperty("action", "_model._method_for_slider_alpha_action()").setProperty("size", "100,30")
                .setProperty("tooltip", "From -pi to +pi").getObject();
        // Shows alpha and can be edited in inverse mode.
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
        // The beta slider, with model-computed limits, in the same pattern as slider_alpha.
        slider_beta = (JSliderDouble) addElement(new ControlSlider(), "slider_beta")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_beta")
                .setProperty("variable", "beta").setProperty("minimum", "%_model._method_for_slider_beta_minimum()%")
                .setProperty("maximum", "%_model._method_for_slider_beta_maximum()%")
                .setProperty("format", "beta: 0.000").setProperty("enabled", "simulating_ik")
                .setProperty("dragaction", "_model._method_for_slider_beta_dragaction()")
                .setProperty("action", "_model._method_for_slider_beta_action()").setProperty("size", "100,30")
                .setProperty("tooltip", "From -pi to +pi").getObject();
        // Shows beta and can be edited in inverse mode.
        current_beta = (JTextField) addElement(new ControlParsedNumberField(), "current_beta")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_beta")
                .setProperty("variable", "beta").setProperty("editable", "simulating_ik")
                .setProperty("action", "_model._method_for_current_beta_action()").setProperty("size", "60,30")
                .setProperty("tooltip", "current beta").getObject();
        // The fourth row of panel_outputs. Its action is a model method.
        show_outputplane_btn = (JButton) addElement(new ControlButton(), "show_outputplane_btn")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_outputs")
                .setProperty("text", "Show output plane (alpha,beta)")
                .setProperty("action", "_model._method_for_show_outputplane_btn_action()").getObject();
        // A 9 x 1 grid with 20-pixel gaps.
        Geometry = (JPanel) addElement(new ControlPanel(), "Geometry")
                .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel_tabs")
                .setProperty("layout", "GRID:9,1,20,20").getObject();
        // Building continues in createControl100.
        createControl100();
    }

	// Builds the Geometry tab and the dynamic parameters of the third tab, then continues with createControl150
	private void createControl100() {
		// Geometry is GRID:9,1, so its rows fill in the order they are added here: three labels and six
		// rows of fields, in the order setViewLocale names them.
		etiqueta_geom = (JLabel) addElement(new ControlLabel(),"etiqueta_geom")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Geometry")
			.setProperty("text","Geometric design parameters:")
			.getObject();
		// The second of the nine Geometry rows.
		etiqueta_universal = (JLabel) addElement(new ControlLabel(),"etiqueta_universal")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Geometry")
			.setProperty("text","Global coordinates of universal joints Ai")
			.getObject();
		// A row holds a label and the fields of one joint.
		flow_A1 = (JPanel) addElement(new ControlPanel(),"flow_A1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Geometry")
			.setProperty("layout","FLOW:center,10,0")
			.getObject();
		// Labels the row, and is followed by the two fields of the joint.
		label_A1 = (JLabel) addElement(new ControlLabel(),"label_A1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","flow_A1")
			.setProperty("text","(a1x, a1y) :")
			.getObject();
		// Each field writes its own geometry variable; on Enter the model re-solves the kinematics
		// for the active mode and rebuilds the workspace boundary.
		a1x = (JTextField) addElement(new ControlParsedNumberField(),"a1x")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","flow_A1")
			.setProperty("variable","a1x")
			.setProperty("action","_model._method_for_a1x_action()")
			.setProperty("size","60,30")
			.setProperty("tooltip","a1x")
			.getObject();
		// Writes a1y, the y of sphere A1 and of the base of arrow rho1_vector, and calls its own
		// model action.
		a1y = (JTextField) addElement(new ControlParsedNumberField(),"a1y")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","flow_A1")
			.setProperty("variable","a1y")
			.setProperty("action","_model._method_for_a1y_action()")
			.setProperty("size","60,30")
			.setProperty("tooltip","a1y")
			.getObject();
		// The fourth Geometry row, for joint A2.
		flow_A2 = (JPanel) addElement(new ControlPanel(),"flow_A2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Geometry")
			.setProperty("layout","FLOW:center,10,0")
			.getObject();
		label_A2 = (JLabel) addElement(new ControlLabel(),"label_A2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","flow_A2")
			.setProperty("text","(a2x, a2y) :")
			.getObject();
		// Writes a2x and calls its own model action.
		a2x = (JTextField) addElement(new ControlParsedNumberField(),"a2x")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","flow_A2")
			.setProperty("variable","a2x")
			.setProperty("action","_model._method_for_a2x_action()")
			.setProperty("size","60,30")
			.setProperty("tooltip","a2x")
			.getObject();
		a2y = (JTextField) addElement(new ControlParsedNumberField(),"a2y")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","flow_A2")
			.setProperty("variable","a2y")
			.setProperty("action","_model._method_for_a2y_action()")
			.setProperty("size","60,30")
			.setProperty("tooltip","a2y")
			.getObject();
		// The fifth row, for joint A3.
		flow_A3 = (JPanel) addElement(new ControlPanel(),"flow_A3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Geometry")
			.setProperty("layout","FLOW:center,10,0")
			.getObject();
		label_A3 = (JLabel) addElement(new ControlLabel(),"label_A3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","flow_A3")
			.setProperty("text","(a3x, a3y) :")
			.getObject();
		// Writes a3x. a3y follows with its own action.
		a3x = (JTextField) addElement(new ControlParsedNumberField(),"a3x")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","flow_A3")
			.setProperty("variable","a3x")
			.setProperty("action","_model._method_for_a3x_action()")
			.setProperty("size","60,30")
			.setProperty("tooltip","a3x")
			.getObject();
		a3y = (JTextField) addElement(new ControlParsedNumberField(),"a3y")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","flow_A3")
			.setProperty("variable","a3y")
			.setProperty("action","_model._method_for_a3y_action()")
			.setProperty("size","60,30")
			.setProperty("tooltip","a3y")
			.getObject();
		// The sixth row. The B fields below feed spheres inside grupo3D2, which moves with z,
		// alpha and beta, so their coordinates are local to that frame.
		etiqueta_spherical = (JLabel) addElement(new ControlLabel(),"etiqueta_spherical")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Geometry")
			.setProperty("text","Local coordinates of spherical joints Bi")
			.getObject();
		// The seventh row, holding three fields, one per coordinate.
		flow_B1 = (JPanel) addElement(new ControlPanel(),"flow_B1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Geometry")
			.setProperty("layout","FLOW:center,10,0")
			.getObject();
		label_B1 = (JLabel) addElement(new ControlLabel(),"label_B1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","flow_B1")
			.setProperty("text","(b1x, b1y, b1z) :")
			.getObject();
		// Writes b1x, the x of sphere B1, the end of P_B1 and the start of B1_B2 and B1_B3, and
		// calls its own model action.
		b1x = (JTextField) addElement(new ControlParsedNumberField(),"b1x")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","flow_B1")
			.setProperty("variable","b1x")
			.setProperty("action","_model._method_for_b1x_action()")
			.setProperty("size","60,30")
			.setProperty("tooltip","b1x")
			.getObject();
		// Writes b1y, with its own action.
		b1y = (JTextField) addElement(new ControlParsedNumberField(),"b1y")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","flow_B1")
			.setProperty("variable","b1y")
			.setProperty("action","_model._method_for_b1y_action()")
			.setProperty("size","60,30")
			.setProperty("tooltip","b1y")
			.getObject();
		// Writes b1z, with its own action.
		b1z = (JTextField) addElement(new ControlParsedNumberField(),"b1z")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","flow_B1")
			.setProperty("variable","b1z")
			.setProperty("action","_model._method_for_b1z_action()")
			.setProperty("size","60,30")
			.setProperty("tooltip","b1z")
			.getObject();
		// The eighth row, for B2.
		flow_B2 = (JPanel) addElement(new ControlPanel(),"flow_B2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Geometry")
			.setProperty("layout","FLOW:center,10,0")
			.getObject();
		label_B2 = (JLabel) addElement(new ControlLabel(),"label_B2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","flow_B2")
			.setProperty("text","(b2x, b2y, b2z) :")
			.getObject();
		// Writes b2x. b2y and b2z follow with their own actions.
		b2x = (JTextField) addElement(new ControlParsedNumberField(),"b2x")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","flow_B2")
			.setProperty("variable","b2x")
			.setProperty("action","_model._method_for_b2x_action()")
			.setProperty("size","60,30")
			.setProperty("tooltip","b2x")
			.getObject();
		b2y = (JTextField) addElement(new ControlParsedNumberField(),"b2y")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","flow_B2")
			.setProperty("variable","b2y")
			.setProperty("action","_model._method_for_b2y_action()")
			.setProperty("size","60,30")
			.setProperty("tooltip","b2y")
			.getObject();
		b2z = (JTextField) addElement(new ControlParsedNumberField(),"b2z")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","flow_B2")
			.setProperty("variable","b2z")
			.setProperty("action","_model._method_for_b2z_action()")
			.setProperty("size","60,30")
			.setProperty("tooltip","b2z")
			.getObject();
		// The ninth and last Geometry row, for B3.
		flow_B3 = (JPanel) addElement(new ControlPanel(),"flow_B3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Geometry")
			.setProperty("layout","FLOW:center,10,0")
			.getObject();
		label_B3 = (JLabel) addElement(new ControlLabel(),"label_B3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","flow_B3")
			.setProperty("text","(b3x, b3y, b3z) :")
			.getObject();
		// Writes b3x. b3y and b3z follow in the same pattern.
		b3x = (JTextField) addElement(new ControlParsedNumberField(),"b3x")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","flow_B3")
			.setProperty("variable","b3x")
			.setProperty("action","_model._method_for_b3x_action()")
			.setProperty("size","60,30")
			.setProperty("tooltip","b3x")
			.getObject();
		b3y = (JTextField) addElement(new ControlParsedNumberField(),"b3y")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","flow_B3")
			.setProperty("variable","b3y")
			.setProperty("action","_model._method_for_b3y_action()")
			.setProperty("size","60,30")
			.setProperty("tooltip","b3y")
			.getObject();
		b3z = (JTextField) addElement(new ControlParsedNumberField(),"b3z")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","flow_B3")
			.setProperty("variable","b3z")
			.setProperty("action","_model._method_for_b3z_action()")
			.setProperty("size","60,30")
			.setProperty("tooltip","b3z")
			.getObject();
		// Third tab of panel_tabs, titled "Dynamics and control" by tabTitles. dyn_ctrl fills its centre
		// and pane_start_ctrl, created in createControl150, its south.
		dynamics_control = (JPanel) addElement(new ControlPanel(),"dynamics_control")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel_tabs")
			.setProperty("layout","border")
			.getObject();
		// Two rows: the dynamic parameters here on top, the controller gains (control, created in
		// createControl150) below.
		dyn_ctrl = (JPanel) addElement(new ControlPanel(),"dyn_ctrl")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","dynamics_control")
			.setProperty("layout","GRID:2,1,0,0")
			.getObject();
		// Left half: mass, gravity and centre of mass; right half: the inertia matrix.
		dynamics = (JPanel) addElement(new ControlPanel(),"dynamics")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","dyn_ctrl")
			.setProperty("layout","GRID:1,2,0,0")
			.setProperty("borderType","ROUNDED_TITLED")
			.setProperty("borderTitle","Dynamic parameters")
			.setProperty("borderPosition","TOP")
			.setProperty("borderJustification","CENTER")
			.getObject();
		// The left half of dynamics: three rows holding mass, gravity and centre of mass.
		panel_M_CoM_g = (JPanel) addElement(new ControlPanel(),"panel_M_CoM_g")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","dynamics")
			.setProperty("layout","GRID:3,1,0,0")
			.getObject();
		panel_M = (JPanel) addElement(new ControlPanel(),"panel_M")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel_M_CoM_g")
			.setProperty("layout","FLOW:center,10,0")
			.getObject();
		label_M = (JLabel) addElement(new ControlLabel(),"label_M")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel_M")
			.setProperty("text","Mass M")
			.getObject();
		// Bound to masa. The model's int M is a different variable and is not changed by this
		// field.
		field_M = (JTextField) addElement(new ControlParsedNumberField(),"field_M")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel_M")
			.setProperty("variable","masa")
			.setProperty("size","60,30")
			.setProperty("tooltip","Mass of the mobile platform")
			.getObject();
		panel_gravity = (JPanel) addElement(new ControlPanel(),"panel_gravity")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel_M_CoM_g")
			.setProperty("layout","FLOW:center,10,0")
			.getObject();
		label_M2 = (JLabel) addElement(new ControlLabel(),"label_M2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel_gravity")
			.setProperty("text","Gravity")
			.getObject();
		// Bound to gravedad. Neither field here has an action, so typed values go straight into
		// the variable.
		field_M2 = (JTextField) addElement(new ControlParsedNumberField(),"field_M2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel_gravity")
			.setProperty("variable","gravedad")
			.setProperty("size","60,30")
			.setProperty("tooltip","Acceleration of gravity along axis -Z")
			.getObject();
		// The third row, holding the centre-of-mass table.
		panel_CoM = (JPanel) addElement(new ControlPanel(),"panel_CoM")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel_M_CoM_g")
			.setProperty("layout","FLOW:center,0,0")
			.getObject();
		// The table edits the 1x3 array CoM; its action copies row 0 into xg, yg and zg. The first
		// column name is empty, so that column shows no title.
		array_CoM = (JTable) addElement(new ControlArrayPanel(),"array_CoM")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel_CoM")
			.setProperty("data","CoM")
			.setProperty("columnNames","new String[] {\"\",\"CoM  xg\",\"CoM  yg\",\"CoM  zg\"}")
			.setProperty("action","_model._method_for_array_CoM_action()")
			.setProperty("size","175,100")
			.setProperty("tooltip","Center of mass of mobile platform in frame PUVW")
			.getObject();
		// The right half of dynamics: a title above the 3 x 3 grid.
		panel_Inertia = (JPanel) addElement(new ControlPanel(),"panel_Inertia")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","dynamics")
			.setProperty("layout","border")
			.getObject();
		etiqueta = (JLabel) addElement(new ControlLabel(),"etiqueta")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","north")
			.setProperty("parent","panel_Inertia")
			.setProperty("text","Inertia matrix")
			.getObject();
		// GRID:3,3 fills row by row: Ixx Ixy Ixz / Iyx Iyy Iyz / Izx Izy Izz. The last four are added in
		// createControl150.
		inertia_matrix = (JPanel) addElement(new ControlPanel(),"inertia_matrix")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","panel_Inertia")
			.setProperty("layout","GRID:3,3,0,0")
			.getObject();
		// It has no action and no size, so editing writes Ixx directly without calling a model
		// method, unlike the geometry fields.
		Ixx = (JTextField) addElement(new ControlParsedNumberField(),"Ixx")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","inertia_matrix")
			.setProperty("variable","Ixx")
			.setProperty("tooltip","Ixx")
			.getObject();
		// Writes Ixy. Iyx in the second row shows the same value.
		Ixy = (JTextField) addElement(new ControlParsedNumberField(),"Ixy")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","inertia_matrix")
			.setProperty("variable","Ixy")
			.setProperty("tooltip","Ixy")
			.getObject();
		Ixz = (JTextField) addElement(new ControlParsedNumberField(),"Ixz")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","inertia_matrix")
			.setProperty("variable","Ixz")
			.setProperty("tooltip","Ixz")
			.getObject();
		// The matrix is symmetric: Iyx shows Ixy and cannot be edited, like Izx and Izy below.
		Iyx = (JTextField) addElement(new ControlParsedNumberField(),"Iyx")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","inertia_matrix")
			.setProperty("variable","Ixy")
			.setProperty("editable","false")
			.setProperty("tooltip","Iyx (=Ixy)")
			.getObject();
		// The fifth cell, the diagonal entry Iyy.
		Iyy = (JTextField) addElement(new ControlParsedNumberField(),"Iyy")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","inertia_matrix")
			.setProperty("variable","Iyy")
			.setProperty("tooltip","Iyy")
			.getObject();
		// Building continues in createControl150, whose first elements (Iyz to Izz) complete
		// inertia_matrix and whose control panel completes dyn_ctrl.
		createControl150();
	}

  /**
   * Finishes the inertia grid and the controller gains, then builds the start strip, the help
   * strip, the hidden complex-plane window and the first cell of the hidden alpha-beta window.
   */
  private void createControl150() {
    // The sixth cell of inertia_matrix, which completes the second row.
    Iyz = (JTextField) addElement(new ControlParsedNumberField(),"Iyz").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","inertia_matrix").setProperty("variable","Iyz").setProperty("tooltip","Iyz").getObject();
    // Shows Ixz and cannot be edited. Example: typing 0.2 into Ixz makes this cell read 0.2 after
    // the next update.
    Izx = (JTextField) addElement(new ControlParsedNumberField(),"Izx").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","inertia_matrix").setProperty("variable","Ixz").setProperty("editable","false").setProperty("tooltip","Izx (=Ixz)").getObject();
    // Shows Iyz and cannot be edited, which keeps the lower triangle a mirror of the upper one.
    Izy = (JTextField) addElement(new ControlParsedNumberField(),"Izy").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","inertia_matrix").setProperty("variable","Iyz").setProperty("editable","false").setProperty("tooltip","Izy (=Iyz)").getObject();
    // The last cell, Izz.
    Izz = (JTextField) addElement(new ControlParsedNumberField(),"Izz").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","inertia_matrix").setProperty("variable","Izz").setProperty("tooltip","Izz").getObject();
    // The second row of dyn_ctrl: two rows of PID gains under the title Controller parameters.
    control = (JPanel) addElement(new ControlPanel(),"control").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","dyn_ctrl").setProperty("layout","GRID:2,1,0,0").setProperty("borderType","ROUNDED_TITLED").setProperty("borderTitle","Controller parameters").getObject();
    PID_input_rho1 = (JPanel) addElement(new ControlPanel(),"PID_input_rho1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","control").setProperty("layout","FLOW:center,10,20").getObject();
    label_M3 = (JLabel) addElement(new ControlLabel(),"label_M3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PID_input_rho1").setProperty("text","P_rho1:").getObject();
    // Writes Kp1 directly, with no action. The other five gain fields behave the same way.
    campoNumerico33 = (JTextField) addElement(new ControlParsedNumberField(),"campoNumerico33").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PID_input_rho1").setProperty("variable","Kp1").setProperty("size","60,30").setProperty("tooltip","Proportional gain for controlling rho1").getObject();
    label_M32 = (JLabel) addElement(new ControlLabel(),"label_M32").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PID_input_rho1").setProperty("text"," I_rho1:").getObject();
    campoNumerico332 = (JTextField) addElement(new ControlParsedNumberField(),"campoNumerico332").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PID_input_rho1").setProperty("variable","Ki1").setProperty("size","60,30").setProperty("tooltip","Integral gain for controlling rho1").getObject();
    label_M322 = (JLabel) addElement(new ControlLabel(),"label_M322").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PID_input_rho1").setProperty("text"," D_rho1:").getObject();
    campoNumerico3322 = (JTextField) addElement(new ControlParsedNumberField(),"campoNumerico3322").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PID_input_rho1").setProperty("variable","Kd1").setProperty("size","60,30").setProperty("tooltip","Derivative gain for controlling rho1").getObject();
    // Despite its name, this second row holds the rho2 gains Kp2, Ki2 and Kd2.
    PID_input_rho12 = (JPanel) addElement(new ControlPanel(),"PID_input_rho12").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","control").setProperty("layout","FLOW:center,10,20").getObject();
    label_M33 = (JLabel) addElement(new ControlLabel(),"label_M33").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PID_input_rho12").setProperty("text","P_rho2:").getObject();
    // Writes Kp2.
    campoNumerico333 = (JTextField) addElement(new ControlParsedNumberField(),"campoNumerico333").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PID_input_rho12").setProperty("variable","Kp2").setProperty("size","60,30").setProperty("tooltip","Proportional gain for controlling rho2").getObject();
    label_M323 = (JLabel) addElement(new ControlLabel(),"label_M323").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PID_input_rho12").setProperty("text"," I_rho2:").getObject();
    campoNumerico3323 = (JTextField) addElement(new ControlParsedNumberField(),"campoNumerico3323").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PID_input_rho12").setProperty("variable","Ki2").setProperty("size","60,30").setProperty("tooltip","Integral gain for controlling rho2").getObject();
    label_M3222 = (JLabel) addElement(new ControlLabel(),"label_M3222").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PID_input_rho12").setProperty("text"," D_rho2:").getObject();
    campoNumerico33222 = (JTextField) addElement(new ControlParsedNumberField(),"campoNumerico33222").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PID_input_rho12").setProperty("variable","Kd2").setProperty("size","60,30").setProperty("tooltip","Derivative gain for controlling rho2").getObject();
    // The south edge of dynamics_control, holding the start button and the signals button.
    pane_start_ctrl = (JPanel) addElement(new ControlPanel(),"pane_start_ctrl").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","dynamics_control").setProperty("layout","FLOW:center,20,0").getObject();
    // Its state follows _isPaused, which propagateValues refreshes from the simulation on every
    // pass. Each of its two states has its own text and model action.
    botonDosEstados = (JButton) addElement(new ControlTwoStateButton(),"botonDosEstados").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","pane_start_ctrl").setProperty("variable","_isPaused").setProperty("size","200,40").setProperty("textOn","Start control simulation").setProperty("actionOn","_model._method_for_botonDosEstados_actionOn()").setProperty("textOff","Stop control simulation").setProperty("actionOff","_model._method_for_botonDosEstados_actionOff()").getObject();
    // Calls a model method. The window it concerns is time_response_window.
    boton4 = (JButton) addElement(new ControlButton(),"boton4").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","pane_start_ctrl").setProperty("text","Show control signals").setProperty("action","_model._method_for_boton4_action()").setProperty("size","175,40").getObject();
    // The south edge of panel_control. HBOX places the help button panel and the logo side by
    // side, in the order added.
    panel_help = (JPanel) addElement(new ControlPanel(),"panel_help").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","panel_control").setProperty("layout","HBOX").getObject();
    panel_boton_help = (JPanel) addElement(new ControlPanel(),"panel_boton_help").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","panel_help").setProperty("layout","BORDER:0,0").setProperty("size","175,53").setProperty("background","white").getObject();
    // Calls a model method. The window it concerns is help_Window.
    boton_help = (JButton) addElement(new ControlButton(),"boton_help").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel_boton_help").setProperty("text","Help").setProperty("action","_model._method_for_boton_help_action()").setProperty("size","100,20").setProperty("font","Monospaced,BOLD,16").getObject();
    // Shows an image file given by a relative path, with empty text.
    logo_UMH_ARVC = (JLabel) addElement(new ControlLabel(),"logo_UMH_ARVC").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel_help").setProperty("text","").setProperty("image","./umh_arvc.png").setProperty("size","175,53").getObject();
    // A hidden 300 x 300 frame with a border layout.
    root_window = (Component) addElement(new ControlFrame(),"root_window").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title","ventana2").setProperty("layout","border").setProperty("visible","false").setProperty("size","300,300").getObject();
    // A hidden frame with a fixed location and size, holding cplx_plots.
    cplx_domains_OFF = (Component) addElement(new ControlFrame(),"cplx_domains_OFF").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title","Soluciones plano complejo").setProperty("layout","border").setProperty("visible","false").setProperty("location","706,539").setProperty("size","1141,465").getObject();
    // Three cells, filled in the order added: cplx_plane_z, cplx_cylinder_alpha,
    // cplx_cylinder_beta.
    cplx_plots = (JPanel) addElement(new ControlPanel(),"cplx_plots").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","cplx_domains_OFF").setProperty("layout","GRID:1,3,0,0").getObject();
    // All four limits come from model methods, with autoscale off. It has a key action but no
    // keyPressed variable.
    cplx_plane_z = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"cplx_plane_z").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","cplx_plots").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","%_model._method_for_cplx_plane_z_minimumX()%").setProperty("maximumX","%_model._method_for_cplx_plane_z_maximumX()%").setProperty("minimumY","%_model._method_for_cplx_plane_z_minimumY()%").setProperty("maximumY","%_model._method_for_cplx_plane_z_maximumY()%").setProperty("keyAction","_model._method_for_cplx_plane_z_keyAction()").setProperty("background","white").getObject();
    // A wheel of size 100 at the origin, with only its outline drawn.
    shape2D = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(),"shape2D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_plane_z").setProperty("x","0").setProperty("y","0").setProperty("sizeX","100").setProperty("sizeY","100").setProperty("style","WHEEL").setProperty("drawingFill","false").getObject();
    // One trail per entry of RE_Z and IM_Z, coloured by paleta_reordenada, with a line width of 4.
    // norepeat skips repeated points, and limpiar_trazas resets the trails.
    conjuntoRastros = (Set) addElement(new ControlTrailSet2D(),"conjuntoRastros").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_plane_z").setProperty("inputX","RE_Z").setProperty("inputY","IM_Z").setProperty("clearAtInput","limpiar_trazas").setProperty("norepeat","true").setProperty("lineColor","paleta_reordenada").setProperty("lineWidth","4").getObject();
    // A 15-pixel filled circle at each (RE_Z, IM_Z) point, coloured from the same palette.
    conjuntoFormas = (Set) addElement(new ControlShapeSet2D(),"conjuntoFormas").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_plane_z").setProperty("x","RE_Z").setProperty("y","IM_Z").setProperty("sizeX","15").setProperty("sizeY","15").setProperty("pixelSize","true").setProperty("style","ELLIPSE").setProperty("fillColor","paleta_reordenada").getObject();
    // The labels take x from their own array, RE_Z_etiquetas, but share IM_Z, so each label sits
    // at its marker's height with a separate x. The texts come from etiquetas_sols, and the whole
    // set follows etiquetas_visibles.
    conjuntoTextos = (Set) addElement(new ControlTextSet2D(),"conjuntoTextos").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_plane_z").setProperty("x","RE_Z_etiquetas").setProperty("y","IM_Z").setProperty("sizeX","20").setProperty("sizeY","20").setProperty("pixelSize","true").setProperty("visible","etiquetas_visibles").setProperty("text","%etiquetas_sols%").getObject();
    // The maxima of the box are radio_cilindro_alfa and max_im_alpha, and the minima come from
    // model methods. Perspective is on and colour depth is off.
    cplx_cylinder_alpha = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(),"cplx_cylinder_alpha").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_plots").setProperty("minimumX","%_model._method_for_cplx_cylinder_alpha_minimumX()%").setProperty("maximumX","radio_cilindro_alfa").setProperty("minimumY","%_model._method_for_cplx_cylinder_alpha_minimumY()%").setProperty("maximumY","radio_cilindro_alfa").setProperty("minimumZ","%_model._method_for_cplx_cylinder_alpha_minimumZ()%").setProperty("maximumZ","max_im_alpha").setProperty("sizeX","1").setProperty("sizeY","1").setProperty("sizeZ","1").setProperty("projectionMode","PERSPECTIVE_ON").setProperty("cameraAzimuth","0.02000000000000003").setProperty("cameraAltitude","0.08499999999999991").setProperty("cameraFocusX","0.5").setProperty("cameraFocusY","0.5").setProperty("cameraFocusZ","0.5").setProperty("cameraRotation","0.0").setProperty("cameraDistanceToScreen","2.5").setProperty("allowQuickRedraw","false").setProperty("useColorDepth","false").getObject();
    // An open wireframe cylinder, with no top, bottom or fill, sized by model methods.
    cilindro3D = (ElementCylinder) addElement(new ControlCylinder3D(),"cilindro3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_cylinder_alpha").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeX","%_model._method_for_cilindro3D_sizeX()%").setProperty("sizeY","%_model._method_for_cilindro3D_sizeY()%").setProperty("sizeZ","%_model._method_for_cilindro3D_sizeZ()%").setProperty("closedTop","false").setProperty("closedBottom","false").setProperty("lineColor","LIGHTGRAY").setProperty("drawingFill","false").setProperty("resolution","20,20,20").getObject();
    // A parametric curve in the z = 0 plane. Example: with radio_cilindro_alfa = 2 and t = pi/2
    // the point is (0, 2, 0). t runs from 0 to a model-computed maximum.
    curvaAnalitica3D = (ElementPolygon) addElement(new ControlAnalyticCurve3D(),"curvaAnalitica3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_cylinder_alpha").setProperty("min","0").setProperty("max","%_model._method_for_curvaAnalitica3D_max()%").setProperty("variable","t").setProperty("functionx","radio_cilindro_alfa*cos(t)").setProperty("functiony","radio_cilindro_alfa*sin(t)").setProperty("functionz","0").setProperty("javaSyntax","false").setProperty("lineColor","black").setProperty("lineWidth","2").getObject();
    // Starts at (radio_cilindro_alfa, 0, 0) and points along y, with its length from a model
    // method.
    flecha3D = (ElementArrow) addElement(new ControlArrow3D(),"flecha3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_cylinder_alpha").setProperty("x","radio_cilindro_alfa").setProperty("y","0").setProperty("z","0").setProperty("sizeX","0").setProperty("sizeY","%_model._method_for_flecha3D_sizeY()%").setProperty("sizeZ","0").getObject();
    // Starts at the same point as flecha3D but points along z.
    flecha3D2 = (ElementArrow) addElement(new ControlArrow3D(),"flecha3D2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_cylinder_alpha").setProperty("x","radio_cilindro_alfa").setProperty("y","0").setProperty("z","0").setProperty("sizeX","0").setProperty("sizeY","0").setProperty("sizeZ","%_model._method_for_flecha3D2_sizeZ()%").getObject();
    // One shape per entry of X_alfa, Y_alfa and Z_alfa, sized by model methods and coloured by
    // paleta_reordenada.
    conjuntoParticulas3D = (org.opensourcephysics.drawing3d.Set) addElement(new ControlShapeSet3D(),"conjuntoParticulas3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_cylinder_alpha").setProperty("x","X_alfa").setProperty("y","Y_alfa").setProperty("z","Z_alfa").setProperty("sizeX","%_model._method_for_conjuntoParticulas3D_sizeX()%").setProperty("sizeY","%_model._method_for_conjuntoParticulas3D_sizeY()%").setProperty("sizeZ","%_model._method_for_conjuntoParticulas3D_sizeZ()%").setProperty("fillColor","paleta_reordenada").getObject();
    // The beta twin of cplx_cylinder_alpha, driven by radio_cilindro_beta and max_im_beta, with a
    // camera at azimuth and altitude 0.
    cplx_cylinder_beta = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(),"cplx_cylinder_beta").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_plots").setProperty("minimumX","%_model._method_for_cplx_cylinder_beta_minimumX()%").setProperty("maximumX","radio_cilindro_beta").setProperty("minimumY","%_model._method_for_cplx_cylinder_beta_minimumY()%").setProperty("maximumY","radio_cilindro_beta").setProperty("minimumZ","%_model._method_for_cplx_cylinder_beta_minimumZ()%").setProperty("maximumZ","max_im_beta").setProperty("sizeX","1").setProperty("sizeY","1").setProperty("sizeZ","1").setProperty("projectionMode","PERSPECTIVE_ON").setProperty("cameraAzimuth","0.0").setProperty("cameraAltitude","0.0").setProperty("cameraFocusX","0.5").setProperty("cameraFocusY","0.5").setProperty("cameraFocusZ","0.5").setProperty("cameraRotation","0.0").setProperty("cameraDistanceToScreen","2.5").setProperty("allowQuickRedraw","false").setProperty("useColorDepth","false").getObject();
    // The beta cylinder, sized by its own model methods.
    cilindro3D2 = (ElementCylinder) addElement(new ControlCylinder3D(),"cilindro3D2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_cylinder_beta").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeX","%_model._method_for_cilindro3D2_sizeX()%").setProperty("sizeY","%_model._method_for_cilindro3D2_sizeY()%").setProperty("sizeZ","%_model._method_for_cilindro3D2_sizeZ()%").setProperty("closedTop","false").setProperty("closedBottom","false").setProperty("lineColor","LIGHTGRAY").setProperty("drawingFill","false").setProperty("resolution","20,20,20").getObject();
    // The same circle as curvaAnalitica3D, with radius radio_cilindro_beta.
    curvaAnalitica3D2 = (ElementPolygon) addElement(new ControlAnalyticCurve3D(),"curvaAnalitica3D2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_cylinder_beta").setProperty("min","0").setProperty("max","%_model._method_for_curvaAnalitica3D2_max()%").setProperty("variable","t").setProperty("functionx","radio_cilindro_beta*cos(t)").setProperty("functiony","radio_cilindro_beta*sin(t)").setProperty("functionz","0").setProperty("javaSyntax","false").setProperty("lineColor","black").setProperty("lineWidth","2").getObject();
    // Starts at (radio_cilindro_beta, 0, 0) and points along y.
    flecha3D3 = (ElementArrow) addElement(new ControlArrow3D(),"flecha3D3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_cylinder_beta").setProperty("x","radio_cilindro_beta").setProperty("y","0").setProperty("z","0").setProperty("sizeX","0").setProperty("sizeY","%_model._method_for_flecha3D3_sizeY()%").setProperty("sizeZ","0").getObject();
    // Starts at the same point and points along z.
    flecha3D22 = (ElementArrow) addElement(new ControlArrow3D(),"flecha3D22").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_cylinder_beta").setProperty("x","radio_cilindro_beta").setProperty("y","0").setProperty("z","0").setProperty("sizeX","0").setProperty("sizeY","0").setProperty("sizeZ","%_model._method_for_flecha3D22_sizeZ()%").getObject();
    // One shape per entry of X_beta, Y_beta and Z_beta.
    conjuntoParticulas3D2 = (org.opensourcephysics.drawing3d.Set) addElement(new ControlShapeSet3D(),"conjuntoParticulas3D2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","cplx_cylinder_beta").setProperty("x","X_beta").setProperty("y","Y_beta").setProperty("z","Z_beta").setProperty("sizeX","%_model._method_for_conjuntoParticulas3D2_sizeX()%").setProperty("sizeY","%_model._method_for_conjuntoParticulas3D2_sizeY()%").setProperty("sizeZ","%_model._method_for_conjuntoParticulas3D2_sizeZ()%").setProperty("fillColor","paleta_reordenada").getObject();
    // A hidden frame whose GRID:1,3 cells are filled by panel10 and then panel9.
    outputplane_arrowed_window_OFF = (Component) addElement(new ControlFrame(),"outputplane_arrowed_window_OFF").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title","alpha-beta FK curves").setProperty("layout","GRID:1,3,0,0").setProperty("visible","false").setProperty("location","1393,804").setProperty("size","1032,439").getObject();
    // The first cell: a button above a 2D plane.
    panel10 = (JPanel) addElement(new ControlPanel(),"panel10").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","outputplane_arrowed_window_OFF").setProperty("layout","border").getObject();
    // Calls a model method.
    btn_get_pslocus_surface = (JButton) addElement(new ControlButton(),"btn_get_pslocus_surface").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","panel10").setProperty("text","Surf").setProperty("action","_model._method_for_btn_get_pslocus_surface_action()").getObject();
    // The limits come from model methods, with a square aspect. Key presses store their code in
    // tecla_plano_alpha_beta, the same variable outputplane writes.
    drawingPanel2 = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"drawingPanel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","panel10").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","%_model._method_for_drawingPanel2_minimumX()%").setProperty("maximumX","%_model._method_for_drawingPanel2_maximumX()%").setProperty("minimumY","%_model._method_for_drawingPanel2_minimumY()%").setProperty("maximumY","%_model._method_for_drawingPanel2_maximumY()%").setProperty("square","true").setProperty("keyAction","_model._method_for_drawingPanel2_keyAction()").setProperty("keyPressed","tecla_plano_alpha_beta").setProperty("background","WHITE").getObject();

    // Building continues in createControl200.
    createControl200();
  }

	// Completes the hidden alpha-beta window and builds the help and output plane windows and the rho1 plot
	private void createControl200() {
		// The hidden alpha-beta window repeats the boundary, the locus and the forward kinematics curve
		// of the output plane.
		frontera_WS2 = (InteractivePoints) addElement(new ControlPoints(),"frontera_WS2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel2")
			.setProperty("data","frontera_WS")
			.setProperty("color","black")
			.setProperty("stroke","2")
			.getObject();
		// The blue locus, also drawn as puntos22 on outputplane.
		puntos2 = (InteractivePoints) addElement(new ControlPoints(),"puntos2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel2")
			.setProperty("data","pslocus_constant_th3_alphabeta")
			.setProperty("color","blue")
			.setProperty("stroke","2")
			.getObject();
		// The red forward kinematics curve, also drawn as ultimate_fk_curve on outputplane.
		puntos5 = (InteractivePoints) addElement(new ControlPoints(),"puntos5")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel2")
			.setProperty("data","fk_ultimate_alphabeta_curve")
			.setProperty("color","red")
			.setProperty("stroke","2")
			.getObject();
		// As rho1rho2_zoom on the input plane: the rectangle spans [alpha_min, alpha_max] x [beta_min,
		// beta_max] from its lower-left corner.
		alphabeta_zoom = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(),"alphabeta_zoom")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel2")
			.setProperty("x","alpha_min")
			.setProperty("y","beta_min")
			.setProperty("sizeX","%_model._method_for_alphabeta_zoom_sizeX()%")
			.setProperty("sizeY","%_model._method_for_alphabeta_zoom_sizeY()%")
			.setProperty("style","RECTANGLE")
			.setProperty("elementposition","SOUTH_WEST")
			.setProperty("lineColor","black")
			.setProperty("lineWidth","1")
			.setProperty("drawingFill","false")
			.getObject();
		// A hidden marker at the lower corner of the alpha-beta range.
		alphabeta_min = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(),"alphabeta_min")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel2")
			.setProperty("x","alpha_min")
			.setProperty("y","beta_min")
			.setProperty("sizeX","2")
			.setProperty("sizeY","2")
			.setProperty("pixelSize","true")
			.setProperty("visible","false")
			.setProperty("enabledPosition","ENABLED_ANY")
			.setProperty("lineColor","red")
			.setProperty("fillColor","red")
			.getObject();
		// A hidden marker at the upper corner (alpha_max, beta_max).
		alphabeta_max = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(),"alphabeta_max")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel2")
			.setProperty("x","alpha_max")
			.setProperty("y","beta_max")
			.setProperty("sizeX","2")
			.setProperty("sizeY","2")
			.setProperty("pixelSize","true")
			.setProperty("visible","false")
			.setProperty("enabledPosition","ENABLED_ANY")
			.setProperty("lineColor","red")
			.setProperty("fillColor","red")
			.getObject();
		// The current (alpha, beta) of the platform.
		forma52 = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(),"forma52")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel2")
			.setProperty("x","alpha")
			.setProperty("y","beta")
			.setProperty("sizeX","10")
			.setProperty("sizeY","10")
			.setProperty("pixelSize","true")
			.setProperty("style","ELLIPSE")
			.setProperty("fillColor","color_dragOnIk")
			.getObject();
		// Second cell of the hidden window: the alpha-beta-e3 arrows in 3D.
		panel9 = (JPanel) addElement(new ControlPanel(),"panel9")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","outputplane_arrowed_window_OFF")
			.setProperty("layout","border")
			.getObject();
		// A 3D box spanning -3.3 to 3.3 in x and y and -1 to 1 in z, with perspective on.
		outputplane_arrowed = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(),"outputplane_arrowed")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","panel9")
			.setProperty("minimumX","-3.3")
			.setProperty("maximumX","3.3")
			.setProperty("minimumY","-3.3")
			.setProperty("maximumY","3.3")
			.setProperty("minimumZ","-1")
			.setProperty("maximumZ","1")
			.setProperty("sizeX","1")
			.setProperty("sizeY","1")
			.setProperty("sizeZ","1")
			.setProperty("projectionMode","PERSPECTIVE_ON")
			.setProperty("cameraFocusX","0.5")
			.setProperty("cameraFocusY","0.5")
			.setProperty("cameraFocusZ","0.5")
			.setProperty("allowQuickRedraw","false")
			.setProperty("background","white")
			.getObject();
		// One vertical arrow per sampled (alpha, beta), as long as the residual e3 there.
		conjuntoFlechas3D = (org.opensourcephysics.drawing3d.Set) addElement(new ControlArrowSet3D(),"conjuntoFlechas3D")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","outputplane_arrowed")
			.setProperty("x","flechas_alpha")
			.setProperty("y","flechas_beta")
			.setProperty("z","0")
			.setProperty("sizeX","0")
			.setProperty("sizeY","0")
			.setProperty("sizeZ","flechas_e3")
			.setProperty("lineColor","red")
			.getObject();
		// Hidden until boton_help shows it; closing the main window hides it again.
		help_Window = (Component) addElement(new ControlFrame(),"help_Window")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("waitForReset","true")
			.setProperty("title","Help on 3UPS-PU mechanism")
			.setProperty("layout","border")
			.setProperty("visible","false")
			.setProperty("size","1082,777")
			.getObject();
		// A scroll pane filling help_Window, so the help image can be larger than the window.
		panelDesplazable = (JScrollPane) addElement(new ControlScrollPanel(),"panelDesplazable")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","help_Window")
			.getObject();
		// Fixed limits from 0 to 1 on both axes, with autoscale off.
		panelDibujo = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"panelDibujo")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panelDesplazable")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("minimumX","0")
			.setProperty("maximumX","1")
			.setProperty("minimumY","0")
			.setProperty("maximumY","1")
			.setProperty("background","WHITE")
			.getObject();
		// The help image fills the panel's unit square.
		imagen = (org.opensourcephysics.drawing2d.ElementImage) addElement(new ControlImage2D(),"imagen")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panelDibujo")
			.setProperty("x","0.5")
			.setProperty("y","0.5")
			.setProperty("sizeX","1")
			.setProperty("sizeY","1")
			.setProperty("imageFile","./help_3UPS-PU.png")
			.getObject();
		// Opened by show_outputplane_btn.
		outputplane_window = (Component) addElement(new ControlFrame(),"outputplane_window")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("waitForReset","true")
			.setProperty("title","Output plane (alpha,beta)")
			.setProperty("layout","border")
			.setProperty("visible","false")
			.setProperty("size","423,431")
			.getObject();
		// The border title names the constant z of the plane.
		outputplane_panel = (JPanel) addElement(new ControlPanel(),"outputplane_panel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","outputplane_window")
			.setProperty("layout","border")
			.setProperty("borderType","ROUNDED_TITLED")
			.setProperty("borderTitle","%_model._method_for_outputplane_panel_borderTitle()%")
			.getObject();
		// The limits come from limits_plot_alpha_beta, as on drawingPanel2. A key press stores its code
		// in tecla_plano_alpha_beta and computes the forward kinematics curve curve_icinco2020.
		outputplane = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"outputplane")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","outputplane_panel")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("minimumX","%_model._method_for_outputplane_minimumX()%")
			.setProperty("maximumX","%_model._method_for_outputplane_maximumX()%")
			.setProperty("minimumY","%_model._method_for_outputplane_minimumY()%")
			.setProperty("maximumY","%_model._method_for_outputplane_maximumY()%")
			.setProperty("square","true")
			.setProperty("keyAction","_model._method_for_outputplane_keyAction()")
			.setProperty("keyPressed","tecla_plano_alpha_beta")
			.setProperty("xFormat","alpha: 0.000")
			.setProperty("yFormat","beta: 0.000")
			.setProperty("background","WHITE")
			.getObject();
		// Draws frontera_WS in black. The element has the same name as the variable it draws.
		frontera_WS = (InteractivePoints) addElement(new ControlPoints(),"frontera_WS")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","outputplane")
			.setProperty("data","frontera_WS")
			.setProperty("color","black")
			.setProperty("stroke","2")
			.getObject();
		// Draws the alpha-beta locus in blue.
		puntos22 = (InteractivePoints) addElement(new ControlPoints(),"puntos22")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","outputplane")
			.setProperty("data","pslocus_constant_th3_alphabeta")
			.setProperty("color","blue")
			.setProperty("stroke","2")
			.getObject();
		// Draws e1_linear in dark green. puntos2222 draws e2_linear in the same colour.
		puntos222 = (InteractivePoints) addElement(new ControlPoints(),"puntos222")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","outputplane")
			.setProperty("data","e1_linear")
			.setProperty("color","0,160,0,255")
			.setProperty("stroke","2")
			.getObject();
		// Draws e2_linear.
		puntos2222 = (InteractivePoints) addElement(new ControlPoints(),"puntos2222")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","outputplane")
			.setProperty("data","e2_linear")
			.setProperty("color","0,160,0,255")
			.setProperty("stroke","2")
			.getObject();
		// Draws e1_quadratic in orange.
		puntos22222 = (InteractivePoints) addElement(new ControlPoints(),"puntos22222")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","outputplane")
			.setProperty("data","e1_quadratic")
			.setProperty("color","ORANGE")
			.setProperty("stroke","2")
			.getObject();
		// Draws bertini_alfabeta_reales in magenta, visible only when a model method returns true.
		puntos4 = (InteractivePoints) addElement(new ControlPoints(),"puntos4")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","outputplane")
			.setProperty("visible","%_model._method_for_puntos4_visible()%")
			.setProperty("data","bertini_alfabeta_reales")
			.setProperty("color","MAGENTA")
			.setProperty("stroke","2")
			.getObject();
		// The red forward kinematics curve on the output plane.
		ultimate_fk_curve = (InteractivePoints) addElement(new ControlPoints(),"ultimate_fk_curve")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","outputplane")
			.setProperty("data","fk_ultimate_alphabeta_curve")
			.setProperty("color","red")
			.setProperty("stroke","2")
			.getObject();
		// Draws curve_icinco2020 in cyan.
		ultimate_fk_curve2 = (InteractivePoints) addElement(new ControlPoints(),"ultimate_fk_curve2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","outputplane")
			.setProperty("data","curve_icinco2020")
			.setProperty("color","CYAN")
			.setProperty("stroke","2")
			.getObject();
		// Centred at the origin with side 2*pi: the square [-pi, pi] x [-pi, pi].
		forma = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(),"forma")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","outputplane")
			.setProperty("x","0")
			.setProperty("y","0")
			.setProperty("sizeX","%_model._method_for_forma_sizeX()%")
			.setProperty("sizeY","%_model._method_for_forma_sizeY()%")
			.setProperty("style","RECTANGLE")
			.setProperty("lineColor","black")
			.setProperty("drawingFill","false")
			.getObject();
		// The search box around (alpha_center, beta_center), widened by bolzano_factor.
		forma2 = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(),"forma2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","outputplane")
			.setProperty("x","alpha_center")
			.setProperty("y","beta_center")
			.setProperty("sizeX","%_model._method_for_forma2_sizeX()%")
			.setProperty("sizeY","%_model._method_for_forma2_sizeY()%")
			.setProperty("style","RECTANGLE")
			.setProperty("lineColor","red")
			.setProperty("drawingFill","false")
			.getObject();
		// A 16-pixel wheel at (alpha, beta) with no action, marking the same point as the
		// draggable forma5.
		forma4 = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(),"forma4")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","outputplane")
			.setProperty("x","alpha")
			.setProperty("y","beta")
			.setProperty("sizeX","16")
			.setProperty("sizeY","16")
			.setProperty("pixelSize","true")
			.setProperty("style","WHEEL")
			.setProperty("lineColor","black")
			.setProperty("drawingFill","false")
			.getObject();
		// The (alpha, beta) handle: draggable only in inverse mode, where dragging writes alpha and beta
		// and re-solves the legs.
		forma5 = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(),"forma5")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","outputplane")
			.setProperty("x","alpha")
			.setProperty("y","beta")
			.setProperty("sizeX","10")
			.setProperty("sizeY","10")
			.setProperty("pixelSize","true")
			.setProperty("enabledPosition","simulating_ik")
			.setProperty("dragAction","_model._method_for_forma5_dragAction()")
			.setProperty("releaseAction","_model._method_for_forma5_releaseAction()")
			.setProperty("style","ELLIPSE")
			.setProperty("fillColor","color_dragOnIk")
			.setProperty("lineWidth","2")
			.getObject();
		// One marker per refined forward kinematics solution. Pressing one moves the platform to it: the
		// model reads the pressed index with getInteractedIndex().
		conjuntoFormas2 = (Set) addElement(new ControlShapeSet2D(),"conjuntoFormas2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","outputplane")
			.setProperty("x","sols_alpha")
			.setProperty("y","sols_beta")
			.setProperty("sizeX","12")
			.setProperty("sizeY","12")
			.setProperty("pixelSize","true")
			.setProperty("pressAction","_model._method_for_conjuntoFormas2_pressAction()")
			.setProperty("style","ELLIPSE")
			.setProperty("fillColor","GREEN")
			.getObject();
		// Draws ws_boundaries in grey.
		ws_boundaries_joint_limits = (InteractivePoints) addElement(new ControlPoints(),"ws_boundaries_joint_limits")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","outputplane")
			.setProperty("data","ws_boundaries")
			.setProperty("color","GRAY")
			.setProperty("stroke","2")
			.getObject();
		// Draws ws_filling in light grey, shown only while show_filled_ws is true.
		ws_joint_limits = (InteractivePoints) addElement(new ControlPoints(),"ws_joint_limits")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","outputplane")
			.setProperty("visible","show_filled_ws")
			.setProperty("data","ws_filling")
			.setProperty("color","LIGHTGRAY")
			.setProperty("stroke","2")
			.getObject();
		// Draws trazas_manuales_assembled in black.
		trazas_manuales = (InteractivePoints) addElement(new ControlPoints(),"trazas_manuales")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","outputplane")
			.setProperty("data","trazas_manuales_assembled")
			.setProperty("color","BLACK")
			.setProperty("stroke","2")
			.getObject();
		// The south edge of outputplane_panel, under the plane.
		panel_reset_traces = (JPanel) addElement(new ControlPanel(),"panel_reset_traces")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","outputplane_panel")
			.setProperty("layout","FLOW:center,0,0")
			.getObject();
		// Calls a model method.
		boton_reset_traces = (JButton) addElement(new ControlButton(),"boton_reset_traces")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel_reset_traces")
			.setProperty("text","Clear trajectories")
			.setProperty("action","_model._method_for_boton_reset_traces_action()")
			.getObject();
		// Opened by boton4. Its four cells, filled in order: rho1, rho2, tau1, tau2 against time.
		time_response_window = (Component) addElement(new ControlFrame(),"time_response_window")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("waitForReset","true")
			.setProperty("title","Control signals")
			.setProperty("layout","GRID:2,2,0,0")
			.setProperty("visible","false")
			.setProperty("size","941,617")
			.getObject();
		// rho1 (blue) and its target rho1_desired (red). The limits are the rho1 range of the input
		// plane, rho1_min and rho1_max: the model has no separate plot limits for rho1 and rho2.
		time_rho1 = (JPanel) addElement(new ControlPanel(),"time_rho1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","time_response_window")
			.setProperty("layout","border")
			.getObject();
		// The time axis shows the last horizon seconds up to time. With autoscale off, the vertical
		// limits are the two fields below.
		panelConEjes = (DrawingPanel2D) addElement(new ControlPlottingPanel(),"panelConEjes")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","time_rho1")
			.setProperty("title","%_model._method_for_panelConEjes_title()%")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","auto_rho1_graph")
			.setProperty("minimumX","%_model._method_for_panelConEjes_minimumX()%")
			.setProperty("maximumX","time")
			.setProperty("minimumY","rho1_min")
			.setProperty("maximumY","rho1_max")
			.setProperty("xFormat","time: 0.000")
			.setProperty("yFormat","rho1: 0.000")
			.getObject();
		// Cleared by the clear_time_plots pulse when a control run starts.
		rastro4 = (ElementTrail) addElement(new ControlTrail2D(),"rastro4")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panelConEjes")
			.setProperty("inputX","time")
			.setProperty("inputY","rho1")
			.setProperty("clearAtInput","clear_time_plots")
			.setProperty("norepeat","true")
			.setProperty("lineColor","blue")
			.setProperty("lineWidth","2")
			.getObject();
		// Draws rho1_desired in red against time, sharing the rho1 trail's clear input and
		// norepeat setting.
		rastro42 = (ElementTrail) addElement(new ControlTrail2D(),"rastro42")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panelConEjes")
			.setProperty("inputX","time")
			.setProperty("inputY","rho1_desired")
			.setProperty("clearAtInput","clear_time_plots")
			.setProperty("norepeat","true")
			.setProperty("lineColor","red")
			.setProperty("lineWidth","2")
			.getObject();
		// The strip under the rho1 plot, holding two limit fields and the autoscale box.
		panel27 = (JPanel) addElement(new ControlPanel(),"panel27")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","time_rho1")
			.setProperty("layout","FLOW:center,10,0")
			.getObject();
		// Labels the field for the lower limit.
		etiqueta7 = (JLabel) addElement(new ControlLabel(),"etiqueta7")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel27")
			.setProperty("text","Min rho1:")
			.getObject();
		// Writes rho1_min. Since the input plane and the rho1_min field on the Kinematics tab use
		// the same variable, editing here moves them too.
		campoNumerico12 = (JTextField) addElement(new ControlParsedNumberField(),"campoNumerico12")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel27")
			.setProperty("variable","rho1_min")
			.setProperty("size","70,30")
			.getObject();
		// Labels the field for the upper limit.
		etiqueta72 = (JLabel) addElement(new ControlLabel(),"etiqueta72")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel27")
			.setProperty("text","Max rho1:")
			.getObject();
		// Writes rho1_max, shared in the same way with the input plane and the rho1 slider.
		campoNumerico122 = (JTextField) addElement(new ControlParsedNumberField(),"campoNumerico122")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel27")
			.setProperty("variable","rho1_max")
			.setProperty("size","70,30")
			.getObject();
		// Toggles auto_rho1_graph, which turns on autoscaleY of panelConEjes.
		selector32 = (JCheckBox) addElement(new ControlCheckBox(),"selector32")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel27")
			.setProperty("variable","auto_rho1_graph")
			.setProperty("text","Autoscale")
			.getObject();
		// The second cell of time_response_window: the rho2 plot.
		time_rho2 = (JPanel) addElement(new ControlPanel(),"time_rho2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","time_response_window")
			.setProperty("layout","border")
			.getObject();
		// The rho2 plot, built like panelConEjes. Its title and left edge come from model methods,
		// its right edge is time, and its y limits are rho2_min and rho2_max unless
		// auto_rho2_graph is true.
		panelConEjes2 = (DrawingPanel2D) addElement(new ControlPlottingPanel(),"panelConEjes2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","time_rho2")
			.setProperty("title","%_model._method_for_panelConEjes2_title()%")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","auto_rho2_graph")
			.setProperty("minimumX","%_model._method_for_panelConEjes2_minimumX()%")
			.setProperty("maximumX","time")
			.setProperty("minimumY","rho2_min")
			.setProperty("maximumY","rho2_max")
			.setProperty("xFormat","time: 0.000")
			.setProperty("yFormat","rho2: 0.000")
			.getObject();
		// The blue trail of rho2 against time.
		rastro43 = (ElementTrail) addElement(new ControlTrail2D(),"rastro43")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panelConEjes2")
			.setProperty("inputX","time")
			.setProperty("inputY","rho2")
			.setProperty("clearAtInput","clear_time_plots")
			.setProperty("norepeat","true")
			.setProperty("lineColor","blue")
			.setProperty("lineWidth","2")
			.getObject();
		// The red trail of rho2_desired against time.
		rastro422 = (ElementTrail) addElement(new ControlTrail2D(),"rastro422")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panelConEjes2")
			.setProperty("inputX","time")
			.setProperty("inputY","rho2_desired")
			.setProperty("clearAtInput","clear_time_plots")
			.setProperty("norepeat","true")
			.setProperty("lineColor","red")
			.setProperty("lineWidth","2")
			.getObject();
		// The control signal plots continue in createControl250.
		createControl250();
	}

	// Builds the rho2, tau1 and tau2 plots of the control signals window, the last elements of the view
	private void createControl250() {
		// The strip under the rho2 plot.
		panel272 = (JPanel) addElement(new ControlPanel(),"panel272")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","time_rho2")
			.setProperty("layout","FLOW:center,10,0")
			.getObject();
		// Labels the field for the lower limit.
		etiqueta74 = (JLabel) addElement(new ControlLabel(),"etiqueta74")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel272")
			.setProperty("text","Min rho2:")
			.getObject();
		// Writes rho2_min, which is also the bottom edge of the input plane.
		campoNumerico123 = (JTextField) addElement(new ControlParsedNumberField(),"campoNumerico123")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel272")
			.setProperty("variable","rho2_min")
			.setProperty("size","70,30")
			.getObject();
		// Labels the field for the upper limit.
		etiqueta723 = (JLabel) addElement(new ControlLabel(),"etiqueta723")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel272")
			.setProperty("text","Max rho2:")
			.getObject();
		// Writes rho2_max, which is also the top edge of the input plane and the maximum of
		// slider_rho2.
		campoNumerico1222 = (JTextField) addElement(new ControlParsedNumberField(),"campoNumerico1222")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel272")
			.setProperty("variable","rho2_max")
			.setProperty("size","70,30")
			.getObject();
		// Toggles auto_rho2_graph for panelConEjes2.
		selector322 = (JCheckBox) addElement(new ControlCheckBox(),"selector322")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel272")
			.setProperty("variable","auto_rho2_graph")
			.setProperty("text","Autoscale")
			.getObject();
		// The actuator forces Frho1 and Frho2, with their own plot limits.
		time_tau1 = (JPanel) addElement(new ControlPanel(),"time_tau1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","time_response_window")
			.setProperty("layout","border")
			.getObject();
		// The time axis shows the last horizon seconds up to time. With autoscale off, the vertical
		// limits are the two fields below.
		panelConEjes3 = (DrawingPanel2D) addElement(new ControlPlottingPanel(),"panelConEjes3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","time_tau1")
			.setProperty("title","%_model._method_for_panelConEjes3_title()%")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","auto_tau1_graph")
			.setProperty("minimumX","%_model._method_for_panelConEjes3_minimumX()%")
			.setProperty("maximumX","time")
			.setProperty("minimumY","min_tau1_graph")
			.setProperty("maximumY","max_tau1_graph")
			.setProperty("xFormat","time: 0.000")
			.setProperty("yFormat","tau1: 0.000")
			.getObject();
		// Cleared by the clear_time_plots pulse when a control run starts.
		rastro424 = (ElementTrail) addElement(new ControlTrail2D(),"rastro424")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panelConEjes3")
			.setProperty("inputX","time")
			.setProperty("inputY","Frho1")
			.setProperty("clearAtInput","clear_time_plots")
			.setProperty("norepeat","true")
			.setProperty("lineColor","blue")
			.setProperty("lineWidth","2")
			.getObject();
		// The strip under the tau1 plot.
		panel2722 = (JPanel) addElement(new ControlPanel(),"panel2722")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","time_tau1")
			.setProperty("layout","FLOW:center,10,0")
			.getObject();
		// Labels the lower tau1 limit.
		etiqueta7322 = (JLabel) addElement(new ControlLabel(),"etiqueta7322")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel2722")
			.setProperty("text","Min tau1")
			.getObject();
		// Writes min_tau1_graph. Unlike the rho plots, these limits belong to this plot alone.
		campoNumerico1232 = (JTextField) addElement(new ControlParsedNumberField(),"campoNumerico1232")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel2722")
			.setProperty("variable","min_tau1_graph")
			.setProperty("size","70,30")
			.getObject();
		// Labels the upper tau1 limit.
		etiqueta72222 = (JLabel) addElement(new ControlLabel(),"etiqueta72222")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel2722")
			.setProperty("text","Max tau1")
			.getObject();
		// Writes max_tau1_graph.
		campoNumerico12222 = (JTextField) addElement(new ControlParsedNumberField(),"campoNumerico12222")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel2722")
			.setProperty("variable","max_tau1_graph")
			.setProperty("size","70,30")
			.getObject();
		// Toggles auto_tau1_graph for panelConEjes3.
		selector3222 = (JCheckBox) addElement(new ControlCheckBox(),"selector3222")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel2722")
			.setProperty("variable","auto_tau1_graph")
			.setProperty("text","Autoscale")
			.getObject();
		// The fourth cell of time_response_window: the tau2 plot.
		time_tau2 = (JPanel) addElement(new ControlPanel(),"time_tau2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","time_response_window")
			.setProperty("layout","border")
			.getObject();
		// The tau2 plot. Its title and left edge come from model methods, its right edge is time,
		// and its y limits are min_tau2_graph and max_tau2_graph unless auto_tau2_graph is true.
		panelConEjes32 = (DrawingPanel2D) addElement(new ControlPlottingPanel(),"panelConEjes32")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","time_tau2")
			.setProperty("title","%_model._method_for_panelConEjes32_title()%")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","auto_tau2_graph")
			.setProperty("minimumX","%_model._method_for_panelConEjes32_minimumX()%")
			.setProperty("maximumX","time")
			.setProperty("minimumY","min_tau2_graph")
			.setProperty("maximumY","max_tau2_graph")
			.setProperty("xFormat","time: 0.000")
			.setProperty("yFormat","tau2: 0.000")
			.getObject();
		// The blue trail of Frho2 against time, cleared through clear_time_plots like the other
		// five.
		rastro4242 = (ElementTrail) addElement(new ControlTrail2D(),"rastro4242")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panelConEjes32")
			.setProperty("inputX","time")
			.setProperty("inputY","Frho2")
			.setProperty("clearAtInput","clear_time_plots")
			.setProperty("norepeat","true")
			.setProperty("lineColor","blue")
			.setProperty("lineWidth","2")
			.getObject();
		// The strip under the tau2 plot.
		panel27222 = (JPanel) addElement(new ControlPanel(),"panel27222")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","time_tau2")
			.setProperty("layout","FLOW:center,10,0")
			.getObject();
		// Labels the lower tau2 limit.
		etiqueta73222 = (JLabel) addElement(new ControlLabel(),"etiqueta73222")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel27222")
			.setProperty("text","Min tau2")
			.getObject();
		// Writes min_tau2_graph.
		campoNumerico12322 = (JTextField) addElement(new ControlParsedNumberField(),"campoNumerico12322")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel27222")
			.setProperty("variable","min_tau2_graph")
			.setProperty("size","70,30")
			.getObject();
		// Labels the upper tau2 limit.
		etiqueta722222 = (JLabel) addElement(new ControlLabel(),"etiqueta722222")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel27222")
			.setProperty("text","Max tau2")
			.getObject();
		// Writes max_tau2_graph.
		campoNumerico122222 = (JTextField) addElement(new ControlParsedNumberField(),"campoNumerico122222")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel27222")
			.setProperty("variable","max_tau2_graph")
			.setProperty("size","70,30")
			.getObject();
		// Toggles auto_tau2_graph for panelConEjes32. It is the last element built.
		selector32222 = (JCheckBox) addElement(new ControlCheckBox(),"selector32222")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel27222")
			.setProperty("variable","auto_tau2_graph")
			.setProperty("text","Autoscale")
			.getObject();
	}

}
