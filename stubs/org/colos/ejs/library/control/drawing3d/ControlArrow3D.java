// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.ElementArrow;

/** 3D element kept as a ElementArrow. */
public class ControlArrow3D extends ControlElement3D {
  public ControlArrow3D() { super(new ElementArrow()); }
}
