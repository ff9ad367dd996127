// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.opensourcephysics.drawing3d;

import org.opensourcephysics.display.DrawableElement;

/** A 3D plane. It keeps its properties; nothing is rendered. */
public class ElementPlane extends DrawableElement {
}
