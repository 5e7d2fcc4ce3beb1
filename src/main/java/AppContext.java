// Holds the English and the German string table and the one in use.
final class AppContext
{
  private final StringTable english;
  private final StringTable german;
  private Language language = Language.English;
  MessageBox messageBox;

  AppContext(StringTable english, StringTable german)
  {
    this.english = english;
    this.german = german;
  }

  public final StringTable strings()
  {
    return language == Language.English ? english : german;
  }

  public final Language language()
  {
    return language;
  }

  // Switches between English and German
  public final void switchLanguage()
  {
    language = language == Language.English ? Language.German : Language.English;
  }
}
