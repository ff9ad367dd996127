// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.drawing3d.utils;

import org.colos.ejs.library.control.drawing3d.ControlElement3D;
import org.opensourcephysics.drawing3d.utils.transformations.AxisRotation;

/** Rotation about the Y axis by "angle", kept as an AxisRotation. */
public class ControlRotationY3DTransformation extends ControlElement3D {
  public ControlRotationY3DTransformation() { super(new AxisRotation()); }
}
