/*
 * Saved coroutine frame for ExportDestinationLoader.loadExportDestinations, owned by the loader
 * that ServiceFactory builds for id 0; it keeps the ExportType across suspension, and
 * invokeSuspend re-enters the method with null and itself.
 */
package app.export.pipeline;

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state wrapper for {@code loadExportDestinations}. */
public final class ExportTypeFetchState extends ContinuationImpl {
    public int label;
    public final ExportDestinationLoader owner;
    public ExportType exportType;
    public Object result;

    public ExportTypeFetchState(ExportDestinationLoader owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The ExportType argument is null on this call, so the type reaches the method again only
        // through the exportType field.
        return owner.loadExportDestinations(null, this);
    }
}
