/*
 * Reads the os.name property once, when the class loads, and answers the Windows and Mac queries
 * from that stored value. On any other system both queries return false.
 */
import processing.core.PConstants;

final class PlatformUtil
{
    private static int osType;

    static {
        final var os = System.getProperty("os.name");
        if (os.contains("Windows"))
            osType = PConstants.WINDOWS;
        else if (os.contains("Mac"))
            osType = PConstants.MACOS;
        else
            osType = PConstants.OTHER;
    }

    public static boolean isWindows() {
        if (osType == PConstants.WINDOWS) {
            return true;
        }
        return false;
    }

    public static boolean isMac() {
        if (osType == PConstants.MACOS) {
            return true;
        }
        return false;
    }
}
