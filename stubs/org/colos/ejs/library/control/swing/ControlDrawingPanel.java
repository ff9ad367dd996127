// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.drawing2d.ControlElement2D;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A DrawingPanel2D with world limits minimumX..maximumY. A press on an interactive element (see
 * ControlElement2D) presses, drags and releases it; a press elsewhere runs the panel's
 * "pressaction" (drag: "dragaction", release: "releaseaction"). A key writes its code into the
 * "keyPressed" variable and runs "keyAction".
 */
public class ControlDrawingPanel extends ControlSwingElement {
  protected final DrawingPanel2D panel = new DrawingPanel2D();
  private ControlElement2D target;

  public ControlDrawingPanel() {
    MouseAdapter mouse = new MouseAdapter() {
      @Override public void mousePressed(MouseEvent e) { if (shown()) pressed(e); }
      @Override public void mouseDragged(MouseEvent e) { if (shown()) dragged(e); }
      @Override public void mouseReleased(MouseEvent e) { if (shown()) released(e); }
    };
    panel.addMouseListener(mouse);
    panel.addMouseMotionListener(mouse);
    panel.addKeyListener(new KeyAdapter() {
      @Override public void keyPressed(KeyEvent e) {
        writeVariable("keyPressed", e.getKeyCode());
        fireActions("keyAction");
      }
    });
  }

  @Override public Component getComponent() { return panel; }

  private boolean shown() { return panel.getWidth() > 0 && panel.getHeight() > 0; }

  @Override
  protected void addChild(ControlElement child) {
    if (child instanceof ControlElement2D) panel.addDrawable(((ControlElement2D) child).getDrawable());
    panel.repaint();
  }

  private void pressed(MouseEvent e) {
    panel.requestFocusInWindow();
    panel.setMousePixel(e.getX(), e.getY());
    target = null;
    List<ControlElement> kids = children;
    for (int i = kids.size() - 1; i >= 0 && target == null; i--) {
      if (!(kids.get(i) instanceof ControlElement2D)) continue;
      ControlElement2D el = (ControlElement2D) kids.get(i);
      int index = el.hit(panel, e.getX(), e.getY());
      if (index >= 0) {
        target = el;
        el.pressed(index);
      }
    }
    for (ControlElement k : kids) if (k != target && k instanceof ControlElement2D) ((ControlElement2D) k).clearInteraction();
    if (target == null) fireActions("pressaction");
  }

  private void dragged(MouseEvent e) {
    panel.setMousePixel(e.getX(), e.getY());
    if (target != null) target.dragged(panel.getMouseX(), panel.getMouseY());
    else if (hasProperty("dragaction")) fireActions("dragaction");
  }

  private void released(MouseEvent e) {
    panel.setMousePixel(e.getX(), e.getY());
    if (target != null) target.released();
    else if (hasProperty("releaseaction")) fireActions("releaseaction");
    target = null;
  }

  @Override
  protected void applyValue(String property, Object value) {
    switch (property) {
      case "minimumX": panel.setMinimumX(toDouble(value, -1)); break;
      case "maximumX": panel.setMaximumX(toDouble(value, 1)); break;
      case "minimumY": panel.setMinimumY(toDouble(value, -1)); break;
      case "maximumY": panel.setMaximumY(toDouble(value, 1)); break;
      case "square": panel.setSquareAspect(toBool(value, false)); break;
      default: super.applyValue(property, value);
    }
  }
}
