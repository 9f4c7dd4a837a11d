package coroutines;

import androidx.room.util.StringUtil;
import app.utils.DecibelsKt;
import kotlin.ResultKt;

/**
 * Facade for androidx.room.util.StringUtil, kotlin.ResultKt under the name the decompiled files use;
 * the members that are the app's own helpers hand on to app.utils.DecibelsKt;
 * the class is also the base class that app.playback4.PlayerCommand/PlayerError (events AudioPlayer.handleEvent takes) and app.media.ContentTaskSingleton extend, so it is open with a public constructor.
 */
public class CoroutineUtils {
    public CoroutineUtils() {
    }

    /** Room StringUtil.appendPlaceholders */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }

    /** app.utils.dbToLinear */
    public static float clampToUnit(float db) {
        return DecibelsKt.dbToLinear(db);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
