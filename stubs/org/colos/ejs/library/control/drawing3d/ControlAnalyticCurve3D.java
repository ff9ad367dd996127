// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.drawing3d;

import org.opensourcephysics.drawing3d.ElementPolygon;

/** 3D element kept as a ElementPolygon. */
public class ControlAnalyticCurve3D extends ControlElement3D {
  public ControlAnalyticCurve3D() { super(new ElementPolygon()); }
}
