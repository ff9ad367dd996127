// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.drawing3d;

import java.awt.Component;

import org.colos.ejs.library.control.swing.ControlSwingElement;
import org.opensourcephysics.drawing3d.DrawingPanel3D;

/** A placeholder DrawingPanel3D: it keeps its properties (limits, camera...) and takes no input. */
public class ControlDrawingPanel3D extends ControlSwingElement {
  private final DrawingPanel3D panel = new DrawingPanel3D();

  @Override public Component getComponent() { return panel; }
}
