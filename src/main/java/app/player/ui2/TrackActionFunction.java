/*
 * No-argument callback for a TitlePreviewFragment whose action code decides the result. Codes 0 to
 * 2 run a history operation and return Unit. Code 3 builds an add clip mode window wired to three
 * new callbacks with codes 0 to 2. Codes 4 and up return the fragment's view model factory.
 */
package app.player.ui2;

import androidx.lifecycle.ViewModelProvider;

import app.addclip.AddClipModeWindow;
import app.ui.ViewModelFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrackActionFunction extends Lambda implements Function0 {
    public final int action;
    public final TitlePreviewFragment fragment;

    public TrackActionFunction(TitlePreviewFragment titlePreviewFragment, int action) {
        super(0);
        this.action = action;
        this.fragment = titlePreviewFragment;
    }

    /**
     * Every branch returns the same fragment factory, so all codes of 4 and above behave alike.
     */
    public final ViewModelProvider.Factory getViewModelFactory() {
        int action = this.action;
        ViewModelFragment fragment = this.fragment;
        switch (action) {
            case 4:
                return fragment.getViewModelFactory();
            case 5:
                return fragment.getViewModelFactory();
            case 6:
                return fragment.getViewModelFactory();
            case 7:
                return fragment.getViewModelFactory();
            default:
                return fragment.getViewModelFactory();
        }
    }

    /**
     * Maps codes to history operations: 0 inserts into the main track, 1 overwrites it, and the
     * default branch adds to another empty track.
     */
    public final void runTrackAction() {
        int action = this.action;
        TitlePreviewFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                int initialState = TitlePreviewFragment.INITIAL_STATE;
                fragment.getHistoryViewModel().insertInMainTrack();
                return;
            }
            case 1: {
                int initialState = TitlePreviewFragment.INITIAL_STATE;
                fragment.getHistoryViewModel().overwriteMainTrack();
                return;
            }
            // Through invoke, only code 2 reaches this branch.
            default: {
                int initialState = TitlePreviewFragment.INITIAL_STATE;
                fragment.getHistoryViewModel().addToAnotherEmptyTrack();
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                runTrackAction();
                return unit;
            case 1:
                runTrackAction();
                return unit;
            case 2:
                runTrackAction();
                return unit;
            case 3: {
                TitlePreviewFragment fragment = this.fragment;
                // The window itself is returned in place of Unit. Each menu choice gets its own
                // instance, whose code matches runTrackAction's mapping.
                AddClipModeWindow addClipModeWindow = new AddClipModeWindow(fragment.requireContext());
                addClipModeWindow.setOnInsertInMainTrack(new TrackActionFunction(fragment, 0));
                addClipModeWindow.setOnOverwriteMainTrack(new TrackActionFunction(fragment, 1));
                addClipModeWindow.setOnAddToAnotherEmptyTrack(new TrackActionFunction(fragment, 2));
                return addClipModeWindow;
            }
            // Any code from 4 upward, including values beyond 7, returns the view model factory.
            case 4:
                return getViewModelFactory();
            case 5:
                return getViewModelFactory();
            case 6:
                return getViewModelFactory();
            case 7:
                return getViewModelFactory();
            default:
                return getViewModelFactory();
        }
    }
}
