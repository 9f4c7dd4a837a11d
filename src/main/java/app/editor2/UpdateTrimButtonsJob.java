/*
 * Coroutine body that refreshes the preview's insert button from the storyline view model. The
 * icon comes from getInsertModeIcon for the visible flag. The enabled state comes from
 * canInsertAssets for that flag and the trim asset positions, and the button is then made
 * clickable. invoke creates a fresh job through create and runs its body at once, since nothing in
 * it suspends. All work is skipped when the fragment reports no binding.
 */
package app.editor2;

import app.addclip.AddClipMode;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.FragmentPreviewBinding;
import kotlin.ResultKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.storyline.StoryLineViewModel;

public final class UpdateTrimButtonsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoPreviewFragment presenter;
    public final boolean $visible;
    public final AddClipMode $settings;
    /**
     * Passed unchanged to canInsertAssets; its contents are not examined here.
     */
    public final Pair $trimAssetPositions;

    public UpdateTrimButtonsJob(VideoPreviewFragment presenter, boolean visible, AddClipMode settings, Pair trimAssetPositions, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.$visible = visible;
        this.$settings = settings;
        this.$trimAssetPositions = trimAssetPositions;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateTrimButtonsJob(presenter, $visible, $settings, $trimAssetPositions, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        UpdateTrimButtonsJob job = (UpdateTrimButtonsJob) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        VideoPreviewFragment presenter = this.presenter;
        // With no binding, no view is touched and the job just returns Unit.
        if (presenter.hasBinding()) {
            ViewBinding binding = presenter.binding;
            // Each access re-reads the fragment's binding and checks that it is non-null, throwing
            // if it has become null since the hasBinding check.
            Intrinsics.checkNotNull(binding);
            FragmentPreviewBinding previewBinding = (FragmentPreviewBinding) binding;
            StoryLineViewModel trimViewModel = presenter.getTrimViewModel();
            boolean canAddWithoutOverwrite = $settings.isCanAddToSecondaryTrackWithOutOverwrite;
            boolean visible = this.$visible;
            int icon = trimViewModel.getInsertModeIcon(visible);
            previewBinding.insertButton.setImageResource(icon);
            ViewBinding binding2 = presenter.binding;
            Intrinsics.checkNotNull(binding2);
            FragmentPreviewBinding previewBinding2 = (FragmentPreviewBinding) binding2;
            // The same visible flag feeds both the icon and the enabled state, so the two are
            // derived from one input.
            boolean enabled = presenter.getTrimViewModel().canInsertAssets(visible, $trimAssetPositions);
            previewBinding2.insertButton.setEnabled(enabled);
            // Clickability is set to true whether or not the button ended up enabled.
            ViewBinding binding3 = presenter.binding;
            Intrinsics.checkNotNull(binding3);
            ((FragmentPreviewBinding) binding3).insertButton.setClickable(true);
        }
        return Unit.INSTANCE;
    }
}
