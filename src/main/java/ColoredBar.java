/*
 * Draws a rounded bar from three stacked rectangles: a tab that sticks out past the right edge,
 * the main bar filled with a license-derived color, and a strip across the top, with an
 * upper-cased label centred in that strip. Callers set outerBar's geometry, then prepare derives
 * the strip, the corner radius and the label position from it, so it must run before draw. The bar
 * paints only in the content phase, while the label is handed every phase.
 */
import processing.core.PVector;

abstract class ColoredBar implements Drawable {
  private int layer;
  private int color;
  float cornerRadius;

  final DataSeries layout;
  BoundsRect outerBar;
  BoundsRect innerBar;
  final AngleLabel label;

  protected ColoredBar(
      DynaSimAxis axis,
      LicenseManager license,
      DataSeries sizeProvider,
      String shortLabel,
      String tooltip,
      int fontColor,
      int outlineColor) {
    this.layer = DrawPhase.CONTENT;

    this.color = axis.licenseColor(license);
    this.layout = sizeProvider;
    this.cornerRadius = 0.0f;
    this.outerBar = new BoundsRect(axis);
    this.innerBar = new BoundsRect(axis);

    this.label =
        new AngleLabel(
            axis,
            shortLabel.toUpperCase(),
            tooltip,
            DynaSimAxis.CENTER,
            DynaSimAxis.CENTER,
            2,
            new PVector(),
            fontColor,
            outlineColor,
            -13289415,
            0.0f,
            new PVector(),
            1);
    // The label shows no tooltip and uses the same content phase as the bar.
    this.label.tooltip.visible = false;
    this.label.drawPhase = DrawPhase.CONTENT;
  }

  @Override
  public void prepare(RenderContext ctx) {
    innerBar.origin = DynaSimAxis.copyVector(outerBar.origin);
    innerBar.width = outerBar.width;
    // The strip height comes from the layout series, so the strip grows or shrinks with that
    // layout rather than with outerBar's height.
    innerBar.height = layout.titleStripHeight(ctx);
    // Half the strip height makes the strip's top corners fully round: a strip 10 units tall gives
    // a radius of 5.
    cornerRadius = 0.5f * innerBar.height;
    label.position.x = outerBar.getCenterX();
    // The label's y is the vertical middle of the strip, and its x is the middle of the whole bar.
    label.position.y = outerBar.origin.y + 0.5f * innerBar.height;
    label.prepare(ctx);
  }

  @Override
  public void draw(RenderContext ctx, int phase) {
    if (phase == this.layer) {
      // The tab shows 20% of the strip height past the right edge: a strip of 10 leaves 2 units
      // visible.
      float inset = 0.2f * innerBar.height;
      ctx.graphics.pushStyle();
      ctx.graphics.strokeWeight(1.0f);
      ctx.graphics.fill(-12288);
      ctx.graphics.stroke(-12288);
      // The tab starts cornerRadius left of the right edge so the main bar, drawn next, hides that
      // part and only the inset with its rounded right corners shows.
      ctx.graphics.rect(
          outerBar.getRight() - cornerRadius,
          outerBar.origin.y,
          cornerRadius + inset,
          outerBar.height,
          0.0f,
          cornerRadius,
          cornerRadius,
          0.0f);
      ctx.graphics.fill(color);
      ctx.graphics.stroke(-13289415);
      ctx.graphics.rect(
          outerBar.origin.x,
          outerBar.origin.y,
          outerBar.width,
          outerBar.height,
          cornerRadius,
          cornerRadius,
          cornerRadius,
          cornerRadius);
      ctx.graphics.fill(-13289415);
      ctx.graphics.noStroke();
      // Only the top corners are rounded, so the strip's flat lower edge meets the body of the
      // bar.
      ctx.graphics.rect(
          innerBar.origin.x,
          innerBar.origin.y,
          innerBar.width,
          innerBar.height,
          cornerRadius,
          cornerRadius,
          0.0f,
          0.0f);
      ctx.graphics.popStyle();
    }
    // Outside the phase check, so the label receives every phase and not only the content one.
    label.draw(ctx, phase);
  }
}
