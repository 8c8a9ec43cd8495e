// Part of the stand-in for the outside simulation library: a slider over a range of doubles.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

/** A JSlider whose int positions stand for doubles in thousandths: position 1000 is 1.0. */
public class JSliderDouble extends JSlider {
  static private final double SCALE = 1000.0;

  public JSliderDouble() { super(0, 1000, 0); }

  public double getDoubleValue() { return getValue() / SCALE; }
  public void setDoubleValue(double value) { setValue((int) Math.round(value * SCALE)); }

  /** Sets the range; the position is kept within it. */
  public void setDoubleRange(double minimum, double maximum) {
    int low = (int) Math.round(minimum * SCALE), high = (int) Math.round(maximum * SCALE);
    if (high >= low) getModel().setRangeProperties(Math.max(low, Math.min(high, getValue())), 0, low, high, false);
  }
}
