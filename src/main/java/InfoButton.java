/*
 * Header button in slot 12 with the help icon. A click or the H key makes the sketch open the
 * documentation URL of the current string table, passed through dataUri to link. prepare and draw
 * are forwarded to the AxisLabelItem.
 */
import processing.core.PShape;

// Header button that opens the help file of the current language in the browser.
final class InfoButton extends ShortcutComponent {
  private AxisLabelItem labelItem;
  private DynaSimAxis axis;
  private AppContext context;

  InfoButton(
      DynaSimAxis axis,
      AppContext context,
      LicenseManager licenseMgr,
      DataSeries data) {

    this.axis = axis;
    this.context = context;

    final PShape shape = axis.loadShape("sam/sam_icon_help.svg");

    // checkChanged(true) is evaluated during construction and is always true here.
    this
        .labelItem =
        new AxisLabelItem(
            axis,
            this,
            licenseMgr,
            this.checkChanged(true),
            data,
            12,
            shape,
            this.withShortcutHint(context.strings().helpTooltip()));
  }

  @Override
  public final char shortcutKey() {
    return 'H';
  }

  // Always allowed
  @Override
  public final boolean checkChanged(boolean quiet) {
    return true;
  }

  @Override
  protected final void onRefresh() {
    // The string table is read at each trigger, so after a language switch the other language's
    // documentation opens.
    this.axis.link(this.axis.dataUri(this.context.strings().documentationUrl()));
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
