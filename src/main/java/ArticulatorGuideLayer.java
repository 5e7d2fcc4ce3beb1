/*
 * Swaps the articulator socket icon for a guide drawing at scale 0.39 and origin (72, 37), while
 * inheriting the other three icons.
 */
import processing.core.PVector;

final class ArticulatorGuideLayer extends ArticulatorSet {
    private PVector guideOrigin;
    private ShapeIcon guide;

    ArticulatorGuideLayer(DynaSimAxis simAxis) {
        super(simAxis);
        guideOrigin = new PVector(72, 37);
        // The base constructor has already loaded its own socket icon; this guide icon is what
        // getArticSocket returns in its place.
        guide = new ShapeIcon(simAxis.loadShape("sam/sam_articulator_guide.svg"), 0.39f, guideOrigin);
    }

    @Override
    public final ShapeIcon getArticSocket() { return guide; }
}
