package support;

/** The class the files name support.ViewFinder: only the app's cleanup size label. */
public final class ViewFinder {

    /**
     * A size label for the cleanup rows and dialogs (HelpSettingsStateObserver, CleanupSizeBinder): [bytes] as
     * "12 KB" or "3.5 MB"; a size of nothing is [zeroText]. The app's own step, kept under the name its callers use.
     */
    public static String formatSize(long bytes, String zeroText) {
        if (bytes <= 0L) {
            return zeroText;
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit < 2 ? ((long) value) + " " + units[unit] : String.format(java.util.Locale.US, "%.1f %s", value, units[unit]);
    }
}
