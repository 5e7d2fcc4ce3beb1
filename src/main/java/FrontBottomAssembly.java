/*
 * Positions and draws the lower front shape, blending its rotation between a minimum and a maximum
 * angle by openRatio and choosing the pose from animationState.jawState. prepare recomputes
 * openRatio from the hinge when the assembly is not displaced and jawState is 1. It then maps two
 * fixed anchor points through the pose to place the two rotation markers, and anchors the three
 * hint labels to those markers. draw applies the same pose around the shape and shows at most one
 * hint, picked from the displacement flag, jawState and openRatio. openRatio and isDisplaced are
 * the state saved to and loaded from JSON.
 */
import processing.core.PConstants;
import processing.core.PGraphics;
import processing.core.PVector;
import processing.data.JSONObject;

final class FrontBottomAssembly implements AltToggle, Drawable, JsonPersistable {
    /**
     * Anchor points in the shape's local frame, after the pose and the pivot translation; prepare
     * maps them to screen positions for topMarker and bottomMarker.
     */
    final PVector topAnchor, bottomAnchor;
    private AppContext context;
    final JawAnimationState animationState;
    final PointPLargeCircle frame;
    private FrontTopRootTool linkage;
    private Registrate pivot;
    final ArcSegmentsElement hinge;
    private FrontBottomShape shapeRenderer;
    final AngleSelector sideLink;
    final TwoLinkSolver backLink;
    FlaggedTrace topMarker, bottomMarker;
    private PointLabel topLayer, middleLayer, bottomLayer;
    boolean isDisplaced;
    /**
     * Blend factor between each minimum and maximum angle: 0 gives the side or back link angle and
     * 1 gives the maximum. prepare keeps it within 0 to 1, but load can store any saved value.
     */
    float openRatio;
    boolean altHeld;
    /**
     * Starts at -1, and altReleased resets it to -1.
     */
    float dragStart;
    private DynaSimAxis axis;

    FrontBottomAssembly(final DynaSimAxis axis, final AppContext appContext,
                        final DataSeries layout, final JawAnimationState animationState,
                        final PointPLargeCircle frame, final FrontTopRootTool linkage,
                        final Registrate pivot, final ArcSegmentsElement hinge,
                        final FrontBottomShape shapeRenderer,  final AngleSelector sideLink,
                        final TwoLinkSolver backLink) {
        this.axis = axis;
        topAnchor = new PVector(5.5F, 13.0F);
        bottomAnchor = new PVector(8.5F, 18.0F);
        isDisplaced = false;
        altHeld = false;
        dragStart = -1;
        this.context = appContext;
        this.animationState = animationState;
        this.frame = frame;
        this.linkage = linkage;
        this.pivot = pivot;
        this.hinge = hinge;
        this.shapeRenderer = shapeRenderer;
        this.sideLink = sideLink;
        this.backLink = backLink;
        topMarker = new FlaggedTrace(axis, -33024, this.context.strings().articulatorRotationLabel(), true);
        bottomMarker = new FlaggedTrace(axis, -11686070, this.context.strings().patientRotationLabel(), true);
        topLayer = new PointLabel(axis, layout, this.context.strings().altFinerMovementHint(), new PVector());
        middleLayer = new PointLabel(axis, layout, this.context.strings().condylarDeflectionHint(), new PVector());
        bottomLayer = new PointLabel(axis, layout, this.context.strings().condylarDeflectionActive(), new PVector());
    }

