/*
 * Draws a PShape only during the content phase, filled with the colour given to update and scaled
 * into the bounds given there.
 */
import processing.core.PShape;

final class ShapeElement implements LayerElement {
	private PShape shape;

	private int fillColor;

	private BoundsRect position;

	private DynaSimAxis axis;

	ShapeElement(DynaSimAxis axis, PShape shape) {
		this.axis = axis;
		this.shape = shape;
		// Turning off the shape's own style lets the fill and noStroke set in draw take effect.
		this.shape.disableStyle();
	}

	@Override
	public final void update(RenderContext context, BoundsRect position, int fillColor) {
		this.fillColor = fillColor;
		this.position = position;
	}

	@Override
	public final void draw(RenderContext context, int phase) {
		if (phase != DrawPhase.CONTENT) {
			return;
		}
		// pushStyle and popStyle keep this fill and stroke setting from leaking into later
		// drawing.
		context.graphics.pushStyle();
		axis.fill(this.fillColor);
		axis.noStroke();

		context.graphics.shape(shape, position.origin.x, position.origin.y, position.width, position.height);

		context.graphics.popStyle();
	}
}
