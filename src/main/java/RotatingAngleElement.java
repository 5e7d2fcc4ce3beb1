/*
 * Point A element with a compass dial whose angle slider is kept in sync with the angle in both
 * directions. The constructor sets that slider to 0 to 360 degrees, with 2 decimals and a step of
 * 1. It starts at the degree value of PI / 4, the same start angle given to the superclass, and
 * records that in lastAngle. Each prepare compares the slider with lastAngle: a change sets the
 * angle as FREE from the slider, otherwise the needle follows the current angle. The dial is laid
 * out and drawn with the scale reset.
 */
import processing.core.PConstants;

/**
 * Extends the base point A element with an angle slider.
 */
final class RotatingAngleElement extends PointA {

	private AngleSliderElement angleSlider;

    private float lastAngle;

	RotatingAngleElement(DynaSimAxis axis, final AppContext appContext, DataSeries series, PointPLargeCircle pointPCircle,
			FrontTopRootTool rootTool, Registrate registrate, AngleSliderElement angleSlider) {
		super(axis, appContext, series, pointPCircle, rootTool, registrate, angleSlider, 0.25f * PConstants.PI);
		this.angleSlider = angleSlider;

		// initialise the degree
		var slider = this.angleSlider.slider;
		var degrees = DynaSimAxis.degrees(0.25f * PConstants.PI);

		slider.angleSlider.minValue = 0;
		slider.angleSlider.maxValue = 360;
		slider.angleSlider.value = degrees;
		slider.angleSlider.decimals = 2;
		slider.angleSlider.stepSize = 1;

        lastAngle = this.angleSlider.slider.angleSlider.value;
	}

    @Override
    public final void prepare(RenderContext context) {
        // call existing draw
        super.prepare(context);

        // draw the angle slider, too.
        context.graphics.pushMatrix();
        context.resetScale();

        angleSlider.slider.prepare(context);

        var currentAngle = angleSlider.slider.angleSlider.value;

        // Example: lastAngle 45 with the slider now at 60 calls setAngle with the radian value of
        // 60. With no change, the needle is moved to the element's own angle instead.
        if (lastAngle != currentAngle) {
            angleSlider.slider.prepare(context);
            setAngle(AngleType.FREE, DynaSimAxis.radians(angleSlider.slider.angleSlider.value));
        } else {
            // sync the slider with the current angle
            angleSlider.slider.setNeedleAngle(DynaSimAxis.degrees(angle));
            angleSlider.slider.prepare(context);

        }

        context.graphics.popMatrix();

        // Recorded after syncing, so the next prepare compares against the value just shown, and a
        // needle update alone does not count as a change.
        lastAngle = angleSlider.slider.angleSlider.value;
    }

	@Override
    public final void draw(RenderContext context, int phase)
    {
        // call existing draw
		super.draw(context, phase);

        // draw the angle slider, too.
        context.graphics.pushMatrix();
        context.resetScale();
        angleSlider.slider.draw(context, phase);
        context.graphics.popMatrix();
    }
}
