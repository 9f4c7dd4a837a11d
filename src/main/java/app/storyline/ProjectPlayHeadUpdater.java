/*
 * Suspend lambda that stamps a Project with the playhead time and the current scale factor. It
 * then hands an ExportProjectFileJob for that project to l3.R0, together with the view model's
 * scope and the dispatcher from viewModel.backgroundDispatcher. create keeps the incoming value in
 * the project field, and invoke casts its first argument to Project, so the lambda must be invoked
 * with a Project.
 */
package app.storyline;

import com.pelnodor.luma.domain.entity.Project;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Sets project.playHeadPositionSec = positionMs/1000 and project.scaleFactor from the
 * view model, then launches [ExportProjectFileJob].
 */
public final class ProjectPlayHeadUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object project;
    public final StoryLineViewModel viewModel;
    public final long positionMs;

    public ProjectPlayHeadUpdater(StoryLineViewModel viewModel, long positionMs,
            Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.positionMs = positionMs;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ProjectPlayHeadUpdater updater =
                new ProjectPlayHeadUpdater(viewModel, positionMs, completion);
        updater.project = value;
        return updater;
    }

    @Override
    public final Object invoke(Object project, Object completion) {
        return ((ProjectPlayHeadUpdater) create((Project) project, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Project project = (Project) this.project;
        // Dividing by 1000.0d keeps the fraction: 2_500 ms becomes 2.5 seconds, where long
        // division would give 2.
        project.setPlayHeadPositionSec(positionMs / 1000.0d);
        // The scale factor is read when the body runs, not when the lambda was made.
        project.setScaleFactor(viewModel.getScaleFactor());
        com.google.android.gms.internal.measurement.l3.R0(viewModel.scope,
                (CoroutineDispatcher) viewModel.backgroundDispatcher.getValue(),
                null, new ExportProjectFileJob(project, viewModel, null), 2);
        // Returns the same Project it changed, not Unit.
        return project;
    }
}
