// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.opensourcephysics.tools.ResourceLoader;

/** A JLabel: text and an optional image (found through ResourceLoader; a missing file shows none). */
public class ControlLabel extends ControlSwingElement {
  private final JLabel label = new JLabel("", SwingConstants.CENTER);

  @Override public Component getComponent() { return label; }

  @Override
  protected void applyValue(String property, Object value) {
    switch (property) {
      case "text": label.setText(toText(value)); break;
      case "image": {
        Image img = ResourceLoader.getImage(toText(value));
        label.setIcon(img == null ? null : new ImageIcon(img));
        break;
      }
      default: super.applyValue(property, value);
    }
  }
}
