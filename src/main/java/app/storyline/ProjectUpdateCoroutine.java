/*
 * Suspend block that builds a SelectProjectJob from the captured view model, source project,
 * refresh flag and action name. It hands that job to l3.R0 with the view model's scope and launch
 * context. It returns Unit right after that call and never suspends by itself.
 */
package app.storyline;

import com.pelnodor.luma.domain.entity.Project;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ProjectUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $actionName;
    public final boolean $refreshView;
    public final Project $source;
    public final StoryLineViewModel this$0;

    public ProjectUpdateCoroutine(StoryLineViewModel storyLineViewModel0, Project project0, boolean z, String s, Continuation continuation0) {
        super(2, continuation0);
        this.this$0 = storyLineViewModel0;
        this.$source = project0;
        this.$refreshView = z;
        this.$actionName = s;
    }

    @Override
    public final Continuation create(Object object0, Continuation continuation0) {
        // The scope passed to create is dropped, because the job is given the view model's own
        // scope instead.
        return new ProjectUpdateCoroutine(this.this$0, this.$source, this.$refreshView, this.$actionName, continuation0);
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        return ((ProjectUpdateCoroutine)this.create(((CoroutineScope)object0), ((Continuation)object1))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        StoryLineViewModel storyLineViewModel0 = this.this$0;
        // The job receives the same four values captured at construction, plus two trailing nulls
        // as they stand.
        SelectProjectJob selectProjectJob0 = new SelectProjectJob(storyLineViewModel0, this.$source, this.$refreshView, this.$actionName, null, null);
        com.google.android.gms.internal.measurement.l3.R0(storyLineViewModel0.scope, storyLineViewModel0.launchContext, null, selectProjectJob0, 2);
        return Unit.INSTANCE;
    }
}
