/*
 * Draws a field of grid points around the viewport's large circle, shown by a checkbox: when the
 * assembly is displaced, each point gets a line and arrowhead to its position under the solver's
 * solved element, otherwise a dot. It draws only in the background phase, and only with jaw state
 * 4, a fully closed assembly and a visible checkbox; isActive gates the tool on the licence level.
 */
import processing.core.PVector;
import processing.data.JSONObject;

final class DisplacePointVisual
  extends CheckboxTool
{
  private LicenseManager dataSource;
  private JawAnimationState animationState;
  private PointPLargeCircle viewport;
  private TwoLinkSolver mapper;
  private FrontBottomAssembly assembly;
  private DynaSimAxis axis;

  DisplacePointVisual(
    final DynaSimAxis owner,
    final AppContext context,
    final LicenseManager dataSource,
    final DataSeries layout,
    final JawAnimationState animationState,
    final PointPLargeCircle viewport,
    final TwoLinkSolver mapper,
    final FrontBottomAssembly assembly)
  {
    super(owner, dataSource, layout, 0, context.strings().showVectorFieldLabel(), context.strings().showVectorFieldTooltip(), -11184811);
    axis = owner;
    this.dataSource = dataSource;
    this.animationState = animationState;
    this.viewport = viewport;
    this.mapper = mapper;
    this.assembly = assembly;
  }

  @Override
  public final void prepare(RenderContext context)
  {
    super.prepare(context);
  }

  @Override
  public final void draw(RenderContext context, int phase)
  {
    super.draw(context, phase);
    drawDisplacedPoints(context, phase,
      viewport.largeCircle.position,
      130.0f,
      130.0f);
  }

  public final void drawDisplacedPoints(
    final RenderContext context,
    final int phase,
    final PVector center,
    final float width,
    final float height)
  {
    if ((animationState.jawState != 4) || (!assembly.isFullyClosed()) || (!isVisible()))
    {
      return;
    }
    if (phase == DrawPhase.BACKGROUND)
    {
      // With keepMatrix the spacing is 15 over the scale, e.g. 10 units at scale 1.5; otherwise it
      // is a fixed 10.
      float spacing = context.keepMatrix ? 15.0f / context.scale : 10.0f;
      drawGridPoints(context, center, width, height, spacing);
    }
  }

  // Grid over the area: with displacement each point gets an arrow to its solved position, otherwise a dot.
  private void drawGridPoints(
    final RenderContext context,
    final PVector center,
    final float width,
    final float height,
    final float spacing)
  {
    // With width 130 and spacing 10, numCols is 13, startX is center.x - 135 and endX is center.x
    // + 140, so columns run from -135 to +135 around the centre; rows are built the same way.
    float numCols = DynaSimAxis.ceil(width / spacing);
    float startX = center.x - numCols * spacing - 0.5f * spacing;
    float endX = center.x + width + spacing;
    float numRows = DynaSimAxis.ceil(height / spacing);
    float startY = center.y - numRows * spacing - 0.5f * spacing;
    float endY = center.y + height + spacing;

    PVector point = new PVector();
    // One arrow object and one point object are reused for all grid points.
    VectorTriangle arrow = new VectorTriangle(new PVector(), new PVector(1.0f, 0.0f), 0.0f, 0.0f, -11184811);
    context.graphics.pushStyle();
    context.graphics.noFill();
    context.graphics.stroke(-11184811);
    context.graphics.strokeCap(DynaSimAxis.ROUND);
    for (float x = startX; x <= endX; x += spacing)
    {
      for (float y = startY; y <= endY; y += spacing)
      {
        if (assembly.isDisplaced)
        {
          point.x = x;
          point.y = y;
          PVector solved = mapper.solvedElement.rotate(point);
          PVector direction = PVector.sub(solved, point);
          arrow.origin = solved;
          // Arrowhead length is half the distance to the solved position, capped at 2.5 over the
          // scale; its width is 0.4 of that length, capped at 1 over the scale.
          arrow.length = DynaSimAxis.min(0.5f * direction.mag(), 2.5f / context.scale);
          arrow.width = DynaSimAxis.min(0.4f * arrow.length, 1.0f / context.scale);
          // Normalised only after its magnitude has set the arrow length; a zero vector, for a
          // point that maps onto itself, stays zero.
          direction.normalize();
          arrow.direction = direction;
          arrow.prepare(context);
          context.graphics.strokeWeight(0.25f * DynaSimAxis.uiScale / context.scale);
          context.graphics.line(point.x, point.y, solved.x, solved.y);
          arrow.draw(context, DrawPhase.BACKGROUND);
        } else
        {
          if (assembly.isFullyClosed())
          {
            context.graphics.strokeWeight(0.5f * DynaSimAxis.uiScale / context.scale);
            context.graphics.point(x, y);
          }
        }
      }
    }
    context.graphics.popStyle();
  }

  @Override
  public final void save(JSONObject state)
  {
    // Only visibility is stored, in a nested object under its own key.
    JSONObject data = new JSONObject();
    super.writeVisible(data);
    state.setJSONObject("DisplacePointVis", data);
  }

  @Override
  public final void load(JSONObject state)
  {
    // A state with no such entry, or a null one, leaves the current visibility unchanged.
    if (state.isNull("DisplacePointVis"))
    {
      return;
    }
    super.readVisible(state.getJSONObject("DisplacePointVis"));
  }

  @Override
  public final boolean isActive()
  {
    LicenseManager licenseManager;
    if ((licenseManager = dataSource).isExpired())
    {
      return false;
    }
    // Only these three levels allow the tool; any other level shows a denial message naming the
    // current level on every call and returns false.
    switch (licenseManager.currentLevel())
    {
    case WDS:
    case LEHRANSTALT:
    case REFERENT:
      return true;
    default:
      break;
    }
    licenseManager.showMessage(String.format(licenseManager.appContext
      .strings().vectorFieldDenied(), licenseManager.levelLabel(licenseManager.appContext)));
    return false;
  }
}
