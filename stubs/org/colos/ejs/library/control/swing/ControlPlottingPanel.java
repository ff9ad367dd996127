// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.swing;

import javax.swing.BorderFactory;

/** A drawing panel for plots: as ControlDrawingPanel, with its "title" shown as a border title. */
public class ControlPlottingPanel extends ControlDrawingPanel {

  @Override
  protected void applyValue(String property, Object value) {
    if ("title".equals(property)) {
      panel.setBorder(BorderFactory.createTitledBorder(toText(value)));
      revalidate();
    } else {
      super.applyValue(property, value);
    }
  }
}
