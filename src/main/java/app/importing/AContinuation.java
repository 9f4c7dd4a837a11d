package app.importing;

import com.pelnodor.luma.domain.exception.InvalidLumaProjectFormatException;

import java.net.URI;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@link ProjectImporter#importProject}.
 */
public final class AContinuation extends ContinuationImpl {
    /** The enclosing ProjectImporter instance. */
    public final ProjectImporter owner;
    public Object stateW;
    public Object stateX;
    public ProjectImporter stateQ;
    public URI uriY;
    public URI uriZ;
    public int label;
    public Object result;

    /**
     * Create a new AContinuation.
     *
     * @param owner the enclosing ProjectImporter
     * @param completion the continuation completion
     */
    public AContinuation(ProjectImporter owner, Continuation completion) {
        // The completion receives the imported project once the state machine reaches its final
        // label.
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks a resume, so importProject takes its URIs and owner
        // reference from uriY, uriZ and stateQ.
        this.label |= Integer.MIN_VALUE;
        // InvalidLumaProjectFormatException raised while resuming is passed straight to the
        // caller.
        try {
            return this.owner.importProject(null, null, this);
        } catch (InvalidLumaProjectFormatException e) {
            throw coroutines.Rethrow.unchecked(e);
        }
    }
}
