// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.opensourcephysics.drawing2d;

import org.opensourcephysics.display.DrawableElement;

/** 2D shape: keeps its properties (x, y, sizeX, sizeY, style, colours...). */
public class ElementShape extends DrawableElement {
}
