/*
 * Carries a paused migrateAppFolder call: label, resume value, a repository and an android.net.Uri
 * kept across suspension points.
 */
package app.storage;

import android.net.Uri;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.migrateAppFolder.
public final class UriContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;
    public MediaUriRepository repository;

    public Uri uri;

    public UriContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // migrateAppFolder takes only the continuation, so no placeholder arguments are needed.
        return this.outer.migrateAppFolder(this);
    }
}
