/*
 * Places the PointA angle handle around point P's large circle and lets the pointer move it,
 * snapping to the root angle or the registrate angle unless Alt is held. The shared state is angle
 * and angleType. updateFromPointer picks a type, setAngle rounds and stores the angle, and
 * applyAngleType, run again at the start of every prepare, pins a snapped type to the current root
 * or registrate angle so the handle follows those tools when they move. prepare then lays out the
 * radius line, handle and three labels from that angle and the PointARadius length. draw adds the
 * diameter line and centre label only while something relevant is pressed or hovered.
 */
import processing.core.PVector;
import processing.data.JSONObject;

abstract class PointA implements AltToggle, Drawable, JsonPersistable {
  private AppContext owner;
  private PointPLargeCircle pointPCircle;
  private FrontTopRootTool reference;
  private Registrate registrate;
  private PointARadius pointARadius;

  FlaggedTrace handle;
  DragLine radiusLine;
  AngleLabel angleLabel;
  private CursorMarker centerLabel;
  private PointLabel altHintLabel;

  /**
   * One hundredth of a degree (1/10²) in radians; setAngle rounds every angle to a multiple of
   * this.
   */
  private float angleStep = DynaSimAxis.radians(1.0f / DynaSimAxis.pow(10.0f, 2.0f));
  /**
   * Each snap target catches pointer angles within 2.5° on either side of it.
   */
  private float snapTolerance = DynaSimAxis.radians(2.5f);
  private AngleType angleType;
  float angle;
  private boolean altHeld = false;

  PointA(
      DynaSimAxis axis,
      AppContext owner,
      DataSeries layout,
      PointPLargeCircle pointPCircle,
      FrontTopRootTool reference,
      Registrate registrate,
      PointARadius pointARadius,
      float startAngle) {
    this.owner = owner;
    this.pointPCircle = pointPCircle;
    this.reference = reference;
    this.registrate = registrate;
    this.pointARadius = pointARadius;
    handle =
        new FlaggedTrace(
            axis, -33024, this.owner.strings().articulatorAxisLabel(), true);
    radiusLine = new DragLine(axis, this.owner.strings().defaultAxisErrorMessage());
    angleLabel =
        new AngleLabel(
            axis,
            this.owner.strings().alphaLabel(),
            this.owner.strings().axisAngleErrorMessage(),
            DynaSimAxis.CENTER,
            DynaSimAxis.CENTER,
            3,
            new PVector(),
            -33024,
            -33024,
            16777215,
            2.0f,
            new PVector(),
            0);
    centerLabel =
        new CursorMarker(
            axis,
            "",
            DynaSimAxis.CENTER,
            DynaSimAxis.CENTER,
            3,
            new PVector(),
            -33024,
            -855638017,
            3.0f,
            false,
            new PVector(-10.0f, 0.0f),
            1);
    centerLabel.hAlign = DynaSimAxis.RIGHT;
    centerLabel.vAlign = DynaSimAxis.CENTER;
    altHintLabel = new PointLabel(axis, layout, this.owner.strings().altNoSnapHint(), new PVector());
    // Starts FREE at the given angle, rounded to the angle step.
    setAngle(AngleType.FREE, startAngle);
  }

