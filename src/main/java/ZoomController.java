import processing.data.JSONObject;

final class ZoomController implements Drawable, JsonPersistable {
    private Callback axisSource;
    private GraphicsTransform zoomTarget;
    int zoomLevel;

    ZoomController(final Callback axisSource) {
        this.axisSource = axisSource;
        zoomLevel = 1;
    }

    @Override
    public final void update(final RenderContext renderContext) {
        zoomTarget = axisSource.getTransform(renderContext);
        zoomTarget.apply(renderContext.graphics);
    }

    @Override
    public final void draw(final RenderContext renderContext, final int phase) {}

    public final void setZoomLevel(final int limit) {
        assert (limit == 2 || limit == 1);
        zoomLevel = limit;
    }

    @Override
    public final void saveState(final JSONObject json) {
        final JSONObject zoomJson = new JSONObject();
        zoomJson.setInt("zoomLevel", zoomLevel);
        json.setJSONObject("ZoomSettings", zoomJson);
    }

    @Override
    public final void loadState(final JSONObject json) {
        if (json.isNull("ZoomSettings")){return;}
        setZoomLevel(json.getJSONObject("ZoomSettings")
                .getInt("zoomLevel", zoomLevel));
    }
}
