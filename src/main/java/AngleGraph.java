/*
 * Draws, inside a zoom view centred on the root endpoint of startNode, a marker circle at
 * endNode's intersection and the line from that endpoint to it. beforeDraw stores the offset
 * between the two points, and canDraw reads it, so beforeDraw must run first. drawClippedLayer
 * draws the outline, the arrow, the assembly and the drag handler beneath the same marker and
 * lines. All of this is drawn only in the BACKGROUND pass, and only while the gate does not prefer
 * the primary contact.
 */
import processing.core.PConstants;
import processing.core.PVector;

/**
 * Side-tooth sibling of Connector: draws the construction lines between the
 * posterior cusp tip and its contact point while the side tooth decides.
 */
abstract class AngleGraph extends ZoomableWidget {
  private BackTopTool startNode;
  private AngleArrow backdrop;
  private OutlineShape preLayer;
  private AngleTracker endNode;
  final AngleSelector gate;
  private FrontBottomAssembly state;
  private DragHandler dragHandler;
  private DisplacementVector displacement;
  /**
   * Vector from the root endpoint of startNode to endNode's intersection, refreshed by beforeDraw;
   * it is null until beforeDraw first runs.
   */
  PVector offset;

  AngleGraph(DynaSimAxis pApp, AppContext pContext,
    DataSeries pSeries, float[] pZoomLevels, BackTopTool pStart,
    AngleArrow pArrow,
    OutlineShape pOutline, AngleTracker pEnd, AngleSelector pGate,
    FrontBottomAssembly pAssembly, DragHandler pDrag,
    DisplacementVector pDisplacement) {
    super(pApp, pContext, pSeries, pZoomLevels);
    startNode = pStart;
    backdrop = pArrow;
    preLayer = pOutline;
    endNode = pEnd;
    gate = pGate;
    state = pAssembly;
    dragHandler = pDrag;
    displacement = pDisplacement;
  }

  protected final void beforeDraw() {
    // For example, an endpoint at (10, 20) and an intersection at (13, 24) give an offset of (3,
    // 4), whose length of 5 passes the check in canDraw.
    offset = PVector.sub(endNode.intersection, startNode.getRootEndpoint());
  }

  protected final PVector computePivot() {
    return startNode.getRootEndpoint();
  }

  protected final PVector getContentSize() {
    return displacement.computeDisplacement();
  }

  protected final void drawContent(RenderContext pGraphics, int pPass) {
    drawHandles(pGraphics, pPass);
    drawLines(pGraphics, pPass);
  }

  protected final void drawClippedLayer(RenderContext pGraphics, int pPass) {
    // These layers are drawn first so that the marker and lines drawn after them in the same pass
    // lie on top.
    preLayer.draw(pGraphics, pPass);
    backdrop.draw(pGraphics, pPass);
    state.draw(pGraphics, pPass);
    dragHandler.draw(pGraphics, pPass);
    drawHandles(pGraphics, pPass);
    drawLines(pGraphics, pPass);
  }

  protected abstract boolean isEnabled();

  /** The side tooth, not the incisor, decides the contact. */
  protected final boolean isFocused() {
    return ! gate.prefersPrimary();
  }

  protected boolean canDraw(RenderContext pGraphics) {
    if (! isEnabled()) return false;
    // Written as a negated comparison, so a NaN length is rejected along with lengths up to 0.001;
    // an offset of (0.0005, 0) hides the view.
    if (! (offset.mag() > 0.001f)) return false;
    if (! state.isNearlyClosing()) return false;
    return true;
  }

  protected boolean isVisible(RenderContext pGraphics) {
    return isFocused();
  }

  /**
   * Lines need the assembly closed as well, while the marker circle (through isVisible) needs only
   * the focus.
   */
  protected boolean canDrawLines(RenderContext pGraphics) {
    return isFocused() && state.isClosed();
  }

  protected boolean canDrawHandles(RenderContext pGraphics) {
    return isFocused() && state.isClosed();
  }

  private void drawHandles(RenderContext pGraphics, int pPass) {
    if (! isVisible(pGraphics)) return;
    if (pPass != DrawPhase.BACKGROUND) return;

    pGraphics.graphics.pushStyle();
    pGraphics.graphics.noFill();
    pGraphics.graphics.stroke(0xFF984EA3);
    PVector vect = endNode.intersection;
    // Dividing by the scale keeps the circle 3 pixels wide at any zoom; at a scale of 2 it is 1.5
    // scene units.
    float diam = 3.f / pGraphics.scale;
    pGraphics.graphics.strokeWeight(0.5f * DynaSimAxis.uiScale / pGraphics.scale);
    pGraphics.graphics.ellipse(vect.x, vect.y, diam, diam);
    pGraphics.graphics.popStyle();
  }

  private void drawLines(RenderContext pGraphics, int pPass) {
    if (! canDrawLines(pGraphics)) return;
    if (pPass != DrawPhase.BACKGROUND) return;

    PVector start = startNode.getRootEndpoint(), end = endNode.intersection;
    pGraphics.graphics.pushStyle();
    pGraphics.graphics.noFill();
    pGraphics.graphics.stroke(0xFF984EA3);
    if (pGraphics.keepMatrix) {
      // Right-angled legs through the corner on the side of the contact.
      boolean startLeft = (start.x < end.x) || (start.y > end.y);
      float mx = startLeft ? start.x : end.x, my = startLeft ? end.y : start.y;
      pGraphics.graphics.strokeCap(PConstants.ROUND);
      pGraphics.graphics.strokeWeight(0.5f * DynaSimAxis.uiScale / pGraphics.scale);
      drawSegment(pGraphics, start.x, start.y, end.x, end.y);
      drawSegment(pGraphics, mx, start.y, mx, end.y);
      drawSegment(pGraphics, start.x, my, end.x, my);
    }
    else {
      // Without the kept matrix, only the direct line is drawn, square-capped and at twice the
      // zoomed-in weight.
      pGraphics.graphics.strokeCap(PConstants.SQUARE);
      pGraphics.graphics.strokeWeight(1.f * DynaSimAxis.uiScale / pGraphics.scale);
      drawSegment(pGraphics, start.x, start.y, end.x, end.y);
    }
    pGraphics.graphics.popStyle();
  }

  /**
   * Every segment of this class goes through this hook, so a subclass can change how lines are
   * drawn.
   */
  protected void drawSegment(RenderContext pGraphics, float pX1, float pY1, float pX2, float pY2) {
    pGraphics.graphics.line(pX1, pY1, pX2, pY2);
  }
}
