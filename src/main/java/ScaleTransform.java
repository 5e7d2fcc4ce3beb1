import processing.core.PGraphics;
import processing.core.PVector;

/**
 * Moves the origin by a fixed offset, then scales uniformly. Because the translation comes first,
 * the offset is in unscaled units.
 */
final class ScaleTransform extends ShapeOp {
	private float scale;
	private PVector offset;

	public ScaleTransform(DynaSimAxis ax0, float scale0, PVector offset0) {
		super(ax0);
		scale = scale0;
		offset = offset0;
	}

	@Override
	public final void apply(PGraphics graphics0) {
		graphics0.translate(offset.x, offset.y);
		graphics0.scale(scale, scale);
	}

	@Override
	public final float getScale() {
		return scale;
	}
}
