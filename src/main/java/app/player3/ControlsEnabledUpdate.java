/*
 * Coroutine body that refreshes the player's insert-mode button from the fragment's storyline view
 * model. It sets the button's icon and enabled state from the visible flag and the onUpdated pair,
 * then makes the button clickable. It runs once per invoke with no suspension point, and does
 * nothing when the fragment has no binding.
 */
package app.player3;

import app.addclip.AddClipMode;
import app.storyline.StoryLineViewModel;
import app.ui.binding.FragmentPlayerBinding;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function2;

public final class ControlsEnabledUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerFragment fragment;
    public final boolean visible;
    public final AddClipMode clipState;
    /**
     * Passed as-is to canInsertAssets together with the visible flag.
     */
    public final Pair onUpdated;

    public ControlsEnabledUpdate(PlayerFragment fragment, boolean visible, AddClipMode addClipMode, Pair pair, Continuation continuation) {
        // super(2, continuation) records the arity and the continuation that completion reports
        // to.
        super(2, continuation);
        this.fragment = fragment;
        this.visible = visible;
        this.clipState = addClipMode;
        this.onUpdated = pair;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ControlsEnabledUpdate(this.fragment, this.visible, this.clipState, this.onUpdated, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body synchronously by calling invokeSuspend directly and returns Unit without
        // looking at its result. The cast throws if the first argument is not a CoroutineScope.
        ControlsEnabledUpdate update = (ControlsEnabledUpdate) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, so the button is not
        // touched after an error.
        ResultKt.throwOnFailure(obj);
        PlayerFragment playerFragment = this.fragment;
        // Below, the binding is read again and null-checked before each use, and checkNotNull
        // throws if it is null.
        if (playerFragment.hasBinding()) {
            ViewBinding viewBindingHolder = playerFragment.binding;
            Intrinsics.checkNotNull(viewBindingHolder);
            FragmentPlayerBinding fragmentPlayerBinding = (FragmentPlayerBinding) viewBindingHolder;
            StoryLineViewModel storyLineViewModel = playerFragment.getStoryLineViewModel();
            AddClipMode addClipMode = this.clipState;
            boolean canAddWithoutOverwrite = addClipMode.isCanAddToSecondaryTrackWithOutOverwrite;
            boolean visible = this.visible;
            fragmentPlayerBinding.insertModeButton.setImageResource(storyLineViewModel.getInsertModeIcon(visible));
            ViewBinding viewBindingHolder2 = playerFragment.binding;
            Intrinsics.checkNotNull(viewBindingHolder2);
            FragmentPlayerBinding fragmentPlayerBinding2 = (FragmentPlayerBinding) viewBindingHolder2;
            // Enabling depends on both visible and onUpdated, while the icon above depends on
            // visible alone.
            fragmentPlayerBinding2.insertModeButton.setEnabled(playerFragment.getStoryLineViewModel().canInsertAssets(visible, this.onUpdated));
            ViewBinding viewBindingHolder3 = playerFragment.binding;
            // Clickable is set to true even when the line above has just disabled the button.
            Intrinsics.checkNotNull(viewBindingHolder3);
            ((FragmentPlayerBinding) viewBindingHolder3).insertModeButton.setClickable(true);
        }
        return Unit.INSTANCE;
    }
}
