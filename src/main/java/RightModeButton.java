// Toolbar button that hides all tool tips (tooltip mode NEVER); it is marked while that mode is set.
final class RightModeButton extends ShortcutComponent {

  private ModeHolder mode;
  final TextLabel control;

  RightModeButton(
  DynaSimAxis axis,
  AppContext context,
  LicenseManager license,
  DataSeries data,
  ModeHolder mode
  ) {
    this.mode = mode;
    // checkChanged(true) always returns true here, so the label is built in its allowed state
    // whatever the licence.
    control = new TextLabel(
      axis,
      license,
      checkChanged(true),
      data,
      7,
      "T-",
      withShortcutHint(
        context.strings().disableTooltipsHint()
      )
      );
  }

  @Override
  public final void prepare(RenderContext ctx) {
    control.prepare(ctx);
    // The click is picked up here, during prepare, by polling the label box: a selection it
    // reports runs trigger() for this button.
    if (control.labelBox.consumeSelection()) {
      trigger();
    }
    // The marked state is recomputed every frame from the shared mode, so it also clears when any
    // other control sets a mode other than NEVER.
    control.labelBox.setSelected(mode.view == ViewState.NEVER);
  }

  @Override
  public final void draw(RenderContext ctx, int layer) {
    control.draw(ctx, layer);
  }

  @Override
  public final char shortcutKey() {
    return '9';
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
    // Only sets NEVER; clicking again does not toggle back, so another control must change the
    // mode.
    mode.view = ViewState.NEVER;
  }
}
