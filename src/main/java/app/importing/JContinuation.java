package app.importing;

import java.io.Serializable;
import java.net.URI;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Continuation state for {@link MediaImporter#importPreset}.
 */
public final class JContinuation extends ContinuationImpl {
    /** The enclosing MediaImporter instance. */
    public final MediaImporter owner;
    public URI uri;
    public Serializable stateW;
    public Serializable stateX;
    public Object stateQ;
    public int label;
    public Object result;
    /**
     * An ObjectRef lets a value that is changed inside a lambda survive across suspension.
     */
    public ObjectRef stateY;

    /**
     * Create a new JContinuation.
     *
     * @param owner the enclosing MediaImporter
     * @param completion the continuation completion
     */
    public JContinuation(MediaImporter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks this call to importPreset as a resume that uses the saved uri and
        // stateW to stateY.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are ignored because the state comes from this object.
        return this.owner.importPreset(null, null, null, this);
    }
}
