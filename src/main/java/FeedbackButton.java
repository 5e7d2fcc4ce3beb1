/*
 * Header button in slot 11 with the feedback icon. A click on the AxisLabelItem's action button or
 * the F key activates the feedback panel. prepare and draw are forwarded to that label item.
 */
import processing.core.PShape;

// Header button that opens the feedback dialog.
final class FeedbackButton extends ShortcutComponent {
  private AxisLabelItem labelItem;
  private PanelBase panel;

  FeedbackButton(
      DynaSimAxis axis,
      AppContext context,
      LicenseManager licenseMgr,
      DataSeries data,
      PanelBase panel) {

    this.panel = panel;

    final PShape shape = axis.loadShape("sam/sam_icon_feedback.svg");

    // checkChanged(true) is evaluated while the button is built, and it is always true.
    this
        .labelItem =
        new AxisLabelItem(
            axis,
            this,
            licenseMgr,
            this.checkChanged(true),
            data,
            11,
            shape,
            this.withShortcutHint(context.strings().feedbackTooltip()));
  }

  @Override
  public final char shortcutKey() {
    return 'F';
  }

  // Always allowed
  @Override
  public final boolean checkChanged(boolean quiet) {
    return true;
  }

  @Override
  protected final void onRefresh() {
    // Only switches the panel on; triggering again while it is active keeps it active.
    this.panel.setActive(true);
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
