/**
 * Represents a rectangular button that toggles state upon every click.
 */
abstract class FlaggedPanel extends ShapeToggle implements Flaggable {
  /**
   * This flag is kept apart from the toggle state inherited from ShapeToggle.
   */
  private final ToggleState flag = new ToggleState();
  
  /**
   * Constructs a toggle instance.
   * 
   * @param sketch
   *          - the Processing context that will execute.
   */
  FlaggedPanel(DynaSimAxis sketch, BoundsRect pBounds, float size, int colorLabel,
    int colorOn, String pText, int pToggleStyle) {
    super(sketch, pBounds,
      size, colorLabel, colorOn, pText, pToggleStyle, null);
  }

  /**
   * This only sets the flag and triggers no redraw or callback itself.
   */
  public final void setFlag(boolean pFlag) {
    flag.active = pFlag;
  }
}
