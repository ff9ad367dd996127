// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.ElementText;

/** 3D element kept as a ElementText. */
public class ControlText3D extends ControlElement3D {
  public ControlText3D() { super(new ElementText()); }
}
