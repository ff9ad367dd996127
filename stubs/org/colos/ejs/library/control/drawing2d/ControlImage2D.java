// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Component;

import org.colos.ejs.library.control.swing.ControlSwingElement;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.tools.ResourceLoader;

/** A 2D image read from "imageFile" through ResourceLoader (a missing file gives no image). */
public class ControlImage2D extends ControlElement2D {

  public ControlImage2D() { super(new ElementImage()); }

  @Override
  protected void applyValue(String property, Object value) {
    super.applyValue(property, value);
    if (!"imageFile".equals(property)) return;
    ((ElementImage) getDrawable()).setImage(ResourceLoader.getImage(toText(value)));
    if (getParent() instanceof ControlSwingElement) {
      Component c = ((ControlSwingElement) getParent()).getComponent();
      c.revalidate();
      c.repaint();
    }
  }
}
