// Provides keyboard shortcut hints and refresh handling.
abstract class ShortcutComponent
  implements Element
{
  // Extends the supplied message with a line containing the shortcut hint.
  public final String withShortcutHint( String text )
  {
    return text + "\nKeyboard shortcut: [" + shortcutKey() + "]";
  }
  
  // Not supported by this component
  @Override
  public final ClickTarget getOwner()
  {
    assert false;
    return null;
  }
  
  // Calls onRefresh when checkChanged reports a change.
  @Override
  public final void refresh()
  {
    if (checkChanged( false ))
    {
      onRefresh();
    }
  }

  // Same as refresh.
  @Override
  public final void refreshNow()
  {
    refresh();
  }

  // Invoked by refresh when a change was detected.
  protected abstract void onRefresh();
}
