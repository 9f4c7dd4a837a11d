/*
 * Adds a suppressed exception to a cause, calling Throwable.addSuppressed directly when the
 * detected Android SDK level is 19 or higher, or is unknown, and otherwise deferring to the
 * ThrowableStrategy base behaviour.
 */
package app.compat;

import com.google.gson.internal.r_2;

import platform.ThrowableStrategy;

public class SuppressingThrowableStrategy extends ThrowableStrategy
{
	@Override
	public final void addSuppressed(Throwable cause, Throwable exception)
	{
		r_2.m(cause, "cause");
		r_2.m(exception, "exception");
		// an unknown SDK version is treated as supporting suppressed exceptions
		Integer sdkVersion = AndroidSdkVersion.sdkVersion;
		boolean isAndroid19 = (sdkVersion == null || sdkVersion >= 19);
		if (isAndroid19)
			cause.addSuppressed(exception);
		else
			super.addSuppressed(cause, exception);
	}
}
