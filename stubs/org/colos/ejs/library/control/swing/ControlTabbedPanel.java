// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JTabbedPane;

import org.colos.ejs.library.control.ControlElement;

/** A JTabbedPane: each child is a tab, titled from the comma-separated "tabTitles"; "selected" is the tab index. */
public class ControlTabbedPanel extends ControlSwingElement {
  private final JTabbedPane tabs = new JTabbedPane();
  private boolean internal;

  public ControlTabbedPanel() {
    tabs.addChangeListener(e -> {
      if (!internal && isBound("selected")) {
        writeVariable("selected", tabs.getSelectedIndex());
        fireActions("action");
      }
    });
  }

  @Override public Component getComponent() { return tabs; }
  @Override public Container getContainer() { return tabs; }

  @Override
  protected void addChild(ControlElement child) {
    if (!(child instanceof ControlSwingElement)) return;
    Component comp = ((ControlSwingElement) child).getComponent();
    if (tabs.indexOfComponent(comp) >= 0) return;
    internal = true;
    tabs.addTab(title(tabs.getTabCount(), child.getName()), comp);
    select();
    internal = false;
  }

  @Override
  protected void applyValue(String property, Object value) {
    switch (property) {
      case "tabTitles":
        for (int i = 0; i < tabs.getTabCount(); i++) tabs.setTitleAt(i, title(i, tabs.getTitleAt(i)));
        break;
      case "selected": internal = true; select(); internal = false; break;
      default: super.applyValue(property, value);
    }
  }

  private void select() {
    int i = (int) Math.round(toDouble(value("selected"), 0));
    if (i >= 0 && i < tabs.getTabCount() && tabs.getSelectedIndex() != i) tabs.setSelectedIndex(i);
  }

  private String title(int i, String def) {
    Object t = value("tabTitles");
    if (t == null) return def;
    String[] titles = toText(t).split(",");
    return i < titles.length ? titles[i].trim() : def;
  }
}
