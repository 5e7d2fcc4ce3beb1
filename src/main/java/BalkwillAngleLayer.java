import processing.core.PVector;
import processing.data.JSONObject;

final class BalkwillAngleLayer extends CheckboxTool {
    private AppContext labelSource;
    private FrontTopRootTool arcSource;
    private RadiusTool progress;
    private OcclusalPlane occlusalPlane;
    private BackTopTool balkwill;
    private LineDrawer arcStroke;
    final AngleLabel angleLabel;

    BalkwillAngleLayer(DynaSimAxis simAxis, AppContext labelSource, LicenseManager parent, Callback observer, RadiusTool progress, FrontTopRootTool arcSource, OcclusalPlane occlusalPlane, BackTopTool balkwill) {
        super(simAxis, parent, observer, 1, labelSource.language().onLabel(), labelSource.language().offLabel(), -11184811);
        this.labelSource = labelSource;
        this.progress = progress;
        this.arcSource = arcSource;
        this.occlusalPlane = occlusalPlane;
        this.balkwill = balkwill;

        arcStroke = new LineDrawer(0, 0, -11184811, 0.25f);
        angleLabel = new AngleLabel(simAxis, "", this.labelSource.language().labelFont(), 37, 3, 3, new PVector(), -11184811, -1711276033);
    }

    @Override
    public final void prepare(RenderContext rc) {
        super.prepare(rc);

        arcStroke.end = DynaSimAxis.copyVector(arcSource.root.center);
        arcStroke.start = DynaSimAxis.copyVector(progress.largeCircle.center);

        float minAngle = DynaSimAxis.min(occlusalPlane.planeAngle, arcSource.rootAngle);
        float rootAngle = DynaSimAxis.degrees(arcSource.rootAngle - occlusalPlane.planeAngle);

        angleLabel.text = labelSource.language().angleTitle() + ": " + DynaSimAxis.formatNumber(rootAngle, 0, "°");
        angleLabel.position = DynaSimAxis.polarPoint(arcSource.root.center, DynaSimAxis.PI + minAngle - DynaSimAxis.radians(7), computeArcRadius());
        angleLabel.prepare(rc);
        angleLabel.draw(rc, LabelBox.create(37, 101, new PVector(angleLabel.bounds.getRight() - angleLabel.margin, angleLabel.bounds.getBottom() - angleLabel.margin)));
    }

    @Override
    public final void draw(RenderContext rc, int stage) {
        super.draw(rc, stage);

        if (occlusalPlane.display.options.visible || occlusalPlane.display.toggle.isToggled() || isVisible()) {
            if (stage == DrawPhase.BACKGROUND) {
                rc.graphics.pushStyle();
                arcStroke.draw(rc, stage);

                float r = computeArcRadius() - 0.5f;

                float angleStart = -arcSource.rootAngle;
                float angleEnd = -occlusalPlane.planeAngle;
                float w = DynaSimAxis.scale * 1f / rc.scale;

                float a = 2f * r;

                rc.graphics.noFill();
                rc.graphics.stroke(-11184811);
                rc.graphics.strokeCap(DynaSimAxis.SQUARE);
                rc.graphics.strokeWeight(w);
                rc.graphics.arc(arcSource.root.center.x, arcSource.root.center.y, a, a, angleStart, angleEnd);

                rc.graphics.strokeCap(DynaSimAxis.ROUND);
                rc.graphics.strokeWeight(0.25f * DynaSimAxis.scale / rc.scale);
                rc.graphics.arc(arcSource.root.center.x, arcSource.root.center.y, a, a, angleEnd, angleEnd + DynaSimAxis.radians(7));
                rc.graphics.popStyle();
            }

            angleLabel.draw(rc,stage);
        }
    }

    private float computeArcRadius() { return balkwill.rootDist > 0.9f * balkwill.getMaxRootDist() ? 0.6f * balkwill.getMaxRootDist() : balkwill.getMaxRootDist() + 4f; }

    @Override
    public final void writeJson(JSONObject dest) {
        JSONObject json = new JSONObject();
        super.writeVisible(json);
        dest.setJSONObject("BalkwillAngle", json);
    }

    @Override
    public final void readJson(JSONObject source) {
        JSONObject json;

        if (!source.isNull("BalkwillAngle")) {
            json = source.getJSONObject("BalkwillAngle");
        } else if (!source.isNull("OcclusalPlane")) {
            json = source.getJSONObject("OcclusalPlane");
        } else {
            return;
        }

        super.readVisible(json);
    }
}
