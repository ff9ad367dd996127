// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.Set;

/** 3D element kept as a Set. */
public class ControlArrowSet3D extends ControlElement3D {
  public ControlArrowSet3D() { super(new Set()); }
}
