// Provides keyboard shortcut hints and refresh handling.
abstract class ShortcutComponent
  implements Element, SubmitHandler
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
  public final void trigger()
  {
    if (checkChanged( false ))
    {
      onRefresh();
    }
  }

  // Same as trigger.
  @Override
  public final void submit()
  {
    trigger();
  }

  // Invoked by trigger when a change was detected.
  protected abstract void onRefresh();
}
