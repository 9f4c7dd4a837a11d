package androidx.activity;

import android.view.View;
import kotlin.Unit;

/**
 * One Runnable for tasks posted to handlers and views across the app; kind picks the task and
 * target is the object it works on.
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        call(null, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 15: {
                // audio decoder aborted: playback is finished on the decoder thread
                ((audio.player.AudioPlayerDecoder) target).finishPlayback();
                return null;
            }
            case 16: {
                // video player thread started: the first frame is requested
                ((luma.player.VideoPlayerController) target).requestRender();
                return null;
            }
            case 18: {
                // audio encoder thread started: encoder and decoders are prepared and the encode loop runs on it (as
                // VideoEncodeController.run orders its steps); a loop that ends without a result has finished, and
                // release reports the result to the exporter
                app.player.control.AudioEncoder2 encoder = (app.player.control.AudioEncoder2) target;
                try {
                    encoder.prepareEncoder();
                    encoder.prepareWorkers();
                    encoder.runEncodeLoop();
                    if (encoder.result == app.player.control.StoppedState.INSTANCE) encoder.result = app.player.control.ReadyState.FINISHED;
                } catch (Exception e) {
                    if (encoder.result == app.player.control.StoppedState.INSTANCE) {
                        encoder.result = new app.player.control.ErrorState(e instanceof com.pelnodor.luma.tools.player.exceptions.PlayerException
                                ? (com.pelnodor.luma.tools.player.exceptions.PlayerException) e
                                : new com.pelnodor.luma.tools.player.exceptions.PlayerException.ExportError(String.valueOf(e.getMessage())));
                    }
                }
                encoder.release();
                android.os.Looper looper = android.os.Looper.myLooper();
                if (looper != null) looper.quit();
                return null;
            }
            case 20: {
                // long press delay elapsed without the finger moving
                ((ui.touch.TouchGestureListener) target).onLongPressTimeout();
                return null;
            }
            case 21: {
                // external display: the playback controls hide 500 ms after binding
                app.editor.preview.ExternalPreviewPresentation presentation = (app.editor.preview.ExternalPreviewPresentation) target;
                ((app.ui.binding.ExternalPresentationBinding) presentation.getBinding()).playbackContainer.setVisibility(View.GONE);
                return null;
            }
            case 22: {
                // clip editor resumed with an EQ filter: the level marker shows once the oscillogram is laid out
                app.garvato.GarvaToFragment fragment = (app.garvato.GarvaToFragment) target;
                ((app.databinding.GarvaToBindingImpl) fragment.binding).oscillogramWindowView.setMarkerLevelVisible(true);
                return null;
            }
            case 24: {
                // frame fit item: its container (the view the bind posts on) is laid out again after its settings view was attached
                ((app.sylevan.VeldaDexViewHolder2) target).getContainerView().requestLayout();
                return null;
            }
            case 25: {
                // filter item: the secondary panel is laid out again after its views were bound
                ((android.widget.RelativeLayout) ((app.filter.adjust.FilterViewHolder) target).binding.secondaryPanel).requestLayout();
                return null;
            }
            case 26: {
                // gallery: the search scope chooser opens over the search tooltip once the keyboard went away
                // (GalleryCallback 27 posts it on the tooltip; its Closed state dismisses this window)
                com.pelnodor.luma.ui.screens.gallery.GalleryFragment fragment = (com.pelnodor.luma.ui.screens.gallery.GalleryFragment) target;
                app.gallery.GalleryUiState state = ((app.gallery.GalleryViewModel) fragment.getViewModel()).currentState();
                fragment.getChoiceMediaLibraryWindow().showAnchoredTo(((app.ui.binding.ColorPickerBinding) fragment.binding).searchTooltip,
                        state.mediaSourceState.getMediaSourceName(), state.currentSearchCollectionTitle);
                return null;
            }
            case 28: {
                // timeline: redrawn after a drag ended
                ((View) target).invalidate();
                return null;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
