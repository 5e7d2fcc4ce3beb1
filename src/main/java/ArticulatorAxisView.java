// =====================================================
// Articulator axis graph (view).
// =====================================================
final class ArticulatorAxisView extends AngleGraph {
  /**
   * Refreshed at the end of every prepareFrame and drawn in drawExtras, so label state always
   * comes from the current frame.
   */
  final AxisLabels labels;

  private JawAnimationState animationState;
  private DataSeries viewport;

  // =====================================================
  // Constructor
  // =====================================================
  ArticulatorAxisView(
    DynaSimAxis axis,
    AppContext context,
    DataSeries viewport,
    JawAnimationState animationState,
    BackTopTool backTop,
    AngleArrow arrow,
    OutlineShape polygon,
    AngleTracker tracker,
    AngleSelector selector,
    FrontBottomAssembly assembly,
    DragHandler dragHandler,
    DisplacementVector displacement
  ) {
    // The array is a 1-2-5 sequence of values from 0.001 to 1000. It goes to the base graph
    // together with the shared tools.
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
      backTop,
      arrow,
      polygon,
      tracker,
      selector,
      assembly,
      dragHandler,
      displacement
    );
    labels = new AxisLabels(
      axis,
      axis,
      this,
      1,
      context.strings().posteriorDirection(),
      0xFF353839,
      context.strings().errorLabel(),
      0xFF984EA3,
      context.strings().molarOcclusionError(),
      0xFF984EA3
    );
    this.animationState = animationState;
    this.viewport = viewport;
  }

  // =====================================================
  // Drawing
  // =====================================================
  @Override
  protected final void prepareFrame(RenderContext ctx) {
    // The base class prepares the frame before the labels are refreshed below.
    super.prepareFrame(ctx);
    // The inherited offset is handed to the labels only when the view can both draw and draw
    // handles. Otherwise null is passed.
    boolean interactive =
      (
      canDraw(ctx)
      &&
      canDrawHandles(ctx)
      );
    // In detail mode (jawState 4) the third argument is true and the last is false. In every other
    // state they are the reverse.
    labels.update(
      ctx,
      viewport,
      isDetailMode(),
      interactive ? offset : null,
      null,
      !isDetailMode()
    );
  }

  // =====================================================
  // View-specific implementation
  // =====================================================

  @Override
  protected final BoundsRect computeBounds(
    RenderContext ctx
  ) {
    // Bounds use index 1, the same index given to the labels. Detail mode selects the variant.
    return viewport.boundsFor(
      ctx,
      1,
      isDetailMode()
    );
  }

  @Override
  protected final boolean canDraw(
    RenderContext ctx
  ) {
    // In close-up (jawState 4 or 2), drawing is allowed whatever the base rule says; otherwise the
    // base decision applies.
    if (isCloseUp()) {
      return true;
    }
    if (super.canDraw(ctx)) {
      return true;
    }

    return  false;
  }

  // View-specific hooks
  @Override
  protected final boolean isEnabled() {
    return true;
  }

  @Override
  protected final boolean isVisible(
    RenderContext ctx
  ) {
    // Here close-up alone is not enough: the view must also be focused, or else the base rule
    // decides. Lines and handles follow the same rule.
    if (
      (isCloseUp() && isFocused())
      || super.isVisible(ctx)
      )
    {
      return true;
    }
    return false;
  }

  @Override
  protected final boolean canDrawLines(
    RenderContext ctx
  ) {
    if (
      (isCloseUp() && isFocused())
      || super.canDrawLines(ctx)
      )
    {
      return true;
    }
    return false;
  }

  @Override
  protected final boolean canDrawHandles(
    RenderContext ctx
  ) {
    if (
      (isCloseUp() && isFocused())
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
    // Segments go through the shared dashed-line helper with 3.0 and 2.0 instead of a plain line.
    DynaSimAxis.drawDashedLine(
      ctx.graphics,
      x1, y1, x2, y2,
      3.0f, 2.0f
    );
  }
  // =====================
  // Derived semantic states
  // =====================

  // Pure view-logic predicates
  private boolean isDetailMode() {
    // Only jawState 4 counts, so every detail-mode state is also a close-up state.
    return animationState.jawState == 4;
  }

  private boolean isCloseUp() {
    // jawState 2 enables the close-up overrides without the detail flags passed to the labels and
    // bounds.
    return (
      animationState.jawState == 4 ||
      animationState.jawState == 2
    );
  }
}
