// When tool tips are shown.
enum ViewState
{
  /**
   * ALWAYS shows every tool tip, NEVER none, IF_HOVERED only the hovered one.
   */
  ALWAYS, NEVER, IF_HOVERED
}
