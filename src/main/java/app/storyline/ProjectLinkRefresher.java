/*
 * One-argument coroutine body that takes a Project, toggles linking on its selected assets,
 * recalculates its links, and returns that same project. create stores the project and
 * invokeSuspend reads it back, so each run acts on the instance it was created with.
 */
package app.storyline;

import com.pelnodor.luma.domain.entity.Project;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ProjectLinkRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object project;

    public ProjectLinkRefresher(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ProjectLinkRefresher projectLinkRefresher = new ProjectLinkRefresher(continuation);
        projectLinkRefresher.project = value;
        return projectLinkRefresher;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ProjectLinkRefresher)create((Project)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Project project = (Project)this.project;
        project.toggleLinkSelectedAssets();
        // Runs after the toggle so the recalculation sees the new link settings on the selected
        // assets.
        project.recalculateLinks();
        return project;
    }
}
