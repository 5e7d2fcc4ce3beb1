/**
 * Represents a circular button that toggles state upon every click.
 */
abstract class FlaggedWidget extends CircleToggle implements Flaggable {
  private final ToggleState flag = new ToggleState();
  
  /**
   * Constructs a toggle instance.
   * 
   * @param sketch
   *          - the Processing context that will execute.
   */
  FlaggedWidget(DynaSimAxis sketch, String pText) {
    super(sketch, 0.f, 0.f, 0xFFFF7f00, 0.f, pText, true);
  }

  public final void setFlag(boolean pFlag) {
    flag.active = pFlag;
  }
}
