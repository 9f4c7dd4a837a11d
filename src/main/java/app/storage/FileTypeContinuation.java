/*
 * Holds a paused getPresetFileUri call's label and resume value, together with a repository, a
 * FileType and a name that outlive each pause.
 */
package app.storage;

import com.pelnodor.luma.domain.entity.FileType;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of MediaUriRepository.getPresetFileUri.
public final class FileTypeContinuation extends ContinuationImpl {
    public int label;
    public final MediaUriRepository outer;
    public Object result;
    public MediaUriRepository repository;

    public FileType fileType;

    public String name;

    public FileTypeContinuation(MediaUriRepository mediaUriRepository, Continuation continuation) {
        super(continuation);
        this.outer = mediaUriRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Two nulls fill the argument slots on re-entry, so needed inputs have to sit in fields
        // first.
        return this.outer.getPresetFileUri(null, null, this);
    }
}
