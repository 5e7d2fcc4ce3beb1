// A toolbar button that sets the zoom level of the scene (2 = detail, 1 = overview); it is marked while its level is set.
abstract class ZoomButtonBase extends ShortcutComponent
{
  private ZoomController zoom;
  private int level;
  private char key;

  ZoomButtonBase(ZoomController zoom, int level, char key)
  {
    this.zoom = zoom;
    this.level = level;
    this.key = key;
  }

  @Override
  public void prepare(RenderContext ctx)
  {
    if (getClickTarget().consumeSelection())
    {
      trigger();
    }
    getClickTarget().setSelected(zoom.zoomLevel == level);
  }

  @Override
  public final char shortcutKey()
  {
    return key;
  }

  // Allowed unless a subclass says otherwise
  @Override
  public boolean checkChanged(boolean quiet)
  {
    return true;
  }

  @Override
  protected final void onRefresh()
  {
    zoom.setZoomLevel(level);
  }
}
