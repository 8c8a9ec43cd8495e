// Part of the stand-in for the outside simulation library: a slider element.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JSliderDouble bound to a double between minimum and maximum. format shows the value in the
 * slider's titled border (e.g. "a: 0.000"). Moving it sets the value and runs dragaction.
 */
public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private double value = 0, minimum = 0, maximum = 1;
  private DecimalFormat format = null;

  public ControlSlider() {
    slider.addChangeListener(event -> {
      if (internal) return;
      value = slider.getDoubleValue();
      showValue();
      variableChanged("variable", value);
      runAction("dragaction");
    });
  }

  @Override public Object getObject() { return slider; }

  @Override protected void apply(String property, Object newValue) {
    switch (property) {
      case "variable": value = toDouble(newValue); break;
      case "minimum": minimum = toDouble(newValue); break;
      case "maximum": maximum = toDouble(newValue); break;
      case "format": format = new DecimalFormat(newValue.toString(), DecimalFormatSymbols.getInstance(Locale.US)); break;
      default: super.apply(property, newValue); return;
    }
    slider.setDoubleRange(minimum, maximum);
    slider.setDoubleValue(value);
    showValue();
  }

  private void showValue() {
    if (format != null) slider.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
        format.format(value), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, slider.getFont()));
  }
}
