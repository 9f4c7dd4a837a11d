package app.importing;

import com.pelnodor.luma.domain.exception.InvalidLumaProjectFormatException;

import java.net.URI;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Continuation state for {@link MediaImporter#importProjectFile}.
 */
public final class IContinuation extends ContinuationImpl {
    /** The enclosing MediaImporter instance. */
    public final MediaImporter owner;
    public URI uri;
    public Function0 repo;
    public Function3 sink;
    public Object stateQ;
    public int label;
    public Object result;

    /**
     * Create a new IContinuation.
     *
     * @param owner the enclosing MediaImporter
     * @param completion the continuation completion
     */
    public IContinuation(MediaImporter owner, Continuation completion) {
        // The completion is resumed with the final project result or the exception.
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks a resume, so importProjectFile reads uri, repo and
        // sink from this object.
        this.label |= Integer.MIN_VALUE;
        // InvalidLumaProjectFormatException thrown on resume reaches the caller of invokeSuspend
        // directly.
        return this.owner.importProjectFile(null, null, null, null, null, null, this);
    }
}
