/*
 * Holds the state of DropboxCloudService.listFolderTree across suspensions: the two lists, the
 * current and root paths and the folder list survive each pause in these fields.
 */
package app.media3;

import java.util.LinkedList;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CacheLoadContinuation extends ContinuationImpl {
    public final DropboxCloudService cloudService;
    public LinkedList<String> pending;
    public DropboxCloudService cloudServiceRef;
    public String currentPath;
    public int label;
    public List<String> folders;
    public String rootPath;
    public LinkedList<String> visited;
    public Object result;

    public CacheLoadContinuation(DropboxCloudService dropboxCloudService, Continuation continuation) {
        super(continuation);
        this.cloudService = dropboxCloudService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags a resume in the sign bit so listFolderTree reads these fields instead of its null
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.cloudService.listFolderTree(null, this);
    }
}
