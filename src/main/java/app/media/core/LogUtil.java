/*
 * Static wrappers over android.util.Log that run every call while holding LOCK. The throwable
 * variants append the formatted stack trace to the message and indent each following line by two
 * spaces.
 */
package app.media.core;

import android.text.TextUtils;
import android.util.Log;

import app.filters.animation.CommonUtils;

import java.net.UnknownHostException;

public abstract class LogUtil {
    public static final Object LOCK = new Object();

    public static String messageWithStack(String str, Throwable th) {
        String stackTrace = stackTraceOf(th);
        // A null throwable gives a null trace, so the message is returned unchanged.
        if (TextUtils.isEmpty(stackTrace)) {
            return str;
        }
        StringBuilder builder = CommonUtils.newBuilderOf(str, "\n  ");
        builder.append(stackTrace.replace("\n", "\n  "));
        builder.append('\n');
        return builder.toString();
    }

    public static void debug(String str, String str2) {
        synchronized (LOCK) {
            Log.d(str, str2);
        }
    }

    public static void error(String str, String str2) {
        synchronized (LOCK) {
            Log.e(str, str2);
        }
    }

    public static void errorWithThrowable(String str, String str2, Throwable th) {
        error(str, messageWithStack(str2, th));
    }

    public static String stackTraceOf(Throwable th) {
        synchronized (LOCK) {
            if (th == null) {
                return null;
            }
            Throwable th2 = th;
            boolean noNetwork = false;
            // Walks the cause chain; if any cause is an UnknownHostException, a one-line text
            // replaces the whole trace.
            while (true) {
                if (th2 == null) {
                    break;
                }
                if (th2 instanceof UnknownHostException) {
                    noNetwork = true;
                    break;
                }
                th2 = th2.getCause();
            }
            // Surrounding whitespace is trimmed and tabs become four spaces, so a trace line that
            // starts with a tab before at ends up starting with four spaces.
            return noNetwork ? "UnknownHostException (no network)" : Log.getStackTraceString(th).trim().replace("\t", "    ");
        }
    }

    public static void info(String str, String str2) {
        synchronized (LOCK) {
            Log.i(str, str2);
        }
    }

    public static void warn(String str, String str2) {
        synchronized (LOCK) {
            Log.w(str, str2);
        }
    }

    public static void warnWithThrowable(String str, String str2, Throwable th) {
        warn(str, messageWithStack(str2, th));
    }
}
