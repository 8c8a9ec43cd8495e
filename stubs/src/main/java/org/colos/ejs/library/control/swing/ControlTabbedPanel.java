// Part of the stand-in for the outside simulation library: a tabbed panel element.
package org.colos.ejs.library.control.swing;

import javax.swing.JTabbedPane;

import org.colos.ejs.library.control.ControlElement;

/** A JTabbedPane: a tab per child, titled from the comma list tabTitles in child order. */
public class ControlTabbedPanel extends ControlContainer {
  private final JTabbedPane tabs = new JTabbedPane();
  private String[] titles = new String[0];
  private int selected = 0;

  @Override public Object getObject() { return tabs; }

  @Override protected void addChild(ControlElement child) {
    int index = tabs.getTabCount();
    tabs.addTab(index < titles.length ? titles[index] : "", child.getComponent());
    if (index == selected) tabs.setSelectedIndex(index);
  }

  @Override protected void apply(String property, Object value) {
    switch (property) {
      case "tabTitles":
        titles = value.toString().split(",");
        for (int i = 0; i < Math.min(titles.length, tabs.getTabCount()); i++) tabs.setTitleAt(i, titles[i]);
        break;
      case "selected":
        selected = (int) toDouble(value);
        if (selected >= 0 && selected < tabs.getTabCount()) tabs.setSelectedIndex(selected);
        break;
      default: super.apply(property, value);
    }
  }
}
