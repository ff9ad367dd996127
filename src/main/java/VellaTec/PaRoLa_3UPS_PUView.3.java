package VellaTec;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;

/**
 * The propagateValues method copies the simulation state and the model values
 * into the view, each guarded by its own "can be changed" flag.
 */
class PaRoLa_3UPS_PUView extends EjsControl implements View {

/**
 * Read for the play and pause state at the start of every propagateValues call; it is dereferenced
 * without a null check, so it must be assigned before the first propagation or the call throws a
 * NullPointerException.
 */
private PaRoLa_3UPS_PUSimulation _simulation;
/**
 * Source of every value sent to the view; like _simulation it is used without a null check, so it
 * must be set before propagateValues first runs.
 */
private PaRoLa_3UPS_PU _model;
/**
 * One flag per model variable, all starting true, so by default every variable is copied into the
 * view on each propagation. Setting a flag to false stops the model from overwriting the view's
 * value under that name, so that value stays as it is until the flag is true again.
 */
private boolean __pslocus_constant_th3_rho1rho2_canBeChanged__ = true;
private boolean __a1x_canBeChanged__ = true;
private boolean __a1y_canBeChanged__ = true;
private boolean __a2x_canBeChanged__ = true;
private boolean __a2y_canBeChanged__ = true;
private boolean __a3x_canBeChanged__ = true;
private boolean __a3y_canBeChanged__ = true;
private boolean __b1x_canBeChanged__ = true;
private boolean __b1y_canBeChanged__ = true;
private boolean __b1z_canBeChanged__ = true;
private boolean __b2x_canBeChanged__ = true;
private boolean __b2y_canBeChanged__ = true;
private boolean __b2z_canBeChanged__ = true;
private boolean __b3x_canBeChanged__ = true;
private boolean __b3y_canBeChanged__ = true;
private boolean __b3z_canBeChanged__ = true;
private boolean __theta_canBeChanged__ = true;
private boolean __N_canBeChanged__ = true;
private boolean __rho3_canBeChanged__ = true;
private boolean __pslocus_constant_th3_alphabeta_canBeChanged__ = true;
private boolean __singus_especiales_canBeChanged__ = true;
private boolean __rho3_especiales_string_canBeChanged__ = true;
private boolean __rho3_especiales_canBeChanged__ = true;
private boolean __rho1_canBeChanged__ = true;
private boolean __rho1_d_canBeChanged__ = true;
private boolean __rho1_dd_canBeChanged__ = true;
private boolean __rho2_canBeChanged__ = true;
private boolean __rho2_d_canBeChanged__ = true;
private boolean __rho2_dd_canBeChanged__ = true;
private boolean __cadena_prueba_canBeChanged__ = true;
private boolean __alpha_min_canBeChanged__ = true;
private boolean __alpha_max_canBeChanged__ = true;
private boolean __beta_min_canBeChanged__ = true;
private boolean __beta_max_canBeChanged__ = true;
private boolean __tecla_plano_alpha_beta_canBeChanged__ = true;
private boolean __limits_plot_alpha_beta_canBeChanged__ = true;
private boolean __rho1_min_canBeChanged__ = true;
private boolean __rho1_max_canBeChanged__ = true;
private boolean __rho2_min_canBeChanged__ = true;
private boolean __rho2_max_canBeChanged__ = true;
private boolean __rho3_min_canBeChanged__ = true;
private boolean __tecla_plano_rho1_rho2_canBeChanged__ = true;
private boolean __limits_plot_rho1_rho2_canBeChanged__ = true;
private boolean __N_sols_canBeChanged__ = true;
private boolean __Q_canBeChanged__ = true;
private boolean __step_rho1_canBeChanged__ = true;
private boolean __step_rho2_canBeChanged__ = true;
private boolean __limites_plot_z_complejo_canBeChanged__ = true;
private boolean __max_abs_re_z_canBeChanged__ = true;
private boolean __max_abs_im_z_canBeChanged__ = true;
private boolean __RE_Z_canBeChanged__ = true;
private boolean __IM_Z_canBeChanged__ = true;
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
private boolean __paleta_reordenada_canBeChanged__ = true;
private boolean __asignacion_paleta_canBeChanged__ = true;
private boolean __limpiar_trazas_canBeChanged__ = true;
private boolean __M_canBeChanged__ = true;
private boolean __Superficie_canBeChanged__ = true;

/**
 * Copies state into the view in a fixed order: first the two run-state entries, then each model
 * variable whose flag is true. Each key string must match the name the view registers; here it
 * always equals the model field name. Renaming a field therefore means changing its key string,
 * its field reference and its flag together. If only the field is renamed, the stale key leaves
 * the old view entry unfed.
 */
public void propagateValues () {
// Run state is sent before any model value and is not guarded by a flag, so the view always
// receives the current playing and paused status, even when every model flag is false.
setValue("_isPlaying", _simulation.isPlaying());
setValue("_isPaused", _simulation.isPaused());
// From here on the pattern is the same: if the flag is true, the field is read and sent; if it is
// false, the field is not read at all for this call.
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

// Sent in the same pass as the values that may depend on it, so within one call the view can
// briefly hold a new value next to older ones that have not yet been sent.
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

if (__M_canBeChanged__) setValue("M",_model.M);

if (__Superficie_canBeChanged__) setValue("Superficie",_model.Superficie);

if (__rho3min_canBeChanged__) setValue("rho3min",_model.rho3min);

if (__rho3max_canBeChanged__) setValue("rho3max",_model.rho3max);

if (__surf_transparente_canBeChanged__) setValue("surf_transparente",_model.surf_transparente);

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

if (__manifold_sols_fk_canBeChanged__) setValue("manifold_sols_fk",_model.manifold_sols_fk);

if (__N_sols_fk_canBeChanged__) setValue("N_sols_fk",_model.N_sols_fk);

if (__N_fk_canBeChanged__) setValue("N_fk",_model.N_fk);

if (__debug_mode_canBeChanged__) setValue("debug_mode",_model.debug_mode);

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

// The time-stepping values go through the same per-flag check as everything else, so clearing one
// of these flags freezes only what the view shows, not the model's own value.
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

if (__CoM_canBeChanged__) setValue("CoM",_model.CoM);

if (__simulating_dynamics_canBeChanged__) setValue("simulating_dynamics",_model.simulating_dynamics);

if (__clear_time_plots_canBeChanged__) setValue("clear_time_plots",_model.clear_time_plots);

if (__auto_rho1_graph_canBeChanged__) setValue("auto_rho1_graph",_model.auto_rho1_graph);

if (__auto_rho2_graph_canBeChanged__) setValue("auto_rho2_graph",_model.auto_rho2_graph);

if (__auto_tau1_graph_canBeChanged__) setValue("auto_tau1_graph",_model.auto_tau1_graph);

if (__auto_tau2_graph_canBeChanged__) setValue("auto_tau2_graph",_model.auto_tau2_graph);

if (__message_mechanism_canBeChanged__) setValue("message_mechanism",_model.message_mechanism);

if (__radio_caja_alpha_canBeChanged__) setValue("radio_caja_alpha",_model.radio_caja_alpha);

if (__radio_caja_beta_canBeChanged__) setValue("radio_caja_beta",_model.radio_caja_beta);

if (__bolzano_factor_canBeChanged__) setValue("bolzano_factor",_model.bolzano_factor);

if (__alpha_center_canBeChanged__) setValue("alpha_center",_model.alpha_center);

if (__beta_center_canBeChanged__) setValue("beta_center",_model.beta_center);

if (__soluciones_sin_refinar_canBeChanged__) setValue("soluciones_sin_refinar",_model.soluciones_sin_refinar);

if (__soluciones_refinadas_canBeChanged__) setValue("soluciones_refinadas",_model.soluciones_refinadas);

if (__sols_refinadas_abz_canBeChanged__) setValue("sols_refinadas_abz",_model.sols_refinadas_abz);

// Last entry, so it is the final value the view receives in each pass; any new variable added to
// the model needs its own flag and its own line here, or the view never sees it.
if (__first_run_canBeChanged__) setValue("first_run",_model.first_run);

}
}
