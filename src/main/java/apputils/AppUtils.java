package apputils;

import android.content.Context;

/**
 * App helpers of the licence dialogs (MainEventHandler: "install the app from Google Play").
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** The app's name as the launcher shows it (the application's label). */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
