// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.opensourcephysics.drawing3d;

import java.awt.Color;

import javax.swing.JPanel;

/** Placeholder for a 3D drawing panel: an empty panel (no renderer, no input). */
public class DrawingPanel3D extends JPanel {
  public DrawingPanel3D() {
    setBackground(Color.WHITE);
  }
}
