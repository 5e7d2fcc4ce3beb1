/*
 * Draws an ear silhouette SVG scaled to the large circle's radius, and gives five anchor points of
 * that shape in screen coordinates as corners A to E. prepare must run before the corners are
 * read. It applies the same transform draw uses, on simAxis's graphics with a reset matrix, and
 * maps each anchor through it. Drawing is skipped once the license has expired.
 */
import processing.core.PGraphics;
import processing.core.PShape;
import processing.core.PVector;

final class EarLayer extends Corners {
    private PointPLargeCircle circle;
    private DynaSimAxis simAxis;

    private PShape earShape;
    private static final float baseScale = 0.31f;
    private float scaleFactor;

    /**
     * Anchors are in the SVG's own units and only become meaningful after applyEarTransform.
     */
    private PVector earTopAnchor = new PVector(529.15f, 171.93f);
    private PVector earBottomAnchor = new PVector(529.15f, 200.95999f);
    private PVector cheekAnchor = new PVector(196.2f, 171.93f);
    private PVector chinAnchor = new PVector(102.14f, 294.95f);
    private PVector lipAnchor = new PVector(48.13f, 246.93f);
    private PVector originOffset = new PVector(454.72f, 185.15f);

    private PVector earTopScreen;
    private PVector earBottomScreen;
    private PVector cheekScreen;
    private PVector chinScreen;
    private PVector lipScreen;

    EarLayer(DynaSimAxis simAxis, LicenseManager parent, PointPLargeCircle circle) {
        super(parent);
        this.simAxis = simAxis;
        this.circle = circle;
        this.earShape = simAxis.loadShape("sam/sam_head_ear_silhouette.svg");
        this.scaleFactor = 1;
        this.earTopScreen = new PVector();
        this.earBottomScreen = new PVector();
        this.cheekScreen = new PVector();
        this.chinScreen = new PVector();
        this.lipScreen = new PVector();
    }

    @Override
    public final void prepare(RenderContext rc) {
        float headRadius = circle.getRadius();
        // A radius of 100 gives factor 1, so a total scale of 0.31, and a radius of 200 gives
        // 0.62.
        scaleFactor = headRadius / 100.0f;

        simAxis.pushMatrix();
        // Resetting the matrix means the mapped points reflect only the ear transform, and the
        // push/pop restores simAxis's prior matrix.
        simAxis.resetMatrix();
        applyEarTransform(simAxis.getGraphics());
        earTopScreen = DynaSimAxis.toScreenPoint(simAxis.getGraphics(), earTopAnchor);
        earBottomScreen = DynaSimAxis.toScreenPoint(simAxis.getGraphics(), earBottomAnchor);
        cheekScreen = DynaSimAxis.toScreenPoint(simAxis.getGraphics(), cheekAnchor);
        chinScreen = DynaSimAxis.toScreenPoint(simAxis.getGraphics(), chinAnchor);
        lipScreen = DynaSimAxis.toScreenPoint(simAxis.getGraphics(), lipAnchor);
        simAxis.popMatrix();
    }

    @Override
    public final void draw(RenderContext rc, int stage) {
        if (parent.isExpired()) { return; }

        if (stage == DrawPhase.BACKGROUND) {
            rc.graphics.pushMatrix();
            applyEarTransform(rc.graphics);
            rc.graphics.shape(earShape);
            rc.graphics.popMatrix();
        }
    }

    @Override
    public final PVector cornerB() { return earBottomScreen; }
    @Override
    public final PVector cornerA() { return earTopScreen;  }
    @Override
    public final PVector cornerC() { return cheekScreen; }
    @Override
    public final PVector cornerD() { return chinScreen; }
    @Override
    public final PVector cornerE() {  return lipScreen; }

    /**
     * Translation comes after scaling, so originOffset is in shape units and maps to (0,0). At
     * factor 1, earTopAnchor (529.15,171.93) becomes (74.43,-13.22)×0.31, which is (23.07,-4.10).
     */
    private void applyEarTransform(PGraphics g) {
        g.scale(baseScale * scaleFactor, baseScale * scaleFactor);
        g.translate(-originOffset.x, -originOffset.y);
    }
}
