// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/** Runtime settings: look and feel, launcher mode. */
public class OSPRuntime {
  private static boolean launcherMode;

  /**
   * Sets the Swing look and feel by name (an installed one such as "Nimbus" or "Metal", "SYSTEM",
   * "CROSS_PLATFORM", or a class name); decorated asks Swing to decorate frames and dialogs.
   */
  public static boolean setLookAndFeel(boolean decorated, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorated);
    JDialog.setDefaultLookAndFeelDecorated(decorated);
    try {
      String n = name == null ? "" : name.trim();
      String className = null;
      if (n.equalsIgnoreCase("SYSTEM") || n.equalsIgnoreCase("NATIVE")) className = UIManager.getSystemLookAndFeelClassName();
      else if (n.equalsIgnoreCase("CROSS_PLATFORM") || n.equalsIgnoreCase("DEFAULT")) className = UIManager.getCrossPlatformLookAndFeelClassName();
      else for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
        if (info.getName().equalsIgnoreCase(n)) className = info.getClassName();
      UIManager.setLookAndFeel(className != null ? className : n);
      return true;
    } catch (Exception ex) {
      System.err.println("Look and feel not available: " + name);
      return false;
    }
  }

  public static void setLauncherMode(boolean mode) { launcherMode = mode; }

  public static boolean isLauncherMode() { return launcherMode; }
}
