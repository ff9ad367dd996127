// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.opensourcephysics.displayejs;

import org.opensourcephysics.display.DrawableElement;

/** A set of points given by "data" (rows {x, y}). */
public class InteractivePoints extends DrawableElement {
  public double[][] getData() {
    Object d = getProperty("data");
    return d instanceof double[][] ? (double[][]) d : null;
  }
}
