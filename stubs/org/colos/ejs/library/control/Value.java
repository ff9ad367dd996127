// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control;

/** A value of the view's variable table. */
public class Value {
  private final Object object;

  public Value(Object object) { this.object = object; }

  public Object getObject() { return object; }

  public double getDouble() { return ControlElement.toDouble(object, 0); }

  public boolean getBoolean() { return ControlElement.toBool(object, false); }
}
