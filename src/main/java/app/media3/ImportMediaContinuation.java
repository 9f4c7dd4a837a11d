/*
 * Carries one suspended call to the static LumaProjectRepo.optimizeAsset: invokeSuspend records
 * the resumed value and calls optimizeAsset again with this object so it continues from label.
 * Having no owner, it relies on the repository field and the other fields, none assigned here, to
 * hold the call's state across suspensions.
 */
package app.media3;

import com.pelnodor.luma.extractor.entity.VideoAudioMediaData;

import java.io.Serializable;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImportMediaContinuation extends ContinuationImpl {
    public Serializable firstSerializable;
    public Serializable secondSerializable;
    public VideoAudioMediaData mediaData;
    public Object result;
    public int label;
    public LumaProjectRepo repository;
    public Object firstValue;
    public Object secondValue;
    public Map map;
    public String text;

    public ImportMediaContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call
        this.label |= 0x80000000;
        return LumaProjectRepo.optimizeAsset(null, null, null, null, null, this);
    }
}