  @Override
  public void prepare(RenderContext ctx) {
    // The snapped angle is re-pinned before layout, because the root tool or registrate may have
    // moved since the last frame.
    applyAngleType();
    float radius = pointARadius.radiusAt(angle);
    PVector anglePoint = getPointAtAngle();
    radiusLine.start = DynaSimAxis.copyVector(anglePoint);
    // The line spans magnitudes from max(0, r−2) to r+5, so a radius of 20 gives 18 to 25, and a
    // radius under 2 starts the line at zero.
    radiusLine.start.setMag(DynaSimAxis.max(0.0f, radius - 2.0f));
    radiusLine.end = DynaSimAxis.copyVector(anglePoint);
    radiusLine.end.setMag(radius + 5.0f);
    radiusLine.prepare(ctx);
    PVector pointPosition = getPointAtAngle();
    pointPosition.setMag(pointARadius.radiusAt(angle));
    // The handle is the circle centre plus the direction vector scaled to radiusAt(angle).
    handle.position = PVector.add(pointPCircle.largeCircle.position, pointPosition);
    LabelBox labelBox = LabelBox.of(ctx, DynaSimAxis.LEFT, DynaSimAxis.TOP, new PVector(handle.position.x + 1.125f, handle.position.y + 1.125f));
    handle.updateLabel(ctx, labelBox);
    float labelRadius = pointARadius.radiusAt(angle);
    PVector labelAnchor = getPointAtAngle();
    // While pressed or hovered, the label shows the angle in degrees with two decimals and sits 14
    // units out instead of 10, leaving room for the longer text.
    if (isContacting() || isInteractive()) {
      angleLabel.text =
          String.valueOf(this.owner.strings().alphaEquals())
              + " "
              + DynaSimAxis.formatNumber(DynaSimAxis.degrees(angle), 2, "°");
      labelAnchor.setMag(labelRadius + 14.0f);
    } else {
      angleLabel.text = this.owner.strings().alphaLabel();
      labelAnchor.setMag(labelRadius + 10.0f);
    }
    angleLabel.position = labelAnchor;
    angleLabel.prepare(ctx);
    // Only the two snapped types name their target, and a FREE angle clears the centre label.
    switch (angleType) {
      case FRONT_TEETH_CONTACT:
        centerLabel.text = this.owner.strings().incisalContactLabel();
        break;
      case MID_REGISTRATE:
        centerLabel.text = this.owner.strings().centerRegistrationText();
        break;
      default:
        centerLabel.text = "";
        break;
    }
    PVector centerAnchor = getPointAtAngle();
    centerAnchor.setMag(pointPCircle.getRadius());
    centerLabel.position = centerAnchor;
    centerLabel.prepare(ctx);
    PVector tickAnchor = getPointAtAngle();
    tickAnchor.setMag(pointPCircle.getRadius());
    altHintLabel.anchorPoint = tickAnchor;
    altHintLabel.prepare(ctx);
  }

  @Override
  public void draw(RenderContext ctx, int layer) {
    radiusLine.draw(ctx, layer);
    handle.draw(ctx, layer);
    angleLabel.draw(ctx, layer);
    // The Alt hint appears only while the handle is pressed and the angle is snapped, the case
    // where holding Alt would release the snap.
    if (isContacting() && (angleType != AngleType.FREE)) {
      altHintLabel.draw(ctx, layer);
    }
    // The diameter line and centre label show while the handle is pressed or hovered, or while the
    // snap target of the current type is pressed.
    if (isContacting()
        | isInteractive()
        | ((angleType == AngleType.FRONT_TEETH_CONTACT) && reference.trace.pressed.enabled)
        | ((angleType == AngleType.MID_REGISTRATE)
            && (reference.trace.pressed.enabled
                || registrate.registratePoint.pressed.enabled))) {
      if (layer == DrawPhase.CONTENT) {
        ctx.graphics.pushStyle();
        float angleValue = angle;
        // The endpoints lie at plus and minus two circle radii along the angle, so the line
        // crosses the whole circle through its centre.
        PVector tipStart =
            DynaSimAxis.polarPoint(
                pointPCircle.largeCircle.position, angleValue, 2.0f * pointPCircle.getRadius());
        PVector tipEnd =
            DynaSimAxis.polarPoint(
                pointPCircle.largeCircle.position, angleValue, -2.0f * pointPCircle.getRadius());
        ctx.graphics.stroke(-33024);
        ctx.graphics.strokeCap(DynaSimAxis.ROUND);
        // Dividing by ctx.scale keeps the line's on-screen width the same at any zoom.
        ctx.graphics.strokeWeight(0.25f * DynaSimAxis.uiScale / ctx.scale);
        ctx.graphics.line(tipStart.x, tipStart.y, tipEnd.x, tipEnd.y);
        ctx.graphics.popStyle();
      }
      centerLabel.draw(ctx, layer);
    }
  }

