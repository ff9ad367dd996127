// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.ElementShape;

/** 3D element kept as a ElementShape. */
public class ControlShape3D extends ControlElement3D {
  public ControlShape3D() { super(new ElementShape()); }
}
