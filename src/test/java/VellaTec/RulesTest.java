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
    assertEquals("2.31", m._view.current_rho1.getText());
  }

  @Test
  void unreachableLegLengthsKeepThePose() {
    m = launch();
    double alpha = m.alpha, beta = m.beta, z = m.z;
    type(m._view.current_rho1, "0.1");
    assertArrayEquals(new double[][]{{-999, -999}}, m.soluciones_refinadas);
    assertArrayEquals(new double[]{alpha, beta, z}, new double[]{m.alpha, m.beta, m.z});
  }

  @Test
  void sliderRangeFollowsTheModel() {
    m = launch();
    click(m._view.Inverse);
    type(m._view.z_max, "2");
    assertEquals(-2, m._view.slider_z.getDoubleMinimum());
    assertEquals(2, m._view.slider_z.getDoubleMaximum());
  }
}
