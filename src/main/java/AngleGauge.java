final class AngleGauge extends Registrate implements Hoverable2, Bindable
{
	final ValueField dial; private ValueBinder dialBinder;

	@Override
	public final ValueField getTarget() {
		return dial;
	}

	AngleGauge(DynaSimAxis ax0, AppContext app0, LicenseManager lic0, DataSeries series0, PointPLargeCircle registratePoint0, FrontTopRootTool fronttop0, BackTopTool backtop0, Layout layout0) {
		super(ax0, app0, registratePoint0, fronttop0, backtop0, layout0, 5.0F);
		dial = new ValueField(ax0, lic0, series0, 6, 0F, 0.0F, 0.0F, 1, "mm", owner.strings().thicknessSymbolD(), owner.strings().anteriorBiteThicknessName(), 0xfffd48a3);
		dialBinder = new ValueBinder(dial, this);
	}

	@Override
	public final void prepare(RenderContext ctx0) {
		dialBinder.prepare(ctx0);
		super.prepare(ctx0);
	}

	@Override
	public final void draw(RenderContext ctx0, int layer) {
		dialBinder.draw(ctx0, layer);
		super.draw(ctx0, layer);
	}

    @Override
    public final float getMinValue()
    {
        return 0.0F;
    }

    @Override
    public final float getMaxValue()
    {
        return 20.0F;
    }

    @Override
    public final float getValue()
    {
        return width;
    }

    @Override
    public final void setValue(float value)
    {
        setWidth(value);
    }

}
