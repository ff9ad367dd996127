// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

/**
 * A JSliderDouble bound to "variable" over [minimum, maximum]. While the knob is dragged the variable
 * is written and "dragaction" runs; on release "action" runs. A jump (track click, keyboard) writes
 * the variable and runs both. "format" titles it with the value.
 */
public class ControlSlider extends ControlSwingElement {
  private final JSliderDouble slider = new JSliderDouble();
  private final TitledBorder title = BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(), "");
  private boolean internal;
  private int knob;

  public ControlSlider() {
    slider.addChangeListener(e -> {
      if (internal) return;
      boolean moved = slider.getValue() != knob;
      knob = slider.getValue();
      if (moved) {
        writeVariable("variable", slider.readKnob());
        showTitle();
      }
      if (slider.getValueIsAdjusting()) {
        if (moved) fireActions("dragaction");
      } else if (moved) {
        fireActions("dragaction", "action");
      } else {
        fireActions("action");
      }
    });
  }

  @Override public Component getComponent() { return slider; }

  @Override
  protected void applyValue(String property, Object value) {
    internal = true;
    try {
      switch (property) {
        case "variable": slider.setDoubleValue(toDouble(value, 0)); showTitle(); break;
        case "minimum": slider.setDoubleMinimum(toDouble(value, 0)); break;
        case "maximum": slider.setDoubleMaximum(toDouble(value, 1)); break;
        case "format": showTitle(); break;
        default: super.applyValue(property, value);
      }
    } finally {
      knob = slider.getValue();
      internal = false;
    }
  }

  private void showTitle() {
    Object f = value("format");
    if (f == null) return;
    title.setTitle(format(f.toString(), slider.getDoubleValue()));
    if (slider.getBorder() != title) slider.setBorder(title);
    slider.repaint();
  }
}
