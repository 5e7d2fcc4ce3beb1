/*
 * Shows the Balkwill angle, the angle between the occlusal plane and the root line of arcSource,
 * as a checkbox overlay. prepare copies the line endpoints, works out the angle in degrees and
 * places the label. draw then paints the line, an arc spanning the two angles and a short tick
 * arc, using the same radius as prepare. The layer also shows while the occlusal-plane handle is
 * pressed or hovered. Only visibility is saved, under "BalkwillAngle", and older data stored under
 * "OcclusalPlane" is still read.
 */
import processing.core.PVector;
import processing.data.JSONObject;

final class BalkwillAngleLayer extends CheckboxTool {
    private AppContext labelSource;
    private FrontTopRootTool arcSource;
    private PointPLargeCircle pointPCircle;
    private OcclusalPlane occlusalPlane;
    private BackTopTool balkwill;
    private LineDrawer arcStroke;
    final AngleLabel angleLabel;

    BalkwillAngleLayer(DynaSimAxis simAxis, AppContext labelSource, LicenseManager parent, DataSeries observer, PointPLargeCircle pointPCircle, FrontTopRootTool arcSource, OcclusalPlane occlusalPlane, BackTopTool balkwill) {
        super(simAxis, parent, observer, 1, labelSource.strings().showBalkwillLabel(), labelSource.strings().showBalkwillTooltip(), -11184811);
        this.labelSource = labelSource;
        this.pointPCircle = pointPCircle;
        this.arcSource = arcSource;
        this.occlusalPlane = occlusalPlane;
        this.balkwill = balkwill;

        arcStroke = new LineDrawer(0, 0, -11184811, 0.25f);
        angleLabel = new AngleLabel(simAxis, "", this.labelSource.strings().balkwillLabel(), DynaSimAxis.LEFT, DynaSimAxis.CENTER, 3, new PVector(), -11184811, -1711276033);
    }

    @Override
    public final void prepare(RenderContext rc) {
        super.prepare(rc);

        arcStroke.end = DynaSimAxis.copyVector(arcSource.marker.position);
        arcStroke.start = DynaSimAxis.copyVector(pointPCircle.largeCircle.position);

        float minAngle = DynaSimAxis.min(occlusalPlane.angle, arcSource.rootAngle);
        // Radians to degrees, and the value is negative when the root angle is the smaller.
        // Example: root 0.5, plane 0.2 gives 0.3 rad, about 17.19°, which formats to "17°" with no
        // decimals.
        float balkwillDegrees = DynaSimAxis.degrees(arcSource.rootAngle - occlusalPlane.angle);

        angleLabel.text = labelSource.strings().balkwillSymbol() + ": " + DynaSimAxis.formatNumber(balkwillDegrees, 0, "°");
        // The label sits on the arc's circle around the marker, opposite the smaller angle (PI +
        // minAngle), stepped back by 7°.
        angleLabel.position = DynaSimAxis.polarPoint(arcSource.marker.position, DynaSimAxis.PI + minAngle - DynaSimAxis.radians(7), computeArcRadius());
        angleLabel.prepare(rc);
        // The second prepare relies on bounds from the first one, and anchors the label box at
        // that bottom-right corner, inset by the padding.
        angleLabel.prepare(rc, LabelBox.of(DynaSimAxis.LEFT, DynaSimAxis.TOP, new PVector(angleLabel.bounds.getRight() - angleLabel.padding, angleLabel.bounds.getBottom() - angleLabel.padding)));
    }

    @Override
    public final void draw(RenderContext rc, int stage) {
        super.draw(rc, stage);

        // The handle being pressed or hovered shows the angle even when the checkbox is off.
        if (occlusalPlane.handle.pressed.enabled || occlusalPlane.handle.isHovered() || isVisible()) {
            if (stage == DrawPhase.BACKGROUND) {
                rc.graphics.pushStyle();
                arcStroke.draw(rc, stage);

                float r = computeArcRadius() - 0.5f;

                float angleStart = -arcSource.rootAngle;
                float angleEnd = -occlusalPlane.angle;
                // Dividing by rc.scale keeps the stroke at uiScale screen units whatever the zoom.
                float w = DynaSimAxis.uiScale * 1f / rc.scale;

                float diameter = 2f * r;

                rc.graphics.noFill();
                rc.graphics.stroke(-11184811);
                rc.graphics.strokeCap(DynaSimAxis.SQUARE);
                rc.graphics.strokeWeight(w);
                rc.graphics.arc(arcSource.marker.position.x, arcSource.marker.position.y, diameter, diameter, angleStart, angleEnd);

                rc.graphics.strokeCap(DynaSimAxis.ROUND);
                rc.graphics.strokeWeight(0.25f * DynaSimAxis.uiScale / rc.scale);
                // A thin tick arc 7° long starts at the occlusal-plane end of the main arc.
                rc.graphics.arc(arcSource.marker.position.x, arcSource.marker.position.y, diameter, diameter, angleEnd, angleEnd + DynaSimAxis.radians(7));
                rc.graphics.popStyle();
            }

            angleLabel.draw(rc,stage);
        }
    }

    /**
     * This pulls the arc inside when the root nears its maximum. With a max of 50, rootDist 46
     * exceeds 45 and gives 30, while rootDist 40 gives 54.
     */
    private float computeArcRadius() { return balkwill.rootDist > 0.9f * balkwill.getMaxRootDist() ? 0.6f * balkwill.getMaxRootDist() : balkwill.getMaxRootDist() + 4f; }

    @Override
    public final void save(JSONObject dest) {
        JSONObject json = new JSONObject();
        super.writeVisible(json);
        dest.setJSONObject("BalkwillAngle", json);
    }

    @Override
    public final void load(JSONObject source) {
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
