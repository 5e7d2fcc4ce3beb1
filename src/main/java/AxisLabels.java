import processing.core.PConstants;
import processing.core.PVector;

/**
 * Caption block of a zoom view (ZoomableWidget): a title (bottom left), a status line
 * (bottom right), a legend (top right) and a value label that sits on the shown vector
 * (error or displacement) and explains it in its tooltip. Drawn on the view's frame.
 */
final class AxisLabels
{
  private final DynaSimAxis axis;
  private final ZoomableWidget owner;
  private final int viewIndex;
  private final CursorMarker title;
  private final CursorMarker status;
  private final CursorMarker legend;
  /** The value label; the hover target (Widget) of the block. */
  final AngleLabel valueLabel;
  private boolean showStatus;
  private boolean showLegend;
  private boolean showValue;

  AxisLabels(DynaSimAxis axis, DynaSimAxis sketch, ZoomableWidget owner, int viewIndex,
      String titleText, int titleColor, String statusText, int statusColor, String valueHint, int valueColor)
  {
    this.axis = axis;
    this.owner = owner;
    this.viewIndex = viewIndex;
    // Anchors: the title sits bottom-left, the status bottom-right and the legend top-right of the
    // frame.
    title = new CursorMarker(axis, titleText, PConstants.LEFT, PConstants.BOTTOM, 2, new PVector(), titleColor, 16777215, 2.0f, false);
    status = new CursorMarker(axis, statusText, PConstants.RIGHT, PConstants.BOTTOM, 2, new PVector(), statusColor, 16777215, 2.0f, false);
    legend = new CursorMarker(axis, "", PConstants.RIGHT, PConstants.TOP, 3, new PVector(), valueColor, 16777215, 2.0f, false);
    valueLabel = new AngleLabel(sketch, "", valueHint, PConstants.LEFT, PConstants.BOTTOM, 3, new PVector(), valueColor, -77);
    title.drawPhase = DrawPhase.OVERLAY;
    status.drawPhase = DrawPhase.OVERLAY;
    legend.drawPhase = DrawPhase.OVERLAY;
    // All four captions draw in the OVERLAY phase, above the view's content.
    valueLabel.drawPhase = DrawPhase.OVERLAY;
  }

  /**
   * Lays the captions out on the view's frame; call once per frame.
   * @param detail - layout flag of the frame (DataSeries.boundsFor)
   * @param value - vector from the view's pivot to show as a length, or null
   * @param legendText - legend text, or null
   * @param showStatus - whether the status line is shown
   */
  public final void update(RenderContext ctx, DataSeries series, boolean detail, PVector value, String legendText, boolean showStatus)
  {
    final BoundsRect frame = series.boundsFor(ctx, viewIndex, detail);
    // The margin is a tenth of the default text size.
    final float margin = 0.1f * DataSeries.pixelSize(ctx);

    title.position = new PVector(frame.origin.x + margin, frame.getBottom() - margin);
    if (title.text != null) title.prepare(ctx);

    // The status line is shown only when requested and its text is neither null nor empty.
    this.showStatus = showStatus && status.text != null && !status.text.isEmpty();
    status.position = new PVector(frame.getRight() - margin, frame.getBottom() - margin);
    if (this.showStatus) status.prepare(ctx);

    showLegend = legendText != null;
    // A null legend is stored as "", so legend.text is never null.
    legend.text = showLegend ? legendText : "";
    legend.position = new PVector(frame.getRight() - margin, frame.origin.y + margin);
    if (showLegend) legend.prepare(ctx);

    // The zoomed scene is centred on the pivot, so the vector's middle lies at centre + value * scale / 2.
    showValue = value != null && owner.isZoomed();
    if (showValue)
    {
      valueLabel.text = DynaSimAxis.formatNumber(value.mag(), 2, "mm");
      // Example: value (4, 0) at scale 10 puts the label 20 right of the centre, then one margin
      // right and up.
      valueLabel.position = new PVector(frame.getCenterX() + 0.5f * value.x * owner.scale + margin,
          frame.getCenterY() + 0.5f * value.y * owner.scale - margin);
      valueLabel.prepare(ctx);
    }
    else
    {
      // Nothing to hover while hidden.
      valueLabel.text = "";
      valueLabel.bounds = new BoundsRect(axis);
    }
  }

  public final void draw(RenderContext ctx, int phase)
  {
    // The flags come from the last update, so update has to run before draw in each frame.
    if (title.text != null) title.draw(ctx, phase);
    if (showStatus) status.draw(ctx, phase);
    if (showLegend) legend.draw(ctx, phase);
    if (showValue) valueLabel.draw(ctx, phase);
  }
}
