package app.importing;

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@link MediaImporter#importProject}.
 */
public final class FContinuation extends ContinuationImpl {
    /** The enclosing MediaImporter instance. */
    public final MediaImporter owner;
    /**
     * The fields below keep locals alive across a suspension point and are only read by
     * importProject.
     */
    public MediaImporter importer;
    public String fileName;
    public String url;
    public ExportImportPath path;
    public int label;
    public Object result;

    /**
     * Create a new FContinuation.
     *
     * @param owner the enclosing MediaImporter
     * @param completion the continuation completion
     */
    public FContinuation(MediaImporter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit of label tells importProject that it is resuming with this object rather
        // than starting a new call.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are ignored on resume; importer, fileName, url and path hold the values
        // saved before the suspension (one null for each of the Kotlin function's parameters; importProjectFile is its form without @Throws).
        return this.owner.importProjectFile(null, null, null, null, null, null, this);
    }
}
