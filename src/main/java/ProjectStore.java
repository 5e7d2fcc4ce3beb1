import java.util.ArrayList;

// Keeps the parts of the scene that a project file (.dsaset) holds and opens the file dialogs
// whose callbacks (DynaSimAxis.ofs_jl, ofs_js) read and write it.
final class ProjectStore
{
  final DynaSimAxis app;
  final AppContext appContext;
  private final MessageBox messageBox;
  // The JsonPersistables of the current scene, filled when the scene is built
  ArrayList persistables = new ArrayList();
  
  ProjectStore( DynaSimAxis app, AppContext appContext, MessageBox messageBox )
  {
    this.app = app;
    this.appContext = appContext;
    this.messageBox = messageBox;
  }
  
  // Asks for the project file to load
  public final void open()
  {
    app.selectInput( appContext.strings().selectSettingsLoadFile(), "ofs_jl" );
  }
  
  // Asks for the file to save the project to
  public final void save()
  {
    app.selectOutput( appContext.strings().selectSettingsSaveFile(), "ofs_js" );
  }
  
  public final void showMessage( String message )
  {
    messageBox.appendError( message );
  }
}
