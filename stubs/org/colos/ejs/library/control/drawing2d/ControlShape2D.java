// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementShape;

/** A 2D shape (x, y, sizeX, sizeY, style, ...). */
public class ControlShape2D extends ControlElement2D {
  public ControlShape2D() { super(new ElementShape()); }
}
