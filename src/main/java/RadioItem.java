/**
 * A round selectable widget whose state lives in a FlagState. Calling select raises both the shown
 * flag and a pending signal, which consumeSelection reports once. Calling setSelected changes only
 * the shown flag, so it leaves nothing to consume. When the item is selected, the content layer
 * draws a filled dot inside the stroked ring.
 */
final class RadioItem extends FlaggedWidget implements ClickTarget
{
	final FlagState selection = new FlagState();

	RadioItem(DynaSimAxis ax0, String markerText0) {
		super(ax0, markerText0);
	}
	
	@Override
	public final void draw(RenderContext ctx0, int layer) {
		super.draw(ctx0, layer);
		if(layer == DrawPhase.CONTENT && selection.flag)
	    {
	    ctx0.graphics.pushStyle();
	    ctx0.graphics.fill(fillColor);
	    ctx0.graphics.noStroke();
	    // The dot uses the superclass diameter, not this class's 0.85-reduced one, so it spans 0.9
	    // of the base size.
	    ctx0.graphics.ellipse(position.x, position.y, 0.9F * super.getScaledDiameter(ctx0), 0.9F * super.getScaledDiameter(ctx0));
	    ctx0.graphics.popStyle();
	    }
	}

	@Override
	public final boolean consumeSelection() {
		return selection.consume();
	}

	@Override
	public final boolean isSelected() {
		return selection.flag;
	}

	@Override
	public final void select() {
		selection.raise();
	}

	@Override
	public final void setSelected(boolean sel) {
		selection.flag = sel;
	}

	@Override
	public final void applyStyle(RenderContext ctx0) {
		ctx0.graphics.noFill();
		ctx0.graphics.strokeWeight(0.3F * super.getScaledDiameter(ctx0));
		ctx0.graphics.stroke(fillColor);
	}

	@Override
	public final float getScaledDiameter(RenderContext ctx0) {
		return 0.85F * super.getScaledDiameter(ctx0);
	}

	@Override
	public final int getHighlightColor() {
		// When not hovered, the alpha byte is zero, so the highlight is fully transparent.
		return isHovered() ? 0x77fcb383 : 0x00ffffff;
	}
}
