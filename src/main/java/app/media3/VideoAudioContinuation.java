/*
 * Holds LumaProjectRepo.createProxyAsset's state between suspensions: the callback, the media
 * info, the URI, the media and asset objects, and the index and total counters.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.MediaInfo;

import java.net.URI;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class VideoAudioContinuation extends ContinuationImpl {
    public Function1 callback;
    public MediaInfo.VideoAudioMediaInfo mediaInfo;
    public Object media, assets;
    public final LumaProjectRepo repository;
    public URI uri;
    public Object result;
    public int label, index, total;
    public LumaProjectRepo savedRepository;

    public VideoAudioContinuation(LumaProjectRepo lumaProjectRepo, Continuation continuation) {
        super(continuation);
        this.repository = lumaProjectRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so createProxyAsset restores from these fields and ignores
        // all six null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.repository.createProxyAsset(null, null, null, null, null, null, this);
    }
}
