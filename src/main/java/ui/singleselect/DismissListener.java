/*
 * Reacts to an AlertDialog being dismissed, and caseId decides what target is and what happens.
 * Case 0 sends the dismissal back into SingleSelectionPopup.dismiss. Cases 1 to 4 take the owning
 * fragment's view model and hand l3.R0 its coroutineScope, a dispatcher from one of its lazy
 * properties, and a new reset or clear coroutine. The default case rewrites the player's view
 * state. Each branch first casts target, so the caseId and target pairing decides which branch can
 * run without error.
 */
package ui.singleselect;

import android.content.DialogInterface;

import app.audio.filters.AudioFiltersFragment;
import app.audio.filters2.AudioFiltersViewModel;
import app.audio.filters2.ResetFiltersCoroutine;
import app.effect.ui.VideoFiltersFragment;
import app.effects.ui.VeldaDexFragment;
import app.obvidor.VeldaDexViewModel;
import app.obvidor.VeldaDexViewModel;
import app.audio.filters.AudioFiltersFragment;
import app.player4.PlayerViewModel;
import app.player4.PlayerViewState;
import app.title.ResetStateCoroutine;
import app.title.TitleEditorViewModel;
import app.titles.TitleSettingsFragment;
import app.videofilter.ClearVideoFilterCoroutine;
import app.videofilter.VideoFiltersViewModel;
import app.viewmodel.StateViewModel;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;

import app.fragment.FragmentCompanion;

import kotlinx.coroutines.CoroutineDispatcher;

import app.effects.ui.VeldaDexFragment;

import kotlin.reflect.KProperty;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int caseId;
    /**
     * Held strongly for as long as the dialog keeps this listener, so the popup or fragment stays
     * reachable from the dialog until then.
     */
    public final Object target;

    /**
     * target must match caseId: 0 is a SingleSelectionPopup, 1 an AudioFiltersFragment, 2 a
     * VeldaDexFragment, 3 a TitleSettingsFragment, 4 a VideoFiltersFragment, and any other value a
     * PlayerFragment. A mismatch throws ClassCastException in onDismiss.
     */
    public DismissListener(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.caseId) {
            case 0:
                // SingleSelectionPopup.dismiss also drops its bindings and fires
                // onWindowDismissed, so a dialog closed by any outside means ends in the same
                // state as one closed by the close button.
                SingleSelectionPopup singleSelectionPopup = (SingleSelectionPopup) this.target;
                Intrinsics.checkNotNullParameter(singleSelectionPopup, "this$0");
                singleSelectionPopup.dismiss();
                break;
            case 1:
                AudioFiltersFragment audioFiltersFragment = (AudioFiltersFragment) this.target;
                AudioFiltersFragment.Companion audioFilterFragmentCompanion = AudioFiltersFragment.Companion;
                Intrinsics.checkNotNullParameter(audioFiltersFragment, "this$0");
                AudioFiltersViewModel audioFiltersViewModel = (AudioFiltersViewModel) audioFiltersFragment.getViewModel();
                // The dispatcher comes from lazyValue.getValue() at dismissal time, not when the
                // listener is built, and a new ResetFiltersCoroutine is created for each
                // dismissal.
                l3.R0(audioFiltersViewModel.coroutineScope, (CoroutineDispatcher) audioFiltersViewModel.lazyValue.getValue(), null, new ResetFiltersCoroutine(audioFiltersViewModel, null), 2);
                break;
            case 2:
                VeldaDexFragment veldaDexFragment = (VeldaDexFragment) this.target;
                VeldaDexFragment.Companion dialogFragmentFactory = VeldaDexFragment.Companion;
                Intrinsics.checkNotNullParameter(veldaDexFragment, "this$0");
                VeldaDexViewModel veldaDexViewModel = (VeldaDexViewModel) veldaDexFragment.getViewModel();
                // Same pattern for VeldaDexViewModel, with its dispatcherLazy and
                // app.obvidor.ResetStateCoroutine, a different class from the app.title
                // ResetStateCoroutine used in case 3.
                l3.R0(veldaDexViewModel.coroutineScope, (CoroutineDispatcher) veldaDexViewModel.dispatcherLazy.getValue(), null, new app.obvidor.ResetStateCoroutine(veldaDexViewModel, null), 2);
                break;
            case 3:
                TitleSettingsFragment titleSettingsFragment = (TitleSettingsFragment) this.target;
                KProperty[] galleryPropertyDelegateArr = TitleSettingsFragment.windowProperties;
                Intrinsics.checkNotNullParameter(titleSettingsFragment, "this$0");
                TitleEditorViewModel titleEditorViewModel = (TitleEditorViewModel) titleSettingsFragment.getViewModel();
                // Title settings use TitleEditorViewModel's stateLazy for the dispatcher and the
                // app.title ResetStateCoroutine.
                l3.R0(titleEditorViewModel.coroutineScope, (CoroutineDispatcher) titleEditorViewModel.stateLazy.getValue(), null, new ResetStateCoroutine(titleEditorViewModel, null), 2);
                break;
            case 4:
                VideoFiltersFragment videoFiltersFragment = (VideoFiltersFragment) this.target;
                FragmentCompanion companion = VideoFiltersFragment.Companion;
                Intrinsics.checkNotNullParameter(videoFiltersFragment, "this$0");
                VideoFiltersViewModel videoFiltersViewModel = (VideoFiltersViewModel) videoFiltersFragment.getViewModel();
                // Video filters pass a ClearVideoFilterCoroutine rather than a reset coroutine,
                // with the dispatcher taken from lazyDelegate.
                l3.R0(videoFiltersViewModel.coroutineScope, (CoroutineDispatcher) videoFiltersViewModel.lazyDelegate.getValue(), null, new ClearVideoFilterCoroutine(videoFiltersViewModel, null), 2);
                break;
            default:
                PlayerFragment playerFragment = (PlayerFragment) this.target;
                FragmentCompanion companion2 = PlayerFragment.Companion;
                Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                StateViewModel playerViewModel = (PlayerViewModel) playerFragment.getViewModel();
                // copy$default builds a new PlayerViewState from getCurrentValue(). Which literal
                // arguments replace fields is decided by the trailing int arguments, Kotlin's
                // default-argument bit masks, and fields not selected keep their current values.
                playerViewModel.setViewState(PlayerViewState.copy$default((PlayerViewState) playerViewModel.getCurrentValue(), null, null, 0.0f, false, false, null, 0, null, null, null, false, null, 0L, false, null, false, false, false, null, null, false, false, false, false, false, false, null, false, 0L, null, null, 0L, null, null, false, null, null, null, null, null, false, false, false, false, null, false, null, null, 0.0f, 0L, 0L, null, null, false, false, null, null, false, null, null, false, false, null, null, null, null, null, null, null, false, null, 0, 0, false, false, false, null, null, 0, null, false, false, false, false, false, false, false, false, null, null, null, null, null, null, false, false, -8388609, -1, -1, 63));
                break;
        }
    }
}
