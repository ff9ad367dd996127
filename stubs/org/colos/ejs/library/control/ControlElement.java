// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base of every view element. A property value is a constant, the name of a variable of the view's
 * table (a two-way binding, except for the string properties in LITERAL), a %variable% or
 * %target.method()% expression, or, for the action properties, an action string. Bound and
 * expression values are re-resolved at every update and applied when they change.
 */
public abstract class ControlElement {
  /** String properties: taken literally unless written %name%. */
  private static final Set<String> LITERAL = Set.of("parent", "layout", "position", "text", "tooltip", "title",
      "format", "xFormat", "yFormat", "tabTitles", "textOn", "textOff", "borderTitle", "borderType",
      "borderPosition", "borderJustification", "imageFile", "image", "columnNames", "font", "style",
      "elementposition", "transformation", "projectionMode", "functionx", "functiony", "functionz");
  private static final Pattern NUMBER_PATTERN = Pattern.compile("[#0][#0,]*(\\.[#0]*)?(E0+)?");

  protected EjsControl control;
  protected String name;
  protected ControlElement parentElement;
  protected final List<ControlElement> children = new ArrayList<>();
  private final Map<String, String> raw = new LinkedHashMap<>();
  private final Map<String, Object> values = new HashMap<>();

  void setup(EjsControl control, String name) {
    this.control = control;
    this.name = name;
  }

  public String getName() { return name; }

  /** The object the view keeps for this element (its Swing component or drawable). */
  public abstract Object getObject();

  public ControlElement setProperty(String property, String value) {
    raw.put(property, value);
    if (control == null) return this;
    Object v = resolve(property, value);
    values.put(property, v);
    if (v != null) applyValue(property, v);
    return this;
  }

  /** Re-resolves bound and expression properties; applies the ones that changed (arrays always). */
  public void update() {
    for (Map.Entry<String, String> e : raw.entrySet().toArray(new Map.Entry[0])) {
      String p = e.getKey(), text = e.getValue();
      if (!isDynamic(p, text)) continue;
      Object v = resolve(p, text);
      if (v == null) continue;
      Object old = values.put(p, v);
      if (v.getClass().isArray() || !v.equals(old)) applyValue(p, v);
    }
  }

  /** Clears accumulated data (trails). */
  public void initialize() { }

  /** Applies one resolved value. The base handles "parent". */
  protected void applyValue(String property, Object value) {
    if ("parent".equals(property)) {
      ControlElement p = control.getElement(value.toString());
      if (p == null) {
        System.err.println("Element " + name + ": no parent named " + value);
        return;
      }
      if (parentElement != null && parentElement != p) parentElement.children.remove(this);
      parentElement = p;
      if (!p.children.contains(this)) p.children.add(this);
      p.addChild(this);
    }
  }

  /** Places a child element inside this one (containers and drawing panels). */
  protected void addChild(ControlElement child) { }

  public ControlElement getParent() { return parentElement; }

  // ---- access for subclasses ----
  protected Object value(String property) { return values.get(property); }

  protected boolean hasProperty(String property) { return raw.containsKey(property); }

  protected String rawValue(String property) { return raw.get(property); }

  /** True when the property is bound to a variable of the view. */
  protected boolean isBound(String property) {
    String text = raw.get(property);
    return text != null && !LITERAL.contains(property) && !isExpression(text) && !isAction(property)
        && control.hasVariable(text);
  }

  /** A user change of a property: written to its variable when bound (and copied to the model). */
  protected void writeVariable(String property, Object value) {
    values.put(property, value);
    if (isBound(property)) control.userWrite(raw.get(property), value);
  }

  /** Runs the given action properties that are set, then the second action. */
  protected void fireActions(String... properties) {
    for (String p : properties) {
      String a = raw.get(p);
      if (a != null) control.runAction(a);
    }
    control.runAction(raw.get("_ejs_SecondAction_"));
  }

  // ---- resolution ----
  private static boolean isAction(String p) {
    return p.toLowerCase().contains("action") || p.equals("onClosing");
  }

  private static boolean isExpression(String text) {
    return text.length() > 2 && text.startsWith("%") && text.endsWith("%");
  }

  private boolean isDynamic(String p, String text) {
    if (text == null || isAction(p)) return false;
    return isExpression(text) || isBound(p);
  }

  private Object resolve(String p, String text) {
    if (text == null) return null;
    if (isAction(p)) return text;
    if (isExpression(text)) return control.evaluate(text.substring(1, text.length() - 1));
    if (LITERAL.contains(p)) return text;
    if (control.hasVariable(text)) return control.getObject(text);
    String t = text.trim();
    if (t.equals("true") || t.equals("false")) return Boolean.valueOf(t);
    try {
      return Double.valueOf(t);
    } catch (NumberFormatException ex) {
      // not a number
    }
    if (p.toLowerCase().contains("color") || p.equals("background") || p.equals("foreground")) {
      Color c = toColor(t);
      if (c != null) return c;
    }
    return text;
  }

