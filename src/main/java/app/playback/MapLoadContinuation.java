/*
 * Resumes applyTrackVolumes from app.player4.PlayerViewModelTasksKt rather than a
 * ProjectInteractor method, though it still keeps the interactor and passes it as the first
 * argument.
 */
package app.playback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Map;
import kotlinx.coroutines.sync.Mutex;

public final class MapLoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProjectInteractor repository;
    public Object spilledA;
    public String spilledB;
    public Map spilledC;
    public Mutex spilledD;
    public boolean spilledFlag;

    public MapLoadContinuation(ProjectInteractor repo, Continuation cont) {
        super(cont);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Sets the sign bit first but keeps the state number; for example, label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return app.player4.PlayerViewModelTasksKt.applyTrackVolumes(this.repository, null, null, false, this);
    }
}
