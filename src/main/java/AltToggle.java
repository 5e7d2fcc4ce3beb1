// An element whose dragging changes while the ALT key is held.
interface AltToggle
{
  /**
   * Called when ALT goes down; the changed dragging lasts until altReleased.
   */
  void altPressed();

  void altReleased();
}
