// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.JScrollPane;

import org.colos.ejs.library.control.ControlElement;

/** A JScrollPane; its child goes in the viewport. */
public class ControlScrollPanel extends ControlSwingElement {
  private final JScrollPane scroll = new JScrollPane();

  @Override public Component getComponent() { return scroll; }

  @Override
  protected void addChild(ControlElement child) {
    if (child instanceof ControlSwingElement) scroll.setViewportView(((ControlSwingElement) child).getComponent());
  }
}
