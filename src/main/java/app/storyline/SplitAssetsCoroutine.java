/*
 * Suspend block with a Project receiver that splits the selected assets at the view model's
 * current view position. It returns the same project when splitSelectedAssets reports true and
 * null when it reports false, so a null result means nothing was split.
 */
package app.storyline;

import com.pelnodor.luma.domain.entity.Project;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SplitAssetsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final Integer $endIndex;
    public final Integer $startIndex;
    public final StoryLineViewModel this$0;

    public SplitAssetsCoroutine(StoryLineViewModel storyLineViewModel0, Integer integer0, Integer integer1, Continuation continuation0) {
        super(2, continuation0);
        this.this$0 = storyLineViewModel0;
        this.$startIndex = integer0;
        this.$endIndex = integer1;
    }

    @Override
    public final Continuation create(Object object0, Continuation continuation0) {
        Integer integer0 = this.$startIndex;
        Integer integer1 = this.$endIndex;
        SplitAssetsCoroutine storyLineViewModel$splitAssets$10 = new SplitAssetsCoroutine(this.this$0, integer0, integer1, continuation0);
        // invokeSuspend reads the project from L$0, so the project must be set on the fresh
        // instance before the body runs.
        storyLineViewModel$splitAssets$10.L$0 = object0;
        return storyLineViewModel$splitAssets$10;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        return ((SplitAssetsCoroutine)this.create(((Project)object0), ((Continuation)object1))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        Project project0 = (Project)this.L$0;
        // The view position is read when the body runs, not when the block was created. The boxed
        // start and end indices, which may be null, are passed through unchanged.
        Project project1 = !project0.splitSelectedAssets(this.this$0.getViewPosition(), this.$startIndex, this.$endIndex) ? null : project0;
        return project1;
    }
}
