// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.swing;

import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.EjsControl;

/**
 * Base of windows. While "keep hidden" is on, no window shows; turning it off shows those made
 * since it was turned on whose visible is true.
 */
public abstract class ControlWindow extends ControlSwingElement {
  private static final List<ControlWindow> WINDOWS = new ArrayList<>();
  private static boolean keepHidden;
  private boolean wanted;

  protected ControlWindow() {
    synchronized (WINDOWS) { WINDOWS.add(this); }
  }

  public static void setKeepHidden(boolean hidden) {
    keepHidden = hidden;
    ControlWindow[] all;
    synchronized (WINDOWS) {
      all = WINDOWS.toArray(new ControlWindow[0]);
      WINDOWS.clear();
    }
    if (hidden) return;
    EjsControl.runOnEventThread(() -> {
      for (ControlWindow w : all) if (w.wanted) w.showWindow(true);
    });
  }

  /** The visible property: remembered, and applied unless windows are kept hidden. */
  protected void setWanted(boolean visible) {
    wanted = visible;
    if (!keepHidden) showWindow(visible);
  }

  protected abstract void showWindow(boolean visible);
}
