// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * A JTable (in a scroll pane) showing a double[][] bound through "data". When "columnNames" has one
 * name more than the data has columns, the first column shows the row index. Editing a cell
 * writes the whole array to the variable, then runs the action.
 */
public class ControlArrayPanel extends ControlSwingElement {
  private static final Pattern QUOTED = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"");
  private double[][] data = new double[0][0];
  private String[] names = new String[0];
  private final TableData model = new TableData();
  private final JTable table = new JTable(model);
  private final JScrollPane scroll = new JScrollPane(table);

  @Override public Object getObject() { return table; }
  @Override public Component getComponent() { return scroll; }

  @Override
  protected void applyValue(String property, Object value) {
    switch (property) {
      case "data":
        if (!(value instanceof double[][])) break;
        double[][] d = (double[][]) value;
        if (Arrays.deepEquals(d, data)) break;
        data = copy(d);
        if (!table.isEditing()) model.fireTableStructureChanged();
        break;
      case "columnNames":
        List<String> list = new ArrayList<>();
        Matcher m = QUOTED.matcher(toText(value));
        while (m.find()) list.add(m.group(1));
        if (list.isEmpty()) list.addAll(Arrays.asList(toText(value).split(",")));
        names = list.toArray(new String[0]);
        model.fireTableStructureChanged();
        break;
      case "editable": table.setEnabled(toBool(value, true)); break;
      case "tooltip": table.setToolTipText(toText(value)); super.applyValue(property, value); break;
      default: super.applyValue(property, value);
    }
  }

  private static double[][] copy(double[][] d) {
    double[][] c = new double[d.length][];
    for (int i = 0; i < d.length; i++) c[i] = d[i] == null ? new double[0] : d[i].clone();
    return c;
  }

  private int dataColumns() { return data.length == 0 ? 0 : data[0].length; }

  private int offset() { return names.length == dataColumns() + 1 ? 1 : 0; }

  private void edited(int row, int column, Object text) {
    double v;
    try {
      v = Double.parseDouble(text.toString().trim());
    } catch (NumberFormatException ex) {
      return;
    }
    double[][] d = copy(data);
    if (row >= d.length || column >= d[row].length) return;
    d[row][column] = v;
    data = d;
    writeVariable("data", copy(d));
    fireActions("action");
  }

  private class TableData extends AbstractTableModel {
    @Override public int getRowCount() { return data.length; }
    @Override public int getColumnCount() { return dataColumns() + offset(); }
    @Override public String getColumnName(int c) { return c < names.length ? names[c] : super.getColumnName(c); }
    @Override public Class<?> getColumnClass(int c) { return c < offset() ? Integer.class : Double.class; }
    @Override public boolean isCellEditable(int r, int c) { return c >= offset(); }

    @Override
    public Object getValueAt(int r, int c) {
      if (c < offset()) return r;
      double[] row = data[r];
      int k = c - offset();
      return k < row.length ? row[k] : null;
    }

    @Override public void setValueAt(Object v, int r, int c) { if (v != null) edited(r, c - offset(), v); }
  }
}
