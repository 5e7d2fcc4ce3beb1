final class HingeAxisView extends Connector {

  final AxisLabels graph;

  private DataSeries viewport;
  private JawAnimationState animationState;

  HingeAxisView(
    DynaSimAxis axis,
    AppContext d,
    DataSeries viewport,
    JawAnimationState animationState,
    FrontTopRootTool angle2,
    FrontTopTool worldShape,
    LinkShape polygon,
    AxisAngleTracker tracker,
    AngleSelector selector,
    FrontBottomAssembly assembly,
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
      displacement
    );
    graph = new AxisLabels(
      axis,
      axis,
      this,
      3,
      d.strings().anteriorDirection(),
      0xFF353839,
      d.strings().errorLabel(),
      0xFF984EA3,
      d.strings().incisorOcclusionError(),
      0xFF984EA3
    );
    this.animationState = animationState;
    this.viewport = viewport;
  }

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

  @Override
  protected final BoundsRect computeBounds(
    RenderContext d
  ) {
    return viewport.boundsFor(
      d,
      3,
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
    return false;
  }

  @Override
  protected final boolean isEnabled() {
    return true;
  }

  @Override
  protected final boolean isVisible(
    RenderContext d
  ) {
    if (
      (isCloseUp()
      && this.gate.prefersPrimary())
      || super.isVisible(d)
      ) {
      return true;
    }
    return false;
  }

  @Override
  protected final boolean canDrawLines(
    RenderContext d
  ) {
    if (
      (isCloseUp()
      && this.gate.prefersPrimary())
      || super.canDrawLines(d)
      ) {
      return true;
    }
    return false;
  }

  @Override
  protected final boolean canDrawHandles(
    RenderContext d
  ) {
    if (
      (isCloseUp()
      && this.gate.prefersPrimary())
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
