// A widget that can be dragged while it is pressed.
interface Hoverable extends Widget
{
  /**
   * Tells the widget whether it is pressed, and so whether it is being dragged.
   */
  void setPressed(boolean pressed);
}
