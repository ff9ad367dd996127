package VellaTec;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Starts the program as main does and acts on its controls as a user would, on the Swing thread. */
class ProgramDriver {

  static PaRoLa_3UPS_PU launch(String... args) {
    PaRoLa_3UPS_PU._common_initialization(args);
    return new PaRoLa_3UPS_PU(args);
  }

  static void close(PaRoLa_3UPS_PU model) {
    onEdt(() -> {
      model._pause();
      for (Frame f : Frame.getFrames()) f.dispose();
    });
  }

  static void onEdt(Runnable r) {
    try {
      SwingUtilities.invokeAndWait(r);
    } catch (InterruptedException | InvocationTargetException e) {
      throw new AssertionError(e);
    }
  }

  /** Types the text into the field and presses Enter. */
  static void type(JTextField field, String text) {
    onEdt(() -> {
      field.setText(text);
      field.postActionEvent();
    });
  }

  static void click(AbstractButton button) {
    onEdt(button::doClick);
  }

  /** A mouse press and release at the world point (x, y) of a drawing panel. */
  static void clickAt(DrawingPanel2D panel, double x, double y) {
    onEdt(() -> {
      Point p = panel.toPixel(x, y);
      for (int id : new int[]{MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED})
        panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), 0, p.x, p.y, 1, false, MouseEvent.BUTTON1));
    });
  }

  static void pressKey(Component c, int keyCode) {
    onEdt(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED)));
  }

  /** Length of leg i (1..3) of the model's current pose. */
  static double leg(PaRoLa_3UPS_PU m, int i) {
    double[][] a = {{m.a1x, m.a1y, 0}, {m.a2x, m.a2y, 0}, {m.a3x, m.a3y, 0}};
    double[][] b = {{m.b1x, m.b1y, m.b1z}, {m.b2x, m.b2y, m.b2z}, {m.b3x, m.b3y, m.b3z}};
    return m.norm(m.solve_IK_leg(a[i - 1], b[i - 1], m.z, m.alpha, m.beta));
  }
}
