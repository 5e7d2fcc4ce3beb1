/**
 * Hinge-axis graph built on Connector with the front top tools and the axis-based tracker, using
 * index 3 for both its labels and its bounds. Each frame it refreshes its labels after the base
 * preparation and draws them as extras. Drawing is forced on in the close-up jaw states 4 and 2.
 * In close-up, visibility, lines and handles are turned on only while the inherited gate's
 * prefersPrimary returns true; in every other case the base rules decide.
 */
final class HingeAxisView extends Connector {

  final AxisLabels labels;

  private DataSeries viewport;
  private JawAnimationState animationState;

  HingeAxisView(
    DynaSimAxis axis,
    AppContext context,
    DataSeries viewport,
    JawAnimationState animationState,
    FrontTopRootTool rootTool,
    FrontTopTool frontTopTool,
    LinkShape polygon,
    AxisAngleTracker tracker,
    AngleSelector selector,
    FrontBottomAssembly assembly,
    DisplacementVector displacement
  ) {
    super(
      axis,
      context,
      viewport,
      new float[]{
        0.001f, 0.002f, 0.005f, 0.01f, 0.02f, 0.05f,
        0.1f, 0.2f, 0.5f,
        1f, 2f, 5f, 10f, 20f, 50f,
        100f, 200f, 500f, 1000f
      },
      rootTool,
      frontTopTool,
      polygon,
      tracker,
      selector,
      assembly,
      displacement
    );
    // Index 3 matches the bounds lookup; the strings name the anterior direction and the incisor
    // error.
    labels = new AxisLabels(
      axis,
      axis,
      this,
      3,
      context.strings().anteriorDirection(),
      0xFF353839,
      context.strings().errorLabel(),
      0xFF984EA3,
      context.strings().incisorOcclusionError(),
      0xFF984EA3
    );
    this.animationState = animationState;
    this.viewport = viewport;
  }

  @Override
  protected final void prepareFrame(RenderContext ctx) {
    super.prepareFrame(ctx);
    // The offset reaches the labels only if both drawing and handles are allowed.
    boolean interactive =
      (
      canDraw(ctx)
      &&
      canDrawHandles(ctx)
      );
    // The detail flag is true only for jawState 4, and the last argument is its inverse.
    labels.update(
      ctx,
      viewport,
      isDetailMode(),
      interactive ? offset : null,
      null,
      !isDetailMode()
    );
  }

  @Override
  protected final BoundsRect computeBounds(
    RenderContext ctx
  ) {
    return viewport.boundsFor(
      ctx,
      3,
      isDetailMode()
    );
  }
  @Override
  protected final boolean canDraw(
    RenderContext ctx
  ) {
    // Close-up states draw regardless of the base rule.
    if (isCloseUp()) {
      return true;
    }
    if (super.canDraw(ctx)) {
      return true;
    }
    return false;
  }

  @Override
  protected final boolean isEnabled() {
    return true;
  }

  @Override
  protected final boolean isVisible(
    RenderContext ctx
  ) {
    // In close-up the override depends on prefersPrimary rather than focus. When the segment-based
    // angle is larger, only the base rule can show the view.
    if (
      (isCloseUp()
      && this.gate.prefersPrimary())
      || super.isVisible(ctx)
      ) {
      return true;
    }
    return false;
  }

  @Override
  protected final boolean canDrawLines(
    RenderContext ctx
  ) {
    if (
      (isCloseUp()
      && this.gate.prefersPrimary())
      || super.canDrawLines(ctx)
      ) {
      return true;
    }
    return false;
  }

  @Override
  protected final boolean canDrawHandles(
    RenderContext ctx
  ) {
    if (
      (isCloseUp()
      && this.gate.prefersPrimary())
      || super.canDrawHandles(ctx)
      ) {
      return true;
    }
    return false;
  }

  @Override
  protected final void drawExtras(
    RenderContext ctx,
    int phase
  ) {
    labels.draw(ctx, phase);
  }

  // Segments are drawn dashed
  @Override
  protected final void drawSegment(
    RenderContext ctx,
    float x1, float y1,
    float x2, float y2
  ) {
    // Segments use the shared dashed helper with 3.0 and 2.0.
    DynaSimAxis.drawDashedLine(
      ctx.graphics,
      x1, y1, x2, y2,
      3.0f, 2.0f
    );
  }

  private boolean isDetailMode() {
    return animationState.jawState == 4;
  }

  // Pure view-logic predicates
  private boolean isCloseUp() {
    return (
      animationState.jawState == 4 ||
      animationState.jawState == 2
    );
  }
}
