// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.opensourcephysics.drawing2d;

import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.display.DrawableElement;

/** 2D trail: the points added so far. */
public class ElementTrail extends DrawableElement {
  private final List<double[]> points = new ArrayList<>();

  /** Adds a point; with noRepeat a point equal to the last one is skipped; keeps at most maximum points (0: no limit). */
  public void addPoint(double x, double y, boolean noRepeat, int maximum) {
    if (noRepeat && !points.isEmpty()) {
      double[] last = points.get(points.size() - 1);
      if (last[0] == x && last[1] == y) return;
    }
    points.add(new double[] { x, y });
    if (maximum > 0 && points.size() > maximum) points.remove(0);
  }

  public void clear() { points.clear(); }

  public int getNumberOfPoints() { return points.size(); }

  /** The points, each {x, y}. */
  public List<double[]> getPoints() { return new ArrayList<>(points); }
}
