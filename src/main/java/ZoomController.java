/*
 * Applies the layout's scene transform to the graphics at prepare time, and saves and loads a zoom
 * level of 1 or 2 under ZoomSettings.
 */
import processing.data.JSONObject;

final class ZoomController implements Drawable, JsonPersistable {
    private DataSeries layout;
    private ShapeOp transform;
    int zoomLevel;

    ZoomController(final DataSeries layout) {
        this.layout = layout;
        zoomLevel = 1;
    }

    @Override
    public final void prepare(final RenderContext renderContext) {
        transform = layout.sceneTransform(renderContext);
        // Applied with no push or pop, so the transform stays in effect for whatever the frame
        // prepares and draws afterwards.
        transform.apply(renderContext.graphics);
    }

    @Override
    public final void draw(final RenderContext renderContext, final int phase) {}

    public final void setZoomLevel(final int level) {
        // The check runs only when Java assertions are enabled; without them any level is stored.
        // load also passes through here.
        assert (level == 2 || level == 1);
        zoomLevel = level;
    }

    @Override
    public final void save(final JSONObject json) {
        final JSONObject zoomJson = new JSONObject();
        zoomJson.setInt("zoomLevel", zoomLevel);
        json.setJSONObject("ZoomSettings", zoomJson);
    }

    @Override
    public final void load(final JSONObject json) {
        if (json.isNull("ZoomSettings")){return;}
        setZoomLevel(json.getJSONObject("ZoomSettings")
                .getInt("zoomLevel", zoomLevel));
    }
}
