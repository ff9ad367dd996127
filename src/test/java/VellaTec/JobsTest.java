/*
 * Starts the program as main does and drives each job through the view's Swing controls, checking
 * model fields after every action. start fills m and v for the test, and stop pauses the
 * simulation and disposes every frame; m stays null when a test never calls start. Poses are
 * checked by leg, which recomputes each leg length from the model's geometry and current pose.
 * waitFor polls running simulations, and the last test runs a second JVM so that System.exit
 * cannot end the test run.
 */
package VellaTec;

import static VellaTec.ProgramDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Each job of the program, started as main starts it and driven through its controls. */
class JobsTest {
  PaRoLa_3UPS_PU m;
  PaRoLa_3UPS_PUView v;

  void start(String... args) {
    m = launch(args);
    v = m._view;
  }

  @AfterEach
  void stop() {
    if (m != null) close(m);
  }

  /**
   * Expected values are given to five decimals, so each of alpha, beta and z is matched within
   * 1e-4.
   */
  static boolean hasSolution(double[][] abz, double alpha, double beta, double z) {
    return Arrays.stream(abz).anyMatch(s -> Math.abs(s[0] - alpha) < 1e-4 && Math.abs(s[1] - beta) < 1e-4 && Math.abs(s[2] - z) < 1e-4);
  }

  @Test
  void forwardKinematics() {
    start();
    assertEquals(10, m.sols_refinadas_abz.length);
    assertTrue(hasSolution(m.sols_refinadas_abz, -0.44685, 0.27167, 1.52346));
    assertTrue(hasSolution(m.sols_refinadas_abz, 0.16510, -0.02584, -2.25714));
    assertTrue(hasSolution(m.sols_refinadas_abz, 2.54216, 0.14565, 2.21894));
    // The pose is saved before rho1 changes, so the test can check that the pose moves only a
    // little.
    double alpha = m.alpha, beta = m.beta, z = m.z;
    type(v.current_rho1, "2.35");
    assertEquals(2.35, m.rho1);
    assertEquals(alpha, m.alpha, 0.1, "the pose moves to the nearest new solution");
    assertEquals(beta, m.beta, 0.1);
    assertEquals(z, m.z, 0.1);
    // Each stored solution, set as the pose, must give the new rho1 while rho2 and rho3 keep their
    // values.
    for (double[] s : m.sols_refinadas_abz) {
      m.alpha = s[0]; m.beta = s[1]; m.z = s[2];
      assertArrayEquals(new double[]{2.35, 2.39, 2.4}, new double[]{leg(m, 1), leg(m, 2), leg(m, 3)}, 1e-6);
    }
  }

  @Test
  void inverseKinematics() {
    start();
    click(v.Inverse);
    type(v.current_z, "0.8");
    type(v.current_alpha, "0");
    type(v.current_beta, "0");
    // The fields are compared as text, so the leg lengths must be shown with exactly five
    // decimals.
    assertEquals("2.16102", v.current_rho1.getText());
    assertEquals("1.85472", v.current_rho2.getText());
    assertEquals("1.62788", v.current_rho3.getText());
  }

  @Test
  void forwardInverseSwitch() {
    start();
    // Forward mode is the starting state: leg-length controls are active, and pose controls are
    // not.
    assertTrue(v.slider_rho1.isEnabled() && v.current_rho1.isEditable());
    assertFalse(v.slider_z.isEnabled() || v.current_z.isEditable());
    click(v.Inverse);
    assertTrue(m.simulating_ik);
    assertFalse(m.simulating_fk || v.Forward.isSelected());
    assertFalse(v.slider_rho1.isEnabled() || v.current_rho1.isEditable());
    assertTrue(v.slider_z.isEnabled() && v.current_z.isEditable());
    assertEquals(new java.awt.Color(255, 200, 0), m.color_dragOnIk);
    click(v.Forward);
    assertTrue(m.simulating_fk && v.slider_rho1.isEnabled());
    assertFalse(m.simulating_ik);
  }

