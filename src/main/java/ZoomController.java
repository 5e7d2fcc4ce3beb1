import processing.data.JSONObject;

final class ZoomController implements Drawable, JsonPersistable {
    private DataSeries axisSource;
    private ShapeOp zoomTarget;
    int zoomLevel;

    ZoomController(final DataSeries axisSource) {
        this.axisSource = axisSource;
        zoomLevel = 1;
    }

    @Override
    public final void prepare(final RenderContext renderContext) {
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
