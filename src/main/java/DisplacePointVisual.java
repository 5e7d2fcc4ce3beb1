import processing.core.PVector;
import processing.data.JSONObject;

final class DisplacePointVisual
  extends CheckboxTool
{
  private LicenseManager dataSource;
  private JawAnimationState pointSettings;
  private PointPLargeCircle viewport;
  private TwoLinkSolver mapper;
  private FrontBottomAssembly options;
  private DynaSimAxis axis;

  DisplacePointVisual(
    final DynaSimAxis owner,
    final AppContext context,
    final LicenseManager dataSource,
    final DataSeries callback,
    final JawAnimationState pointSettings,
    final PointPLargeCircle viewport,
    final TwoLinkSolver mapper,
    final FrontBottomAssembly options)
  {
    super(owner, dataSource, callback, 0, context.strings().showVectorFieldLabel(), context.strings().showVectorFieldTooltip(), -11184811);
    axis = owner;
    this.dataSource = dataSource;
    this.pointSettings = pointSettings;
    this.viewport = viewport;
    this.mapper = mapper;
    this.options = options;
  }

  @Override
  public final void prepare(RenderContext context)
  {
    super.prepare(context);
  }

  @Override
  public final void draw(RenderContext context, int mode)
  {
    super.draw(context, mode);
    drawDisplacedPoints(context, mode,
      viewport.largeCircle.position,
      130.0f,
      130.0f);
  }

  public final void drawDisplacedPoints(
    final RenderContext context,
    final int mode,
    final PVector center,
    final float width,
    final float height)
  {
    if ((pointSettings.jawState != 4) || (!options.isFullyClosed()) || (!isVisible()))
    {
      return;
    }
    if (mode == DrawPhase.BACKGROUND)
    {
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
    float numCols = DynaSimAxis.ceil(width / spacing);
    float startX = center.x - numCols * spacing - 0.5f * spacing;
    float endX = center.x + width + spacing;
    float numRows = DynaSimAxis.ceil(height / spacing);
    float startY = center.y - numRows * spacing - 0.5f * spacing;
    float endY = center.y + height + spacing;

    PVector point = new PVector();
    VectorTriangle arrow = new VectorTriangle(new PVector(), new PVector(1.0f, 0.0f), 0.0f, 0.0f, -11184811);
    context.graphics.pushStyle();
    context.graphics.noFill();
    context.graphics.stroke(-11184811);
    context.graphics.strokeCap(2);
    for (float x = startX; x <= endX; x += spacing)
    {
      for (float y = startY; y <= endY; y += spacing)
      {
        if (options.isDisplaced)
        {
          point.x = x;
          point.y = y;
          PVector solved = mapper.solvedElement.rotate(point);
          PVector direction = PVector.sub(solved, point);
          arrow.origin = solved;
          arrow.length = DynaSimAxis.min(0.5f * direction.mag(), 2.5f / context.scale);
          arrow.width = DynaSimAxis.min(0.4f * arrow.length, 1.0f / context.scale);
          direction.normalize();
          arrow.direction = direction;
          arrow.prepare(context);
          context.graphics.strokeWeight(0.25f * DynaSimAxis.uiScale / context.scale);
          context.graphics.line(point.x, point.y, solved.x, solved.y);
          arrow.draw(context, DrawPhase.BACKGROUND);
        } else
        {
          if (options.isFullyClosed())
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
    JSONObject data = new JSONObject();
    super.writeVisible(data);
    state.setJSONObject("DisplacePointVis", data);
  }

  @Override
  public final void load(JSONObject state)
  {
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
