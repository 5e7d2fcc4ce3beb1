/*
 * Draws a connector from a start marker's position to an end tracker's intersection point, plus a
 * small circle at that intersection, on the background pass only. Before drawing, beforeDraw must
 * run so that offset (end minus start) is set, because canDraw reads it. The gate and the
 * assembly's closed state decide whether the handle and lines appear at all. drawClippedLayer
 * paints the three linked layers first and then the connector on top of them.
 */
import processing.core.PConstants;
import processing.core.PVector;

/**
 * Draws a connector line between two connected objects when toggled on.
 */
abstract class Connector extends ZoomableWidget {
  private FrontTopRootTool startNode;
  private FrontTopTool backdrop;
  private AxisAngleTracker endNode;
  final AngleSelector gate;
  private LinkShape preLayer;
  private FrontBottomAssembly assembly;
  private DisplacementVector displacement;
  PVector offset;
  
  /**
   * Constructs a connector object linking interconnected shapes.
   * @param pStart - Shape whose tip is the starting point of the line
   * @param pEnd - Shape to which the line is drawn
   * @param pGate - Toggle for showing or hiding connector lines
   */
  Connector(DynaSimAxis pApp, AppContext pParent,
    DataSeries pOwner, float[] pBounds, FrontTopRootTool pStart,
    FrontTopTool pMidLayer,
    LinkShape pTopLayer, AxisAngleTracker pEnd, AngleSelector pGate,
    FrontBottomAssembly pAssembly, 
    DisplacementVector pDisplacement) {
    super(pApp, pParent, pOwner, pBounds);
    startNode = pStart;
    backdrop = pMidLayer;
    endNode = pEnd;
    gate = pGate;
    preLayer = pTopLayer;
    assembly = pAssembly;
    displacement = pDisplacement;
  }

  /**
   * Offset is null until this first runs, so it must come before any call to canDraw.
   */
  protected final void beforeDraw() {
    offset = PVector.sub(endNode.intersection, startNode.marker.position);
  }
  
  protected final PVector computePivot() {
    return startNode.marker.position;
  }

  protected final PVector getContentSize() {
    return displacement.computeDisplacement();
  }
  
  protected final void drawContent(RenderContext pGraphics,
    int pPass) {
      drawHandles(pGraphics, pPass);
      drawLines(pGraphics, pPass);
  }
  
  protected final void updateState() {
    if (gate.prefersPrimary()) assembly.isClosed();
  }
  
  protected final void drawClippedLayer(RenderContext pGraphics, int pPass) {
    preLayer.draw(pGraphics, pPass);
    backdrop.draw(pGraphics, pPass);
    assembly.draw(pGraphics, pPass);
    drawHandles(pGraphics, pPass);
    drawLines(pGraphics, pPass);
  }
  
  protected final void drawHandles(RenderContext pGraphics) {
    if (! canDrawHandles(pGraphics)) return;
  }  

  protected abstract boolean isEnabled();

  protected boolean canDraw(RenderContext pGraphics) {
    if (! isEnabled()) return false;
    // Hides the connector when the start and end points nearly coincide, e.g. an offset of
    // (0.0005, 0) has magnitude below 0.001.
    if (! (offset.mag() > 0.001f)) return false;
    if (! assembly.isNearlyClosing()) return false;
    return true;
  }
  
  protected boolean isVisible(RenderContext pGraphics) {
    return gate.prefersPrimary();
  }

  /**
   * Runs only on the background pass. Diameter and stroke weight are divided by the render scale
   * so the circle keeps a fixed screen size: at scale 2 the diameter is 1.5 world units, which
   * shows as 3 pixels.
   */
  private void drawHandles(RenderContext pGraphics,
    int pPass) {
    if (! isVisible(pGraphics)) return;
    if (pPass != DrawPhase.BACKGROUND) return;

    pGraphics.graphics.pushStyle();
    pGraphics.graphics.noFill();
    pGraphics.graphics.stroke(0xFF984EA3);
    PVector vect = endNode.intersection;
    float diam = 3.f / pGraphics.scale,
    weight = 0.5f * DynaSimAxis.uiScale / pGraphics.scale;
    pGraphics.graphics.strokeWeight(weight);
    pGraphics.graphics.ellipse(vect.x, vect.y, diam, diam);
    pGraphics.graphics.popStyle();
  }
  
  protected boolean canDrawLines(RenderContext pGraphics) {
    if (! gate.prefersPrimary()) return false;
    if (! assembly.isClosed()) return false;
    return true;
  }

  private void drawLines(RenderContext pGraphics,
    int pPass) {
    if (! canDrawLines(pGraphics)) return;
    if (pPass != DrawPhase.BACKGROUND) return;

    pGraphics.graphics.pushStyle();
    pGraphics.graphics.noFill();
    pGraphics.graphics.stroke(0xFF984EA3);

    // With keepMatrix set, draws the diagonal plus a vertical and a horizontal leg that make a
    // right triangle. The corner is (mx, my): e.g. start (0,10) and end (5,0) give start.x <
    // end.x, so the corner is (0,0).
    if (pGraphics.keepMatrix) {
      float mx, my;
      if (isStartLeftOfEnd()) {
        mx = startNode.marker.position.x;
        my = endNode.intersection.y;
      }
      else {
        mx = endNode.intersection.x;
        my = startNode.marker.position.y;
      }
      pGraphics.graphics.strokeCap(PConstants.ROUND);
      // Half the weight of the plain line, since three segments are drawn here.
      float weight = 0.5f * DynaSimAxis.uiScale / pGraphics.scale;
      pGraphics.graphics.strokeWeight(weight);
      drawSegment(pGraphics,
          startNode.marker.position.x, startNode.marker.position.y,
          endNode.intersection.x, endNode.intersection.y);
      drawSegment(pGraphics,
        mx, startNode.marker.position.y,
        mx, endNode.intersection.y);
      drawSegment(pGraphics,
        startNode.marker.position.x, my,
        endNode.intersection.x, my);
    }
    else {
      pGraphics.graphics.strokeCap(PConstants.SQUARE);
      float weight = 1.f * DynaSimAxis.uiScale / pGraphics.scale;
      pGraphics.graphics.strokeWeight(weight);
      drawSegment(pGraphics,
          startNode.marker.position.x, startNode.marker.position.y,
          endNode.intersection.x, endNode.intersection.y);
    }

    pGraphics.graphics.popStyle();
  }

  /**
   * Each segment of the connector goes through this method, so a subclass can override it to
   * change how segments are drawn.
   */
  protected void drawSegment(RenderContext pGraphics, float pX1, float pY1, float pX2, float pY2) {
    pGraphics.graphics.line(pX1, pY1, pX2, pY2);
  }

  protected boolean canDrawHandles(RenderContext pGraphics) {
    if (! gate.prefersPrimary()) return false;
    if (! assembly.isClosed()) return false;
    return true;
  }

  /**
   * Also returns true when the start lies below the end (larger y), even if it is to the right.
   * This choice sets which corner the triangle's legs meet at.
   */
  private boolean isStartLeftOfEnd() {
    if ((startNode.marker.position.x < endNode.intersection.x) ||
        (startNode.marker.position.y > endNode.intersection.y)) return true;
    return false;
  }
}
