/*
 * Label element that, on each update, takes the given colour, moves to the centre of the bounds
 * and is prepared. draw forwards to a CursorMarker whose draw phase is set to CONTENT.
 */
import processing.core.PConstants;
import processing.core.PVector;

/**
 * Draws a text label centred in the bounds it is updated with.
 */
final class TextElement implements LayerElement {
	private CursorMarker label;

	TextElement(DynaSimAxis axis, String text) {
		this.label = new CursorMarker(axis, text, PConstants.CENTER, PConstants.CENTER, 3, new PVector(), 0xFF000000, 0x00FFFFFF, 0.0f, false);
		this.label.drawPhase = DrawPhase.CONTENT;
	}

	@Override
	public final void update(RenderContext context, BoundsRect bounds, int color) {
		label.textColor = color;
		label.position = bounds.getCenter();
		label.prepare(context);
	}

	@Override
	public final void draw(RenderContext context, int phase) {
		label.draw(context, phase);
	}
}
