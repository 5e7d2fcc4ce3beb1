/*
 * Labelled bar holding one number, edited by a CondyleGapView slider or a text input limited to
 * digits, signs, dots and commas. prepare takes its bar from layout.barFor with the row index,
 * puts the slider over the right 70% of the bar and the input midway between bar edge and slider,
 * and feeds confirmed typed text into the slider. draw paints a backdrop under the slider in the
 * CONTENT phase, then draws both children. The slider holds the value; setMin, setMax and setValue
 * write straight to it.
 */
import processing.core.PVector;

final class ValueField extends SimpleBar
{
    final TextInput inputBox;
    final CondyleGapView slider;
    private final int row;
    private DynaSimAxis axisRef;

    ValueField(DynaSimAxis axis, LicenseManager license, DataSeries data, int row, float min, float value, float max, int decimals, String unit, String symbol, String name, int color)
    {
        super(axis, license, data, symbol, name, color);
        axisRef = axis;
        this.row = row;
        inputBox = new InputField(axis, license, "[0-9\\-\\+\\.,]", DynaSimAxis.formatNumber(value, decimals, ""), unit, new PVector());
        slider = new CondyleGapView(axis, new BoundsRect(axis), min, value, max, decimals, unit, "", color);
    }

    @Override
    public final void prepare(RenderContext ctx0)
    {
        outerBar = layout.barFor(ctx0, row);
        super.prepare(ctx0);
        float labelwidth = 0.7F * outerBar.width;
        float gapheight = layout.sliderRowHeight(ctx0);
        // Space left after inner bar and slider row; half of it lifts the slider off the bottom,
        // e.g. 100 - 40 - 20 = 40 puts it 20 above.
        float freeHeight = outerBar.height - innerBar.height - gapheight;
        slider.geometry = new BoundsRect(axisRef, outerBar.getRight() - labelwidth, (outerBar.getBottom() - gapheight) - 0.5F * freeHeight, labelwidth, gapheight);
        slider.prepare(ctx0);
        float labelx = 0.02F * outerBar.width;
        float maxWidth = (outerBar.width - labelwidth) - (labelx * 2F);
        inputBox.position.x = (0.5F * outerBar.origin.x) + (0.5F * slider.geometry.origin.x);
        inputBox.position.y = slider.geometry.getCenterY();
	// Text is left alone while focused; afterwards a confirmed entry goes to the slider and the
	// text is rewritten from the slider value.
	if (!inputBox.focus.flag) 
	{
	    if(inputBox.confirmed)
		setValue(inputBox.takeValue(slider.value));
	    inputBox.setText(DynaSimAxis.formatNumber(slider.value, slider.decimals, ""));
	}
        inputBox.layout(ctx0, maxWidth, -1F, -1F);
    }

    @Override
    public final void draw(RenderContext ctx0, int layer)
    {
        super.draw(ctx0, layer);

	if(layer == DrawPhase.CONTENT) {
        ctx0.graphics.pushStyle();
        ctx0.graphics.fill(0xffb2b2b2);
        ctx0.graphics.noStroke();
        // Backdrop runs from the inner bar to the bar bottom, inset by half a unit, with only its
        // bottom-right corner rounded.
        ctx0.graphics.rect(slider.geometry.origin.x, innerBar.getBottom(), slider.geometry.width - 0.5F, (outerBar.height - innerBar.height) - 0.5F, 0F, 0F, cornerRadius - 0.5F, 0F);
        ctx0.graphics.popStyle();
	}
        slider.draw(ctx0, layer);
        inputBox.draw(ctx0, layer);
    }

    public final void setMin(float min)
    {
        slider.minValue = min;
    }

    public final void setMax(float max)
    {
        slider.maxValue = max;
    }

    public final void setValue(float value)
    {
        slider.setValue(value);
    }
}
