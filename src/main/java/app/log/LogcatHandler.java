/*
 * Forwards java.util.logging records to Android Logcat, under the tag of the FeatureModule it was
 * built with. The level is translated through LogLevels, and any attached exception's stack trace
 * is appended to the message.
 */
package app.log;

import android.util.Log;

import app.filters.animation.CommonUtils;
import app.module.FeatureModule;

import kotlin.jvm.internal.Intrinsics;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

public final class LogcatHandler extends Handler {
    public final FeatureModule module;

    public LogcatHandler(FeatureModule featureModule) {
        super();
        this.module = featureModule;
    }

    /**
     * Each record is written at once by Log.println and nothing is buffered, so close and flush
     * have nothing to do.
     */
    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void publish(LogRecord logRecord) {
        Intrinsics.checkNotNullParameter(logRecord, "logRecord");
        // isLoggable applies this Handler's level and filter, so a record that fails either is
        // dropped here.
        if (!this.isLoggable(logRecord)) {
            return;
        }

        // Преобразуем уровень в приоритет Logcat
        var priority = (Integer) LogLevels.levelPriorities.get(logRecord.getLevel());
        // Levels missing from the map, such as ALL, fall back to 2, which is Log.VERBOSE.
        var priority1 = priority != null ? priority.intValue() : 2;

        // Сообщение и исключение
        String message = CommonUtils.concat(logRecord.getMessage(), "\n");
        Throwable thrown = logRecord.getThrown();
        if (thrown != null) {
            String stackTraceString = Log.getStackTraceString(thrown);
            message += stackTraceString;
        }

        // Вывод в Logcat
        Log.println(priority1, (String) this.module.tag, message);
    }
}
