/*
 * Builds a header icon button that only hands the request to the shared ProjectStore, so the file
 * is read later by the dialog callback and not in this class. One AxisLabelItem, created in the
 * constructor, does all drawing and hit testing, and its action button is what the button exposes
 * as its click target.
 */
import processing.core.PShape;

// Header button that loads a saved situation (.dsaset): ProjectStore opens the file dialog.
final class OpenProjectButton extends ShortcutComponent {
  private AxisLabelItem labelItem;
  private ProjectStore store;

  OpenProjectButton(
      DynaSimAxis axis,
      AppContext context,
      LicenseManager licenseMgr,
      DataSeries data,
      ProjectStore store) {

    this.store = store;

    final PShape shape = axis.loadShape("sam/sam_icon_load_situation.svg");

    // checkChanged(true) is evaluated once here, quietly, and it always returns true, so the item
    // is built in its allowed state.
    this
        .labelItem =
        new AxisLabelItem(
            axis,
            this,
            licenseMgr,
            this.checkChanged(true),
            data,
            0,
            shape,
            this.withShortcutHint(context.strings().loadSituationTooltip()));
  }

  @Override
  public final char shortcutKey() {
    return 'O';
  }

  // Always allowed
  @Override
  public final boolean checkChanged(boolean quiet) {
    return true;
  }

  @Override
  protected final void onRefresh() {
    // Only the dialog is opened; nothing in the scene changes until a file is chosen and the
    // callback runs.
    this.store.open();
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
    // SceneController.add sorts an Element's click target into its own lists, so this action
    // button is what receives hover and clicks.
    return this.labelItem.actionButton;
  }
}
