/**
 * Exposes the inherited width as a value bounded 0 to 20 that a ValueField dial (row 6, one
 * decimal, unit mm) shows and edits, with a ValueBinder syncing the two both ways. prepare and
 * draw run the binder before the superclass, so a slider change has already gone through setWidth
 * when the inherited prepare runs.
 */
final class AngleGauge extends Registrate implements ValueFieldOwner, Bindable
{
	final ValueField dial; private ValueBinder dialBinder;

	@Override
	public final ValueField getTarget() {
		return dial;
	}

	AngleGauge(DynaSimAxis axis, AppContext appContext, LicenseManager licenseManager, DataSeries series, PointPLargeCircle pointPCircle, FrontTopRootTool frontTop, BackTopTool backTop, Layout layout) {
		super(axis, appContext, pointPCircle, frontTop, backTop, layout, 5.0F);
		dial = new ValueField(axis, licenseManager, series, 6, 0F, 0.0F, 0.0F, 1, "mm", owner.strings().thicknessSymbolD(), owner.strings().anteriorBiteThicknessName(), 0xfffd48a3);
		dialBinder = new ValueBinder(dial, this);
	}

	@Override
	public final void prepare(RenderContext ctx) {
		dialBinder.prepare(ctx);
		super.prepare(ctx);
	}

	@Override
	public final void draw(RenderContext ctx, int layer) {
		dialBinder.draw(ctx, layer);
		super.draw(ctx, layer);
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
