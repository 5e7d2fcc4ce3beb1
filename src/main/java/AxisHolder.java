/**
 * Pairs an axis with a layer list.
 */
final class AxisHolder {
	final LayerList owner;

	final DynaSimAxis axis;

	public AxisHolder(final DynaSimAxis axis, final LayerList owner) {
		this.axis = axis;
		this.owner = owner;
	}
}
