// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.display.DrawableElement;

/**
 * A 2D drawing panel reduced to its world limits and the mapping between pixels and world
 * coordinates (the last mouse press or drag is kept as getMouseX/Y). It paints only images.
 */
public class DrawingPanel2D extends JPanel {
  private double minX = -1, maxX = 1, minY = -1, maxY = 1, mouseX, mouseY;
  private boolean square;
  private final List<DrawableElement> elements = new ArrayList<>();

  public DrawingPanel2D() {
    setBackground(Color.WHITE);
    setFocusable(true);
  }

  public double getMinimumX() { return minX; }
  public double getMaximumX() { return maxX; }
  public double getMinimumY() { return minY; }
  public double getMaximumY() { return maxY; }
  public void setMinimumX(double v) { minX = v; repaint(); }
  public void setMaximumX(double v) { maxX = v; repaint(); }
  public void setMinimumY(double v) { minY = v; repaint(); }
  public void setMaximumY(double v) { maxY = v; repaint(); }
  public void setSquareAspect(boolean s) { square = s; repaint(); }

  /** World x of the last mouse press or drag. */
  public double getMouseX() { return mouseX; }
  /** World y of the last mouse press or drag. */
  public double getMouseY() { return mouseY; }

  /** Records the mouse at pixel (px, py) in world coordinates. */
  public void setMousePixel(int px, int py) {
    mouseX = toWorldX(px);
    mouseY = toWorldY(py);
  }

  public void addDrawable(DrawableElement e) { if (!elements.contains(e)) elements.add(e); }

  public List<DrawableElement> getDrawables() { return new ArrayList<>(elements); }

  private double scaleX() {
    double sx = getWidth() / nonZero(maxX - minX), sy = getHeight() / nonZero(maxY - minY);
    return square ? Math.min(Math.abs(sx), Math.abs(sy)) * Math.signum(sx) : sx;
  }

  private double scaleY() {
    double sx = getWidth() / nonZero(maxX - minX), sy = getHeight() / nonZero(maxY - minY);
    return square ? Math.min(Math.abs(sx), Math.abs(sy)) * Math.signum(sy) : sy;
  }

  private static double nonZero(double d) { return d == 0 ? 1e-9 : d; }

  private double offsetX() { return (getWidth() - (maxX - minX) * scaleX()) / 2; }
  private double offsetY() { return (getHeight() - (maxY - minY) * scaleY()) / 2; }

  public double toWorldX(int px) { return minX + (px - offsetX()) / scaleX(); }
  public double toWorldY(int py) { return maxY - (py - offsetY()) / scaleY(); }

  public Point toPixel(double x, double y) {
    return new Point((int) Math.round(offsetX() + (x - minX) * scaleX()),
        (int) Math.round(offsetY() + (maxY - y) * scaleY()));
  }

  /** Pixels per world unit along x and y. */
  public double pixelsPerUnitX() { return Math.abs(scaleX()); }
  public double pixelsPerUnitY() { return Math.abs(scaleY()); }

  /** Without a set size, an image panel asks for the size of its largest image. */
  @Override
  public Dimension getPreferredSize() {
    if (isPreferredSizeSet()) return super.getPreferredSize();
    Dimension d = new Dimension(0, 0);
    for (DrawableElement e : elements) {
      if (e instanceof ElementImage && ((ElementImage) e).getImage() != null) {
        BufferedImage img = ((ElementImage) e).getImage();
        d.width = Math.max(d.width, img.getWidth());
        d.height = Math.max(d.height, img.getHeight());
      }
    }
    return d.width > 0 ? d : super.getPreferredSize();
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    for (DrawableElement e : elements) {
      if (!(e instanceof ElementImage) || !e.isVisible()) continue;
      BufferedImage img = ((ElementImage) e).getImage();
      if (img == null) continue;
      Object sx = e.getProperty("sizeX"), sy = e.getProperty("sizeY");
      int w = sx instanceof Number ? (int) Math.round(((Number) sx).doubleValue() * pixelsPerUnitX()) : img.getWidth();
      int h = sy instanceof Number ? (int) Math.round(((Number) sy).doubleValue() * pixelsPerUnitY()) : img.getHeight();
      Point c = toPixel(e.getX(), e.getY());
      g.drawImage(img, c.x - w / 2, c.y - h / 2, w, h, null);
    }
  }
}
