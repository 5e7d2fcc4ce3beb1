import processing.core.PVector;

final class ValueField extends SimpleBar
{
    final TextInput inputBox;
    final CondyleGapView unitLabel;
    private final int decimals;
    private DynaSimAxis axisRef;

    ValueField(DynaSimAxis ax0, LicenseManager lic0, DataSeries series0, int decimals0, float leftlabel0, float minValue, float leftlabel1, int maxValue0, String label0, String upperlabel0, String lowerlabel0, int barcolor0)
    {
        super(ax0, lic0, series0, upperlabel0, lowerlabel0, barcolor0);
        axisRef = ax0;
        decimals = decimals0;
        inputBox = new InputField(ax0, lic0, "[0-9\\-\\+\\.,]", DynaSimAxis.formatNumber(minValue, maxValue0, ""), label0, new PVector());
        unitLabel = new CondyleGapView(ax0, new BoundsRect(ax0), leftlabel0, minValue, leftlabel1, maxValue0, label0, "", barcolor0);
    }

    @Override
    public final void prepare(RenderContext ctx0)
    {
        outerBar = sizeProvider.barFor(ctx0, decimals);
        super.prepare(ctx0);
        float labelwidth = 0.7F * outerBar.width;
        float gapheight = sizeProvider.gapHeight(ctx0);
        float freeHeight = outerBar.height - innerBar.height - gapheight;
        unitLabel.geometry = new BoundsRect(axisRef, outerBar.getRight() - labelwidth, (outerBar.getBottom() - gapheight) - 0.5F * freeHeight, labelwidth, gapheight);
        unitLabel.prepare(ctx0);
        float labelx = 0.02F * outerBar.width;
        float maxWidth = (outerBar.width - labelwidth) - (labelx * 2F);
        inputBox.position.x = (0.5F * outerBar.origin.x) + (0.5F * unitLabel.geometry.origin.x);
        inputBox.position.y = unitLabel.geometry.getCenterY();
	if (!inputBox.focus.flag) 
	{
	    if(inputBox.autoPlace)
		setUnitOffset(inputBox.angleFor(unitLabel.value));
	    inputBox.setText(DynaSimAxis.formatNumber(unitLabel.value, unitLabel.decimals, ""));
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
        ctx0.graphics.rect(unitLabel.geometry.origin.x, innerBar.getBottom(), unitLabel.geometry.width - 0.5F, (outerBar.height - innerBar.height) - 0.5F, 0F, 0F, halfWidth - 0.5F, 0F);
        ctx0.graphics.popStyle();
	}
        unitLabel.draw(ctx0, layer);
        inputBox.draw(ctx0, layer);
    }

    public final void setOffsetX(float xoff)
    {
        unitLabel.minValue = xoff;
    }

    public final void setUnitSize(float unitSize0)
    {
        unitLabel.maxValue = unitSize0;
    }

    public final void setUnitOffset(float offset)
    {
        unitLabel.setValue(offset);
    }
}
