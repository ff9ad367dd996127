// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.opensourcephysics.drawing3d.utils.transformations;

import org.opensourcephysics.display.DrawableElement;

/** A rotation about a coordinate axis ("angle"); it keeps its properties. */
public class AxisRotation extends DrawableElement {
}
