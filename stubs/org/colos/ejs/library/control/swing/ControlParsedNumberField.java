// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.JTextField;

/**
 * A JTextField showing a numeric "variable". Enter writes the typed number to the variable and
 * runs the action; text that is not a number leaves the variable as it was and is replaced by its value.
 */
public class ControlParsedNumberField extends ControlSwingElement {
  private final JTextField field = new JTextField(6);

  public ControlParsedNumberField() {
    field.addActionListener(e -> entered());
  }

  @Override public Component getComponent() { return field; }

  private void entered() {
    if (!field.isEditable() || !field.isEnabled()) return;
    double v;
    try {
      v = Double.parseDouble(field.getText().trim());
    } catch (NumberFormatException ex) {
      showValue();
      return;
    }
    writeVariable("variable", v);
    showValue();
    fireActions("action");
  }

  private void showValue() {
    Object v = value("variable");
    if (v instanceof Integer || v instanceof Long) field.setText(v.toString());
    else if (v != null) field.setText(format((String) value("format"), toDouble(v, 0)));
  }

  @Override
  protected void applyValue(String property, Object value) {
    switch (property) {
      case "variable": case "format": showValue(); break;
      case "editable": field.setEditable(toBool(value, true)); break;
      default: super.applyValue(property, value);
    }
  }
}
