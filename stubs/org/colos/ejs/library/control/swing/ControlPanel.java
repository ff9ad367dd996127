// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/** A JPanel (border layout unless "layout" says otherwise) with an optional (titled) border. */
public class ControlPanel extends ControlSwingElement {
  private final JPanel panel = new JPanel(new BorderLayout());

  @Override public Component getComponent() { return panel; }
  @Override public Container getContainer() { return panel; }

  @Override
  protected void applyValue(String property, Object value) {
    switch (property) {
      case "borderType": case "borderTitle": case "borderPosition": case "borderJustification":
        panel.setBorder(makeBorder(value("borderType"), value("borderTitle"), value("borderPosition"),
            value("borderJustification")));
        revalidate();
        break;
      default: super.applyValue(property, value);
    }
  }

  /** Border types: EMPTY, LINE, ROUNDED, ETCHED, RAISED, LOWERED, each may end in _TITLED (or TITLED alone). */
  static Border makeBorder(Object type, Object title, Object position, Object justification) {
    String t = type == null ? (title == null ? "" : "TITLED") : type.toString().toUpperCase();
    Border base;
    if (t.contains("ROUNDED")) base = new LineBorder(Color.GRAY, 1, true);
    else if (t.contains("LINE")) base = new LineBorder(Color.GRAY, 1);
    else if (t.contains("RAISED")) base = BorderFactory.createRaisedBevelBorder();
    else if (t.contains("LOWERED")) base = BorderFactory.createLoweredBevelBorder();
    else if (t.contains("EMPTY")) base = BorderFactory.createEmptyBorder();
    else if (t.isEmpty()) return null;
    else base = BorderFactory.createEtchedBorder();
    if (!t.contains("TITLED")) return base;
    return new TitledBorder(base, toText(title), justification(justification), titlePosition(position));
  }

  private static int justification(Object o) {
    String s = o == null ? "" : o.toString().toUpperCase();
    switch (s) {
      case "CENTER": return TitledBorder.CENTER;
      case "RIGHT": return TitledBorder.RIGHT;
      case "TRAILING": return TitledBorder.TRAILING;
      case "LEADING": return TitledBorder.LEADING;
      default: return TitledBorder.LEFT;
    }
  }

  private static int titlePosition(Object o) {
    String s = o == null ? "" : o.toString().toUpperCase();
    switch (s) {
      case "ABOVE_TOP": return TitledBorder.ABOVE_TOP;
      case "BELOW_TOP": return TitledBorder.BELOW_TOP;
      case "BOTTOM": return TitledBorder.BOTTOM;
      case "ABOVE_BOTTOM": return TitledBorder.ABOVE_BOTTOM;
      case "BELOW_BOTTOM": return TitledBorder.BELOW_BOTTOM;
      default: return TitledBorder.TOP;
    }
  }
}
