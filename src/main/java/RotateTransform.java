import processing.core.PGraphics;

/**
 * Rotates the graphics by a fixed angle and reports a scale of one, since rotation does not resize
 * anything.
 */
final class RotateTransform extends ShapeOp {
	private float angle;

	public RotateTransform(DynaSimAxis ax0, float angle0) {
		super(ax0);
		angle = angle0;
	}

	@Override
	public final void apply(PGraphics graphics0) {
		graphics0.rotate(angle);
	}

	@Override
	public final float getScale() {
		return 1F;
	}
}
