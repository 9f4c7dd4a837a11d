/*
 * Project-update step for the storyline view model: it normalizes the project's track levels
 * through the owner's track operation manager and, if a play-head time was given, moves the play
 * head to it. The same project is returned.
 */
package app.storyline;

import com.pelnodor.luma.domain.entity.Project;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.timeline2.TrackOperationManager;
import kotlin.ResultKt;

public final class ProjectPlayHeadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object project;
    public final StoryLineViewModel owner;
    /**
     * Play-head position in seconds; null leaves the play head where it is.
     */
    public final Double playHeadSec;


    public ProjectPlayHeadJob(StoryLineViewModel viewModel, Double playHeadSec, Continuation continuation) {
        super(2, continuation);
        owner = viewModel;
        this.playHeadSec = playHeadSec;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ProjectPlayHeadJob job = new ProjectPlayHeadJob(owner, playHeadSec, continuation);
        // The project comes in as the create argument and is stored for invokeSuspend, so create
        // must run first.
        job.project = value;
        return job;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ProjectPlayHeadJob)create((Project)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Project currentProject = (Project)project;
        ((TrackOperationManager) this.owner.trackOperationManager).normalizeTrackLevels(currentProject);
        Number playHead = playHeadSec;
        // Example: null keeps the current play head, while 2.5 moves it to 2.5 seconds.
        if (playHead != null) {
            currentProject.setPlayHeadPositionSec(playHead.doubleValue());
        }

        return currentProject;
    }
}
