/*
 * Suspend lambda that sets a horizontal scroll offset on the storyline screen's scrollContainer.
 * invoke runs a fresh instance for the given continuation immediately; the body does not suspend
 * and returns Unit.
 */
package app.storyline;

import androidx.viewbinding.ViewBinding;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui.binding.StorylineBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies the requested horizontal scroll offset to the storyline binding's scroll container.
 */
public final class StorylineScrollTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StorylineFragment fragment;
    public final int scrollX;

    public StorylineScrollTask(StorylineFragment fragment, int scrollX, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.scrollX = scrollX;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StorylineScrollTask(fragment, scrollX, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StorylineScrollTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The fragment's binding is looked up at run time; a null binding makes checkNotNull throw
        // NullPointerException before any scrolling happens.
        ViewBinding viewHandle = this.fragment.binding;
        // scrollX reaches setScrollX as given, with no bounds check here. A binding that is not a
        // StorylineBinding fails the cast with ClassCastException.
        Intrinsics.checkNotNull(viewHandle);
        ((StorylineBinding) viewHandle).scrollContainer.setScrollX(scrollX);
        return Unit.INSTANCE;
    }
}
