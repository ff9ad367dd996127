// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.ElementSegment;

/** 3D element kept as a ElementSegment. */
public class ControlSegment3D extends ControlElement3D {
  public ControlSegment3D() { super(new ElementSegment()); }
}
