/**
 * Builds a ToolGroup over a PairToolList of the icon and zoom buttons.
 */
final class PairToolGroup extends ToolGroup {
  PairToolGroup(ZoomButtonBase iconButton, ZoomButtonBase zoomButton, Drawable drawable) {
    super(new PairToolList(iconButton, zoomButton), drawable);
  }
}
