/*
 * Builds an object whose constructor reads the application context and main looper but keeps
 * neither.
 */
package app.init;

import android.content.Context;
import android.os.Looper;

public final class AppInitializer {

	public AppInitializer(Context context){
		context.getApplicationContext();
		Looper.getMainLooper();
	}
	
}
