/*
 * Takes a map and starts loading the storyline for a captured project. create stores the incoming
 * map. invokeSuspend bundles fragment, project and map into a LoadStorylineContainer and passes it
 * to launchWhenStarted, on what r_2.J returns for the fragment's lifecycle scope. The body itself
 * finishes at once; the load runs in that container.
 */
package app.storyline;

import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment;
import com.google.gson.internal.r_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.Map;

public final class StorylineLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StorylineFragment fragment;
    /**
     * Set only by create. Typed as Object, and cast back to Map when the body runs.
     */
    public Object map;
    public final Project project;

    public StorylineLoadCoroutine(final StorylineFragment fragment, final Project project, final Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.project = project;
    }

    @Override
    public final Continuation create(final Object map, final Continuation continuation) {
        final StorylineLoadCoroutine storylineLoadCoroutine = new StorylineLoadCoroutine(this.fragment, this.project, continuation);
        storylineLoadCoroutine.map = map;
        return storylineLoadCoroutine;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // A first argument that is not a Map fails here with ClassCastException.
        return ((StorylineLoadCoroutine)this.create((Map)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final Map map = (Map)this.map;
        final StorylineFragment fragment = this.fragment;
        // A new container is built on each run, so repeated maps each start a separate load with
        // their own data.
        r_2.J(fragment.getLifecycleScope()).launchWhenStarted(new LoadStorylineContainer(fragment, this.project, map, null));
        return Unit.INSTANCE;
    }
}
