/*
 * Handles a colour tag picked in the preview editor. It first saves the name typed in the marker
 * edit window onto the nearest marker the view model finds. It then opens the colour tag panel
 * over that window with the chosen tag. The panel comes from the fragment's delegate, keyed by the
 * first entry of VideoPreviewFragment.delegatedProperties. The panel's close callback is an
 * EditWindowClosedAction in mode 1, which clears the tag button selection set here.
 */
package app.editor2;

import app.colortag.ColorTagPanel;
import com.pelnodor.luma.domain.entity.gallery.GalleryMarker;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import com.pelnodor.luma.domain.entity.project.color.ColorTagState;
import com.pelnodor.luma.ui.custom.markers.MarkerEditWindowView;
import app.ui.binding.FragmentPreviewBinding;
import app.fragment.delegate.FragmentDialogDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class ApplyColorTagAction extends Lambda implements Function1 {
    public final VideoPreviewFragment fragment;
    public final FragmentPreviewBinding $binding;

    public ApplyColorTagAction(VideoPreviewFragment videoPreviewFragment, FragmentPreviewBinding fragmentPreviewBinding) {
        super(1);
        this.fragment = videoPreviewFragment;
        this.$binding = fragmentPreviewBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        ColorTag colorTag = (ColorTag) obj;
        VideoPreviewFragment fragment = this.fragment;
        GalleryMarker nearestMarker = ((PlayerViewModel) fragment.getViewModel()).findNearestMarker();
        FragmentPreviewBinding binding = this.$binding;
        // With no nearest marker the rename is skipped, but the panel still opens with the chosen
        // tag.
        if (nearestMarker != null) {
            ((PlayerViewModel) fragment.getViewModel()).renameMarker(binding.markerEditWindow.getMarkerName(), nearestMarker);
        }
        KProperty[] properties = VideoPreviewFragment.delegatedProperties;
        KProperty property = properties[0];
        FragmentDialogDelegate delegate = fragment.markerGestureListener$delegate;
        ColorTagPanel colorTagPanel = (ColorTagPanel) delegate.getValue(fragment, property);
        MarkerEditWindowView markerEditWindowView = binding.markerEditWindow;
        colorTagPanel.show(markerEditWindowView, new ColorTagState.ProjectColorTag(0L, colorTag), -10);
        // The button stays selected while the panel is open; the close callback registered on the
        // next line clears it again through EditWindowClosedAction mode 1.
        binding.markerEditWindow.setColorTagButtonSelected(true);
        ((ColorTagPanel) delegate.getValue(fragment, properties[0])).setOnWindowClosed(new EditWindowClosedAction(binding, 1));
        return Unit.INSTANCE;
    }
}
