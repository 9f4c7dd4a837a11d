/*
 * Resumes ProjectInteractor.updateProjectState and offers the widest set of slots here: a List, a
 * String, a Mutex, a Double, a FilmstripGrabbingState, an AllTracksVolumeState, two Objects and
 * four booleans. invokeSuspend records the awaited outcome, sets the sign bit of label and
 * re-enters updateProjectState.
 */
package app.playback;

import com.pelnodor.luma.domain.entity.FilmstripGrabbingState;
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;
import kotlinx.coroutines.sync.Mutex;

public final class FilmstripVolumeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public List spilledA;
    public String spilledB;
    public Mutex spilledC;
    public boolean spilledD;
    public boolean spilledE;
    public Object spilledQ;
    public Object spilledW;
    public Double spilledX;
    public FilmstripGrabbingState spilledY;
    public AllTracksVolumeState spilledZ;
    public boolean spilledF;
    public boolean spilledG;
    public final ProjectInteractor repository;

    public FilmstripVolumeContinuation(ProjectInteractor repo, Continuation cont) {
        super(cont);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        // Passes six nulls and four false values, so only this object and the interactor carry
        // real data into the call. Any change to updateProjectState's parameter list has to be
        // mirrored here.
        return this.repository.updateProjectState(null, null, null, null, null, null, false, false, false, false, this);
    }
}
