// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Set;

/** A set of 2D texts given by arrays. */
public class ControlTextSet2D extends ControlElement2D {
  public ControlTextSet2D() { super(new Set()); }
}
