final class PairToolGroup extends ToolGroup {
  PairToolGroup(IconButton iconButton, ZoomButtonBase zoomButton, Drawable drawable) {
    super(new PairToolList(iconButton, zoomButton), drawable);
  }
}
