package mainthread;

import android.os.Handler;
import android.os.Looper;

/** The shrunk main-thread handler helper app.media.handler.ThreadExecutor posts to: a Handler on the main looper. */
public final class MainHandlers {
    private MainHandlers() {
    }

    public static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
