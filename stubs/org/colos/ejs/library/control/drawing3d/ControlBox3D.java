// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.ElementBox;

/** 3D element kept as a ElementBox. */
public class ControlBox3D extends ControlElement3D {
  public ControlBox3D() { super(new ElementBox()); }
}
