// Part of the stand-in for the outside simulation library: the listener told of mouse presses and drags.
package org.opensourcephysics.drawing2d;

/** Told when the mouse presses or drags an element or a panel. */
public interface InteractionListener {
  /** Called with the element (or panel) hit and the event, "press" or "drag". */
  void interactionPerformed(Object source, String event);
}
