// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.drawing2d;

import java.util.List;

import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.Set;

/** A set of 2D trails: member i adds the point (inputX[i], inputY[i]) at each update, as ControlTrail2D. */
public class ControlTrailSet2D extends ControlElement2D {

  public ControlTrailSet2D() { super(new Set()); }

  private List<ElementTrail> trails() { return ((Set) getDrawable()).getTrails(); }

  @Override
  public void initialize() { for (ElementTrail t : trails()) t.clear(); }

  @Override
  public void update() {
    super.update();
    boolean clear = toBool(value("clearAtInput"), false), noRepeat = toBool(value("norepeat"), false);
    int max = (int) toDouble(value("maximumPoints"), 0);
    Object xs = value("inputX"), ys = value("inputY");
    if (!(xs instanceof double[]) || !(ys instanceof double[])) return;
    double[] x = (double[]) xs, y = (double[]) ys;
    int n = Math.min(x.length, y.length);
    List<ElementTrail> trails = trails();
    while (trails.size() < n) trails.add(new ElementTrail());
    for (int i = 0; i < n; i++) {
      if (clear) trails.get(i).clear();
      trails.get(i).addPoint(x[i], y[i], noRepeat, max);
    }
  }
}
