/*
 * Click handler shared by several buttons of a TitlePreviewFragment, where the action code chosen
 * at construction decides what a click does. Codes 0 to 3 start the preview click coroutine, undo,
 * redo, or paste into the timeline. Every other code toggles the external monitor.
 */
package app.player.ui2;

import android.view.View;

import app.storyline.PasteMode;

import com.google.android.gms.internal.measurement.l3;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and stays fixed for the listener's lifetime, so each button
     * needs its own instance.
     */
    public final int action;
    public final TitlePreviewFragment fragment;

    public ButtonClickListener(TitlePreviewFragment titlePreviewFragment, int action) {
        this.action = action;
        this.fragment = titlePreviewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        TitlePreviewFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                int initialState = TitlePreviewFragment.INITIAL_STATE;
                // Passes a new PreviewClickSuspendLambda bound to this fragment, with no
                // continuation, to the helper call.
                l3.R0(com.google.gson.internal.r_2.J(fragment), null, null, new PreviewClickSuspendLambda(fragment, null), 3);
                return;
            }
            case 1: {
                int initialState = TitlePreviewFragment.INITIAL_STATE;
                fragment.getPreviewViewModel().undo();
                return;
            }
            case 2: {
                int initialState = TitlePreviewFragment.INITIAL_STATE;
                fragment.getPreviewViewModel().redo();
                return;
            }
            case 3: {
                int initialState = TitlePreviewFragment.INITIAL_STATE;
                // The paste mode read from the project view model picks the history operation. A
                // mode outside the three listed cases falls to default, and the click then does
                // nothing.
                PasteMode pasteMode = fragment.getProjectViewModel().getPasteMode(false);
                switch (pasteMode) {
                    case Overwrite:
                        fragment.getHistoryViewModel().overwriteMainTrack();
                        break;
                    case Insert:
                        fragment.getHistoryViewModel().insertInMainTrack();
                        break;
                    case PlaceSecondary:
                        fragment.getHistoryViewModel().addToAnotherEmptyTrack();
                        break;
                    default:
                        break;
                }
                return;
            }
            default: {
                int initialState = TitlePreviewFragment.INITIAL_STATE;
                fragment.getPreviewViewModel().toggleExternalMonitor();
                return;
            }
        }
    }
}
