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
    // Returns null when assertions are disabled.
    return null;
  }
  
  // Runs the action (onRefresh) when checkChanged allows it.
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
    // A button press and a shortcut run the same checked refresh path.
    trigger();
  }

  // The action, run by trigger when it is allowed.
  protected abstract void onRefresh();
}
