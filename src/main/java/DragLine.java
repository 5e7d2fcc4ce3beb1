/*
 * A line that can be hovered and pressed, showing a tooltip while hovered and not pressed. Draw
 * stores the screen matrix, which contains later uses to map the pointer into line coordinates, so
 * hit tests follow the last drawn transform.
 */
import processing.core.PVector;

final class DragLine
  extends LineDrawer
  implements Hoverable
{
  final FlagHolder pressed = new FlagHolder();
  final HoverState hover = new HoverState();
  private HoverTooltip lineDrawer;
  ScreenMapper transform = new ScreenMapper();

  DragLine(DynaSimAxis parent, String label)
  {
    super(0.0f, 0.0f, -33024, 0.25f);
    phase = DrawPhase.CONTENT;
    lineDrawer = new HoverTooltip(parent, label, -33024);
  }

  @Override
  public final boolean contains(PVector pointerPos)
  {
    if (!hover.enabled) {
      return false;
    }
    // The 5-unit hit radius is mapped through the same transform as the pointer, so both are in
    // line coordinates.
    PVector localPos = transform.mapPoint(pointerPos); float hitRadius = transform.mapLength(5.0F);
    float dist = DynaSimAxis.distanceToSegment(end, start, localPos);
    return dist < hitRadius;
  }
  @Override
  public final boolean isHovered() { return hover.isActive(); }
  @Override
  public final void setPressed(boolean flag) { pressed.enabled = flag; }
  @Override
  public final void setHovered(boolean hovered, PVector mouse) {
    hover.setActiveIfEnabled(hovered);
    // The pointer position becomes the tooltip offset.
    lineDrawer.offset = mouse;
  }
  @Override
  public final void prepare(RenderContext context)
  {
    // The tooltip is anchored at the endpoint with the larger x.
    LabelBox box = LabelBox.of(context, end.x > start.x ? end : start);
    lineDrawer.update(context, (hover.isActive()) && (!pressed.enabled), box);
  }

  @Override
  public final void draw(RenderContext context, int phase)
  {
    transform = context.matrixFor(transform);
    if ((phase == DrawPhase.CONTENT) && (context.mode != 2))
    {
      context.graphics.pushStyle();
      float hitMargin = DynaSimAxis.max(0.0f, transform.mapLength(5.0f));
      context.graphics.noFill();
      context.graphics.strokeCap(cap);
      // The backing stroke is widened on both sides by the mapped hit margin so the highlight
      // covers the area contains accepts; its colour ranks pressed above hover above idle.
      context.graphics.strokeWeight(weight * DynaSimAxis.uiScale + hitMargin * 2.0f);
      if (pressed.enabled)
      {
        context.graphics.stroke(2013265715);
        context.graphics.line(end.x, end.y, start.x, start.y);
      } else if (hover.isActive())
      {
        context.graphics.stroke(2013049731);
        context.graphics.line(end.x, end.y, start.x, start.y);
      } else
      {
        context.graphics.stroke(2010049427);
        context.graphics.line(end.x, end.y, start.x, start.y);
      }
      context.graphics.popStyle();
    }
    super.draw(context, phase);
    lineDrawer.drawLayer(context, phase, (hover.isActive()) && (!pressed.enabled));
  }
}
