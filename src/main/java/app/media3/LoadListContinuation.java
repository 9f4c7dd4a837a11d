/*
 * Carries one suspended GoogleDriveRepository.loadFolderHierarchy call; invokeSuspend stores the
 * resumed value and re-enters that method with this object so it continues at label. The
 * firstValue, list, text and secondValue fields are not set in this class; they keep the call's
 * working values, a LinkedList among them, across suspensions.
 */
package app.media3;

import java.util.LinkedList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.repository.GoogleDriveRepository;

public final class LoadListContinuation extends ContinuationImpl {
    public int label;
    public Object firstValue;
    public LinkedList list;
    public String text;
    public Object secondValue;
    public Object result;
    public final GoogleDriveRepository owner;

    public LoadListContinuation(GoogleDriveRepository googleDriveRepository, Continuation continuation) {
        super(continuation);
        this.owner = googleDriveRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.label |= 0x80000000;
        Object loadFolderHierarchy;
        loadFolderHierarchy = this.owner.loadFolderHierarchy(null, this);
        return loadFolderHierarchy;
    }
}
