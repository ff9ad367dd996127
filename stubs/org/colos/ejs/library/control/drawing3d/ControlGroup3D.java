// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.Group;

/** 3D element kept as a Group. */
public class ControlGroup3D extends ControlElement3D {
  public ControlGroup3D() { super(new Group()); }
}
