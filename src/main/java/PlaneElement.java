import processing.core.PConstants;
import processing.core.PVector;
import processing.data.JSONObject;

/**
 * A reference plane of the head, drawn as a line from its start point through
 * its end point and labelled there, while its checkbox is ticked.
 */
abstract class PlaneElement extends CheckboxTool {

	private String jsonKey;

	private LineDrawer line;

	final AngleLabel marker;

	/**
	 * The symbol, description and colour go to the label. The colour also goes to the line, and
	 * jsonKey names this plane's entry in the project file.
	 */
	PlaneElement(DynaSimAxis axis, LicenseManager licenseManager, DataSeries layout, int choice, String title,
			String text, String symbol, String description, int color, String jsonKey) {
		super(axis, licenseManager, layout, choice, title, text, color);
		this.jsonKey = jsonKey;
		line = new LineDrawer(0, 0, color, 0.5f);
		marker = new AngleLabel(axis, symbol, description, PConstants.CENTER, PConstants.CENTER, 3, new PVector(), color, -1711276033);
	}

	@Override
	public void prepare(RenderContext context) {
		super.prepare(context);
		if (isVisible()) {
			PVector start = getStart();
			PVector end = getEnd();
			// the line runs on beyond the end point by the radius; the label sits there
			PVector extension = PVector.sub(end, start);
			// Example: start (0,0), end (40,0) and radius 30 put the line's end and the label at
			// (70,0). If start equals end, setMag leaves the zero vector, so both stay at the end
			// point.
			extension.setMag(getRadius());
			line.start = DynaSimAxis.copyVector(start);
			line.end = PVector.add(end, extension);
			marker.position = DynaSimAxis.copyVector(line.end);
			// buildHitArea reads marker.position, so the position must be set first.
			marker.prepare(context, buildHitArea(context));
		}
	}

	@Override
	public void draw(RenderContext context, int phase) {
		super.draw(context, phase);
		if (isVisible()) {
			line.draw(context, phase);
			marker.draw(context, phase);
		}
	}

	protected abstract PVector getStart();

	protected abstract PVector getEnd();

	/**
	 * The distance the line runs past the end point; subclasses may override it.
	 */
	protected float getRadius() {
		return 30.0f;
	}

	/**
	 * Returns the placement of the label's tooltip.
	 */
	protected LabelBox buildHitArea(RenderContext context) {
		return LabelBox.of(context, marker.position);
	}

	@Override
	public final void save(JSONObject json) {
		JSONObject data = new JSONObject();
		writeVisible(data);
		// The entry is an object with the visible flag, stored under this plane's key.
		json.setJSONObject(jsonKey, data);
	}

	@Override
	public final void load(JSONObject json) {
		// A missing or null entry, as in an older project, leaves the current visibility
		// unchanged.
		if (json.isNull(jsonKey)) {
			return;
		}
		readVisible(json.getJSONObject(jsonKey));
	}
}
