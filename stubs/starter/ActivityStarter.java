package starter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

/** Facade for androidx.core's ContextCompat.startActivity under the name CustomTabsLauncher uses. */
public final class ActivityStarter {
    private ActivityStarter() {
    }

    /** ContextCompat.startActivity */
    public static void start(Context context, Intent intent, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }
}
