/*
 * LiveData observer for the help and settings window, with two modes set by caseId. Mode 0
 * receives whole ViewState values and passes each one to the window's listenerGroup to render. Any
 * other id receives ProjectSettingsAction events and applies each one directly to the views: it
 * toggles preference rows, dismisses the popup, or updates the ducking volume, the threshold and
 * the frame-rate selector. Actions of any other type are ignored.
 */
package app.settings2;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.binding.ExpandableBinding;

import com.pelnodor.luma.ui.custom.rotator.RotatorDrumView;
import com.pelnodor.luma.ui.custom.selectorview.SelectorView;
import com.pelnodor.luma.widget.filters.VolumeSliderView;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsObserver implements Observer {
    /**
     * 0 means the value is a ViewState, and every other id treats the value as a
     * ProjectSettingsAction, so the observer must be registered on the matching source.
     */
    public final int caseId;
    public final HelpAndSettingsWindow fragment;

    public SettingsObserver(HelpAndSettingsWindow helpAndSettingsWindow, int caseId) {
        this.caseId = caseId;
        this.fragment = helpAndSettingsWindow;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int i = this.caseId;
        HelpAndSettingsWindow helpAndSettingsWindow = this.fragment;
        switch (i) {
            case 0:
                ViewState viewState = (ViewState) value;
                Intrinsics.checkNotNullParameter(helpAndSettingsWindow, "this$0");
                Intrinsics.checkNotNullParameter(viewState, "it");
                helpAndSettingsWindow.listenerGroup.render(viewState);
                return;
            default:
                ProjectSettingsAction projectSettingsAction = (ProjectSettingsAction) value;
                Intrinsics.checkNotNullParameter(helpAndSettingsWindow, "this$0");
                Intrinsics.checkNotNullParameter(projectSettingsAction, "it");
                // The two DuckMode cases are matched by equality before any instanceof test; only
                // the remaining action types are told apart by class.
                boolean areEqual = Intrinsics.areEqual(projectSettingsAction, DuckMode.Alternate);
                // 8 is View.GONE; it stays in force unless the threshold check below sets 0, which
                // is View.VISIBLE.
                int endVisibility = 8;
                ExpandableBinding expandableBinding = helpAndSettingsWindow.audioBinding;
                if (areEqual) {
                    // On Alternate, the external-folder row is hidden and the project-backup count
                    // row is shown.
                    View tvExternalFolder = helpAndSettingsWindow.preferencesBinding.tvExternalFolder;
                    Intrinsics.checkNotNullExpressionValue(tvExternalFolder, "tvExternalFolder");
                    tvExternalFolder.setVisibility(View.GONE);
                    View fsvNumberProjectBackup = helpAndSettingsWindow.preferencesBinding.fsvNumberProjectBackup;
                    Intrinsics.checkNotNullExpressionValue(fsvNumberProjectBackup, "fsvNumberProjectBackup");
                    fsvNumberProjectBackup.setVisibility(View.VISIBLE);
                    return;
                }
                if (Intrinsics.areEqual(projectSettingsAction, DuckMode.Default)) {
                    helpAndSettingsWindow.popupWindow.dismiss();
                    return;
                }
                if (projectSettingsAction instanceof DuckVolume) {
                    // The binding field has a loose type, so the view is cast; any other view type
                    // here would throw ClassCastException.
                    Object volumeView = expandableBinding.titleView;
                    ((VolumeSliderView) volumeView).setVolume(((DuckVolume) projectSettingsAction).volume);
                    return;
                }
                // Actions that are neither DuckThreshold nor UpdateFrameRateTuning end here
                // without touching any view.
                if (!(projectSettingsAction instanceof DuckThreshold)) {
                    if (projectSettingsAction instanceof UpdateFrameRateTuning) {
                        ((SelectorView) helpAndSettingsWindow.fitModeBinding.selectorView).setData(((UpdateFrameRateTuning) projectSettingsAction).projectFrameRateTuning);
                        return;
                    }
                    return;
                }
                DuckThreshold duckThreshold = (DuckThreshold) projectSettingsAction;
                // Both duck time rotators are shown only at a threshold of -90 or lower
                Object startTimeView = expandableBinding.expandView;
                ((RotatorDrumView) startTimeView).setVisibility(duckThreshold.threshold <= -90.0f ? View.VISIBLE : View.GONE);
                Object endTimeView = expandableBinding.guideline;
                // For example, a threshold of -95 shows both rotators and puts the frameRoot
                // slider at -95, while -60 hides both rotators and sets the slider to -60.
                if (duckThreshold.threshold <= -90.0f) {
                    endVisibility = 0;
                }
                ((RotatorDrumView) endTimeView).setVisibility(endVisibility);
                ((VolumeSliderView) expandableBinding.frameRoot).setVolume(duckThreshold.threshold);
                return;
        }
    }
}
