/*
 * Resume state for PresetsRepositoryImpl.getAllUserVideoFilters, with slots for an ArrayList of
 * items and a VideoFilterMapper. Once an awaited step completes, invokeSuspend stores the outcome
 * and calls getAllUserVideoFilters again with itself.
 */
package app.media3;

import java.util.ArrayList;

import app.mapping2.VideoFilterMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadAllContinuation extends ContinuationImpl {

    public ArrayList items;
    public VideoFilterMapper cachedEntry;
    public Object result;
    public final PresetsRepositoryImpl owner;
    public int label;

    public LoadAllContinuation(PresetsRepositoryImpl presetsRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = presetsRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is set and the step number kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getAllUserVideoFilters(this);
    }
}
