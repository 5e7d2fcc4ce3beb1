// Header button that installs a licence file: opens the file dialog whose callback is DynaSimAxis.ofs_l.
// Key [i]; keyPressed compares with the keyCode, which is the upper-case letter.
abstract class LicenseButtonBase extends ShortcutComponent
{
  final LicenseManager license;
  
  LicenseButtonBase( LicenseManager license )
  {
    this.license = license;
  }
  
  @Override
  public final char shortcutKey()
  {
    return 'I';
  }
  
  // Installing a licence is always allowed
  @Override
  public final boolean checkChanged( boolean quiet )
  {
    return true;
  }
  
  @Override
  protected final void onRefresh()
  {
    license.app.selectInput( license.appContext.strings().chooseLicensePrompt(), "ofs_l" );
  }
}
