package app.export.pipeline;

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;

/** Suspend state wrapper for {@code uploadExportedFile}. */
public final class ExportPathSuspendState extends ContinuationImpl {
    public int label;
    public final ExportInteractor owner;
    public ExportType exportType;
    public String name;
    public File file;
    public Object value;
    public ExportImportPath exportPath;
    public Object result;

    public ExportPathSuspendState(ExportInteractor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets uploadExportedFile resume with this state and clear the bit
        // before using label.
        this.label |= Integer.MIN_VALUE;
        // IOException and NoSuchAlgorithmException from uploadExportedFile propagate out of
        // invokeSuspend unchanged; the five nulls are placeholders for exportType, name, file,
        // value and exportPath saved in this object.
        // invokeSuspend declares no checked exception (BaseContinuationImpl), so the upload's
        // checked exceptions are rethrown unchanged, as kotlinc's own continuation does.
        try {
            return owner.tryToUploadExportedFile(null, null, null, null, null, this);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
