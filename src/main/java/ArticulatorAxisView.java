// =====================================================
// Articulator axis graph (view).
// =====================================================
final class ArticulatorAxisView extends AngleGraph {
  final AxisLabels graph;

  private JawAnimationState animationState;
  private DataSeries viewport;

  // =====================================================
  // Constructor
  // =====================================================
  ArticulatorAxisView(
    DynaSimAxis axis,
    AppContext d,
    DataSeries viewport,
    JawAnimationState animationState,
    BackTopTool angle2,
    AngleArrow worldShape,
    OutlineShape polygon,
    AngleTracker tracker,
    AngleSelector selector,
    FrontBottomAssembly assembly,
    DragHandler dragHandler,
    DisplacementVector displacement
  ) {
    super(
      axis,
      d,
      viewport,
      new float[]{
        0.001f, 0.002f, 0.005f, 0.01f, 0.02f, 0.05f,
        0.1f, 0.2f, 0.5f,
        1f, 2f, 5f, 10f, 20f, 50f,
        100f, 200f, 500f, 1000f
      },
      angle2,
      worldShape,
      polygon,
      tracker,
      selector,
      assembly,
      dragHandler,
      displacement
    );
    graph = new AxisLabels(
      axis,
      axis,
      this,
      1,
      d.strings().posteriorDirection(),
      0xFF353839,
      d.strings().errorLabel(),
      0xFF984EA3,
      d.strings().molarOcclusionError(),
      0xFF984EA3
    );
    this.animationState = animationState;
    this.viewport = viewport;
  }

  // =====================================================
  // Drawing
  // =====================================================
  @Override
  protected final void prepareFrame(RenderContext d) {
    super.prepareFrame(d);
    boolean interactive =
      (
      canDraw(d)
      &&
      canDrawHandles(d)
      );
    graph.update(
      d,
      viewport,
      isDetailMode(),
      interactive ? offset : null,
      null,
      !isDetailMode()
    );
  }

  // =====================================================
  // Artist-specific implementation
  // =====================================================

  @Override
  protected final BoundsRect computeBounds(
    RenderContext d
  ) {
    return viewport.boundsFor(
      d,
      1,
      isDetailMode()
    );
  }

  @Override
  protected final boolean canDraw(
    RenderContext d
  ) {
    if (isCloseUp()) {
      return true;
    }
    if (super.canDraw(d)) {
      return true;
    }

    return  false;
  }

  // Artist-specific hooks
  @Override
  protected final boolean isEnabled() {
    return true;
  }

  @Override
  protected final boolean isVisible(
    RenderContext d
  ) {
    if (
      (isCloseUp() && isFocused())
      || super.isVisible(d)
      )
    {
      return true;
    }
    return false;
  }

  @Override
  protected final boolean canDrawLines(
    RenderContext d
  ) {
    if (
      (isCloseUp() && isFocused())
      || super.canDrawLines(d)
      )
    {
      return true;
    }
    return false;
  }

  @Override
  protected final boolean canDrawHandles(
    RenderContext d
  ) {
    if (
      (isCloseUp() && isFocused())
      || super.canDrawHandles(d)
      ) {
      return true;
    }
    return false;
  }

  @Override
  protected final void drawExtras(
    RenderContext d,
    int layerMask
  ) {
    graph.draw(d, layerMask);
  }

  // Per-artist drawing
  @Override
  protected final void drawSegment(
    RenderContext d,
    float x1, float y1,
    float x2, float y2
  ) {
    DynaSimAxis.drawDashedLine(
      d.graphics,
      x1, y1, x2, y2,
      3.0f, 2.0f
    );
  }
  // =====================
  // Derived semantic states
  // =====================

  // Pure view-logic predicates
  private boolean isDetailMode() {
    return animationState.jawState == 4;
  }

  private boolean isCloseUp() {
    return (
      animationState.jawState == 4 ||
      animationState.jawState == 2
    );
  }
}
