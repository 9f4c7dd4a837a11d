/*
 * Dialog button handler that serves several screens. It picks its action by caseId and casts the
 * stored target to the type that branch needs. Most branches start a coroutine on a view model's
 * scope to change or reset that model's state. One branch dismisses a popup window, and the
 * default branch passes the clicked index to a replace-clip dialog's listener before closing that
 * dialog. Launched work runs after onClick returns.
 */
package app.settings2;

import android.content.DialogInterface;

import app.audio.filters.AudioFiltersFragment;
import app.audio.filters2.AudioFiltersViewModel;
import app.audio.filters2.ResetFiltersCoroutine;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;
import app.dispute.ClaimDisputePopup;
import app.effect.ui.VideoFiltersFragment;
import app.effects.ui.VeldaDexFragment;
import app.fragment.FragmentCompanion;
import app.obvidor.ResetStateCoroutine;
import app.obvidor.VeldaDexViewModel;
import app.audio.filters.AudioFiltersFragment;
import app.settings2.store.AppStore;
import app.storyline.ReplaceClipDialogFragment;
import app.titles.TitleSettingsFragment;

import app.title.TitleEditorViewModel;
import app.videofilter.ClearVideoFilterCoroutine;
import app.videofilter.VideoFiltersViewModel;

import com.pelnodor.luma.domain.entity.FrameRateType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class MultiActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch; any value other than 0 to 5 selects the replace-clip branch.
     */
    public final int caseId;
    /**
     * Its runtime type must match caseId: FrameRateType for 0, ClaimDisputePopup for 1,
     * AudioFiltersFragment for 2, VeldaDexFragment for 3, TitleSettingsFragment for 4,
     * VideoFiltersFragment for 5 and ReplaceClipDialogFragment otherwise. A mismatch throws
     * ClassCastException, and a null target fails the null check.
     */
    public final Object target;

    public MultiActionClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        AudioFiltersFragment.Companion audioFilterFragmentCompanion;
        switch (this.caseId) {
            case 0:
                FrameRateType frameRateType = (FrameRateType) this.target;
                Intrinsics.checkNotNullParameter(frameRateType, "$frameRate");
                SettingsViewModel sharedViewModel = AppStore.get();
                SettingsViewModel settingsViewModel = AppStore.get();
                // Sends the chosen frame rate to a FrameRateCoroutine on the view model held by
                // AppStore. It is launched on that model's coroutineScope with the context from
                // viewModelScope() and the default start mode.
                BuildersKt.launch(settingsViewModel.coroutineScope, settingsViewModel.viewModelScope(), CoroutineStart.DEFAULT, new FrameRateCoroutine(settingsViewModel, frameRateType, null));
                return;
            case 1:
                ClaimDisputePopup claimDisputePopup = (ClaimDisputePopup) this.target;
                Intrinsics.checkNotNullParameter(claimDisputePopup, "this$0");
                claimDisputePopup.popupWindow.dismiss();
                return;
            case 2:
                AudioFiltersFragment audioFiltersFragment = (AudioFiltersFragment) this.target;
                audioFilterFragmentCompanion = AudioFiltersFragment.Companion;
                Intrinsics.checkNotNullParameter(audioFiltersFragment, "this$0");
                AudioFiltersViewModel audioFiltersViewModel = (AudioFiltersViewModel) audioFiltersFragment.getViewModel();
                // The dispatcher comes from the view model's lazy value, so it is created on first
                // use; ResetFiltersCoroutine carries the view model it resets.
                BuildersKt.launch(audioFiltersViewModel.coroutineScope, (CoroutineDispatcher) audioFiltersViewModel.lazyValue.getValue(), CoroutineStart.DEFAULT, new ResetFiltersCoroutine(audioFiltersViewModel, null));
                return;
            case 3:
                VeldaDexFragment veldaDexFragment = (VeldaDexFragment) this.target;
                VeldaDexFragment.Companion companion = VeldaDexFragment.Companion;
                Intrinsics.checkNotNullParameter(veldaDexFragment, "this$0");
                VeldaDexViewModel veldaDexViewModel = (VeldaDexViewModel) veldaDexFragment.getViewModel();
                // Follows the same pattern as the audio branch, using ResetStateCoroutine from the
                // app.obvidor package.
                BuildersKt.launch(veldaDexViewModel.coroutineScope, (CoroutineDispatcher) veldaDexViewModel.dispatcherLazy.getValue(), CoroutineStart.DEFAULT, new ResetStateCoroutine(veldaDexViewModel, null));
                return;
            case 4:
                TitleSettingsFragment titleSettingsFragment = (TitleSettingsFragment) this.target;
                KProperty[] delegatedProperties = TitleSettingsFragment.windowProperties;
                Intrinsics.checkNotNullParameter(titleSettingsFragment, "this$0");
                TitleEditorViewModel titleEditorViewModel = (TitleEditorViewModel) titleSettingsFragment.getViewModel();
                // Uses the title package's own ResetStateCoroutine, written fully qualified
                // because the imported name refers to the app.obvidor one.
                BuildersKt.launch(titleEditorViewModel.coroutineScope, (CoroutineDispatcher) titleEditorViewModel.stateLazy.getValue(), CoroutineStart.DEFAULT, new app.title.ResetStateCoroutine(titleEditorViewModel, null));
                return;
            case 5:
                VideoFiltersFragment videoFiltersFragment = (VideoFiltersFragment) this.target;
                FragmentCompanion fragmentCompanion = VideoFiltersFragment.Companion;
                Intrinsics.checkNotNullParameter(videoFiltersFragment, "this$0");
                VideoFiltersViewModel videoFiltersViewModel = (VideoFiltersViewModel) videoFiltersFragment.getViewModel();
                // Launches ClearVideoFilterCoroutine with the dispatcher taken from lazyDelegate.
                BuildersKt.launch(videoFiltersViewModel.coroutineScope, (CoroutineDispatcher) videoFiltersViewModel.lazyDelegate.getValue(), CoroutineStart.DEFAULT, new ClearVideoFilterCoroutine(videoFiltersViewModel, null));
                return;
            default:
                ReplaceClipDialogFragment replaceClipDialogFragment = (ReplaceClipDialogFragment) this.target;
                int defaultLevel = ReplaceClipDialogFragment.DEFAULT_LEVEL;
                Intrinsics.checkNotNullParameter(replaceClipDialogFragment, "this$0");
                Function1 listener = replaceClipDialogFragment.listener;
                if (listener != null) {
                    // The listener is optional; when it is unset, the index is dropped, but the
                    // dialog below is still dismissed.
                    listener.invoke(Integer.valueOf(i));
                }
                replaceClipDialogFragment.dismissWithResult(true, false);
                return;
        }
    }
}
