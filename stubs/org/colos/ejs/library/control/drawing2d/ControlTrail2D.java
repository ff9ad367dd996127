// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementTrail;

/**
 * A 2D trail: at each update it adds the point (inputX, inputY); when clearAtInput is true it first
 * clears. With norepeat a point equal to the last is not added; maximumPoints limits the length.
 */
public class ControlTrail2D extends ControlElement2D {

  public ControlTrail2D() { super(new ElementTrail()); }

  private ElementTrail trail() { return (ElementTrail) getDrawable(); }

  @Override
  public void initialize() { trail().clear(); }

  @Override
  public void update() {
    super.update();
    if (toBool(value("clearAtInput"), false)) trail().clear();
    Object x = value("inputX"), y = value("inputY");
    if (x instanceof Number && y instanceof Number) {
      int max = (int) toDouble(value("maximumPoints"), 0);
      trail().addPoint(((Number) x).doubleValue(), ((Number) y).doubleValue(), toBool(value("norepeat"), false), max);
    }
  }
}
