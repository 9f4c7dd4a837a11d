/*
 * Saved coroutine frame for ExportInteractor.tryToConnectToDestination, keeping the owner, a
 * service reference and an ExportImportPath across suspension; invokeSuspend stores the resumed
 * value and calls the method back with itself.
 */
package app.export.pipeline;

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state wrapper for {@code fetchDestinationInfo}. */
public final class ExportPathFetchState extends ContinuationImpl {
    public int label;
    public final ExportInteractor owner;
    public ExportInteractor service;
    public ExportImportPath exportPath;
    public Object result;

    public ExportPathFetchState(ExportInteractor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Returns whatever the method returns, including the suspended marker, straight to
        // BaseContinuationImpl's resume loop.
        return owner.tryToConnectToDestination(null, this);
    }
}
