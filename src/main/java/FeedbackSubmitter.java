import java.nio.charset.StandardCharsets;

import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;

import processing.data.JSONObject;

// Sends user feedback to the AxioSim support web service.
final class FeedbackSubmitter
{
  // Provides the localized strings and the current language
  final AppContext localizer;
  // The license data
  final LicenseManager config;
  // Shows the submission status
  final MessageBox statusView;
  
  public FeedbackSubmitter( DynaSimAxis ui, AppContext localizer, MessageBox status, LicenseManager config )
  {
    this.localizer = localizer;
    this.statusView = status;
    this.config = config;
  }
  
  // Sends the user rating and comment
  // The return value indicates whether the feedback panel should close
  public boolean submit( int rating, String comment )
  {
    final HttpPoster poster;
    final JSONObject data;
    final JSONObject infoNode;
    String responseText;
    
    // Nothing to send without a rating or a comment
    if (rating <= 0 && comment.isEmpty())
    {
      statusView.appendError( localizer.strings().emptyFeedbackError() );
      return false;
    }
    
    // The feedback service; the system property axiosim.feedbackUrl points the program at another one
    String url = System.getProperty( "axiosim.feedbackUrl", "https://feedback.vendor.example/Feedback/PostFeedback" );
    // Maps a 0 to 5 rating to 0 to 10. Multiplying first keeps integer division exact, so 3 gives
    // 6.
    int ratingValue = 10 * rating / 5;
    poster = new HttpPoster( url, StandardCharsets.UTF_8.name() );
    poster.headers.add( new BasicNameValuePair( "Content-Type", "application/json; charset=utf-8" ) );
    
    data = new JSONObject();
    
    infoNode = new JSONObject();
    // Add branch and version
    infoNode.setString( "Branch", "SAM" );
    String[] versionParts = "1.21.0".split( "\\." );
    // A missing or non-numeric component becomes 0.
    infoNode.setInt( "Major", parseVersionPart( versionParts, 0 ) );
    infoNode.setInt( "Minor", parseVersionPart( versionParts, 1 ) );
    infoNode.setInt( "Patch", parseVersionPart( versionParts, 2 ) );
    infoNode.setString(
      "ModulesString", config.level.name() );
    infoNode.setString( "Language", localizer.language().name() );
    data.setJSONObject( "versionInfos", infoNode );
    
    data.setBoolean( "isAnonymous", false );
    String licenseData = config.shortText;
    if (licenseData == null || licenseData.isEmpty())
    {
      // Strips a leading "License:" or "Lizenz:" label, with either case for the first letter.
      licenseData = config.getLicenseText().replaceAll( "\\A *(L|l)(izenz|icense) *:", "" );
    }
    // Lowercasing first lets the umlaut replacements also cover capitals. Then everything except
    // letters, digits, underscore and hyphen is dropped, so "Müller Praxis" becomes
    // "muellerpraxis".
    String userDataEmail = licenseData.toLowerCase()
      .replaceAll( "ä", "ae" )
      .replaceAll( "ö", "oe" )
      .replaceAll( "ü", "ue" )
      .replaceAll( "ß", "ss" )
      .replaceAll( "[^A-Za-z0-9_\\-]+", "" );
    // min keeps substring in range for text shorter than 20 characters.
    userDataEmail = userDataEmail.substring( 0, DynaSimAxis.min(userDataEmail.length(), 20) );
    data.setString( "userEmail", userDataEmail + "@users.example" );
    data.setInt( "rating", ratingValue );
    data.setString( "ratingText", comment );
    data.setBoolean( "isError", false );
    data.setString( "exceptionText", "" );
    data.setString( "postProduct", "AxioSim" );
    
    String postContent = data.toString();
    try
    {
      poster.entity = new StringEntity( postContent, poster.charset );
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    poster.send();
    responseText = poster.responseText;
    boolean shouldClose = true;
    // No answer at all (service unreachable) counts as a failure
    if (responseText != null && (responseText.equals( "" ) || responseText.equals( "\"\"" )))
    {
      // Only an empty body or a JSON empty string counts as success. Any other body is printed and
      // reported as an error.
      statusView.appendInfo( localizer.strings().feedbackSuccessMessage() );
    }
    else
    {
      DynaSimAxis.println( "response: _" + responseText + "_" );
      statusView.appendError( localizer.strings().feedbackSendError() );
      shouldClose = false;
    }
    
    return shouldClose;
  }
  
  // Extracts the given version number component
  static int parseVersionPart( String[] components, int index )
  {
    int value;
    try {
      value = Integer.parseInt( components[index] );
    }
    catch (Exception e)
    {
      value = 0;
    }
    return value;
  }
}
