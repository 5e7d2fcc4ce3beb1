import processing.core.PGraphics;
import processing.core.PVector;

// A graphics transform (rotation, offset rotation, scale) that can also map a single point.
abstract class ShapeOp {
	private DynaSimAxis axis;

	ShapeOp(DynaSimAxis ax0) {
		axis = ax0;
	}

	abstract void apply(PGraphics graphics0);

	abstract float getScale();

	// Applies the transform to a point, as the graphics would draw it.
	public final PVector rotate(PVector point) {
		axis.pushMatrix();
		axis.resetMatrix();
		apply(axis.getGraphics());
		final PVector output = DynaSimAxis.toScreenPoint(axis.getGraphics(), point);
		axis.popMatrix();
		return output;
	}
}
