// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.opensourcephysics.tools.ResourceLoader;

/** A JButton running its "action" (then the second action) when clicked. */
public class ControlButton extends ControlSwingElement {
  protected final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(e -> clicked());
  }

  protected void clicked() { fireActions("action"); }

  @Override public Component getComponent() { return button; }

  @Override
  protected void applyValue(String property, Object value) {
    switch (property) {
      case "text": button.setText(toText(value)); break;
      case "image": {
        Image img = ResourceLoader.getImage(toText(value));
        button.setIcon(img == null ? null : new ImageIcon(img));
        break;
      }
      default: super.applyValue(property, value);
    }
  }
}
