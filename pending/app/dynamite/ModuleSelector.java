package app.dynamite;

import android.content.Context;

import selection.ModuleResult;

/**
 * Chooses how a named module is loaded, consulting the given loader.
 */
public interface ModuleSelector {

    ModuleResult loadModule(Context context, String str, ModuleLoader loader);
}
