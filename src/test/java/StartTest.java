/*
 * Starts the sketch in an empty folder with no licence installed, then draws three more frames. It
 * then checks that the sketch shows the no-licence screen: an expired licence, the "Unlicensed"
 * text, only the buttons available without a licence, and no scene.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest
{
  @TempDir
  static Path folder;

  // The sketch passes its integrity check, draws its frames and builds the screen without a licence
  @Test
  void startsToTheNoLicenseScreen() throws Exception
  {
    DynaSimAxis app = Sketch.start(folder);
    Sketch.frames(app, 3);
    assertTrue(app.licenseManager.isExpired());
    assertEquals("Unlicensed", app.licenseManager.getLicenseText());
    assertNotNull(app.contextPanel);
    assertNotNull(app.installLicenseButton);
    assertNotNull(app.statusButton);
    assertNotNull(app.feedbackButton);
    assertNotNull(app.infoButton);
    assertNull(app.openProjectButton);
    assertNull(app.largeCircle);
    assertEquals(UserRole.count - 1, app.toolGroup.members.size());
    // Checks a 4:3 window within a tolerance of 4; for example, 1200×900 gives 3600 on both sides.
    assertEquals(app.width * 3, app.height * 4, 4);
  }
}
