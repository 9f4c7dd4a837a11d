/*
 * Watches for content changes and, for each change that carries a Uri, launches a load coroutine
 * for one media kind on its MediaSyncer's scope. The kind fixed at construction selects the audio
 * loader, the photo loader or the media source loader.
 */
package app.media;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.google.android.gms.internal.measurement.l3;

public final class MediaChangeObserver extends ContentObserver {
    public final int kind;
    public final MediaSyncer owner;

    public MediaChangeObserver(MediaSyncer owner, Handler handler, int kind) {
        // The handler given to ContentObserver decides which thread onChange runs on.
        super(handler);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChange(boolean z, Uri uri) {
        int kind = this.kind;
        MediaSyncer owner = this.owner;
        switch (kind) {
            case 0:
                super.onChange(z, uri);
                // A null uri runs only the base call and launches nothing. Otherwise the work runs
                // on Dispatchers.IO combined with owner.mutex, and kinds other than 0 and 1 use
                // MediaSourceCoroutine.
                if (uri != null) {
                    l3.R0(owner.coroutineScope, kotlinx.coroutines.Dispatchers.getIO().plus(owner.mutex), null, new LoadAudioCoroutine(owner, uri, null), 2);
                }
                return;
            case 1:
                super.onChange(z, uri);
                if (uri != null) {
                    l3.R0(owner.coroutineScope, kotlinx.coroutines.Dispatchers.getIO().plus(owner.mutex), null, new LoadPhotoCoroutine(owner, uri, null), 2);
                }
                return;
            default:
                super.onChange(z, uri);
                if (uri != null) {
                    l3.R0(owner.coroutineScope, kotlinx.coroutines.Dispatchers.getIO().plus(owner.mutex), null, new MediaSourceCoroutine(owner, uri, null), 2);
                }
                return;
        }
    }
}
