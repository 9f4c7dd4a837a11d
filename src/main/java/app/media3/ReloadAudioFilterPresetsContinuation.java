/*
 * Holds the resume state of PresetsRepositoryImpl.reloadAudioFilterPresets, with items and a
 * UserAudioFilterCacheMapper entry carried between suspensions. invokeSuspend records the resumed
 * result, sets the sign bit of label, and re-enters reloadAudioFilterPresets with this object.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import app.mapping2.UserAudioFilterCacheMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

public final class ReloadAudioFilterPresetsContinuation
        extends ContinuationImpl {

    public final PresetsRepositoryImpl owner;
    public PresetsRepositoryImpl ownerRef;
    public int label;
    public Object result;

    public ArrayList items;

    public UserAudioFilterCacheMapper entry;

    public ReloadAudioFilterPresetsContinuation(PresetsRepositoryImpl presetsRepositoryImpl, 
            Continuation<Object> completion) {
        super(completion);
        this.owner = presetsRepositoryImpl;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.reloadAudioFilterPresets(this);
    }
}
