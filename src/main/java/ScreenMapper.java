/*
 * Maps screen points into a drawing's local space through the inverse of a PMatrix, scaled by
 * pixel density first; without a matrix input passes through unchanged. The inverse is computed
 * once, on first use, and cached.
 */
import processing.core.PMatrix;
import processing.core.PVector;

final class ScreenMapper {
	public ScreenMapper() {
		matrix = null;
		scale = 1;
	}

	public ScreenMapper(PMatrix matrix0, int pixelDensity) {
		matrix = matrix0;
		scale = pixelDensity;
	}

	public final PVector mapPoint(PVector v) {
		if(matrix == null)
			return v;

		if(inverse == null) {
			inverse = matrix.get();
			inverse.invert();
		}

		return inverse.mult(PVector.mult(v, scale), null);
	}

	public final float mapX(float value) {
		return mapLength(value * scale);
	}

	public final float mapLength(float length) {
		if(matrix == null)
			return length;
		float values[] = matrix.get(null);
		float averageScale = (values[0] + values[4]) / 2F;
		return length / averageScale;
	}

	private final PMatrix matrix;
	private final int scale;
	private PMatrix inverse;
}
