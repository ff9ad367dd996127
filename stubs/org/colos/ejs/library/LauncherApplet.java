// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library;

/** Applet launcher: only a type here (the desktop program never has one). */
public class LauncherApplet {
  public String getParameter(String name) { return null; }
  public void captureWindow(Model model, String windowName) { }
}
