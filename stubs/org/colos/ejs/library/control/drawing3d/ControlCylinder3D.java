// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.ElementCylinder;

/** 3D element kept as a ElementCylinder. */
public class ControlCylinder3D extends ControlElement3D {
  public ControlCylinder3D() { super(new ElementCylinder()); }
}
