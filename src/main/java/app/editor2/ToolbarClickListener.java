/*
 * Handles clicks on VideoPreviewFragment controls, with mode choosing the action. Modes 0 and 1
 * call the fragment's nudge methods. Modes 2 to 4 each pass a new coroutine object and a scope to
 * l3.R0. Mode 5 pastes in the way the trim view model resolves for the current gallery selection.
 * Any other value forwards to the media view model's button handler.
 */
package app.editor2;

import android.view.View;

import com.google.android.gms.internal.measurement.l3;
import com.google.gson.internal.r_2;
import kotlin.jvm.internal.Intrinsics;

import app.storyline.PasteMode;

import app.editor2.VideoPreviewFragment.Companion;

public final class ToolbarClickListener implements View.OnClickListener {
    /**
     * 0 nudges forward, 1 nudges backward, 2 handles the external display, 3 refreshes the
     * extractor, 4 releases resources, 5 pastes, and anything else is the media button.
     */
    public final int mode;
    public final VideoPreviewFragment owner;

    public ToolbarClickListener(VideoPreviewFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        VideoPreviewFragment owner = this.owner;
        switch (mode) {
            case 0: {
                Companion companion = VideoPreviewFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onNudgeForward();
                return;
            }
            case 1: {
                Companion companion = VideoPreviewFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onNudgeBackward();
                return;
            }
            case 2: {
                Companion companion = VideoPreviewFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The scope here is r_2.J(owner), derived from the fragment, unlike modes 3 and 4,
                // which use the player view model's coroutineScope.
                l3.R0(r_2.J(owner), null, null, new ExternalDisplayHandler(owner, null), 3);
                return;
            }
            case 3: {
                Companion companion = VideoPreviewFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // getPlayerViewModel is cast to PlayerViewModel, so a view model of another type
                // throws ClassCastException before anything runs.
                PlayerViewModel viewModel = (PlayerViewModel) owner.getPlayerViewModel();
                l3.R0(viewModel.coroutineScope, null, null, new ExtractorRefresher(viewModel, null), 3);
                return;
            }
            case 4: {
                Companion companion = VideoPreviewFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                PlayerViewModel viewModel = (PlayerViewModel) owner.getPlayerViewModel();
                // Same pattern as mode 3, with ReleaseResources receiving the view model.
                l3.R0(viewModel.coroutineScope, null, null, new ReleaseResources(viewModel, null), 3);
                return;
            }
            case 5: {
                Companion companion = VideoPreviewFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // getSelection is called with false. From here on the local mode shadows the field
                // and holds the resolved PasteMode.
                PasteMode mode = owner.getTrimViewModel().resolvePasteMode(owner.getGalleryViewModel().getSelection(false));
                // A null PasteMode makes this enum switch throw NullPointerException.
                switch (mode) {
                    case Overwrite:
                        owner.getGalleryViewModel().pasteOverwrite();
                        return;
                    case Insert:
                        owner.getGalleryViewModel().pasteInsert();
                        return;
                    case PlaceSecondary:
                        owner.getGalleryViewModel().pastePlaceSecondary();
                        return;
                }
                // A PasteMode other than the three handled falls through to here, and nothing is
                // pasted.
                return;
            }
            default: {
                Companion companion = VideoPreviewFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The default branch serves every mode value above 5 and every negative value.
                owner.getMediaViewModel().onMediaButtonClick();
            }
        }
    }
}
