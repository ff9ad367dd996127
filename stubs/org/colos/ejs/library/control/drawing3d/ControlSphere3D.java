// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.ElementSphere;

/** 3D element kept as a ElementSphere. */
public class ControlSphere3D extends ControlElement3D {
  public ControlSphere3D() { super(new ElementSphere()); }
}
