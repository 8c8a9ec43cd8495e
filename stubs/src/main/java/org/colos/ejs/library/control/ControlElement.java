// Part of the stand-in for the outside simulation library: an element of a view, configured by named properties.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

/**
 * An element of a view. A property value given to setProperty is one of: "%_target.method()%",
 * evaluated at every update; an action, for the action properties; the name of a value in the
 * control's table, bound and read at every update (for text-like properties a name is taken as
 * text); else a constant. Subclasses turn values into their object's state in apply().
 */
public abstract class ControlElement {
  static private final Set<String> ACTIONS = new HashSet<String>(Arrays.asList("action", "actionOn", "actionOff",
      "pressAction", "pressaction", "dragAction", "dragaction", "onClosing", "_ejs_SecondAction_"));
  static private final Set<String> TEXTS = new HashSet<String>(Arrays.asList("text", "title", "tooltip", "textOn",
      "textOff", "borderTitle", "tabTitles", "format", "xFormat", "yFormat", "image", "imageFile", "font", "layout",
      "position", "parent", "style", "borderType", "alignment"));
  static private final Map<String,Color> COLORS = new HashMap<String,Color>();
  static {
    for (Field field : Color.class.getFields()) {
      if (Modifier.isStatic(field.getModifiers()) && field.getType() == Color.class) {
        try { COLORS.put(field.getName().replace("_", "").toLowerCase(Locale.ROOT), (Color) field.get(null)); }
        catch (IllegalAccessException exc) { }
      }
    }
  }

  protected EjsControl control;
  protected String name;
  private final Map<String,String> bound = new LinkedHashMap<String,String>();
  private final Map<String,String> expressions = new LinkedHashMap<String,String>();
  private final Map<String,String> actions = new HashMap<String,String>();
  private String position = null;
  /** True while the control sets a value, so that Swing listeners do not take it for the user's. */
  protected boolean internal = false;

  void setControl(EjsControl control, String name) {
    this.control = control;
    this.name = name;
  }

  /** The object the view casts to (a Swing component, a drawable). */
  public abstract Object getObject();

  /** What is placed in the parent container. */
  public Component getComponent() { return (Component) getObject(); }

  public ControlElement setProperty(String property, String value) {
    if (value == null) return this;
    if (ACTIONS.contains(property)) {
      actions.put(property, value);
      return this;
    }
    if (property.equals("position")) position = value;
    else if (property.equals("parent")) {
      ControlElement parent = control.getElement(value);
      if (parent != null) parent.addChild(this);
      return this;
    }
    bound.remove(property);
    expressions.remove(property);
    if (value.length() > 2 && value.startsWith("%") && value.endsWith("%")) {
      expressions.put(property, value.substring(1, value.length() - 1));
      set(property, control.invoke(value.substring(1, value.length() - 1)));
    }
    else if (!TEXTS.contains(property) && control.hasValue(value)) {
      bound.put(property, value);
      set(property, control.getObject(value));
    }
    else set(property, value);
    return this;
  }

  /** Applies a value; a null one (a variable not set yet) changes nothing. */
  private void set(String property, Object value) {
    if (value == null) return;
    internal = true;
    try { apply(property, value); }
    finally { internal = false; }
  }

  /**
   * Applies a property: value is a String for constants, else what the table or expression holds.
   * Handles the properties common to Swing components; subclasses handle theirs first.
   */
  protected void apply(String property, Object value) {
    Component component = getComponent();
    if (!(component instanceof JComponent)) return;
    JComponent swing = (JComponent) component;
    switch (property) {
      case "size": swing.setPreferredSize(toDimension(value)); swing.revalidate(); break;
      case "tooltip": swing.setToolTipText(value.toString()); break;
      case "font": swing.setFont(toFont(value)); break;
      case "background": swing.setBackground(toColor(value)); break;
      case "visible": swing.setVisible(toBoolean(value)); break;
      case "enabled": swing.setEnabled(toBoolean(value)); break;
      default: break;
    }
  }

