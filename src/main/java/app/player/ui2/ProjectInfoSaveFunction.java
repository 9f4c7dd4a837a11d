/*
 * Two-argument callback behind the project info window, where the action code decides what the
 * arguments mean. Codes 0 and 1 take a text and a window type and go through saveText, which
 * renames the project or updates its notes. Any other code takes a color tag and a window type and
 * updates the color tag.
 */
package app.player.ui2;

import app.ui.binding.ImagePreviewBinding;

import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import com.pelnodor.luma.domain.entity.project.info.InfoWindowType;
import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectInfoSaveFunction extends Lambda implements Function2 {
    /**
     * Read by invoke and again by saveText. Codes 0 and 1 reach saveText, where 0 renames and 1
     * falls to its default branch.
     */
    public final int action;
    public final TitlePreviewFragment fragment;

    public ProjectInfoSaveFunction(TitlePreviewFragment titlePreviewFragment, int action) {
        super(2);
        this.action = action;
        this.fragment = titlePreviewFragment;
    }

    public final void saveText(String text, InfoWindowType infoWindowType) {
        int action = this.action;
        TitlePreviewFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                int initialState = TitlePreviewFragment.INITIAL_STATE;
                fragment.getPreviewViewModel().renameProject(text, infoWindowType);
                // Ending edit mode needs the view binding, which may already be gone, so that step
                // is skipped when it is missing. The rename has already been sent by then.
                if (fragment.hasBinding()) {
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((ImagePreviewBinding) binding).projectInfoWindow.finishEditing();
                }
                return;
            }
            default: {
                int initialState = TitlePreviewFragment.INITIAL_STATE;
                fragment.getPreviewViewModel().updateNotes(text, infoWindowType);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                saveText((String) obj, (InfoWindowType) obj2);
                return unit;
            case 1:
                saveText((String) obj, (InfoWindowType) obj2);
                return unit;
            default: {
                // The casts throw ClassCastException if a caller passes a text here instead of a
                // color tag.
                ColorTag colorTag = (ColorTag) obj;
                InfoWindowType infoWindowType = (InfoWindowType) obj2;
                int initialState = TitlePreviewFragment.INITIAL_STATE;
                this.fragment.getPreviewViewModel().updateColorTag(colorTag, infoWindowType);
                return unit;
            }
        }
    }
}
