// Toolbar button that shows the tool tips of hovered elements (tooltip mode IF_HOVERED); it is marked while that mode is set.
final class CenterModeButton extends ShortcutComponent {

  private ModeHolder mode;
  final TextLabel control;

  CenterModeButton(
  DynaSimAxis axis,
  AppContext context,
  LicenseManager license,
  DataSeries data,
  ModeHolder mode
  ) {
    this.mode = mode;
    // Slot 6 with the label "T"; the flag passed is checkChanged(true), which is always true.
    control = new TextLabel(
      axis,
      license,
      checkChanged(true),
      data,
      6,
      "T",
      withShortcutHint(
        context.strings().enableHoverTooltipsHint()
      )
      );
  }

  @Override
  public final void prepare(RenderContext ctx) {
    control.prepare(ctx);
    // A click stored in the label box is consumed here, so it triggers the mode change at most
    // once.
    if (control.labelBox.consumeSelection()) {
      trigger();
    }
    // The mark is set again each frame from the shared mode, after any trigger. It therefore shows
    // a change made by a click, by the shortcut or by the other mode buttons.
    control.labelBox.setSelected(mode.view == ViewState.IF_HOVERED);
  }

  @Override
  public final void draw(RenderContext ctx, int layer) {
    control.draw(ctx, layer);
  }

  @Override
  public final char shortcutKey() {
    return '8';
  }

  @Override
  public final boolean checkChanged(boolean quiet) {
    return true;
  }

  @Override
  public final ClickTarget getClickTarget() {
    return control.labelBox;
  }

  @Override
  protected final void onRefresh() {
    // Only sets the mode; pressing again while IF_HOVERED is set leaves it unchanged.
    mode.view = ViewState.IF_HOVERED;
  }
}
