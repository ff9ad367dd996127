// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.JRadioButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JRadioButton bound to a boolean. The radio buttons of one parent form a group: selecting one
 * sets its variable true and the others' false. With noUnselect, clicking the selected one keeps it.
 */
public class ControlRadioButton extends ControlSwingElement {
  private final JRadioButton button = new JRadioButton();

  public ControlRadioButton() {
    button.addActionListener(e -> clicked());
  }

  @Override public Component getComponent() { return button; }

  private void clicked() {
    boolean selected = button.isSelected();
    if (!selected && toBool(value("noUnselect"), false)) {
      button.setSelected(true);
      return;
    }
    if (selected && parentElement != null) {
      for (ControlElement e : control.getElements()) {
        if (e == this || !(e instanceof ControlRadioButton) || e.getParent() != parentElement) continue;
        ControlRadioButton other = (ControlRadioButton) e;
        if (other.button.isSelected() || toBool(other.value("variable"), false)) {
          other.button.setSelected(false);
          other.writeVariable("variable", false);
        }
      }
    }
    writeVariable("variable", selected);
    fireActions("action", selected ? "actionOn" : "actionOff");
  }

  @Override
  protected void applyValue(String property, Object value) {
    switch (property) {
      case "text": button.setText(toText(value)); break;
      case "variable": case "selected": button.setSelected(toBool(value, false)); break;
      default: super.applyValue(property, value);
    }
  }
}
