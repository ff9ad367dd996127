// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.drawing3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display.DrawableElement;

/** Base of the 3D elements: the drawable keeps the resolved properties; nothing is rendered. */
public class ControlElement3D extends ControlElement {
  private final DrawableElement drawable;

  public ControlElement3D(DrawableElement drawable) { this.drawable = drawable; }

  @Override public Object getObject() { return drawable; }

  @Override
  protected void applyValue(String property, Object value) {
    drawable.setProperty(property, value);
    super.applyValue(property, value);
  }
}
