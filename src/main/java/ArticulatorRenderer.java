final class ArticulatorRenderer implements Drawable {
    private JawAnimationState state;
    private PointPLargeCircle progress;
    private Registrate occlusalPlane;
    private ArcElement pointSource;
    private FrontBottomAssembly jointRotator;
    private ArticulatorSetInterface articulatorSet;

    ArticulatorRenderer(JawAnimationState state, PointPLargeCircle progress, ArcElement pointSource, Registrate occlusalPlane, FrontBottomAssembly jointRotator, ArticulatorSetInterface articulatorSet) {
        this.state = state;
        this.progress = progress;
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
                    articulatorSet.getArticSocket().draw(rc, progress.largeCircle.position, 1.0f);
                    rc.graphics.popMatrix();

                    rc.graphics.pushMatrix();
                    jointRotator.applyPose(rc.graphics);
                    rc.graphics.translate(pointSource.center.x, pointSource.center.y);
                    rc.graphics.rotate(-occlusalPlane.arcAngle);
                    articulatorSet.getArticMandible().draw(rc, progress.largeCircle.position, 1.0f);
                    rc.graphics.popMatrix();
                    break;
                }
                default: throw new UnsupportedOperationException("Animation state not supported!");
            }
        }
    }

    public final void drawJoint(RenderContext rc, boolean plus, boolean alignRoots, float min, float max) {
        rc.graphics.pushMatrix();
        jointRotator.applyRotation(rc.graphics, plus);
        rc.graphics.rotate(-jointRotator.getBottomLength());
        if (alignRoots) {
            articulatorSet.getPatiMandible().drawScaled(rc, progress.largeCircle.position, min, max);
        } else {
            articulatorSet.getPatiMandible().draw(rc, progress.largeCircle.position, max);
        }
        rc.graphics.popMatrix();
    }

    final void drawPatiSocket(RenderContext rc, float opacity) {
        rc.graphics.pushMatrix();
        articulatorSet.getPatiSocket().draw(rc, progress.largeCircle.position, opacity);
        rc.graphics.popMatrix();
    }
}