  @Test
  void geometryEdit() {
    start();
    // The array references are taken before the edit. deepEquals can fail only if the fields now
    // hold new arrays with other contents, because an array changed in place would be compared
    // with itself.
    double[][] locus = m.pslocus_constant_th3_rho1rho2, boundary = m.ws_boundaries;
    type(v.a1x, "1.1");
    assertEquals(1.1, m.a1x);
    // The leg lengths stay at 2.31, 2.39 and 2.4, so the pose is solved again for the new anchor
    // point.
    assertArrayEquals(new double[]{2.31, 2.39, 2.4}, new double[]{leg(m, 1), leg(m, 2), leg(m, 3)}, 1e-6);
    assertFalse(Arrays.deepEquals(locus, m.pslocus_constant_th3_rho1rho2));
    assertFalse(Arrays.deepEquals(boundary, m.ws_boundaries));
  }

  @Test
  void jointLimitsBoundTheWorkspace() {
    start();
    double[][] before = m.ws_boundaries;
    type(v.rho1_max, "2.5");
    assertEquals(2.5, m.rho1_max);
    assertFalse(Arrays.deepEquals(before, m.ws_boundaries));
    double[][] a = {{m.a1x, m.a1y, 0}, {m.a2x, m.a2y, 0}, {m.a3x, m.a3y, 0}};
    double[][] b = {{m.b1x, m.b1y, m.b1z}, {m.b2x, m.b2y, m.b2z}, {m.b3x, m.b3y, m.b3z}};
    double[] max = {2.5, m.rho2_max, m.rho3_max}, min = {m.rho1_min, m.rho2_min, m.rho3_min};
    // Each boundary point is used as (alpha, beta) at the current z, and every leg length must lie
    // within its limits, with 1e-9 slack.
    for (double[] p : m.ws_boundaries)
      for (int i = 0; i < 3; i++) {
        double rho = m.norm(m.solve_IK_leg(a[i], b[i], m.z, p[0], p[1]));
        assertTrue(rho <= max[i] + 1e-9 && rho >= min[i] - 1e-9, "leg " + (i + 1) + " within its limits");
      }
  }

  @Test
  void outputPlaneWindow() {
    start();
    click(v.show_outputplane_btn);
    assertTrue(v.outputplane_window.isVisible());
    double[] pick = m.sols_refinadas_abz[3];
    // Clicking at the alpha and beta of solution 3 must select that solution exactly, since no
    // tolerance is given.
    clickAt(v.outputplane, m.sols_alpha[3], m.sols_beta[3]);
    assertArrayEquals(pick, new double[]{m.alpha, m.beta, m.z});
    pressKey(v.outputplane, KeyEvent.VK_A);
    assertTrue(m.curve_icinco2020.length > 100);
    assertTrue(m.trazas_manuales_assembled.length > 1);
    click(v.boton_reset_traces);
    // After a reset, the manual traces keep only the single row {-999, -999}.
    assertArrayEquals(new double[][]{{-999, -999}}, m.trazas_manuales_assembled);
  }

  @Test
  void clearInputTraces() {
    start();
    type(v.current_rho1, "2.35");
    assertTrue(v.traza_input.getNumberOfPoints() > 1);
    click(v.boton_reset_traces2);
    // After a reset, the input trace keeps a single point.
    assertEquals(1, v.traza_input.getNumberOfPoints());
  }

  /** Waits, letting the simulation run, until the condition holds or the timeout passes. */
  static boolean waitFor(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
    long end = System.currentTimeMillis() + millis;
    while (System.currentTimeMillis() < end) {
      // The one-element array lets the lambda hand its result back. The condition is read on the
      // Swing thread, and false is returned once the timeout passes.
      final boolean[] ok = new boolean[1];
      onEdt(() -> ok[0] = condition.getAsBoolean());
      if (ok[0]) return true;
      Thread.sleep(100);
    }
    return false;
  }

  @Test
  void dynamicsAndPidControl() throws InterruptedException {
    start();
    type(v.field_M, "0.6");
    // Row 0, column 3 of the centre-of-mass table is the cell that must set zg.
    onEdt(() -> v.array_CoM.setValueAt("0.3", 0, 3));
    assertEquals(0.6, m.masa);
    assertEquals(0.3, m.zg);
    click(v.botonDosEstados);
    assertTrue(m._simulation.isPlaying() && m.simulating_dynamics);
    // A click at world point (2.25, 2.33) sets the desired rho1 and rho2. Pixel rounding is the
    // reason for the 0.01 tolerance.
    clickAt(v.drawingPanel, 2.25, 2.33);
    assertEquals(2.25, m.rho1_desired, 0.01);
    assertEquals(2.33, m.rho2_desired, 0.01);
    // The controller is given up to 60 s to bring both legs within 1e-3 of their targets.
    assertTrue(waitFor(() -> Math.abs(m.rho1 - m.rho1_desired) < 1e-3 && Math.abs(m.rho2 - m.rho2_desired) < 1e-3, 60000));
    click(v.botonDosEstados);
    assertFalse(m._simulation.isPlaying() || m.simulating_dynamics);
    // Once paused, the leg lengths must match the pose's inverse kinematics.
    assertArrayEquals(new double[]{m.rho1, m.rho2, m.rho3}, new double[]{leg(m, 1), leg(m, 2), leg(m, 3)}, 1e-6);
  }

