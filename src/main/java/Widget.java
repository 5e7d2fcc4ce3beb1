import processing.core.PVector;

// An element that reacts to the mouse pointer hovering over it.
interface Widget
{
  boolean contains(PVector mouse);

  void setHovered(boolean hovered, PVector mouse);

  boolean isHovered();
}
