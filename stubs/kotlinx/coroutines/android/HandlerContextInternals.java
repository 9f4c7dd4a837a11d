package kotlinx.coroutines.android;

import android.os.Handler;

import java.lang.reflect.Field;

/**
 * Reads HandlerContext's private handler, for kotlinx-coroutines-android's own cancellation lambda
 * (handler.removeCallbacks(block)) that R8 merged into androidx.room.e_2 (case 28).
 */
public final class HandlerContextInternals {
    private HandlerContextInternals() {
    }

    public static Handler handler(HandlerContext context) {
        try {
            Field field = HandlerContext.class.getDeclaredField("handler");
            field.setAccessible(true);
            return (Handler) field.get(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
