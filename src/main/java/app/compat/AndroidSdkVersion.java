/*
 * Reads Android's Build.VERSION.SDK_INT by reflection once at class load, leaving sdkVersion null
 * off Android or when the value is missing, not an Integer, or not positive.
 */
package app.compat;

import java.lang.reflect.Field;

public abstract class AndroidSdkVersion
{
	public static final Integer sdkVersion;

	static
	{
		Integer val = null;
		try
		{
			Field field = Class.forName("android.os.Build$VERSION").getField("SDK_INT");
			Object fieldValue = field.get(null);
			val = (fieldValue instanceof Integer ? (Integer) fieldValue : null);
		}
		catch (Throwable ignore) { }
		val = val != null && val > 0 ? val : null;
		sdkVersion = val;
	}
}
