/*
 * Builds a header icon button that switches the language in the shared AppContext and then raises
 * the app's firstFrame flag. One AxisLabelItem does the drawing and hit testing, and its action
 * button is the click target. The tooltip text is read once here, so it shows the new language
 * only after a rebuild.
 */
import processing.core.PShape;

// Header button (also without a licence) that switches the language; the scene is built anew, as its texts are read when it is built.
final class StatusButton extends ShortcutComponent {
  private AxisLabelItem labelItem;
  private DynaSimAxis axis;
  private AppContext context;

  StatusButton(
      DynaSimAxis axis,
      AppContext context,
      LicenseManager licenseMgr,
      DataSeries data) {

    this.axis = axis;
    this.context = context;

    final PShape shape = axis.loadShape("sam/sam_icon_switch_language.svg");

    // checkChanged(true) always returns true, so the item is built allowed whatever the licence.
    this
        .labelItem =
        new AxisLabelItem(
            axis,
            this,
            licenseMgr,
            this.checkChanged(true),
            data,
            9,
            shape,
            this.withShortcutHint(context.strings().switchLanguageHint()));
  }

  @Override
  public final char shortcutKey() {
    return 'L';
  }

  // Always allowed
  @Override
  public final boolean checkChanged(boolean quiet) {
    return true;
  }

  @Override
  protected final void onRefresh() {
    // The language is switched before the flag is raised, so the context already holds the new
    // strings when the scene is built again.
    this.context.switchLanguage();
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
    // Input handling finds this action button as the clickable part of the button.
    return this.labelItem.actionButton;
  }
}
