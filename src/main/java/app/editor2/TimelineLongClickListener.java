/*
 * Handles long clicks on the preview fragment, with mode choosing one of two actions; both return
 * true. Mode 0 shows the fragment's DeleteAllMarkersWindow above the marker button and switches
 * that button's image to the delete-marker icon. Any other mode has the preview view model collect
 * the gallery view model's state flow with a BindViewLambda bound to the fragment and the pressed
 * view.
 */
package app.editor2;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;

import app.editor2.VideoPreviewFragment.Companion;

import app.marker.ui.DeleteAllMarkersWindow;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.FragmentPreviewBinding;

public final class TimelineLongClickListener implements View.OnLongClickListener {
    public final VideoPreviewFragment host;
    /**
     * 0 selects the marker-deletion window; any other value selects state collection.
     */
    public final int mode;

    public TimelineLongClickListener(VideoPreviewFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final boolean onLongClick(View view) {
        VideoPreviewFragment host = this.host;
        switch (mode) {
            case 0: {
                Companion companion = VideoPreviewFragment.Companion;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // The window is taken from the trimGestureListener holder through getValue and
                // cast, so a holder of another type throws ClassCastException.
                DeleteAllMarkersWindow deleteAllMarkersWindow = (DeleteAllMarkersWindow) host.trimGestureListener.getValue();
                ViewBinding viewBinding = host.binding;
                // A null binding throws here, before the window is shown, so a long click without
                // a live binding never reaches the views.
                Intrinsics.checkNotNull(viewBinding);
                ImageView btnMarker = ((FragmentPreviewBinding) viewBinding).btnMarker;
                Intrinsics.checkNotNullExpressionValue(btnMarker, "binding.btnMarker");
                deleteAllMarkersWindow.showAboveAnchor(btnMarker);
                // The binding is read and checked again rather than reused, because the icon swap
                // must happen only after the window is shown.
                ViewBinding markerBinding = host.binding;
                Intrinsics.checkNotNull(markerBinding);
                ((FragmentPreviewBinding) markerBinding).btnMarker.setImageResource(R.drawable.ic_delete_marker);
                // Returning true marks the long click as consumed, so Android performs no ordinary
                // click afterwards.
                return true;
            }
            default: {
                Companion companion = VideoPreviewFragment.Companion;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // The pressed view goes into BindViewLambda, so each collection is tied to the
                // view that received the long click.
                host.getPreviewViewModel().collectState(host.getGalleryViewModel().getStateFlow(), new BindViewLambda(host, view));
                return true;
            }
        }
    }
}
