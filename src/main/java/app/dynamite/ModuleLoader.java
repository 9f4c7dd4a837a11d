/*
 * Reports a named module's version and chooses a load mode for it.
 */
package app.dynamite;

import android.content.Context;

public interface ModuleLoader {
    int getVersion(Context context, String str);

    int chooseLoadMode(Context context, String str, boolean z);
}
