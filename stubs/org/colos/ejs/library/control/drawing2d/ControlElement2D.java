// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Point;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display.DrawableElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Set;

/**
 * Base of the 2D drawables: the drawable keeps the resolved properties. A visible element whose
 * enabledPosition is on, or that has a pressAction, is hit by a press within a few pixels of its
 * (x, y) (for a set, of any member's). Dragging an element whose position is enabled writes its
 * bound x/y and runs dragAction; release runs releaseAction.
 */
public class ControlElement2D extends ControlElement {
  private static final int TOLERANCE = 6;
  private final DrawableElement drawable;

  public ControlElement2D(DrawableElement drawable) { this.drawable = drawable; }

  @Override public Object getObject() { return drawable; }

  public DrawableElement getDrawable() { return drawable; }

  @Override
  protected void applyValue(String property, Object value) {
    drawable.setProperty(property, value);
    super.applyValue(property, value);
  }

  /** Number of members (1 for a single element; for sets, the length of the longest array among x, y). */
  protected int count() {
    Object x = value("x"), y = value("y");
    if (!(x instanceof double[]) && !(y instanceof double[])) return 1;
    return Math.max(x instanceof double[] ? ((double[]) x).length : 0, y instanceof double[] ? ((double[]) y).length : 0);
  }

  private double coordinate(String p, int i) {
    Object v = value(p);
    if (v instanceof double[]) return i < ((double[]) v).length ? ((double[]) v)[i] : Double.NaN;
    return toDouble(v, 0);
  }

  private boolean positionEnabled() { return toBool(value("enabledPosition"), false); }

  /** Index of the member under pixel (px, py), or -1. */
  public int hit(DrawingPanel2D panel, int px, int py) {
    if (!toBool(value("visible"), true) || !(positionEnabled() || hasProperty("pressAction"))) return -1;
    boolean pixelSize = toBool(value("pixelSize"), false);
    double half = Math.max(toDouble(value("sizeX"), 0) * (pixelSize ? 1 : panel.pixelsPerUnitX()),
        toDouble(value("sizeY"), 0) * (pixelSize ? 1 : panel.pixelsPerUnitY())) / 2;
    double tolerance = Math.max(TOLERANCE, Math.min(half, 20));
    for (int i = count() - 1; i >= 0; i--) {
      double x = coordinate("x", i), y = coordinate("y", i);
      if (Double.isNaN(x) || Double.isNaN(y)) continue;
      Point p = panel.toPixel(x, y);
      if (Math.abs(p.x - px) <= tolerance && Math.abs(p.y - py) <= tolerance) return i;
    }
    return -1;
  }

  public void pressed(int index) {
    if (drawable instanceof Set) ((Set) drawable).setInteractedIndex(index);
    fireActions("pressAction");
  }

  public void dragged(double x, double y) {
    if (!positionEnabled()) return;
    String mode = String.valueOf(value("enabledPosition"));
    if (!mode.equals("ENABLED_Y") && value("x") instanceof Number) writeVariable("x", x);
    if (!mode.equals("ENABLED_X") && value("y") instanceof Number) writeVariable("y", y);
    drawable.setProperty("x", value("x"));
    drawable.setProperty("y", value("y"));
    fireActions("dragAction");
  }

  public void released() { fireActions("releaseAction"); }

  /** Forgets the pressed member of a set (another element, or none, was pressed). */
  public void clearInteraction() {
    if (drawable instanceof Set) ((Set) drawable).setInteractedIndex(-1);
  }
}
