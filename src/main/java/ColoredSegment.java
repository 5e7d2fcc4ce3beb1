/**
 * A tool button whose colors depend on its license state and on a ButtonLike label box that shares
 * its bounds. prepare and draw first run the inherited button steps, then handle the label box
 * with the context scale reset inside a matrix push and pop, so the box is laid out and painted
 * without the current zoom. Fill and stroke colors come from the inherited licensed flag, the
 * box's selection flag and whether the box's toggle is active.
 */
class ColoredSegment extends ToolButton {
  final ButtonLike labelBox;
  private DynaSimAxis axis;

  ColoredSegment(
      DynaSimAxis axis,
      LicenseManager license,
      boolean defaultEnabled,
      DataSeries layout,
      int boxLayer,
      LayerElement style,
      String actionLabel) {
    super(axis, license, defaultEnabled, layout, boxLayer, style);
    this.axis = axis;
    labelBox =
        new ButtonLike(axis, new BoundsRect(axis), actionLabel, -16776961);
  }

  @Override
  public final void prepare(RenderContext ctx) {
    super.prepare(ctx);
    // The box gets the button's own bounds object after the inherited prepare has run, so it
    // follows the button's current layout every frame.
    labelBox.bounds = bounds;
    // The push and pop confine resetScale to the label box, so later drawables still see the
    // zoomed matrix.
    ctx.graphics.pushMatrix();
    ctx.resetScale();
    labelBox.prepare(ctx);
    ctx.graphics.popMatrix();
  }

  @Override
  public final void draw(RenderContext ctx, int phase) {
    super.draw(ctx, phase);
    ctx.graphics.pushMatrix();
    ctx.resetScale();
    labelBox.draw(ctx, phase);
    ctx.graphics.popMatrix();
  }

  private boolean isLabelHovered() {
    return labelBox.toggle.isActive();
  }

  @Override
  public final int getFillColor() {
    boolean hovered = isLabelHovered();
    boolean selected = labelBox.selection.flag;
    // Unlicensed: a selected segment takes the inactive license color, and otherwise the shade
    // depends on whether the license is active.
    if (!licensed) {
      if (selected) {
        return DynaSimAxis.inactiveColor(license);
      } else if (DynaSimAxis.isLicenseActive(license)) {
        return -8355712;
      } else {
        return -3355444;
      }
    }
    // Licensed and hovered: selection picks the fixed highlight value, and no selection gives the
    // inactive license color. A licensed segment that is not hovered always uses the secondary
    // color.
    if (hovered) {
      if (selected) {
        return -12288;
      } else {
        return DynaSimAxis.inactiveColor(license);
      }
    }
    return axis.secondaryColor(license);
  }

  @Override
  public final int getStrokeColor() {
    isLabelHovered();
    boolean selected = labelBox.selection.flag;
    // An unselected segment gets this fixed stroke whatever its license state. A selected one
    // follows the same license rules as the fill.
    if (!selected) {
      return 16777215;
    }
    if (!licensed) {
      if (DynaSimAxis.isLicenseActive(license)) {
        return -3355444;
      } else {
        return -8355712;
      }
    }
    return DynaSimAxis.inactiveColor(license);
  }

  @Override
  public final int getHighlightColor() {
    return -12288;
  }
}
