/*
 * Continuation for MediaCache.putCachedEntry: invokeSuspend records the resumed value in result,
 * sets the sign bit of label and calls putCachedEntry again with the owning cache, two null
 * arguments and itself.
 */
package app.gallery;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class FolderLoadContinuation extends ContinuationImpl {
public int label;
public Object result;

public final MediaCache owner;
public MediaCache viewModel;
public GalleryMediaInfo mediaInfo;
public String sourceId;
/**
 * viewModel, mediaInfo, sourceId and the Mutex are public slots that nothing in this class writes.
 */
public Mutex flowCollector;

public FolderLoadContinuation(MediaCache galleryMediaInfoHolder, Continuation continuation) {
        super(continuation);
        owner = galleryMediaInfoHolder;
        }

@Override
        public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        label = i | Integer.MIN_VALUE;
        return MediaCache.putCachedEntry(owner, null, null, this);
        }
        }
