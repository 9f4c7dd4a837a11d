/*
 * Gives the font repository an Android Context and moves font listing onto the IO dispatcher, so
 * the asset and file reads in LoadCustomFontsCoroutine stay off the calling thread.
 */
package app.media3;

import android.content.Context;

import app.repository.FontsRepository;

import java.net.URI;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class AppContext implements FontsRepository {

    public final Context context;

    public AppContext(Context context) {
        this.context = context;
    }

    /** Lists the fonts on the IO dispatcher (see LoadCustomFontsCoroutine). */
    @Override
    public final Object loadCustomFonts(String folderName, URI userUri, Continuation continuation) {
        // withContext suspends the caller until the coroutine returns its combined font list, or
        // rethrows what it throws.
        return BuildersKt.withContext(Dispatchers.getIO(), new LoadCustomFontsCoroutine(this, folderName, userUri, null), continuation);
    }
}
