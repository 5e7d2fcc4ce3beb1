/*
 * Builds a header icon button whose action only raises the app's firstFrame flag instead of
 * touching scene objects itself. One AxisLabelItem does the drawing and hit testing, and its
 * action button is the click target. StatusButton raises the same flag after a language switch.
 */
import processing.core.PShape;

// Header button (licensed scene only) that resets the scene: it is built anew with its initial values.
final class OptionsButton extends ShortcutComponent {
  private AxisLabelItem labelItem;
  private DynaSimAxis axis;

  OptionsButton(
      DynaSimAxis axis,
      AppContext context,
      LicenseManager licenseMgr,
      DataSeries data) {

    this.axis = axis;

    final PShape shape = axis.loadShape("sam/sam_icon_reset_scene.svg");

    // checkChanged(true) runs once at construction and always yields true, so the item never
    // starts disallowed.
    this
        .labelItem =
        new AxisLabelItem(
            axis,
            this,
            licenseMgr,
            this.checkChanged(true),
            data,
            8,
            shape,
            this.withShortcutHint(context.strings().resetSceneHint()));
  }

  @Override
  public final char shortcutKey() {
    return 'R';
  }

  // Always allowed
  @Override
  public final boolean checkChanged(boolean quiet) {
    return true;
  }

  @Override
  protected final void onRefresh() {
    // Nothing else is reset in this handler; the old scene stays as it is until the flag is acted
    // on.
    this.axis.firstFrame = true;
  }

  @Override
  public final void prepare(RenderContext ctx) {
    this.labelItem.prepare(ctx);
  }

  @Override
  public final void draw(RenderContext ctx, int layer) {
    this.labelItem.draw(ctx, layer);
  }

  @Override
  public final ClickTarget getClickTarget() {
    // This action button is what input handling finds as the clickable part of the button.
    return this.labelItem.actionButton;
  }
}
