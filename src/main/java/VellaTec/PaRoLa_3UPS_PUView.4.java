package VellaTec;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;

/*
 * Flags recording which variables may no longer be changed, and the method
 * that clears a flag when its variable name is blocked.
 */
class PaRoLa_3UPS_PUView extends EjsControl implements View
{

	/**
	 * Every flag starts true, so a variable counts as changeable until its name is passed to
	 * blockVariable. A new flag should start true as well, or its variable is treated as blocked
	 * from the outset.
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
	private boolean __rho3min_canBeChanged__ = true;
	private boolean __rho3max_canBeChanged__ = true;
	@Override
	public void blockVariable(String _name) {
		// The literal is the receiver of equals, so a null _name simply fails every test and the
		// call does nothing. Writing _name.equals(...) instead would throw NullPointerException on
		// null. Each literal must be spelled exactly like the infix of the flag it clears. A typo
		// in either leaves that variable changeable with no warning.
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
		// Single-letter names such as "N", "Q" and "M" match only themselves. Blocking "N" leaves
		// "N_sols", "N_sols_fk", "N_fk" and "N_regula_falsi" untouched.
		if("N".equals(_name)) __N_canBeChanged__ = false;
		if("rho3".equals(_name)) __rho3_canBeChanged__ = false;
		if("pslocus_constant_th3_alphabeta".equals(_name)) __pslocus_constant_th3_alphabeta_canBeChanged__ = false;
		if("singus_especiales".equals(_name)) __singus_especiales_canBeChanged__ = false;
		if("rho3_especiales_string".equals(_name)) __rho3_especiales_string_canBeChanged__ = false;
		if("rho3_especiales".equals(_name)) __rho3_especiales_canBeChanged__ = false;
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
		// "rho3_min" and "rho3min" are different names with different flags. Blocking one does not
		// block the other.
		if("rho3_min".equals(_name)) __rho3_min_canBeChanged__ = false;
		if("tecla_plano_rho1_rho2".equals(_name)) __tecla_plano_rho1_rho2_canBeChanged__ = false;
		if("limits_plot_rho1_rho2".equals(_name)) __limits_plot_rho1_rho2_canBeChanged__ = false;
		if("N_sols".equals(_name)) __N_sols_canBeChanged__ = false;
		// "Q" and "Q_anterior" are separate names. Blocking "Q" does not freeze "Q_anterior".
		if("Q".equals(_name)) __Q_canBeChanged__ = false;
		if("step_rho1".equals(_name)) __step_rho1_canBeChanged__ = false;
		if("step_rho2".equals(_name)) __step_rho2_canBeChanged__ = false;
		if("limites_plot_z_complejo".equals(_name)) __limites_plot_z_complejo_canBeChanged__ = false;
		if("max_abs_re_z".equals(_name)) __max_abs_re_z_canBeChanged__ = false;
		if("max_abs_im_z".equals(_name)) __max_abs_im_z_canBeChanged__ = false;
		// "RE_Z" and "RE_Z_etiquetas" are separate names, and matching is case-sensitive, so
		// "re_z" matches nothing.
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
		// Only the upper-case "M" matches here. A lower-case "m" falls through every check.
		if("M".equals(_name)) __M_canBeChanged__ = false;
		if("Superficie".equals(_name)) __Superficie_canBeChanged__ = false;
		// "rho3min" and "rho3max" have counterparts with an underscore, "rho3_min" and "rho3_max",
		// each with its own flag. To block both spellings, call the method once per name.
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
		// "z" matches only the one-letter name. "z_d", "z_dd", "z_max" and "z_anterior" each need
		// their own call.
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
		if("simulating_fk".equals(_name)) __simulating_fk_canBeChanged__ = false;
		if("simulating_ik".equals(_name)) __simulating_ik_canBeChanged__ = false;
		// "rho3_max" is distinct from "rho3max". Both names must be blocked to freeze both
		// variables.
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
		// "time" and "dt" each clear only their own flag. Blocking "time" leaves "dt" and
		// "horizon" changeable.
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
		// The gain names differ only in their last character, for example "Kp1" and "Kp2". Each
		// call affects exactly one of the six gain flags.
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
		// When a variable is added, it needs both a flag that starts true and an if here with the
		// same spelling. Without the if, the name can never be blocked.
		if("first_run".equals(_name)) __first_run_canBeChanged__ = false;
	}
}
