// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

/** A JSlider over a double range [minimum, maximum] (1000 steps). */
public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  private double min = 0, max = 1, value = 0;

  public JSliderDouble() {
    super(0, STEPS, 0);
  }

  public double getDoubleMinimum() { return min; }
  public double getDoubleMaximum() { return max; }
  public double getDoubleValue() { return value; }

  public void setDoubleMinimum(double m) { min = m; place(); }
  public void setDoubleMaximum(double m) { max = m; place(); }
  public void setDoubleValue(double v) { value = v; place(); }

  /** Reads the value from the knob position (after a user move). */
  double readKnob() {
    value = max == min ? min : min + (max - min) * getValue() / STEPS;
    return value;
  }

  private void place() {
    double f = max == min ? 0 : (value - min) / (max - min);
    if (Double.isNaN(f)) f = 0;
    int pos = (int) Math.round(Math.max(0, Math.min(1, f)) * STEPS);
    if (pos != getValue()) setValue(pos);
  }
}
