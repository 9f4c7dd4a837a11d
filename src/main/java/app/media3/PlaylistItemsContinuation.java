/*
 * Resumption frame for MediaLibraryRepositoryImpl.getMediaByTypes that keeps an ArrayList of items
 * alive while the call is suspended.
 */
package app.media3;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaylistItemsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MediaLibraryRepositoryImpl owner;
    public ArrayList items;

    public PlaylistItemsContinuation(MediaLibraryRepositoryImpl mediaLibraryRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = mediaLibraryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, so getMediaByTypes continues from label with the items
        // already collected in this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getMediaByTypes(null, this);
    }
}
