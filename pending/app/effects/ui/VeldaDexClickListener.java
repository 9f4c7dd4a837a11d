package app.effects.ui;

import android.view.View;
import app.model.transform.VeldaDexSource;
import app.obvidor.VeldaDexViewModel;
import app.videofilter2.OpenedNameEditState;
import kotlin.Unit;

/**
 * Click listeners of the frame-fit panel's buttons (flip, rotate 90, reset, preset tabs, add user
 * preset); kind picks the button.
 */
public final class VeldaDexClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final VeldaDexFragment fragment;

    public VeldaDexClickListener(VeldaDexFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        call(view, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 0: {
                // flip horizontally
                VeldaDexViewModel viewModel = (VeldaDexViewModel) fragment.getViewModel();
                viewModel.flipHorizontal();
                return null;
            }
            case 1: {
                // rotate by 90 degrees
                VeldaDexViewModel viewModel = (VeldaDexViewModel) fragment.getViewModel();
                viewModel.rotate90();
                return null;
            }
            case 2: {
                // reset: the default transformation replaces the current one
                VeldaDexViewModel viewModel = (VeldaDexViewModel) fragment.getViewModel();
                viewModel.setTransformation(viewModel.createDefaultTransformation());
                return null;
            }
            case 3: {
                // built-in presets tab
                VeldaDexViewModel viewModel = (VeldaDexViewModel) fragment.getViewModel();
                viewModel.setVeldaDexTab(VeldaDexSource.VeldaDex);
                return null;
            }
            case 4: {
                // user presets tab
                VeldaDexViewModel viewModel = (VeldaDexViewModel) fragment.getViewModel();
                viewModel.setVeldaDexTab(VeldaDexSource.User);
                return null;
            }
            case 5: {
                // add user preset: the save sheet opens with an empty name
                VeldaDexViewModel viewModel = (VeldaDexViewModel) fragment.getViewModel();
                viewModel.setBottomSheet(new OpenedNameEditState("", 0, true));
                return null;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
