final class PlatformUtil
{
    private static int osType;

    static {
        final var os = System.getProperty("os.name");
        if (os.contains("Windows"))
            osType = OsType.WINDOWS;
        else if (os.contains("Mac"))
            osType = OsType.MAC;
        else
            osType = OsType.OTHER;
    }

    public static boolean isWindows() {
        if (osType == OsType.WINDOWS) {
            return true;
        }
        return false;
    }

    public static boolean isMac() {
        if (osType == OsType.MAC) {
            return true;
        }
        return false;
    }
}