    @Override
    public final void prepare(final RenderContext renderContext) {
        // Compute open ratio
        if (!isDisplaced && animationState.jawState == 1) {
            // Worked example: side angle 0.2 rad and hinge first angle 0.3 rad. getMaxAngle gives
            // max(0.3, 0.2 + radians(10) ≈ 0.375) ≈ 0.375, so openRatio = (0.3 - 0.2) / 0.175 ≈
            // 0.57. A hinge angle below the side angle gives 0, and one at or beyond side plus 10
            // degrees gives 1. The denominator is at least radians(10), so it cannot be zero.
            final float minAngle = sideLink.getAngle();
            final float maxAngle = getMaxAngle();
            openRatio = (DynaSimAxis.max(hinge.getFirstAngle(), minAngle) -
                              minAngle) / (maxAngle - minAngle);
        }
        // Get floating markers
        axis.pushMatrix();
        axis.resetMatrix();
        applyPose(axis.getGraphics());
        // Pose first, then the shape's pivot rotation and translation, the same order draw
        // produces. The shape's own 0.245 scale is not applied, so the anchors are in unscaled
        // units.
        shapeRenderer.applyPivotRotation(axis.getGraphics());
        // Finds point (5.5, 13) in final frame
        PVector vector = new PVector(topAnchor.x, topAnchor.y);
        topMarker.position = DynaSimAxis.toScreenPoint(axis.getGraphics(), vector);
        // Finds (8.5, 18) in final frame
        vector = new PVector(bottomAnchor.x, bottomAnchor.y);
        bottomMarker.position = DynaSimAxis.toScreenPoint(axis.getGraphics(), vector);
        axis.popMatrix();
        // Each label sits 1.125 units diagonally off its marker. The top marker's label is above
        // and to the right, aligned LEFT/BOTTOM. The bottom marker's label is below and to the
        // right, aligned LEFT/TOP.
        topMarker.updateLabel(renderContext,
                LabelBox.of(renderContext, PConstants.LEFT, PConstants.BOTTOM,
                        new PVector(topMarker.position.x + 1.125F,
                                    topMarker.position.y - 1.125F)));
        bottomMarker.updateLabel(renderContext,
                LabelBox.of(renderContext, PConstants.LEFT, PConstants.TOP,
                        new PVector(bottomMarker.position.x + 1.125F,
                                    bottomMarker.position.y + 1.125F)));
        // Update all layers
        if (isFullyOpen()){topLayer.anchorPoint = bottomMarker.position;}
        else{topLayer.anchorPoint = topMarker.position;}
        // The top hint follows the bottom marker while isFullyOpen holds and follows the top
        // marker otherwise; the other two hints always follow the bottom marker.
        middleLayer.anchorPoint = bottomMarker.position;
        bottomLayer.anchorPoint = bottomMarker.position;
        topLayer.prepare(renderContext);
        middleLayer.prepare(renderContext);
        bottomLayer.prepare(renderContext);
    }

    @Override
    public final void draw(final RenderContext renderContext, final int phase) {
        // Draw main part
        renderContext.graphics.pushMatrix();
        applyPose(renderContext.graphics);
        shapeRenderer.draw(renderContext, phase);
        renderContext.graphics.popMatrix();
        // With keepMatrix set, only the shape is drawn and the markers and hints are skipped.
        if (renderContext.keepMatrix){return;}
        topMarker.draw(renderContext, phase);
        bottomMarker.draw(renderContext, phase);
        // Mode 2 keeps the markers but hides every hint.
        if (renderContext.mode == 2){return;}
        // At most one hint is drawn. isFullyClosed is checked before isFullyOpen because ratio 0
        // in jawState 4 satisfies both, so the middle hint wins there. The top hint covers the
        // rest of the range up to 0.25 in jawState 4, and ratios up to 0.25 in jawStates 2 and 3.
        if (isDisplaced){
            bottomLayer.draw(renderContext, phase);
        }else if (isFullyClosed()){
            middleLayer.draw(renderContext, phase);
        }else if (isFullyOpen() || isNearlyClosing()) {
            topLayer.draw(renderContext, phase);
        }
    }

    // Front endpoint transform
    public final void applyPose(final PGraphics graphics) {
        // JawStates 1 to 3 rotate about the hinge by the displaced angle, and jawState 4 rotates
        // by the back angle. Any other value throws, so jawState must be 1 to 4 before prepare or
        // draw runs.
        switch (animationState.jawState) {
            case 1:
            case 2:
            case 3:
                applyDisplacedRotation(graphics);
                break;
            case 4:
                applyRotation(graphics, false);
                break;
            default:
                throw new UnsupportedOperationException(
                        "Animation state not implemented!");
        }
    }

    public final void applyRotation(final PGraphics graphics, final boolean skipSide) {
        // When displaced, the back link's solved element is applied before the rotation unless
        // skipSide is true, so callers passing true get the rotation alone.
        if (!skipSide && isDisplaced){backLink.solvedElement.apply(graphics);}
        angleRotation(getBackAngle()).apply(graphics);
    }

    private void applyDisplacedRotation(final PGraphics graphics) {
        offsetRotation(getDisplacedAngle()).apply(graphics);
    }

