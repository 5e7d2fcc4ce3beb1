/*
 * Draws a filled circle without stroke, but only in the phase held by drawPhase, which starts as
 * BACKGROUND; prepare does nothing. The size is divided by the context scale, so the dot keeps a
 * constant size on screen when the view is zoomed.
 */
import processing.core.PVector;

/**
 * A filled circular point marker drawn in a single phase.
 */
class DotMarker implements Drawable
{
	PVector position;
	int fillColor;
	int drawPhase;
	float diameter;

	/**
	 * Inits the point marker.
	 */
	DotMarker(float x, float y, int fillColor, float diameter)
	{
		this(new PVector(x, y), fillColor, diameter);
	}

	/**
	 * Inits the point marker.
	 */
	DotMarker(PVector position, int fillColor, float diameter)
	{
		this.position = position;
		this.fillColor = fillColor;
		this.drawPhase = DrawPhase.BACKGROUND;
		this.diameter = diameter;
	}

	@Override
	public void prepare(RenderContext context)
	{
	}

	@Override
	public void draw(RenderContext context, int phase) {
		if (phase == this.drawPhase) {
			// pushStyle and popStyle keep noStroke and the fill colour from leaking into later
			// drawing.
			context.graphics.pushStyle();
			this.applyStyle(context);
			// Width and height are twice the scaled diameter, so diameter acts as a radius.
			// Example: diameter 3 at scale 2 gives 1.5, so the dot is drawn 3 units wide.
			context.graphics.ellipse(position.x, position.y, 2 * getScaledDiameter(context), 2 * getScaledDiameter(context));
			context.graphics.popStyle();
		}
	}

	public float getScaledDiameter(RenderContext context) {
		return this.diameter / context.scale;
	}

	public void applyStyle(RenderContext context) {
		context.graphics.noStroke();
		context.graphics.fill(this.fillColor);
	}
}
