// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.drawing2d.ControlElement2D;
import org.opensourcephysics.displayejs.InteractivePoints;

/** A set of points bound through "data" (a double[][] of {x, y} rows). */
public class ControlPoints extends ControlElement2D {
  public ControlPoints() { super(new InteractivePoints()); }
}
