// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.JCheckBox;

/** A JCheckBox bound to a boolean "variable"; a click writes it, then runs action and actionOn/actionOff. */
public class ControlCheckBox extends ControlSwingElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    box.addActionListener(e -> {
      boolean selected = box.isSelected();
      writeVariable("variable", selected);
      fireActions("action", selected ? "actionOn" : "actionOff");
    });
  }

  @Override public Component getComponent() { return box; }

  @Override
  protected void applyValue(String property, Object value) {
    switch (property) {
      case "text": box.setText(toText(value)); break;
      case "variable": case "selected": box.setSelected(toBool(value, false)); break;
      default: super.applyValue(property, value);
    }
  }
}