  @Override
  public final void altPressed() {
    altHeld = true;
  }

  @Override
  public final void altReleased() {
    altHeld = false;
  }

  private boolean isContacting() {
    if (!(handle.pressed.enabled || radiusLine.pressed.enabled)) {
      return false;
    } else {
      return true;
    }
  }

  private boolean isInteractive() {
    if (!(handle.isHovered() || radiusLine.hover.isActive())) {
      return false;
    } else {
      return true;
    }
  }

  public final void updateFromPointer(PVector pointer) {
    PVector offset = PVector.sub(pointer, pointPCircle.largeCircle.position);
    float angleFromCenter = DynaSimAxis.angleTo(pointPCircle.largeCircle.position, offset, DynaSimAxis.TWO_PI);
    float rootAngle = reference.rootAngle;
    float halfTolerance = snapTolerance;
    float frontLow = rootAngle - halfTolerance;
    float frontHigh = rootAngle + halfTolerance;
    float midAngle = registrateAngle();
    float midLow = midAngle - halfTolerance;
    float midHigh = midAngle + halfTolerance;
    // overlapping snap ranges meet halfway between both angles
    if (frontHigh > midLow) {
      // Example: root 30° and registrate 33° give ranges 27.5–32.5 and 30.5–35.5, and both edges
      // become 31.5°.
      frontHigh = midLow = 0.5f * (rootAngle + midAngle);
    }
    // Front contact is tested first. The bounds are exclusive, so a pointer exactly on the shared
    // 31.5° edge fails both tests and stays FREE.
    if (!altHeld && (angleFromCenter > frontLow) && (angleFromCenter < frontHigh)) {
      // The 0 passed here is discarded, because applyAngleType inside setAngle replaces it with
      // the target angle.
      setAngle(AngleType.FRONT_TEETH_CONTACT, 0.0f);
    } else if (!altHeld && (angleFromCenter > midLow) && (angleFromCenter < midHigh)) {
      setAngle(AngleType.MID_REGISTRATE, 0.0f);
    } else {
      setAngle(AngleType.FREE, angleFromCenter);
    }
  }

  private float registrateAngle() {
    // The registrate target is the root angle plus half the registrate's arc.
    return reference.rootAngle + (0.5f * registrate.arcAngle);
  }

  public final PVector getPointAtAngle() {
    return DynaSimAxis.polarPoint(pointPCircle.largeCircle.position, angle, 1.0f);
  }

  public final void setAngle(AngleType type, float newAngle) {
    angleType = type;
    // Rounds to the nearest 0.01°: 30.004° is stored as 30.00°.
    angle = angleStep * DynaSimAxis.round(newAngle / angleStep);
    applyAngleType();
  }

  private void applyAngleType() {
    switch (angleType) {
      case FREE:
        break;
      case FRONT_TEETH_CONTACT:
        angle = reference.rootAngle;
        break;
      case MID_REGISTRATE:
        angle = registrateAngle();
        break;
    }
  }

  @Override
  public final void save(JSONObject json) {
    JSONObject angleJson = new JSONObject();
    angleJson.setString("angleType", angleType.toString());
    angleJson.setFloat("angleVal", angle);
    json.setJSONObject("PointAAngle", angleJson);
  }

  @Override
  public final void load(JSONObject json) {
    // A missing entry leaves the current type and angle unchanged.
    if (json.isNull("PointAAngle")) {
      return;
    }
    JSONObject jsonObject = json.getJSONObject("PointAAngle");
    try {
      String angleTypeMode = jsonObject.getString("angleType", "FREE");
      // If reading or parsing the type throws, the type falls back to FREE instead of failing the
      // whole load.
      angleType = AngleType.fromString(angleTypeMode);
    } catch (Exception e) {
      angleType = AngleType.FREE;
    }
    // The loaded angle matters only for FREE, because the next prepare's applyAngleType overwrites
    // it for snapped types.
    angle = jsonObject.getFloat("angleVal", angle);
  }
}
