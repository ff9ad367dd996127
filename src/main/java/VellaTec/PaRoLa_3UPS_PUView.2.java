package VellaTec;

import PaMeLa.manifold;

import java.awt.Color;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;

/**
 * Passes values between the view and the PaRoLa_3UPS_PU model. read(String) pulls one named
 * variable from the view into the model. Variables are matched by literal name, so renaming a
 * model field also needs its string here changed, or the view value is silently ignored.
 */
class PaRoLa_3UPS_PUView extends EjsControl implements View {
  /**
   * Must be assigned before read is called. While it is null, any name that matches one of the
   * blocks below throws a NullPointerException at the first model access. A name that matches no
   * block returns without touching it.
   */
  private PaRoLa_3UPS_PU _model = null;
  /**
   * One flag per exchanged variable, all starting true. Every branch of read sets its own flag
   * back to true after storing the value, whether or not the value differed from what the model
   * held.
   */
  private boolean __pslocus_constant_th3_rho1rho2_canBeChanged__ = true, __a1x_canBeChanged__ = true, __a1y_canBeChanged__ = true, __a2x_canBeChanged__ = true, __a2y_canBeChanged__ = true, __a3x_canBeChanged__ = true, __a3y_canBeChanged__ = true, __b1x_canBeChanged__ = true, __b1y_canBeChanged__ = true, 
      __b1z_canBeChanged__ = true, __b2x_canBeChanged__ = true, __b2y_canBeChanged__ = true, __b2z_canBeChanged__ = true, __b3x_canBeChanged__ = true, __b3y_canBeChanged__ = true, __b3z_canBeChanged__ = true, __theta_canBeChanged__ = true, 
      __N_canBeChanged__ = true, __rho3_canBeChanged__ = true, __pslocus_constant_th3_alphabeta_canBeChanged__ = true, __singus_especiales_canBeChanged__ = true, __rho3_especiales_string_canBeChanged__ = true, __rho3_especiales_canBeChanged__ = true, 
      __rho1_canBeChanged__ = true, __rho1_d_canBeChanged__ = true, __rho1_dd_canBeChanged__ = true, __rho2_canBeChanged__ = true, __rho2_d_canBeChanged__ = true, __rho2_dd_canBeChanged__ = true, 
      __cadena_prueba_canBeChanged__ = true, __alpha_min_canBeChanged__ = true, __alpha_max_canBeChanged__ = true, __beta_min_canBeChanged__ = true, __beta_max_canBeChanged__ = true, __tecla_plano_alpha_beta_canBeChanged__ = true, __limits_plot_alpha_beta_canBeChanged__ = true, __rho1_min_canBeChanged__ = true, 
      __rho1_max_canBeChanged__ = true, __rho2_min_canBeChanged__ = true, __rho2_max_canBeChanged__ = true, __rho3_min_canBeChanged__ = true, __tecla_plano_rho1_rho2_canBeChanged__ = true, __limits_plot_rho1_rho2_canBeChanged__ = true, __N_sols_canBeChanged__ = true, __Q_canBeChanged__ = true, 
      __step_rho1_canBeChanged__ = true, __step_rho2_canBeChanged__ = true, __limites_plot_z_complejo_canBeChanged__ = true, __max_abs_re_z_canBeChanged__ = true, __max_abs_im_z_canBeChanged__ = true, __RE_Z_canBeChanged__ = true, __IM_Z_canBeChanged__ = true, __colores_sols_canBeChanged__ = true, 
      __colores_sols_int_canBeChanged__ = true, __Q_anterior_canBeChanged__ = true, __radio_cilindro_alfa_canBeChanged__ = true, __radio_cilindro_beta_canBeChanged__ = true, __X_alfa_canBeChanged__ = true, __Y_alfa_canBeChanged__ = true, __Z_alfa_canBeChanged__ = true, __X_beta_canBeChanged__ = true, 
      __Y_beta_canBeChanged__ = true, __Z_beta_canBeChanged__ = true, __max_im_alpha_canBeChanged__ = true, __max_im_beta_canBeChanged__ = true, __tamanyo_sols_alfa_canBeChanged__ = true, __tamanyo_sols_beta_canBeChanged__ = true, __etiquetas_sols_canBeChanged__ = true, __etiquetas_visibles_canBeChanged__ = true, 
      __RE_Z_etiquetas_canBeChanged__ = true, __decalaje_z_canBeChanged__ = true, __colores_sols_double_canBeChanged__ = true, __paleta_reordenada_canBeChanged__ = true, __asignacion_paleta_canBeChanged__ = true, __limpiar_trazas_canBeChanged__ = true, __M_canBeChanged__ = true, __Superficie_canBeChanged__ = true, 
      __rho3min_canBeChanged__ = true;

// Copies the named view variable into the model, truncating arrays to the model's sizes
@Override
public void read(String _vname){
  // The literal is compared against _vname rather than the other way round, so a null name matches
  // no block and is ignored. The blocks are independent ifs, not an else chain. Every literal is
  // distinct, so at most one block runs per call and their order does not matter.
  if("pslocus_constant_th3_rho1rho2".equals(_vname)) {
    // The view must hold a non-null double[][] under this name. A null object fails at .length
    // with a NullPointerException, and any other array type fails the cast with a
    // ClassCastException. An empty array copies nothing but still reaches the flag below.
    int _len0 = ((double[][]) getValue("pslocus_constant_th3_rho1rho2").getObject()).length;
    // The model's array is never replaced, only written into, so its length caps the copy. With a
    // view array of 5 rows and a model array of 3 rows, only rows 0 to 2 are copied and the view's
    // extra rows are dropped. When the view array is shorter, the model rows past its end keep
    // their old values rather than being cleared.
    if (_len0>_model.pslocus_constant_th3_rho1rho2.length) _len0 = _model.pslocus_constant_th3_rho1rho2.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      // Row _i0 of the view array must be non-null. A null row throws at .length, and the rows
      // before it have already been written into the model.
      int _len1 = (((double[][]) getValue("pslocus_constant_th3_rho1rho2").getObject()))[_i0].length;
      // Each row is clamped on its own, so jagged arrays are handled row by row. Example: a view
      // row of 10 values against a model row of 12 copies 10 values and leaves model entries 10
      // and 11 as they were; against a model row of 8 it copies 8.
      if (_len1>_model.pslocus_constant_th3_rho1rho2[_i0].length) _len1 = _model.pslocus_constant_th3_rho1rho2[_i0].length;
      for (int _i1=0;_i1<_len1;_i1++) {
        // Values are copied element by element into the model's own array rather than assigning
        // the view's array object. The two arrays therefore stay separate, and later edits on
        // either side are not shared until this name is read again.
        _model.pslocus_constant_th3_rho1rho2[_i0][_i1] = ((((double[][]) getValue("pslocus_constant_th3_rho1rho2").getObject()))[_i0])[_i1];
      }
    }
    // The flag is set back to true only after the whole copy finishes. If a cast or null access
    // above throws, the flag keeps its previous value, and any rows copied before the failure stay
    // in the model.
    __pslocus_constant_th3_rho1rho2_canBeChanged__ = true;
  }
  if("a1x".equals(_vname)) {
    // Scalars are copied whole with no range check. The double returned by getDouble is stored as
    // is, so NaN or infinite values reach the model unchanged.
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
    // Only the count is stored. The model arrays keep their current lengths, so raising N here
    // does not make room for more elements when arrays are read later; those copies are still
    // clamped to the existing model sizes. Zero or negative values are passed through unchecked.
    _model.N = getInt("N");
    __N_canBeChanged__ = true;
  }
  if("rho3".equals(_vname)) {
    _model.rho3 = getDouble("rho3");
    __rho3_canBeChanged__ = true;
  }
  if("pslocus_constant_th3_alphabeta".equals(_vname)) {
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
  // Only the String references are copied into the model's array; no element is converted or
  // checked. Null entries in the view array become null entries in the model. Trailing model
  // entries past the view's length keep their earlier strings.
  if("rho3_especiales_string".equals(_vname)) {
    int _len0 = ((String[]) getValue("rho3_especiales_string").getObject()).length;
    if (_len0>_model.rho3_especiales_string.length) _len0 = _model.rho3_especiales_string.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.rho3_especiales_string[_i0] = (((String[]) getValue("rho3_especiales_string").getObject()))[_i0];
    }
    __rho3_especiales_string_canBeChanged__ = true;
  }
  if("rho3_especiales".equals(_vname)) {
    // One-dimensional arrays follow the same rule: the copied length is the smaller of the two
    // lengths. A view array of length 0 leaves rho3_especiales untouched while still setting its
    // flag to true.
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
  // A single String is assigned directly. Whatever getString returns is stored without a copy or
  // check, and no other field changes with it.
  if("cadena_prueba".equals(_vname)) {
    _model.cadena_prueba = getString("cadena_prueba");
    __cadena_prueba_canBeChanged__ = true;
  }
  // Each limit is read under its own name and is never compared with its partner here. alpha_min
  // can therefore end up above alpha_max if the view sends them that way.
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
    // Stored as an int with no range check.
    _model.tecla_plano_alpha_beta = getInt("tecla_plano_alpha_beta");
    __tecla_plano_alpha_beta_canBeChanged__ = true;
  }
  if("limits_plot_alpha_beta".equals(_vname)) {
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
  // The three levels are clamped separately, each against the model's own length at that level.
  // Example: a view Q of 2 x 4 x 2 copied into a model Q of 3 x 4 x 3 writes 16 values. The
  // model's third outer block, and index 2 of every innermost array, keep their previous contents.
  if("Q".equals(_vname)) {
    int _len0 = ((double[][][]) getValue("Q").getObject()).length;
    if (_len0>_model.Q.length) _len0 = _model.Q.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      int _len1 = (((double[][][]) getValue("Q").getObject()))[_i0].length;
      if (_len1>_model.Q[_i0].length) _len1 = _model.Q[_i0].length;
      for (int _i1=0;_i1<_len1;_i1++) {
        // The innermost length is taken from the view's [_i0][_i1] array, which must be non-null.
        // A missing inner array throws before anything at that position is copied, while earlier
        // positions stay written.
        int _len2 = ((((double[][][]) getValue("Q").getObject()))[_i0][_i1]).length;
        if (_len2>_model.Q[_i0][_i1].length) _len2 = _model.Q[_i0][_i1].length;
        for (int _i2=0;_i2<_len2;_i2++) {
          _model.Q[_i0][_i1][_i2] = ((((double[][][]) getValue("Q").getObject()))[_i0][_i1])[_i2];
        }
      }
    }
    __Q_canBeChanged__ = true;
  }
  // The step is taken as given. A zero or negative step is not rejected in this method.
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
  // RE_Z and IM_Z are read under separate names, so reading one leaves the other as it was. The
  // lengths of the two view arrays are not compared here; each is clamped only to its own model
  // array.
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
  // Color references are copied, not the colour components. java.awt.Color instances are
  // immutable, so holding the same instances as the view cannot let a later change in the view
  // alter the colours stored in the model.
  if("colores_sols".equals(_vname)) {
    int _len0 = ((java.awt.Color[]) getValue("colores_sols").getObject()).length;
    if (_len0>_model.colores_sols.length) _len0 = _model.colores_sols.length;
    for (int _i0=0;_i0<_len0;_i0++) {
      _model.colores_sols[_i0] = (((java.awt.Color[]) getValue("colores_sols").getObject()))[_i0];
    }
    __colores_sols_canBeChanged__ = true;
  }
  // Copied value by value into the model's int array. Entries beyond the view's length keep their
  // earlier values, so a shorter view array leaves a tail of stale assignments.
  if("colores_sols_int".equals(_vname)) {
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
  // X_alfa, Y_alfa and Z_alfa are likewise copied one per call, each clamped to its own model
  // length. If the view arrays differ in length, the model arrays end up filled to different
  // lengths, with old values beyond each.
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
    // The boolean is stored directly, and nothing else in the model is touched by this branch.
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
    _model.limpiar_trazas = getBoolean("limpiar_trazas");
    __limpiar_trazas_canBeChanged__ = true;
  }
  // As with N, only the integer changes. No model array is resized by this branch, and any value,
  // including zero or a negative one, is stored as given.
  if("M".equals(_vname)) {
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
    // The object is cast to java.awt.Color before assignment. A null object is stored as null, and
    // an object of another type throws a ClassCastException before the model field changes.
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
    // Stores whatever object getObject returns, with no copy made here. A null is stored as null;
    // an object that is not a manifold fails the cast and leaves the field as it was.
    _model.manifold_sols_fk = (manifold) getObject("manifold_sols_fk");
    __manifold_sols_fk_canBeChanged__ = true;
  }
  if("N_sols_fk".equals(_vname)) {
    // The count is stored as given. No array holding the solutions is resized or cleared by this
    // branch.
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
  // Replaces the model's time value outright rather than adding to it, so reading this name sets
  // it to exactly what the view holds.
  if("time".equals(_vname)) {
    _model.time = getDouble("time");
    __time_canBeChanged__ = true;
  }
  // Stored unchecked; zero or negative values are passed to the model as given.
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
  // The stored value is replaced outright, not added to. Whatever the model had built up in this
  // field is overwritten on each read of this name.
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
  // Uses the same row-by-row clamp as the other double[][] copies. Rows and columns that the view
  // does not supply keep their previous values.
  if("CoM".equals(_vname)) {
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
    _model.first_run = getBoolean("first_run");
    __first_run_canBeChanged__ = true;
  }
} // end of read(String) method
} // end of View class
