/*
 * Checks the error paths and conversions the jobs rely on: option parsing, non-numeric input,
 * unreachable leg lengths, slider ranges, conversion of solver output to angles, and slice labels
 * of the surface. Tests that never launch the program leave m null, so stop skips them.
 */
package VellaTec;

import static VellaTec.ProgramDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The rules and error paths the jobs rest on. */
class RulesTest {
  PaRoLa_3UPS_PU m;

  @AfterEach
  void stop() {
    if (m != null) close(m);
  }

  @Test
  void serverPortWithoutANumberGivesMinusOne() {
    try {
      // The port option without a number gives -1. Because the port is static, the finally block
      // resets it.
      PaRoLa_3UPS_PU._common_initialization(new String[]{"-_serverPort"});
      assertEquals(-1, PaRoLa_3UPS_PU._getServerPort());
    } finally {
      PaRoLa_3UPS_PU._sServerPort = 0;
    }
  }

  @Test
  void numberFieldKeepsTheValueOnText() {
    m = launch();
    type(m._view.current_rho1, "abc");
    assertEquals(2.31, m.rho1);
    // Invalid text leaves the value alone and puts the old value back in the field.
    assertEquals("2.31", m._view.current_rho1.getText());
  }

  @Test
  void unreachableLegLengthsKeepThePose() {
    m = launch();
    double alpha = m.alpha, beta = m.beta, z = m.z;
    type(m._view.current_rho1, "0.1");
    // With no solution, the sentinel row stands in the list and the pose is left unchanged.
    assertArrayEquals(new double[][]{{-999, -999}}, m.soluciones_refinadas);
    assertArrayEquals(new double[]{alpha, beta, z}, new double[]{m.alpha, m.beta, m.z});
  }

  @Test
  void sliderRangeFollowsTheModel() {
    m = launch();
    click(m._view.Inverse);
    type(m._view.z_max, "2");
    // In inverse mode, the z slider's range is -z_max to z_max.
    assertEquals(-2, m._view.slider_z.getDoubleMinimum());
    assertEquals(2, m._view.slider_z.getDoubleMaximum());
  }

  @Test
  void bertiniSolutionsGiveTheirAngles() {
    m = launch();
    double alpha = 0.4, beta = -1.1;
    // Limits the conversion to the single solution given below.
    m.N_sols = 1;
    // One solution in the solver's declared order: z, sin_alpha, cos_alpha, sin_beta, cos_beta.
    m.sincos2angles(new double[][][]{{{0.7, 0}}, {{Math.sin(alpha), 0}}, {{Math.cos(alpha), 0}}, {{Math.sin(beta), 0}}, {{Math.cos(beta), 0}}});
    assertEquals(alpha, m.Q[1][0][0], 1e-12);
    assertEquals(beta, m.Q[2][0][0], 1e-12);
  }

  @Test
  void pslocusSurfaceLabelsEachSliceWithItsRho3() {
    m = launch();
    m.M = 2;
    m.N = 100;
    onEdt(m::_method_for_btn_get_pslocus_surface_action);
    // Index 1 of the result holds the curve's points, and the first row of the surface must be
    // that curve's first point, labelled with rho3min.
    double[][] first = PaMeLa.kinematics_3UPS_PU.pslocus_constant_rho3(m.geom_vector(), m.rho3min, m.N, new double[]{m.alpha_min, m.alpha_max, m.beta_min, m.beta_max}, m.N_regula_falsi)[1];
    assertArrayEquals(new double[]{m.rho3min, first[0][0], first[0][1]}, m.Superficie[0]);
    assertEquals(m.rho3max, m.Superficie[m.Superficie.length - 1][0], 1e-12);
  }
}
