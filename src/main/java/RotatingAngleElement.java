import processing.core.PConstants;

/**
 * Extends the base point A element with an angle slider.
 */
final class RotatingAngleElement extends PointA {

	private AngleSliderElement angleSlider;

    private float lastAngle;

	RotatingAngleElement(DynaSimAxis axis, final AppContext appContext, DataSeries series, PointPLargeCircle axis2,
			FrontTopRootTool rootTool, Registrate link2, AngleSliderElement angleSlider) {
		super(axis, appContext, series, axis2, rootTool, link2, angleSlider, 0.25f * PConstants.PI);
		this.angleSlider = angleSlider;

		// initialise the degree
		var s = this.angleSlider.slider;
		var degrees = DynaSimAxis.degrees(0.25f * PConstants.PI);

		var n = s;
		n.degreeLabel.minValue = 0;
		n.degreeLabel.maxValue = 360;
		n.degreeLabel.value = degrees;
		n.degreeLabel.decimals = 2;
		n.degreeLabel.stepSize = 1;

        lastAngle = this.angleSlider.slider.degreeLabel.value;
	}

    @Override
    public final void prepare(RenderContext context) {
        // call existing draw
        super.prepare(context);

        // draw the angle slider, too.
        context.graphics.pushMatrix();
        context.resetScale();

        angleSlider.slider.prepare(context);

        var currentAngle = angleSlider.slider.degreeLabel.value;

        if (lastAngle != currentAngle) {
            angleSlider.slider.prepare(context);
            setAngle(AngleType.FREE, DynaSimAxis.radians(angleSlider.slider.degreeLabel.value));
        } else {
            // sync the slider with the current angle
            angleSlider.slider.setNeedleAngle(DynaSimAxis.degrees(angle));
            angleSlider.slider.prepare(context);

        }

        context.graphics.popMatrix();

        lastAngle = angleSlider.slider.degreeLabel.value;
    }

	@Override
    public final void draw(RenderContext context, int phase)
    {
        // call existing drawLayer
		super.draw(context, phase);

        // drawLayer the angle slider, too.
        context.graphics.pushMatrix();
        context.resetScale();
        angleSlider.slider.draw(context, phase);
        context.graphics.popMatrix();
    }
}
