/*
 * Keeps the suspended state of the repository's fetchUserInfo call as a Kotlin continuation, with
 * trimPersistor$1 holding a local across suspensions. invokeSuspend stores the resume value in
 * result$1 and calls fetchUserInfo on timeline$1 with this object.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.repository.GoogleDriveRepository;

public final class TrackStoreContinuationD extends ContinuationImpl {
    public int filterListener$1;
    public Object result$1;
    public final GoogleDriveRepository timeline$1;
    public GoogleDriveRepository trimPersistor$1;

    public TrackStoreContinuationD(GoogleDriveRepository newFilterTrackRepoImpl, Continuation continuation) {
        super(continuation);
        this.timeline$1 = newFilterTrackRepoImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result$1 = obj;
        // flag the frame as resumed and re-enter the owner's call
        this.filterListener$1 |= Integer.MIN_VALUE;
        return this.timeline$1.fetchUserInfo(this);
    }
}