    private ShapeOp offsetRotation(final float angle) {
        // The hinge's first-segment centre relative to the frame's large circle; both it and its
        // negation go to OffsetRotation.
        final PVector origin = PVector.sub(hinge.firstSegment.center, frame.largeCircle.position);
        // At openRatio 0 the displaced angle equals the side angle, so this is the hinge angle
        // minus the side angle. At openRatio 1, with the hinge beyond side plus 10 degrees, the
        // maximum equals the hinge angle and this is 0.
        final float finalAngle = -angle + hinge.getFirstAngle();
        return new OffsetRotation(axis, origin, finalAngle,
                PVector.mult(origin, -1.0F));
    }

    private ShapeOp angleRotation(final float angle) {
        // At openRatio 1, when the pivot end angle exceeds the back link angle plus 10 degrees,
        // getMaxBackAngle returns that end angle and the rotation is 0.
        final float finalAngle = -angle + pivot.getEndAngle();
        return new RotateTransform(axis, finalAngle);
    }

    // ** FUNCTIONS ** //
    public final void clampOpenRatio() {
        // Only a ratio strictly between 0 and 1 moves jawState to 3; a ratio of exactly 0 or 1
        // leaves it unchanged.
        if (openRatio > 0 && openRatio < 1){animationState.jawState = 3;}
    }

    // ** INTERFACE IMPLEMENTATIONS ** //

    // Interface: AltToggle
    @Override
    public final void altPressed() {
        altHeld = true;
    }

    @Override
    public final void altReleased() {
        altHeld = false;
        // Resets dragStart to -1, its value from the constructor.
        dragStart = -1.0F;
    }

    // ** GETTERS/SETTERS FOR API ** //
    private float getDisplacedAngle() {
        final float minAngle = sideLink.getAngle(), maxAngle = getMaxAngle();
        // Linear blend: with side angle 0.2, maximum 0.375 and openRatio 0.5, this gives 0.2 × 0.5
        // + 0.375 × 0.5 ≈ 0.29.
        return minAngle*(1 - openRatio) + maxAngle*openRatio;
    }

    public final float getMaxAngle() {
        final float minAngle = hinge.getFirstAngle();
        // At least 10 degrees above the side link's angle, raised to the hinge's first angle when
        // that is larger.
        return DynaSimAxis.max(minAngle, sideLink.getAngle() + DynaSimAxis.radians(10.0F));
    }

    private float getBackAngle() {
        final float minAngle = backLink.getAngle(), maxAngle = getMaxBackAngle();
        // Same linear blend as getDisplacedAngle, running from the back link angle to
        // getMaxBackAngle.
        return minAngle*(1 - openRatio) + maxAngle*openRatio;
    }

    public final float getBottomAngle() {
        // The back angle measured relative to the linkage's rootAngle.
        return getBackAngle() - linkage.rootAngle;
    }

    public final float getMaxBackAngle() {
        final float minAngle = pivot.getEndAngle();
        // At least 10 degrees above the back link angle, raised to the pivot's end angle when that
        // is larger.
        return DynaSimAxis.max(minAngle, backLink.getAngle() + DynaSimAxis.radians(10.0F));
    }

    public final boolean isFullyOpen() {
        return animationState.jawState == 4 && openRatio <= 0.25F;
    }
    public final boolean isFullyClosed() {
        return animationState.jawState == 4 && openRatio <= 0;
    }
    public final boolean isNearlyClosing(){
        return (animationState.jawState == 3 ||
                animationState.jawState == 2) &&
                openRatio <= 0.25F;
    }

    /**
     * Same threshold as isFullyClosed, but for jawStates 2 and 3.
     */
    public final boolean isClosed() {
        return (animationState.jawState == 3 ||
                animationState.jawState == 2) &&
                openRatio <= 0;
    }

    @Override
    public final void save(final JSONObject json) {
        final JSONObject surfaceJson = new JSONObject();
        surfaceJson.setFloat("openRatio", openRatio);
        surfaceJson.setBoolean("isDisplaced", isDisplaced);
        // Both values are nested under the key TooFrontBot, which load reads back.
        json.setJSONObject("TooFrontBot", surfaceJson);
    }
    @Override
    public final void load(final JSONObject json) {
        // A missing or null TooFrontBot entry leaves the state untouched, and each absent key
        // keeps its current value; jawState is not part of the saved state.
        if (json.isNull("TooFrontBot")){return;}
        final JSONObject surfaceJson = json.getJSONObject("TooFrontBot");
        openRatio = surfaceJson.getFloat("openRatio", openRatio);
        isDisplaced = surfaceJson.getBoolean("isDisplaced", isDisplaced);
    }
}
