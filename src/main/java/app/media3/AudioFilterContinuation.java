/*
 * Suspension frame for PresetsRepositoryImpl.createUserAudioFilter: filter keeps a user audio
 * filter across a suspension, and on resume invokeSuspend stores the delivered value, sets label's
 * top bit and re-enters the method with this frame.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AudioFilterContinuation extends ContinuationImpl {
    public AudioFilter.UserFilter filter;
    public Object result;
    public int label;

    public final PresetsRepositoryImpl owner;

    public AudioFilterContinuation(PresetsRepositoryImpl presetsRepositoryImpl, Continuation continuation) {
        super(continuation);

        this.owner = presetsRepositoryImpl;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        AudioFilter.UserFilter filter = null;
        return owner.createUserAudioFilter(filter, this);
    }
}
