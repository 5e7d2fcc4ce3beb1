// Toolbar button that shows all tool tips (tooltip mode ALWAYS); it is marked while that mode is set.
final class LeftModeButton extends ShortcutComponent {

  private ModeHolder mode;
  final TextLabel control;

  LeftModeButton(
  DynaSimAxis axis,
  AppContext context,
  LicenseManager license,
  DataSeries data,
  ModeHolder mode
  ) {
    this.mode = mode;
    // Slot 5 with the label "T+"; the flag passed is checkChanged(true), which is always true.
    control = new TextLabel(
      axis,
      license,
      checkChanged(true),
      data,
      5,
      "T+",
      withShortcutHint(
        context.strings().showAllTooltipsHint()
      )
      );
  }

  @Override
  public final void prepare(RenderContext ctx) {
    control.prepare(ctx);
    // The stored click is consumed before the mark is updated, so a click shows the new mode in
    // the same frame.
    if (control.labelBox.consumeSelection()) {
      trigger();
    }
    // Re-derived every frame from the shared mode, so the mark clears when another mode button or
    // shortcut changes it.
    control.labelBox.setSelected(mode.view == ViewState.ALWAYS);
  }

  @Override
  public final void draw(RenderContext ctx, int layer) {
    control.draw(ctx, layer);
  }

  @Override
  public final char shortcutKey() {
    return '7';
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
    // Only sets ALWAYS; there is no toggling back by pressing again.
    mode.view = ViewState.ALWAYS;
  }
}
