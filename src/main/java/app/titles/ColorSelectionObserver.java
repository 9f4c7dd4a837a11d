/*
 * Opens a color tint picker dialog when the title color selection state asks for one. It is called
 * with one argument, the state. For an Open state it builds a dialog from that state's color,
 * makes the held fragment the dialog's listener, and shows the dialog through the fragment's
 * parent fragment manager with no tag.
 */
package app.titles;

import app.color.picker.ColorTintDialogFragment;

import com.pelnodor.luma.domain.entity.title.TitleColorSelectionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ColorSelectionObserver extends Lambda implements Function1 {
    public final TitleSettingsFragment fragment;

    public ColorSelectionObserver(TitleSettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        TitleColorSelectionState state = (TitleColorSelectionState) value;
        Intrinsics.checkNotNullParameter(state, "state");
        // Any other state only returns Unit, so no dialog is dismissed or reopened here.
        if (state instanceof TitleColorSelectionState.Open) {
            int requestId = ColorTintDialogFragment.REQUEST_ID;
            ColorTintDialogFragment dialog = ColorTintDialogFragment.Companion.newInstance(((TitleColorSelectionState.Open) state).getColor());
            TitleSettingsFragment fragment = this.fragment;
            dialog.setListener(fragment);
            dialog.show(fragment.getParentFragmentManager(), null);
        }
        return Unit.INSTANCE;
    }
}
