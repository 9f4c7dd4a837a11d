package profiles;

import android.os.Handler;
import android.os.Looper;
import androidx.core.os.HandlerCompat;

/** Facade: profileinstaller's async Handler helper -> androidx.core HandlerCompat.createAsync. */
public final class AsyncHandlers {
    private AsyncHandlers() {
    }

    public static Handler create(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }
}
