// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.Arrays;

import javax.swing.BoxLayout;
import javax.swing.JComponent;

import org.colos.ejs.library.control.ControlElement;

/**
 * Base of the Swing elements: size, visible, enabled, tooltip, font, colours, layout of
 * containers, and placing children by their "position" (border layouts) in creation order.
 */
public abstract class ControlSwingElement extends ControlElement {

  /** The component placed in the parent (for a window, its content pane). */
  public abstract Component getComponent();

  /** Where children go; null for elements that take none. */
  public Container getContainer() { return null; }

  @Override
  public Object getObject() { return getComponent(); }

  @Override
  protected void applyValue(String property, Object value) {
    Component c = getComponent();
    switch (property) {
      case "size": {
        Dimension d = toDimension(value);
        if (d != null) { c.setPreferredSize(d); c.setMaximumSize(d); revalidate(); }
        break;
      }
      case "visible": c.setVisible(toBool(value, true)); revalidate(); break;
      case "enabled": c.setEnabled(toBool(value, true)); break;
      case "tooltip": if (c instanceof JComponent) ((JComponent) c).setToolTipText(toText(value)); break;
      case "font": { Font f = toFont(value); if (f != null) c.setFont(f); break; }
      case "background": { Color k = toColor(value); if (k != null) c.setBackground(k); break; }
      case "foreground": { Color k = toColor(value); if (k != null) c.setForeground(k); break; }
      case "layout": {
        Container ct = getContainer();
        if (ct == null) break;
        ct.setLayout(toLayout(toText(value), ct));
        for (ControlElement child : children) addChild(child);
        revalidate();
        break;
      }
      case "position": reattach(); break;
      default: super.applyValue(property, value);
    }
  }

  private void reattach() {
    if (parentElement instanceof ControlSwingElement) ((ControlSwingElement) parentElement).addChild(this);
  }

  /** Adds (or re-adds, keeping its place) a Swing child to the container. */
  @Override
  protected void addChild(ControlElement child) {
    Container ct = getContainer();
    if (ct == null || !(child instanceof ControlSwingElement)) return;
    Component comp = ((ControlSwingElement) child).getComponent();
    int index = Arrays.asList(ct.getComponents()).indexOf(comp);
    if (index >= 0) ct.remove(index);
    Object constraint = null;
    if (ct.getLayout() instanceof BorderLayout) constraint = borderPosition(((ControlSwingElement) child).value("position"));
    ct.add(comp, constraint, index);
    revalidate();
  }

  protected void revalidate() {
    Component c = getComponent();
    c.revalidate();
    c.repaint();
  }

  private static String borderPosition(Object position) {
    String p = position == null ? "center" : position.toString().trim().toLowerCase();
    switch (p) {
      case "north": return BorderLayout.NORTH;
      case "south": return BorderLayout.SOUTH;
      case "east": return BorderLayout.EAST;
      case "west": return BorderLayout.WEST;
      default: return BorderLayout.CENTER;
    }
  }

  /** border, BORDER:h,v, FLOW:align,h,v, GRID:rows,cols,h,v, HBOX, VBOX. */
  static LayoutManager toLayout(String spec, Container target) {
    String[] parts = spec.split(":", 2);
    String kind = parts[0].trim().toLowerCase();
    String[] args = parts.length > 1 ? parts[1].split(",") : new String[0];
    switch (kind) {
      case "flow": {
        int align = FlowLayout.CENTER;
        if (args.length > 0 && args[0].trim().equalsIgnoreCase("left")) align = FlowLayout.LEFT;
        if (args.length > 0 && args[0].trim().equalsIgnoreCase("right")) align = FlowLayout.RIGHT;
        return new FlowLayout(align, arg(args, 1, 5), arg(args, 2, 5));
      }
      case "grid": return new GridLayout(arg(args, 0, 0), arg(args, 1, 1), arg(args, 2, 0), arg(args, 3, 0));
      case "hbox": return new BoxLayout(target, BoxLayout.X_AXIS);
      case "vbox": return new BoxLayout(target, BoxLayout.Y_AXIS);
      default: return new BorderLayout(arg(args, 0, 0), arg(args, 1, 0));
    }
  }

  private static int arg(String[] args, int i, int def) {
    if (i >= args.length) return def;
    try { return Integer.parseInt(args[i].trim()); } catch (NumberFormatException ex) { return def; }
  }
}
