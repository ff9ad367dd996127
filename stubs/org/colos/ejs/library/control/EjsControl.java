// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlSwingElement;

/**
 * The view's base: a table of named variables (filled by propagateValues()), the named elements,
 * and the targets ("_model", "_simulation", default) on which action and expression strings such
 * as "_model._method_for_x()" or "updateAfterModelAction()" are invoked by reflection.
 */
public class EjsControl {
  private static final Pattern CALL = Pattern.compile("\\s*(?:(\\w+)\\.)?(\\w+)\\(\\)\\s*;?\\s*");
  private static int defaultScreen;

  private final Object defaultTarget;
  private final String mainName;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, Object> variables = new HashMap<>();
  private final Set<String> listeners = new HashSet<>();
  private final Map<String, Method> methods = new HashMap<>();
  private final Set<String> reported = new HashSet<>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  /**
   * @param defaultTarget target of actions without prefix (the simulation)
   * @param name when not null, the window of that name is lent to another program (getModelPane)
   *          and is not shown by this view
   * @param frame parent frame (kept; not used)
   */
  public EjsControl(Object defaultTarget, String name, Frame frame) {
    this.defaultTarget = defaultTarget;
    this.mainName = name;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void setUserCodebase(URL url) { userCodebase = url; }

  /** No menu in the stand-in. */
  public void addElementsMenuEntries() { }

  public void addListener(String variable) { listeners.add(variable); }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public boolean isUpdateSimulation() { return updateSimulation; }

  public Object getDefaultTarget() { return defaultTarget; }

  public String getLentWindowName() { return mainName; }

  // ---- hooks the generated view overrides ----
  public void read() { }
  public void read(String variable) { }
  public void blockVariable(String variable) { }
  public void propagateValues() { }

  // ---- elements ----
  public ControlElement addElement(ControlElement element, String name) {
    element.setup(this, name);
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** The element of that name; an unknown name gives an inert element (and a warning). */
  public ControlElement getConfigurableElement(String name) {
    ControlElement e = elements.get(name);
    if (e != null) return e;
    if (reported.add("missing:" + name)) System.err.println("View has no element named " + name);
    ControlElement dummy = new ControlElement() {
      @Override public Object getObject() { return null; }
    };
    dummy.setup(this, name);
    return dummy;
  }

  public List<ControlElement> getElements() { return new ArrayList<>(elements.values()); }

  /** The element's Swing component; for a window, its content pane. */
  public Component getComponent(String name) {
    ControlElement e = elements.get(name);
    return e instanceof ControlSwingElement ? ((ControlSwingElement) e).getComponent() : null;
  }

  /** Clears what elements accumulate (trails). */
  public void initialize() {
    for (ControlElement e : elements.values().toArray(new ControlElement[0])) e.initialize();
  }

  /** propagateValues(), then every element re-resolves its bindings and expressions. Re-entrant. */
  public void update() {
    if (!elements.isEmpty() && !SwingUtilities.isEventDispatchThread()) {
      runOnEventThread(this::update);
      return;
    }
    propagateValues();
    for (ControlElement e : elements.values().toArray(new ControlElement[0])) {
      try {
        e.update();
      } catch (RuntimeException ex) {
        if (reported.add("update:" + e.getName())) {
          System.err.println("Could not update view element " + e.getName());
          ex.printStackTrace();
        }
      }
    }
  }

  // ---- variable table ----
  public boolean hasVariable(String name) { return name != null && variables.containsKey(name); }

  public Value getValue(String name) { return new Value(variables.get(name)); }
  public double getDouble(String name) { return ControlElement.toDouble(variables.get(name), 0); }
  public int getInt(String name) { return (int) Math.round(getDouble(name)); }
  public boolean getBoolean(String name) { return ControlElement.toBool(variables.get(name), false); }
  public String getString(String name) { Object o = variables.get(name); return o == null ? null : o.toString(); }
  public Object getObject(String name) { return variables.get(name); }

  public void setValue(String name, boolean value) { variables.put(name, value); }
  public void setValue(String name, int value) { variables.put(name, value); }
  public void setValue(String name, double value) { variables.put(name, value); }
  public void setValue(String name, String value) { variables.put(name, value); }
  public void setValue(String name, Object value) { variables.put(name, value); }

  /** A user edit: store the value (in the variable's own type) and let the view copy it to the model. */
  public void userWrite(String name, Object value) {
    Object old = variables.get(name);
    if (value instanceof Number && old instanceof Integer) value = (int) Math.round(((Number) value).doubleValue());
    else if (value instanceof Number && old instanceof Double) value = ((Number) value).doubleValue();
    variables.put(name, value);
    if (listeners.contains(name)) {
      try {
        read(name);
      } catch (RuntimeException ex) {
        System.err.println("Could not read view variable " + name + " into the model");
        ex.printStackTrace();
      }
    }
  }

  // ---- actions and expressions ----
  /** Runs "target.method()" or "method()" (default target). */
  public void runAction(String action) {
    if (action == null || action.trim().isEmpty()) return;
    try {
      call(action);
    } catch (InvocationTargetException ex) {
      System.err.println("Action " + action + " failed:");
      ex.getCause().printStackTrace();
    } catch (Exception ex) {
      System.err.println("Cannot run action " + action + ": " + ex);
    }
  }

  /** Value of a %...% expression: a method call on a target, or a variable. Null when it fails. */
  public Object evaluate(String expression) {
    if (hasVariable(expression)) return variables.get(expression);
    try {
      return call(expression);
    } catch (Exception ex) {
      Throwable t = ex instanceof InvocationTargetException ? ex.getCause() : ex;
      if (updateSimulation && reported.add("expr:" + expression))
        System.err.println("Cannot evaluate %" + expression + "%: " + t);
      return null;
    }
  }

  private Object call(String text) throws Exception {
    Matcher m = CALL.matcher(text);
    if (!m.matches()) throw new IllegalArgumentException("not a method call: " + text);
    Object target = m.group(1) == null ? defaultTarget : targets.get(m.group(1));
    if (target == null) throw new IllegalArgumentException("no target " + m.group(1));
    String key = target.getClass().getName() + "#" + m.group(2);
    Method method = methods.get(key);
    if (method == null) {
      method = findMethod(target.getClass(), m.group(2));
      methods.put(key, method);
    }
    return method.invoke(target);
  }

  private static Method findMethod(Class<?> c, String name) throws NoSuchMethodException {
    Method method = null;
    try {
      method = c.getMethod(name);
    } catch (NoSuchMethodException ex) {
      for (Class<?> k = c; k != null && method == null; k = k.getSuperclass()) {
        try { method = k.getDeclaredMethod(name); } catch (NoSuchMethodException ignored) { }
      }
      if (method == null) throw ex;
    }
    try { method.setAccessible(true); } catch (RuntimeException ignored) { }
    return method;
  }

  /** Runs the task on the Swing event thread and waits for it. */
  public static void runOnEventThread(Runnable task) {
    if (SwingUtilities.isEventDispatchThread()) {
      task.run();
      return;
    }
    try {
      SwingUtilities.invokeAndWait(task);
    } catch (InvocationTargetException ex) {
      ex.getCause().printStackTrace();
    } catch (InterruptedException ex) {
      Thread.currentThread().interrupt();
    }
  }
}
