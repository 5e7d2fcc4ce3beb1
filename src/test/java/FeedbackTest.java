/*
 * Starts the stub feedback service as a child process, reads the service URL from its first output
 * line and hands it to the program through a system property before the app starts. The ordered
 * tests share one app, its feedback panel and the service's records file, so each test relies on
 * the panel state and record count the earlier ones left. Typing, clicking and the send outcome
 * are checked through the message box, the send button's enabled flag and the lines the service
 * has written.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import processing.core.PVector;
import processing.data.JSONObject;

// The feedback dialog sends stars and a comment to the feedback service (stubs/feedback-service.py)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FeedbackTest
{
  @TempDir
  static Path folder;

  static DynaSimAxis app;
  static FeedbackPanel panel;
  static Process service;
  static Path records;
  static String url;

  @BeforeAll
  static void start() throws Exception
  {
    records = folder.resolve("records.jsonl");
    service = new ProcessBuilder("python3", "stubs/feedback-service.py", "0", records.toString())
      .redirectError(ProcessBuilder.Redirect.DISCARD).start();
    String line = new BufferedReader(new InputStreamReader(service.getInputStream())).readLine();
    url = line.replaceAll(".*(http://\\S+),.*", "$1");
    // Set before Sketch.start so the panel posts to the stub rather than any other address.
    System.setProperty("axiosim.feedbackUrl", url);
    app = Sketch.start(folder);
    panel = app.feedbackPanel;
  }

  @AfterAll
  static void stop()
  {
    System.clearProperty("axiosim.feedbackUrl");
    service.destroy();
  }

  // Clicks the widget at a point where it takes the mouse
  static void click(Object widget)
  {
    // Scans every second pixel, row by row, and clicks 3 px right of and below the first point the
    // widget contains.
    for (int y = 0; y < app.height; y += 2)
      for (int x = 0; x < app.width; x += 2)
        if (((Widget) widget).contains(new PVector(x, y)))
        {
          Sketch.click(app, x + 3, y + 3);
          return;
        }
    throw new AssertionError("not on screen");
  }

  static boolean open()
  {
    // The send button's enabled flag stands in for whether the panel is open.
    return panel.sendButton.toggle.enabled;
  }

  static String message()
  {
    return app.messageBox.label.text;
  }

  static List<String> sent() throws Exception
  {
    // A missing records file counts as nothing sent.
    return Files.exists(records) ? Files.readAllLines(records) : List.of();
  }

  @Test
  @Order(1)
  void nothingEnteredSendsNothing() throws Exception
  {
    click(app.feedbackButton.getClickTarget());
    assertTrue(open());
    click(panel.sendButton);
    assertTrue(message().endsWith("Nothing entered! Either give stars or enter text."), message());
    assertTrue(open());
    assertTrue(sent().isEmpty());
  }

  @Test
  @Order(2)
  void sendsStarsAndCommentToTheService() throws Exception
  {
    // The fourth star item, which the record below expects as a rating of 8.
    click(panel.ratingStars.items.get(3));
    click(panel.commentField);
    // Backspace is sent with key code 8, every other character with its upper-case form as key
    // code; the quote is expected to be dropped and the backspace to remove the x, leaving "Good".
    for (char c : "Goo\"dx\b".toCharArray())
      Sketch.key(app, c, c == '\b' ? 8 : Character.toUpperCase(c));
    assertEquals("Good", panel.commentField.text);
    click(panel.sendButton);
    assertTrue(message().endsWith("Feedback successfully sent. Thank you!"), message());
    assertFalse(open());
    JSONObject record = JSONObject.parse(sent().get(0));
    assertEquals(8, record.getInt("rating"));
    assertEquals("Good", record.getString("ratingText"));
    assertEquals("unlicensed@users.example", record.getString("userEmail"));
    assertEquals(21, record.getJSONObject("versionInfos").getInt("Minor"));
  }

  @Test
  @Order(3)
  void closeSendsNothing() throws Exception
  {
    click(app.feedbackButton.getClickTarget());
    click(panel.cancelButton);
    assertFalse(open());
    // Still only the record written by the send in order 2.
    assertEquals(1, sent().size());
  }

  @Test
  @Order(4)
  void unreachableOrRefusingServiceLeavesThePanelOpen() throws Exception
  {
    int port;
    // The port is released before use, so the first target has no listener; the second reaches the
    // stub on a path it refuses.
    try (ServerSocket socket = new ServerSocket(0)) { port = socket.getLocalPort(); }
    for (String target : new String[] { "http://127.0.0.1:" + port + "/Feedback/PostFeedback", url.replace("PostFeedback", "Other") })
    {
      System.setProperty("axiosim.feedbackUrl", target);
      click(app.feedbackButton.getClickTarget());
      click(panel.sendButton);
      assertTrue(message().endsWith("Sending Feedback failed. Are you connected to the Internet?"), message());
      assertTrue(open());
      click(panel.cancelButton);
    }
    // Restores the stub URL for the later tests; no further record may have been written.
    System.setProperty("axiosim.feedbackUrl", url);
    assertEquals(1, sent().size());
  }

  // The URI a click hands to the link opener (stubs/xdg-open, which logs it)
  static String linked(Object link) throws Exception
  {
    Path log = Paths.get("/tmp/xdg-open.log");
    // Only bytes appended after this size belong to this click, so the previous size is both the
    // wait condition and the substring start.
    long before = Files.exists(log) ? Files.size(log) : 0;
    click(app.feedbackButton.getClickTarget());
    click(link);
    Sketch.waitFor(() -> log.toFile().length() > before);
    return new String(Files.readAllBytes(log)).substring((int) before).trim();
  }

  @Test
  @Order(5)
  void mailLinkOpensTheMailProgram() throws Exception
  {
    assertEquals("mailto:feedback@vendor.example?subject=AxioSim%20Feedback", linked(panel.mailLink));
  }

  @Test
  @Order(6)
  void privacyLinkOpensTheDocument() throws Exception
  {
    String uri = linked(panel.privacyLink);
    assertTrue(uri.startsWith("file:") && uri.endsWith("/data/sam/privacy-notice-sam-2018_de.pdf"), uri);
  }
}
