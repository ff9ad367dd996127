// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.ElementPlane;

/** 3D element kept as a ElementPlane. */
public class ControlPlane3D extends ControlElement3D {
  public ControlPlane3D() { super(new ElementPlane()); }
}
