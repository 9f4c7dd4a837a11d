/*
 * Keeps OneDriveRepository.getFolderPath's path, list of parts and current folder between
 * suspensions.
 */
package app.media3;

import java.util.LinkedList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RecentListContinuation extends ContinuationImpl {
    public Object folder;
    public int label;
    public LinkedList<String> parts;
    public OneDriveRepository savedRepository;
    public String path;
    public Object result;
    public final OneDriveRepository repository;

    public RecentListContinuation(OneDriveRepository oneDriveRepository, Continuation continuation) {
        super(continuation);
        this.repository = oneDriveRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so getFolderPath ignores its null argument and reads these
        // fields.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getFolderPath(null, this);
    }
}
