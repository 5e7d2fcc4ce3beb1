/**
 * Draws the jaw parts in the background stage, picking parts by state.jawState. States 1 and 4
 * draw the patient socket in place and the patient mandible posed by the joint rotator. States 2
 * and 3 draw the articulator socket moved to the arc element's centre, and the articulator
 * mandible posed by the joint rotator, moved to that centre and turned by the negated arc angle.
 * Each part is anchored at pointPCircle.largeCircle.position and read fresh at draw time, since
 * prepare does nothing. Any other state throws UnsupportedOperationException, so a new state needs
 * its own case here.
 */
final class ArticulatorRenderer implements Drawable {
    private JawAnimationState state;
    private PointPLargeCircle pointPCircle;
    private Registrate occlusalPlane;
    private ArcElement pointSource;
    private FrontBottomAssembly jointRotator;
    private ArticulatorSetInterface articulatorSet;

    ArticulatorRenderer(JawAnimationState state, PointPLargeCircle pointPCircle, ArcElement pointSource, Registrate occlusalPlane, FrontBottomAssembly jointRotator, ArticulatorSetInterface articulatorSet) {
        this.state = state;
        this.pointPCircle = pointPCircle;
        this.pointSource = pointSource;
        this.occlusalPlane = occlusalPlane;
        this.jointRotator = jointRotator;
        this.articulatorSet = articulatorSet;
    }

    @Override
    public final void prepare(RenderContext rc) {

    }

    @Override
    public final void draw(RenderContext rc, int stage) {
        if (stage == DrawPhase.BACKGROUND) {
            switch (state.jawState) {
                case 1:
                case 4: {
                    drawPatiSocket(rc,1.0f);
                    drawJoint(rc, false, false, 0.0f, 1.0f);
                    break;
                }
                case 2:
                case 3: {
                    rc.graphics.pushMatrix();
                    rc.graphics.translate(pointSource.center.x, pointSource.center.y);
                    articulatorSet.getArticSocket().draw(rc, pointPCircle.largeCircle.position, 1.0f);
                    rc.graphics.popMatrix();

                    rc.graphics.pushMatrix();
                    jointRotator.applyPose(rc.graphics);
                    rc.graphics.translate(pointSource.center.x, pointSource.center.y);
                    rc.graphics.rotate(-occlusalPlane.arcAngle);
                    articulatorSet.getArticMandible().draw(rc, pointPCircle.largeCircle.position, 1.0f);
                    rc.graphics.popMatrix();
                    break;
                }
                default: throw new UnsupportedOperationException("Animation state not supported!");
            }
        }
    }

    public final void drawJoint(RenderContext rc, boolean skipSide, boolean useCurrentStyle, float strokeWidth, float scale) {
        rc.graphics.pushMatrix();
        jointRotator.applyRotation(rc.graphics, skipSide);
        rc.graphics.rotate(-jointRotator.getBottomAngle());
        if (useCurrentStyle) {
            articulatorSet.getPatiMandible().drawScaled(rc, pointPCircle.largeCircle.position, strokeWidth, scale);
        } else {
            articulatorSet.getPatiMandible().draw(rc, pointPCircle.largeCircle.position, scale);
        }
        rc.graphics.popMatrix();
    }

    final void drawPatiSocket(RenderContext rc, float scale) {
        rc.graphics.pushMatrix();
        articulatorSet.getPatiSocket().draw(rc, pointPCircle.largeCircle.position, scale);
        rc.graphics.popMatrix();
    }
}
