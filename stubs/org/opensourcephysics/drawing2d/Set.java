// Stand-in for the simulation runtime library, written for this project from the calls its code makes.
package org.opensourcephysics.drawing2d;

import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.display.DrawableElement;

/** A set of 2D elements given by arrays (x, y, ...). Sets of trails hold one trail per index. */
public class Set extends DrawableElement {
  private int interactedIndex = -1;
  private final List<ElementTrail> trails = new ArrayList<>();

  /** Index of the member last pressed with the mouse, -1 when none. */
  public int getInteractedIndex() { return interactedIndex; }

  public void setInteractedIndex(int index) { interactedIndex = index; }

  /** The member trails (sets of trails only). */
  public List<ElementTrail> getTrails() { return trails; }
}
