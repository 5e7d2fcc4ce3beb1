/**
 * Clickable panel whose selection lives in a FlagState: select raises the flag and then runs the
 * overridable onClick hook, setSelected writes the flag without running it, and consumeSelection
 * delegates to the flag's consume. The stroke colour shows hover, selection, or a half-way blend
 * when both apply.
 */
class ButtonLike extends FlaggedPanel implements ClickTarget
{
	final FlagState selection = new FlagState();

	private int selectedColor = 0x00ffffff;

	ButtonLike(DynaSimAxis ax0, BoundsRect r0, String caption0, int defaultColor0) {
		super(ax0, r0, 0F, 0x00ffffff, 0x00ffffff, caption0, defaultColor0);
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
		onClick();
	}

	// Invoked when the button is clicked
	public void onClick() {
	}

	@Override
	public final void setSelected(boolean sel) {
		selection.flag = sel;
	}

	@Override
	public final int strokeColor() 
	{
		if(isHovered() && selection.flag)
			return DynaSimAxis.lerpColor(activeColor, selectedColor, 0.5F, DynaSimAxis.RGB);
		if(isHovered())
			return activeColor;
		if(selection.flag)
			return selectedColor;
		return color;
	}
}
