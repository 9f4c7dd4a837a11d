/*
 * Carries MediaSyncer.syncMediaByType's saved values, a MediaType among them, across suspensions,
 * and restarts that call when resumed.
 */
package app.media;

import com.pelnodor.luma.domain.entity.MediaInfo;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;

public final class ContentMediaContinuation extends ContinuationImpl {
    public MediaSyncer L$0;
    public MediaInfo.MediaType L$1;
    public Object L$2;
    public Serializable L$3;
    public int label;
    public Object result;
    public final MediaSyncer manager;

    public ContentMediaContinuation(MediaSyncer contentTaskSingleton, Continuation continuation) {
        super(continuation);
        this.manager = contentTaskSingleton;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Passes null for both other arguments; the saved values travel in this object's fields.
        return MediaSyncer.syncMediaByType(this.manager, null, null, this);
    }
}
