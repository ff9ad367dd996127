// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.opensourcephysics.display;

import java.util.HashMap;
import java.util.Map;

/** Base of the stand-in drawables (2D and 3D): they keep their resolved properties and draw nothing. */
public class DrawableElement {
  private final Map<String, Object> properties = new HashMap<>();

  public Object getProperty(String name) { return properties.get(name); }

  public void setProperty(String name, Object value) { properties.put(name, value); }

  public double getX() { return number("x"); }

  public double getY() { return number("y"); }

  public boolean isVisible() { Object v = properties.get("visible"); return !(v instanceof Boolean) || (Boolean) v; }

  private double number(String name) {
    Object v = properties.get(name);
    return v instanceof Number ? ((Number) v).doubleValue() : 0;
  }
}
