// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library;

/** Moodle connection of the applet path: inert. */
public class MoodleConnection {
  public MoodleConnection(LauncherApplet applet, Simulation simulation) { }
}
