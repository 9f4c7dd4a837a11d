/*
 * Lets FileSystemRepositoryImpl.exportMedia stop at an awaited step and later continue from it.
 * invokeSuspend records the outcome and calls exportMedia again with this object. The Ref.LongRef
 * and Ref.ObjectRef it keeps are the same kinds of holders that ExportProgressCallback reads its
 * running total and file name from.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.FileType;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

/**
 * State for FileSystemRepositoryImpl.exportMedia across suspensions: the item list, file iterator,
 * current file, byte offset, progress counter and unique name all persist between resumes.
 */
public final class ExportMediaContinuation extends ContinuationImpl {

    /**
     * The repository whose exportMedia is resumed. Unlike owner below, it is fixed at
     * construction.
     */
    public final FileSystemRepositoryImpl exporter;
    public FileSystemRepositoryImpl owner;
    public Object result;
    public List items;
    public Ref.ObjectRef uniqueNameRef;
    public FileType fileType;
    public Iterator fileIterator;
    public Ref.LongRef progressRef;
    public long byteOffset;
    public File file;
    public int label;
    public Object savedG;
    public Object savedX;
    public Object savedD;
    public Object savedW;
    public Object savedY;
    public Object savedK;
    public Object savedJ;
    public Object savedC;
    public Object savedM;
    public Object savedN;
    public Object savedI;
    public Object savedZ;
    public Object savedB;
    public Object savedH;
    public Object savedE;
    public Object savedL;
    public Object savedF;
    public Object savedO;

    public ExportMediaContinuation(FileSystemRepositoryImpl exportImportConstants, Continuation continuation) {
        super(continuation);
        this.exporter = exportImportConstants;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume and leaves the step index untouched.
        this.label |= Integer.MIN_VALUE;
        return this.exporter.exportMedia(null, null, null, null, this);
    }
}
