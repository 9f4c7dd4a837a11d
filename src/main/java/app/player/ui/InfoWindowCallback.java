/*
 * Callback for the project info window that forwards edits to the ImagePreviewFragment's info view
 * model; one class serves three callbacks, chosen by the index set at construction. Index 0 passes
 * a new project name and window type to updateProjectName and then ends editing on the window
 * through the fragment's binding. Index 1 passes notes to updateNotes. Any other index treats the
 * first argument as a ColorTag for updateColorTag. invoke does the casts and returns Unit, so the
 * object fits the two-argument function type.
 */
package app.player.ui;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import com.pelnodor.luma.domain.entity.project.info.InfoWindowType;

import app.ui.binding.ImagePreviewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;

public final class InfoWindowCallback extends Lambda implements Function2 {
    public final ImagePreviewFragment fragment;
    public final int index;

    public InfoWindowCallback(ImagePreviewFragment imagePreviewFragment, int i) {
        super(2);
        this.index = i;
        this.fragment = imagePreviewFragment;
    }

    /**
     * Shared by indexes 0 and 1; its default branch is the one that index 1 reaches.
     */
    public final void applyInfoChange(String str, InfoWindowType infoWindowType) {
        int i = this.index;
        ImagePreviewFragment imagePreviewFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "newProjectName");
                Intrinsics.checkNotNullParameter(infoWindowType, "infoWindowType");
                int i2 = ImagePreviewFragment.initialValue;
                imagePreviewFragment.getInfoViewModel().updateProjectName(str, infoWindowType);
                // The binding has to be non-null here, so a rename is handled only while the
                // fragment's view exists; otherwise checkNotNull throws.
                ViewBinding viewBindingHolder = imagePreviewFragment.binding;
                Intrinsics.checkNotNull(viewBindingHolder);
                ((ImagePreviewBinding) viewBindingHolder).projectInfoWindow.finishEditing();
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "newNotes");
                Intrinsics.checkNotNullParameter(infoWindowType, "infoWindowType");
                int i3 = ImagePreviewFragment.initialValue;
                imagePreviewFragment.getInfoViewModel().updateNotes(str, infoWindowType);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        ImagePreviewFragment imagePreviewFragment = this.fragment;
        switch (i) {
            case 0:
                applyInfoChange((String) obj, (InfoWindowType) obj2);
                return Unit.INSTANCE;
            case 1:
                applyInfoChange((String) obj, (InfoWindowType) obj2);
                return Unit.INSTANCE;
            // Arguments of the wrong type for the index throw ClassCastException at these casts.
            default:
                ColorTag colorTag = (ColorTag) obj;
                InfoWindowType infoWindowType = (InfoWindowType) obj2;
                Intrinsics.checkNotNullParameter(colorTag, "colorTag");
                Intrinsics.checkNotNullParameter(infoWindowType, "infoWindowType");
                int i2 = ImagePreviewFragment.initialValue;
                imagePreviewFragment.getInfoViewModel().updateColorTag(colorTag, infoWindowType);
                return Unit.INSTANCE;
        }
    }
}
