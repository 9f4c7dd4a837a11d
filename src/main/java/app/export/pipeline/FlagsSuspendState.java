/*
 * Saved coroutine frame for ExportInteractor.fetchThirdPartyFolders, holding strings, two boolean
 * flags and untyped values across suspension; invokeSuspend stores the resumed value and re-enters
 * the method.
 */
package app.export.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state wrapper for {@code fetchThirdPartyFolders}. */
public final class FlagsSuspendState extends ContinuationImpl {
    public int label;
    public final ExportInteractor owner;
    public Object service;
    public Object input;
    public String path;
    public String name;
    public Object result;
    public boolean isFirstPass;
    public boolean isRetry;
    public Object state;

    public FlagsSuspendState(ExportInteractor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Here the resumed value lands in state, not result.
        this.state = obj;
        this.label |= Integer.MIN_VALUE;
        // All three boolean parameters receive false on this call, whatever was passed originally.
        return owner.fetchThirdPartyFolders(null, null, null, false, false, false, this);
    }
}
