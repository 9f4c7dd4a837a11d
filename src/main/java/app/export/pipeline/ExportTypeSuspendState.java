/*
 * Saved coroutine frame for ExportDestinationLoader.loadAddEditDestinations, shaped like
 * ExportTypeFetchState but re-entering a different loader method; besides owner it saves just
 * label, exportType and result.
 */
package app.export.pipeline;

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state wrapper for {@code loadAddEditDestinations}. */
public final class ExportTypeSuspendState extends ContinuationImpl {
    public int label;
    public final ExportDestinationLoader owner;
    public ExportType exportType;
    public Object result;

    public ExportTypeSuspendState(ExportDestinationLoader owner, Continuation completion) {
        super(completion);
        // owner is final, so a frame always resumes the same loader instance it was created for.
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.loadAddEditDestinations(null, this);
    }
}