  @Test
  void controlSignalsWindow() throws InterruptedException {
    start();
    click(v.boton4);
    assertTrue(v.time_response_window.isVisible());
    click(v.botonDosEstados);
    assertTrue(waitFor(() -> m.time > 0.05, 10000));
    click(v.botonDosEstados);
    assertTrue(v.rastro4.getNumberOfPoints() > 3);
    // The time axis must end at the simulation time reached.
    assertEquals(m.time, v.panelConEjes.getMaximumX());
    click(v.selector32);
    assertTrue(m.auto_rho1_graph);
    type(v.campoNumerico12, "1.0");
    assertEquals(1.0, m.rho1_min);
  }

  @Test
  void help() {
    start();
    click(v.boton_help);
    assertTrue(v.help_Window.isVisible());
  }

  @Test
  void commandLineOptions() {
    // The options are static, so the finally block restores them before later tests in the same
    // JVM run.
    try {
      start("-_noSwingView", "-_serverPort", "4242");
      assertEquals(4242, PaRoLa_3UPS_PU._getServerPort());
      assertFalse(v.main_window.isVisible());
    } finally {
      PaRoLa_3UPS_PU._sSwingView = true;
      PaRoLa_3UPS_PU._sServerPort = 0;
    }
  }

  @Test
  void modelPaneForAnotherProgram() {
    // No model is launched here, so the frames are disposed on the Swing thread directly.
    javax.swing.JComponent pane = PaRoLa_3UPS_PU.getModelPane(null, null);
    javax.swing.JTabbedPane tabs = (javax.swing.JTabbedPane) findTabs(pane);
    assertEquals("Dynamics and control", tabs.getTitleAt(2));
    for (Frame f : Frame.getFrames()) assertFalse(f.isVisible(), f.getTitle());
    onEdt(() -> { for (Frame f : Frame.getFrames()) f.dispose(); });
  }

  static java.awt.Component findTabs(java.awt.Container c) {
    // Depth-first search returning the first JTabbedPane found, or null when the tree has none.
    for (java.awt.Component k : c.getComponents()) {
      if (k instanceof javax.swing.JTabbedPane) return k;
      if (k instanceof java.awt.Container && findTabs((java.awt.Container) k) != null) return findTabs((java.awt.Container) k);
    }
    return null;
  }

  /** Starts the program, opens the help window and closes the main window as a user would. */
  static class CloseMainWindow {
    public static void main(String[] args) throws Exception {
      PaRoLa_3UPS_PU.main(args);
      onEdt(() -> {
        for (Frame f : Frame.getFrames()) {
          // The help frame is shown first. Its visibility is printed at shutdown, so the test can
          // see whether closing the main window hid it.
          if (f.getTitle().startsWith("Help")) {
            f.setVisible(true);
            Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println("help visible: " + f.isVisible())));
          }
        }
        for (Frame f : Frame.getFrames())
          if (f.getTitle().equals("3UPS-PU mechanism")) f.dispatchEvent(new java.awt.event.WindowEvent(f, java.awt.event.WindowEvent.WINDOW_CLOSING));
      });
      // If the program has not exited within 20 s, exit code 3 makes the test fail.
      Thread.sleep(20000);
      System.exit(3);
    }
  }

  @Test
  void closingTheMainWindowEndsTheProgram() throws Exception {
    Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
        CloseMainWindow.class.getName()).redirectErrorStream(true).start();
    // readAllBytes returns only when the child closes its output, that is, when it ends.
    String out = new String(p.getInputStream().readAllBytes());
    assertTrue(p.waitFor(60, java.util.concurrent.TimeUnit.SECONDS));
    // Exit code 0 means that closing the main window ended the program.
    assertEquals(0, p.exitValue(), out);
    assertTrue(out.contains("help visible: false"), out);
  }
}
