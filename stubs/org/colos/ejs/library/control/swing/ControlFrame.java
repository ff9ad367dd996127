// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.colos.ejs.library.Simulation;

/**
 * A JFrame (its content pane when there is no display). Closing a frame with exit=true runs its
 * onClosing action, pauses the simulation and ends the program; other frames just hide.
 */
public class ControlFrame extends ControlWindow {
  private final JPanel content = new JPanel(new BorderLayout());
  private final JFrame frame;

  public ControlFrame() {
    if (GraphicsEnvironment.isHeadless()) {
      frame = null;
      return;
    }
    frame = new JFrame();
    frame.setContentPane(content);
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent e) { closing(); }
    });
  }

  @Override public Object getObject() { return frame != null ? frame : content; }
  @Override public Component getComponent() { return content; }
  @Override public Container getContainer() { return content; }

  @Override
  protected void applyValue(String property, Object value) {
    switch (property) {
      case "title": if (frame != null) frame.setTitle(toText(value)); break;
      case "size": {
        Dimension d = toDimension(value);
        if (d == null) break;
        content.setPreferredSize(d);
        if (frame != null) frame.setSize(d);
        break;
      }
      case "location": {
        Dimension d = toDimension(value);
        if (d != null && frame != null) frame.setLocation(d.width, d.height);
        break;
      }
      case "visible": setWanted(toBool(value, true)); break;
      // In this stub "resizable" is ignored, so the frame keeps the Swing default and can always
      // be resized; the library's frame element applies this property and gives a fixed-size
      // window when it is false.
      case "exit": case "waitForReset": case "resizable": break;
      default: super.applyValue(property, value);
    }
  }

  @Override
  protected void showWindow(boolean visible) {
    if (frame == null || name.equals(control.getLentWindowName())) return;
    frame.setVisible(visible);
  }

  private void closing() {
    if (toBool(value("exit"), false)) {
      control.runAction(rawValue("onClosing"));
      Object target = control.getDefaultTarget();
      if (target instanceof Simulation) ((Simulation) target).pause();
      System.exit(0);
    }
    control.runAction(rawValue("onClosing"));
    frame.setVisible(false);
  }
}