  /** Re-reads bound and evaluated properties, then lets the element refresh itself. */
  void update() {
    for (Map.Entry<String,String> entry : bound.entrySet()) set(entry.getKey(), control.getObject(entry.getValue()));
    for (Map.Entry<String,String> entry : expressions.entrySet()) set(entry.getKey(), control.invoke(entry.getValue()));
    internal = true;
    try { updated(); }
    finally { internal = false; }
  }

  /** Called after each update, with all properties read. */
  protected void updated() { }

  /** Clears accumulated data (trails). */
  protected void initialize() { }

  /** Puts a child element in this one; only containers take children. */
  protected void addChild(ControlElement child) { }

  /** Adds a child's component to a container, with its position for a border layout. */
  protected void addToContainer(Container container, ControlElement child) {
    Object constraint = null;
    if (container.getLayout() instanceof BorderLayout) {
      String position = child.position == null ? "center" : child.position;
      constraint = position.substring(0, 1).toUpperCase(Locale.ROOT) + position.substring(1).toLowerCase(Locale.ROOT);
    }
    container.add(child.getComponent(), constraint);
    container.revalidate();
  }

  /** The name of the value a property is bound to, or null. */
  protected String getBinding(String property) { return bound.get(property); }

  /** The user changed a bound property: store the value and have the view read it. */
  protected void variableChanged(String property, Object value) {
    String variable = bound.get(property);
    if (variable != null) control.variableChanged(variable, value);
  }

  /** Runs the element's action of that property, if it has one, then its second action. */
  protected void runAction(String property) {
    String action = actions.get(property);
    if (action != null) control.invoke(action);
    String second = actions.get("_ejs_SecondAction_");
    if (second != null) control.invoke(second);
  }

  // --- Conversions of constants and values

  static public double toDouble(Object value) {
    if (value instanceof Number) return ((Number) value).doubleValue();
    return Double.parseDouble(value.toString().trim());
  }

  static public boolean toBoolean(Object value) {
    if (value instanceof Boolean) return (Boolean) value;
    return Boolean.parseBoolean(value.toString().trim());
  }

  /** A colour: a Color, a name (red, MAGENTA, LIGHTGRAY) or "r,g,b[,alpha]". */
  static public Color toColor(Object value) {
    if (value instanceof Color) return (Color) value;
    String text = value.toString().trim();
    Color named = COLORS.get(text.replace("_", "").toLowerCase(Locale.ROOT));
    if (named != null) return named;
    int[] parts = toInts(text);
    return new Color(parts[0], parts[1], parts[2], parts.length > 3 ? parts[3] : 255);
  }

  /** A font "Name,STYLE,size". */
  static public Font toFont(Object value) {
    if (value instanceof Font) return (Font) value;
    String[] parts = value.toString().split(",");
    return new Font(parts[0].trim(), intConstant(Font.class, parts[1]), Integer.parseInt(parts[2].trim()));
  }

  static public Dimension toDimension(Object value) {
    int[] parts = toInts(value.toString());
    return new Dimension(parts[0], parts[1]);
  }

  static public Point toPoint(Object value) {
    int[] parts = toInts(value.toString());
    return new Point(parts[0], parts[1]);
  }

  /** A number, or the name of a static int constant of the class (ENABLED_X, WHEEL, ITALIC). */
  static public int intConstant(Class<?> owner, Object value) {
    if (value instanceof Number) return ((Number) value).intValue();
    String text = value.toString().trim();
    try { return Integer.parseInt(text); }
    catch (NumberFormatException exc) { }
    try { return owner.getField(text.toUpperCase(Locale.ROOT)).getInt(null); }
    catch (Exception exc) { throw new IllegalArgumentException("Unknown constant " + text); }
  }

  static private int[] toInts(String text) {
    String[] parts = text.split(",");
    int[] numbers = new int[parts.length];
    for (int i = 0; i < parts.length; i++) numbers[i] = (int) Math.round(Double.parseDouble(parts[i].trim()));
    return numbers;
  }
}
