// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.opensourcephysics.drawing2d;

import java.awt.image.BufferedImage;

import org.opensourcephysics.display.DrawableElement;

/** 2D image: the image read from imageFile (null when missing). Its panel paints it. */
public class ElementImage extends DrawableElement {
  private BufferedImage image;

  public BufferedImage getImage() { return image; }

  public void setImage(BufferedImage image) { this.image = image; }
}
