// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Set;

/** A set of 2D shapes given by arrays x, y, .... */
public class ControlShapeSet2D extends ControlElement2D {
  public ControlShapeSet2D() { super(new Set()); }
}
