/*
 * Draws the registrate as a filled four-sided shape and labels its thickness. prepare measures the
 * distance from the reference marker to the registrate point and places the label at a fixed
 * offset from the marker. In the background phase, draw fills the polygon through the marker,
 * pointC's tip, pointD's anchor and the registrate point, with a color chosen by the jaw state.
 * When the context does not keep its matrix and the subclass reports expanded, draw adds a leader
 * line to the label, a line from the back tool's root endpoint to registrateEnd, and a dotted line
 * joining the midpoints of those two spans. The same isExpanded flag gates the label in every
 * phase.
 */
import processing.core.PVector;

abstract class RegistrateShape implements Drawable {
  private DynaSimAxis axis;
  private PVector labelOffset;
  private AppContext owner;
  private JawAnimationState settings;
  private FrontTopRootTool reference;
  final Registrate registrate;
  private BackTopTool angleSource;
  private AngleArrow pointC;
  private RotatedMarker pointD;

  AngleLabel lengthLabel;
  private float length;

  RegistrateShape(
      DynaSimAxis axis,
      AppContext owner,
      JawAnimationState settings,
      FrontTopRootTool reference,
      Registrate registrate,
      BackTopTool angleSource,
      AngleArrow pointC,
      RotatedMarker pointD) {
    this.axis = axis;
    labelOffset = new PVector(-25.0f, 10.0f);
    this.owner = owner;
    this.settings = settings;
    this.reference = reference;
    this.registrate = registrate;
    this.angleSource = angleSource;
    this.pointC = pointC;
    this.pointD = pointD;
    lengthLabel =
        new AngleLabel(
            axis,
            "",
            this.owner.strings().anteriorBiteThicknessText(),
            DynaSimAxis.RIGHT,
            DynaSimAxis.CENTER,
            3,
            new PVector(),
            -178013,
            16777215);
  }

  @Override
  public final void prepare(RenderContext ctx) {
    // The length is the straight-line distance: a marker at (0,0) and a registrate point at (3,4)
    // give 5.0 mm.
    length =
        PVector.sub(reference.marker.position, registrate.registratePoint.position).mag();
    // The label sits 25 units left of the marker and 10 along y, and is right-aligned at that
    // point.
    lengthLabel.position = PVector.add(reference.marker.position, labelOffset);
    lengthLabel.text = this.owner.strings().thicknessVariantD() + ": " + DynaSimAxis.formatNumber(length, 1, "mm");
    lengthLabel.prepare(ctx);
  }

  @Override
  public final void draw(RenderContext ctx, int layer) {
    if (layer == DrawPhase.BACKGROUND) {
      ctx.graphics.pushStyle();
      ctx.graphics.noStroke();
      // Jaw state 1 uses the full color. Every other state passes it through adjustColor with
      // 0.125 and 1.0.
      if (settings.jawState == 1) {
        int fillColor = -178013;
        ctx.graphics.fill(fillColor);
      } else {
        int fillColor =
            axis.adjustColor(
                -178013, 0.125f, 1.0f);
        ctx.graphics.fill(fillColor);
      }
      ctx.graphics.beginShape();
      ctx.graphics.vertex(reference.marker.position.x, reference.marker.position.y);
      // pointC and pointD are read at draw time, so their positions must already be updated for
      // this frame.
      ctx.graphics.vertex(pointC.getTipPosition().x, pointC.getTipPosition().y);
      ctx.graphics.vertex(pointD.getAnchorPoint().x, pointD.getAnchorPoint().y);
      ctx.graphics.vertex(registrate.registratePoint.position.x, registrate.registratePoint.position.y);
      ctx.graphics.endShape(DynaSimAxis.CLOSE);
      ctx.graphics.popStyle();

      if (!ctx.keepMatrix) {
        ctx.graphics.pushStyle();
        ctx.graphics.stroke(-178013);
        PVector rootEndpoint = angleSource.getRootEndpoint();
        // Midpoint of the marker-to-registrate edge, the start of both the leader line and the
        // dotted line.
        PVector rootMidpoint = new PVector(
            0.5f * (reference.marker.position.x + registrate.registratePoint.position.x),
            0.5f * (reference.marker.position.y + registrate.registratePoint.position.y));
        PVector endMidpoint = new PVector(
            0.5f * (rootEndpoint.x + registrate.registrateEnd.x),
            0.5f * (rootEndpoint.y + registrate.registrateEnd.y));
        ctx.graphics.strokeCap(DynaSimAxis.ROUND);
        ctx.graphics.strokeWeight(0.25f * DynaSimAxis.uiScale / ctx.scale);
        ctx.graphics.stroke(-178013);
        if (isExpanded()) {
          // The leader ends 1 unit right of the label's right-aligned anchor.
          ctx.graphics.line(rootMidpoint.x,
              rootMidpoint.y,
              lengthLabel.position.x + 1.0f,
              lengthLabel.position.y);
          ctx.graphics.line(rootEndpoint.x,
              rootEndpoint.y,
              registrate.registrateEnd.x,
              registrate.registrateEnd.y);
          // The dotted link is drawn at twice the weight of the other two lines.
          ctx.graphics.strokeWeight(0.5f * DynaSimAxis.uiScale / ctx.scale);
          DynaSimAxis.drawDottedLine(ctx.graphics, rootMidpoint.x,
              rootMidpoint.y,
              endMidpoint.x,
              endMidpoint.y);
        }
        ctx.graphics.popStyle();
      }
    }
    // This check sits outside the background test, so an expanded label is drawn in every phase.
    if (isExpanded()) {
      lengthLabel.draw(ctx, layer);
    }
  }

  public abstract boolean isExpanded();
}