  // ---- conversions ----
  public static double toDouble(Object o, double def) {
    if (o instanceof Number) return ((Number) o).doubleValue();
    if (o instanceof Boolean) return ((Boolean) o) ? 1 : 0;
    if (o instanceof String) {
      try { return Double.parseDouble(((String) o).trim()); } catch (NumberFormatException ex) { return def; }
    }
    return def;
  }

  public static boolean toBool(Object o, boolean def) {
    if (o instanceof Boolean) return (Boolean) o;
    if (o instanceof Number) return ((Number) o).doubleValue() != 0;
    if (o instanceof String) {
      String s = ((String) o).trim();
      if (s.equalsIgnoreCase("true")) return true;
      if (s.equalsIgnoreCase("false")) return false;
      if (s.startsWith("ENABLED_")) return !s.equals("ENABLED_NONE");
    }
    return def;
  }

  public static String toText(Object o) {
    if (o == null) return "";
    if (o instanceof String[]) return String.join(",", (String[]) o);
    return o.toString();
  }

  private static final Map<String, Color> COLORS = Map.ofEntries(Map.entry("black", Color.BLACK),
      Map.entry("blue", Color.BLUE), Map.entry("cyan", Color.CYAN), Map.entry("darkgray", Color.DARK_GRAY),
      Map.entry("gray", Color.GRAY), Map.entry("green", Color.GREEN), Map.entry("lightgray", Color.LIGHT_GRAY),
      Map.entry("magenta", Color.MAGENTA), Map.entry("orange", Color.ORANGE), Map.entry("pink", Color.PINK),
      Map.entry("red", Color.RED), Map.entry("white", Color.WHITE), Map.entry("yellow", Color.YELLOW));

  /** A Color, a colour name (any case) or "r,g,b" / "r,g,b,a"; null otherwise. */
  public static Color toColor(Object o) {
    if (o instanceof Color) return (Color) o;
    if (!(o instanceof String)) return null;
    String s = ((String) o).trim().toLowerCase().replace("_", "");
    Color c = COLORS.get(s.equals("grey") ? "gray" : s);
    if (c != null) return c;
    String[] p = s.split(",");
    if (p.length < 3 || p.length > 4) return null;
    try {
      int[] v = new int[4];
      v[3] = 255;
      for (int i = 0; i < p.length; i++) v[i] = Math.max(0, Math.min(255, Integer.parseInt(p[i].trim())));
      return new Color(v[0], v[1], v[2], v[3]);
    } catch (NumberFormatException ex) {
      return null;
    }
  }

  /** "w,h" (also "x,y" locations). */
  public static Dimension toDimension(Object o) {
    if (o instanceof Dimension) return (Dimension) o;
    if (o == null) return null;
    String[] p = o.toString().split(",");
    if (p.length != 2) return null;
    try {
      return new Dimension((int) Double.parseDouble(p[0].trim()), (int) Double.parseDouble(p[1].trim()));
    } catch (NumberFormatException ex) {
      return null;
    }
  }

  /** "Family,STYLE,size", STYLE one of PLAIN, BOLD, ITALIC, BOLD+ITALIC. */
  public static Font toFont(Object o) {
    if (o instanceof Font) return (Font) o;
    if (o == null) return null;
    String[] p = o.toString().split(",");
    if (p.length != 3) return null;
    String st = p[1].trim().toUpperCase();
    int style = (st.contains("BOLD") ? Font.BOLD : 0) | (st.contains("ITALIC") ? Font.ITALIC : 0);
    try {
      return new Font(p[0].trim(), style, Integer.parseInt(p[2].trim()));
    } catch (NumberFormatException ex) {
      return null;
    }
  }

  /** Formats with a pattern such as "rho1: 0.000" (text around a decimal pattern) or, with none, "0.0####". */
  public static String format(String pattern, double value) {
    String prefix = "", suffix = "", number = "0.0####";
    if (pattern != null) {
      Matcher m = NUMBER_PATTERN.matcher(pattern);
      int start = -1, end = -1;
      while (m.find()) { start = m.start(); end = m.end(); }
      if (start >= 0) {
        prefix = pattern.substring(0, start);
        number = pattern.substring(start, end);
        suffix = pattern.substring(end);
      } else {
        prefix = pattern;
      }
    }
    DecimalFormat f = new DecimalFormat(number, DecimalFormatSymbols.getInstance(Locale.US));
    return prefix + f.format(value) + suffix;
  }
}
