import processing.core.PShape;
import processing.core.PVector;

/**
 * Draws a PShape so that its stored center lands at a given position, scaled by its own factor
 * times the caller's. drawScaled turns off the shape's style to set its own stroke weight.
 */
final class ShapeIcon {
	final PVector center;
	private float shapeScale;
	final PShape shape;

	ShapeIcon(PShape shape0, float shapeScale0, PVector center0) {
		center = center0;
		shapeScale = shapeScale0;
		shape = shape0;
	}

	public final void draw(RenderContext ctx0, PVector position, float scale) {
		ctx0.graphics.pushMatrix();
		ctx0.graphics.translate(position.x, position.y);
		ctx0.graphics.scale(shapeScale * scale, shapeScale * scale);
		// Translating by the negative center after scaling puts the shape's center point at
		// position.
		ctx0.graphics.translate(-center.x, -center.y);
		ctx0.graphics.shape(shape);
		ctx0.graphics.popMatrix();
	}

	public final void drawScaled(RenderContext ctx0, PVector position, float strokeWidth, float scale)
	{
		ctx0.graphics.pushStyle();
		shape.disableStyle();

		// Dividing by the combined scale offsets the matrix scale in draw: shapeScale 0.5 and
		// scale 4 divide by 2, then get magnified by 2.
		float strokeweight = 20F * ctx0.unscale(strokeWidth * DynaSimAxis.uiScale) / (shapeScale * scale);
		ctx0.graphics.strokeWeight(strokeweight);
		draw(ctx0, position, scale);
		shape.enableStyle();
		ctx0.graphics.popStyle();
	}
}
