// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementText;

/** A 2D text. */
public class ControlText2D extends ControlElement2D {
  public ControlText2D() { super(new ElementText()); }
}
