class ColoredSegment extends SegmentBase {
  final ButtonLike labelBox;
  private DynaSimAxis axis;

  ColoredSegment(
      DynaSimAxis axis,
      LicenseManager license,
      boolean defaultEnabled,
      Callback callback,
      int boxLayer,
      SegmentStyle style,
      String actionLabel) {
    super(axis, license, defaultEnabled, callback, boxLayer, style);
    this.axis = axis;
    labelBox =
        new ButtonLike(axis, new BoundsRect(axis), actionLabel, -16776961);
  }

  @Override
  public final void drawBox(RenderContext ctx) {
    super.drawBox(ctx);
    labelBox.bounds = bounds;
    labelBox.draw(ctx);
  }

  @Override
  public final void drawBoxLayer(RenderContext ctx, int phase) {
    super.drawBoxLayer(ctx, phase);
    labelBox.drawLayer(ctx, phase);
  }

  private boolean isLabelHovered() {
    return labelBox.hover.isActive();
  }

  @Override
  public final int getFillColor() {
    boolean hovered = isLabelHovered();
    boolean selected = labelBox.selection.active;
    if (!active) {
      if (selected) {
        return DynaSimAxis.inactiveColor(license);
      } else if (DynaSimAxis.isLicenseActive(license)) {
        return -8355712;
      } else {
        return -3355444;
      }
    }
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
    boolean selected = labelBox.selection.active;
    if (!selected) {
      return 16777215;
    }
    if (!active) {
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
