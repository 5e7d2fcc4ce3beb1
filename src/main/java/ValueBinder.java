/**
 * Two-way link between a Bindable source and a ValueField, run each frame. prepare refreshes the
 * field's range, then pushes the source value into the field if it changed since the last frame,
 * or else writes the slider value back to the source. Both calls reset scale inside a pushed
 * matrix.
 */
final class ValueBinder implements Drawable
{
	private final Bindable source;

	private final ValueField field;
	
	private float lastValue;

	ValueBinder(ValueField field, Bindable source) {
		this.field = field;
		this.source = source;
		field.setMin(source.getMinValue());
		field.setMax(source.getMaxValue());
		field.setValue(source.getValue());
	}

	@Override
	public final void prepare(RenderContext ctx0)
	{
		ctx0.graphics.pushMatrix();
		ctx0.resetScale();
		field.setMin(source.getMinValue());
		field.setMax(source.getMaxValue());
		float value = source.getValue();
		if(lastValue != value) {
			field.setValue(value);
			field.prepare(ctx0);
		} else {
			field.prepare(ctx0);
			source.setValue(field.slider.value);
		}
		ctx0.graphics.popMatrix();
		lastValue = source.getValue();
	}

	@Override
	public final void draw(RenderContext ctx0, int layer) {
		ctx0.graphics.pushMatrix();
		ctx0.resetScale();
		field.draw(ctx0, layer);
		ctx0.graphics.popMatrix();
	}
}
