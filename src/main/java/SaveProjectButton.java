/*
 * Builds a header icon button whose action opens the project save dialog, gated by the licence.
 * checkChanged asks LicenseManager whether editing is allowed and, unless quiet, reports a denial
 * that names the current licence level. One AxisLabelItem does the drawing and hit testing, and
 * its action button is the click target.
 */
import processing.core.PShape;

// Header button that saves the situation (.dsaset): ProjectStore opens the save dialog if the licence level allows saving.
final class SaveProjectButton extends ShortcutComponent {
  private AxisLabelItem labelItem;
  private ProjectStore store;
  private LicenseManager license;

  SaveProjectButton(
      DynaSimAxis axis,
      AppContext context,
      LicenseManager licenseMgr,
      DataSeries data,
      ProjectStore store) {

    this.store = store;
    this.license = licenseMgr;

    final PShape shape = axis.loadShape("sam/sam_icon_save_situation.svg");

    // checkChanged runs quietly here, so no denial message is shown while the scene is built; the
    // item keeps the licence result of that moment.
    this
        .labelItem =
        new AxisLabelItem(
            axis,
            this,
            licenseMgr,
            this.checkChanged(true),
            data,
            1,
            shape,
            this.withShortcutHint(context.strings().saveSituationTooltip()));
  }

  @Override
  public final char shortcutKey() {
    return 'S';
  }

  // Saving needs a licence level that allows editing
  @Override
  public final boolean checkChanged(boolean quiet) {
    // On denial the message is the savingDenied format string with the level label filled in;
    // quiet callers get false with no message.
    if (license.isEditAllowed(true)) return true;
    if (!quiet) license.showMessage(String.format(license.appContext.strings().savingDenied(), license.levelLabel(license.appContext)));
    return false;
  }

  @Override
  protected final void onRefresh() {
    // The save is not checked again here, so whatever calls onRefresh must have asked checkChanged
    // first.
    this.store.save();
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
    return this.labelItem.actionButton;
  }
}
