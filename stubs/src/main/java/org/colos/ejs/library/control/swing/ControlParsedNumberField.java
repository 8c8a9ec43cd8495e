// Part of the stand-in for the outside simulation library: a number field that takes arithmetic expressions.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JTextField bound to a double. From the first keystroke until a valid entry, the variable is
 * blocked; Enter parses an expression (numbers, + - * / ^, parentheses, pi), sets the value and runs
 * action. Text that cannot be parsed turns the field red and changes nothing.
 */
public class ControlParsedNumberField extends ControlElement {
  static private final Color ERROR = new Color(255, 160, 160);
  private final JTextField field = new JTextField(6);
  private final DecimalFormat format = new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.US));
  private final Color background = field.getBackground();
  private boolean editing = false;

  public ControlParsedNumberField() {
    field.getDocument().addDocumentListener(new DocumentListener() {
      @Override public void insertUpdate(DocumentEvent event) { typed(); }
      @Override public void removeUpdate(DocumentEvent event) { typed(); }
      @Override public void changedUpdate(DocumentEvent event) { }
    });
    field.addActionListener(event -> commit());
  }

  @Override public Object getObject() { return field; }

  private void typed() {
    if (internal || getBinding("variable") == null) return;
    editing = true;
    control.blockVariable(getBinding("variable"));
  }

  private void commit() {
    double value;
    try { value = new ExpressionParser(field.getText()).parse(); }
    catch (RuntimeException exc) {
      field.setBackground(ERROR);
      return;
    }
    field.setBackground(background);
    editing = false;
    variableChanged("variable", value);
    runAction("action");
  }

  @Override protected void apply(String property, Object value) {
    switch (property) {
      case "variable":
        String text = format.format(toDouble(value));
        if (!editing && !text.equals(field.getText())) field.setText(text);
        break;
      case "editable": field.setEditable(toBoolean(value)); break;
      default: super.apply(property, value);
    }
  }

  /** Recursive descent: sum = product {(+|-) product}; product = signed {(*|/) signed}; signed = [+|-] signed | power; power = atom [^ signed]. */
  static private class ExpressionParser {
    private final String text;
    private int position = 0;

    ExpressionParser(String text) { this.text = text.replace(" ", "").toLowerCase(Locale.ROOT); }

    double parse() {
      double value = sum();
      if (position != text.length()) throw new IllegalArgumentException("Unexpected text at " + position);
      return value;
    }

    private boolean take(char c) {
      if (position < text.length() && text.charAt(position) == c) {
        position++;
        return true;
      }
      return false;
    }

    private double sum() {
      double value = product();
      while (true) {
        if (take('+')) value += product();
        else if (take('-')) value -= product();
        else return value;
      }
    }

    private double product() {
      double value = signed();
      while (true) {
        if (take('*')) value *= signed();
        else if (take('/')) value /= signed();
        else return value;
      }
    }

    private double signed() {
      if (take('-')) return -signed();
      if (take('+')) return signed();
      return power();
    }

    private double power() {
      double base = atom();
      return take('^') ? Math.pow(base, signed()) : base;
    }

    /**
     * This stub's parser reads only numbers, pi and the operators, unlike the library's parsed
     * number field, which also evaluates functions such as sin or sqrt.
     */
    private double atom() {
      if (take('(')) {
        double value = sum();
        if (!take(')')) throw new IllegalArgumentException("Missing )");
        return value;
      }
      if (text.startsWith("pi", position)) {
        position += 2;
        return Math.PI;
      }
      int start = position;
      while (position < text.length() && (Character.isDigit(text.charAt(position)) || text.charAt(position) == '.'
          || (text.charAt(position) == 'e' && position > start)
          || ((text.charAt(position) == '-' || text.charAt(position) == '+') && text.charAt(position - 1) == 'e'))) {
        position++;
      }
      return Double.parseDouble(text.substring(start, position));
    }
  }
}
