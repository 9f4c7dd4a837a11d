/*
 * Resume state for MediaLibraryRepositoryImpl.removeStaleMedia, with slots for an Iterator, the
 * current String key and a repository. removeStaleMedia is re-entered with this object after each
 * awaited step.
 */
package app.media3;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IterateKeysContinuation extends ContinuationImpl {
    public MediaLibraryRepositoryImpl pendingRepo;
    public Iterator keys;
    public Object result;
    public int label;
    public String currentKey;
    public final MediaLibraryRepositoryImpl owner;

    public IterateKeysContinuation(MediaLibraryRepositoryImpl mediaLibraryRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = mediaLibraryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.removeStaleMedia(null, this);
    }
}
