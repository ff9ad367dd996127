// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.swing;

/**
 * A JButton bound to a boolean "variable": while it is true the button shows textOn and a click
 * runs actionOn; while false, textOff and actionOff. A click flips the variable first.
 */
public class ControlTwoStateButton extends ControlButton {

  private boolean state() { return toBool(value("variable"), true); }

  private void showState() { button.setText(toText(value(state() ? "textOn" : "textOff"))); }

  @Override
  protected void clicked() {
    boolean on = state();
    writeVariable("variable", !on);
    showState();
    fireActions("action", on ? "actionOn" : "actionOff");
  }

  @Override
  protected void applyValue(String property, Object value) {
    switch (property) {
      case "variable": case "textOn": case "textOff": showState(); break;
      default: super.applyValue(property, value);
    }
  }
}
