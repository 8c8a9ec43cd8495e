// Part of the stand-in for the outside simulation library: the base of a view, a table of named values and elements.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Keeps named values (the model's variables), named targets for actions and named elements.
 * update() pushes the model into the table (propagateValues) and has every element re-read its
 * bound properties; a change made by the user is stored, read back into the model and followed
 * by the element's actions.
 */
public class EjsControl {
  static private int defaultScreen = -1;

  private final Simulation simulation;
  private final String mainWindowName;
  private final Frame parentFrame;
  private final Map<String,Object> values = new HashMap<String,Object>();
  private final Map<String,Object> targets = new HashMap<String,Object>();
  private final Map<String,ControlElement> elements = new LinkedHashMap<String,ControlElement>();
  private final Set<String> listeners = new HashSet<String>();
  private final Map<String,Method> methods = new HashMap<String,Method>();
  private boolean updateSimulation = true, resetDone = false;
  private URL userCodebase = null;

  /** A value of the table. */
  static public class Value {
    private final Object object;
    Value(Object object) { this.object = object; }
    public Object getObject() { return object; }
  }

  public EjsControl(Simulation simulation, String mainWindowName, Frame parentFrame) {
    this.simulation = simulation;
    this.mainWindowName = mainWindowName;
    this.parentFrame = parentFrame;
  }

  /** Windows open on this screen. */
  static public void setDefaultScreen(int screen) { defaultScreen = screen; }
  static public int getDefaultScreen() { return defaultScreen; }

  public Simulation getSimulation() { return simulation; }

  /** True for the main window of a view given a parent frame: its content is embedded by the caller. */
  public boolean isEmbedded(String name) { return parentFrame != null && name.equals(mainWindowName); }
  public boolean isResetDone() { return resetDone; }

  // --- Values

  public void setValue(String name, boolean value) { values.put(name, value); }
  public void setValue(String name, int value) { values.put(name, value); }
  public void setValue(String name, double value) { values.put(name, value); }
  public void setValue(String name, Object value) { values.put(name, value); }
  public boolean getBoolean(String name) { return ControlElement.toBoolean(values.get(name)); }
  public int getInt(String name) { return (int) ControlElement.toDouble(values.get(name)); }
  public double getDouble(String name) { return ControlElement.toDouble(values.get(name)); }
  public Object getObject(String name) { return values.get(name); }
  public Value getValue(String name) { return new Value(values.get(name)); }
  boolean hasValue(String name) { return values.containsKey(name); }

  /** The view's read(name) is called for each name given here when the user changes it. */
  public void addListener(String name) { listeners.add(name); }

  /** Stores a value the user changed and has the view read it into the model. */
  void variableChanged(String name, Object value) {
    values.put(name, value);
    if (listeners.contains(name)) read(name);
  }

  // --- What the program's view overrides

  public void read(String name) { }
  public void propagateValues() { }
  public void blockVariable(String name) { }

  // --- Targets and actions

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** While false, no element action reaches the simulation. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  /**
   * Runs "_target.method()" on that target, or "method()" on the simulation, and returns the result.
   * Errors thrown by the method are printed.
   */
  Object invoke(String call) {
    int dot = call.indexOf('.');
    int paren = call.indexOf('(');
    Object target = (dot > 0 && dot < paren) ? targets.get(call.substring(0, dot)) : simulation;
    if (target == simulation && !updateSimulation) return null;
    try {
      Method method = methods.get(call);
      if (method == null) {
        method = target.getClass().getMethod(call.substring(dot < paren ? dot + 1 : 0, paren).trim());
        methods.put(call, method);
      }
      return method.invoke(target);
    }
    catch (InvocationTargetException exc) { exc.getCause().printStackTrace(); }
    catch (Exception exc) { System.err.println("Cannot run " + call + ": " + exc); }
    return null;
  }

  // --- Elements

  /** Adds an element under a name and returns it for its properties to be set. */
  public ControlElement addElement(ControlElement element, String name) {
    element.setControl(this, name);
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }
  public ControlElement getConfigurableElement(String name) { return elements.get(name); }

  /** The visible component of the element: for a frame, its content pane. */
  public Component getComponent(String name) {
    ControlElement element = elements.get(name);
    return element == null ? null : element.getComponent();
  }

  /** Plain: elements have no menus here. */
  public void addElementsMenuEntries() { }

  /** Relative resource names are looked for here first, then in the search paths and the class path. */
  public void setUserCodebase(URL codebase) { userCodebase = codebase; }

  public URL getResource(String name) {
    if (userCodebase != null) {
      try {
        URL url = new URL(userCodebase, name);
        url.openStream().close();
        return url;
      }
      catch (Exception exc) { }
    }
    return ResourceLoader.getURL(name);
  }

  // --- Life cycle

  /** Clears what elements accumulated (trails). */
  public void initialize() {
    for (ControlElement element : elements.values()) element.initialize();
  }

  /** Clears what elements accumulated; from now on windows waiting for a reset may show. */
  public void reset() {
    resetDone = true;
    initialize();
  }

  /** Pushes the model's values into the table, then every element re-reads its bound properties. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }
}
