// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library;

/** What the simulation needs from a view. */
public interface View {
  java.awt.Component getComponent(String name);
  void read();
  void read(String variable);
  void blockVariable(String variable);
  void propagateValues();
  void update();
  void initialize();
}
