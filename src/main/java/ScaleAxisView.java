/*
 * An axis view whose background shows the articulator's drawPatiSocket shape and joint, with a
 * second, differently coloured joint drawn over it while the assembly is displaced. Each frame it
 * updates the axis labels, adding the displacement and its label only when the view can draw and
 * the assembly is displaced, and places a disclaimer marker at the top-left of its bounds.
 */
import processing.core.PVector;

final class ScaleAxisView
  extends AbstractAxisView
{
  private DataSeries series;
  private ArticulatorRenderer articulator;
  final AxisLabels labels;
  private CursorMarker cursorMarker;

  ScaleAxisView(
    final DynaSimAxis axis,
    final AppContext context,
    final DataSeries series,
    final PointPLargeCircle circle,
    final TwoLinkSolver solver,
    final FrontBottomAssembly assembly,
    final ArticulatorRenderer articulator,
    final DisplacePointVisual pointVisual)
  {
    // The scale steps passed to the parent follow a 1, 2, 5 pattern from 0.001 to 1000.
    super(
      axis,
      context,
      series,
      new float[] { 0.001f, 0.002f, 0.005f, 0.01f, 0.02f, 0.05f, 0.1f, 0.2f, 0.5f, 1.0f, 2.0f, 5.0f, 10.0f, 20.0f, 50.0f, 100.0f, 200.0f, 500.0f, 1000.0f },
      circle,
      solver,
      assembly,
      pointVisual);
    labels = new AxisLabels(
      axis, axis, this, 0,
      context.strings().tmjPositionLabel(), -1828324,
      null, 0,
      context.strings().dislocationLabel(), -1828324);
    cursorMarker = new CursorMarker(axis,
      context.strings().graphicDisclaimer(), DynaSimAxis.LEFT, DynaSimAxis.TOP, 0, new PVector(), -11184811, 16777215, 0.0F, false);
    // The marker draws in the content phase.
    cursorMarker.drawPhase = DrawPhase.CONTENT;
    this.series = series;
    this.articulator = articulator;
  }

  @Override
  protected final void prepareFrame(RenderContext context)
  {
    super.prepareFrame(context);
    // When not displaced, null is passed for both the displacement and its label.
    boolean displaced = (canDraw(context)) && (assembly.isDisplaced);
    labels.update(context,
      series, false,
      displaced ? displacement : null, displaced ? this.context.strings().patientCondylarDeflectionLabel() : null,
      true);
    float pixelSize = DataSeries.pixelSize(context);
    // The marker sits one tenth of a pixel size in from the top-left corner of the bounds.
    cursorMarker.position.x = (bounds.getTopLeft().x + 0.1f * pixelSize);
    cursorMarker.position.y = (bounds.getTopLeft().y + 0.1f * pixelSize);
    cursorMarker.prepare(context);
  }

  @Override
  protected final BoundsRect computeBounds(RenderContext context)
  {
    return series.boundsFor(context, 0, false);
  }

  @Override
  protected final void drawClippedLayer(RenderContext context, int phase)
  {
    if (phase == DrawPhase.BACKGROUND)
    {
      // The articulator shapes are drawn at the inverse of entryScale.
      float scale = 1.0f / entryScale;
      articulator.drawPatiSocket(context, scale);
      context.graphics.pushStyle();
      context.graphics.fill(-2126);
      context.graphics.stroke(-11686070);
      articulator.drawJoint(context, true, true, 0.7f, scale);
      if (assembly.isDisplaced)
      {
        context.graphics.fill(2013263794);
        context.graphics.stroke(-1828324);
        // The displaced joint is drawn after the first, so it lies on top.
        articulator.drawJoint(context, false, true, 0.7f, scale);
      }
      context.graphics.popStyle();
    }
    // The parent's clipped content is drawn after the joints, so it appears over them.
    super.drawClippedLayer(context, phase);
  }

  @Override
  protected final boolean isInteractive()
  {
    return true;
  }

  @Override
  protected final void drawExtras(RenderContext context, int phase)
  {
    labels.draw(context, phase);
    cursorMarker.draw(context, phase);
  }

  @Override
  protected final void drawSegment(RenderContext context, float x1, float y1, float x2, float y2)
  {
    // Segments are drawn dashed rather than solid, with the arguments 3 and 2.
    DynaSimAxis.drawDashedLine(context.graphics, x1, y1, x2, y2, 3.0f, 2.0f);
  }
}
