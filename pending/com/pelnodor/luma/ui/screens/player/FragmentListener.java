package com.pelnodor.luma.ui.screens.player;

import android.view.View;
import app.ui.binding.FragmentPlayerBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import playermodel.PlayerViewModel;

/**
 * Listeners of the player fragment's controls and project info window; kind picks the one this
 * instance is.
 */
public final class FragmentListener extends Lambda implements kotlin.jvm.functions.Function1, kotlin.jvm.functions.Function2 {
    public final int kind;
    public final PlayerFragment fragment;

    public FragmentListener(PlayerFragment fragment, int kind) {
        super(2);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object a) {
        return call(a, null, null);
    }

    @Override
    public final Object invoke(Object a, Object b) {
        return call(a, b, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 0: {
                // amount and centre dragged on the amount control
                PlayerViewModel viewModel = (PlayerViewModel) fragment.getViewModel();
                viewModel.setAmountCenter((android.graphics.PointF) a, (Float) b);
                return Unit.INSTANCE;
            }
            case 1: {
                // amount control drag ended
                fragment.setSliderDraggable(true);
                return Unit.INSTANCE;
            }
            case 2: {
                // translation on the size-position control
                PlayerViewModel viewModel = (PlayerViewModel) fragment.getViewModel();
                viewModel.translate(((Number) a).floatValue(), ((Number) b).floatValue());
                return Unit.INSTANCE;
            }
            case 3: {
                // scale on the size-position control
                PlayerViewModel viewModel = (PlayerViewModel) fragment.getViewModel();
                viewModel.scale(((Number) a).floatValue());
                return Unit.INSTANCE;
            }
            case 4: {
                // title view resized
                fragment.updateTitleRenderSize();
                return Unit.INSTANCE;
            }
            case 5: {
                // title layer selected
                fragment.getTitleEditorViewModel().selectLayer((com.pelnodor.luma.domain.entity.title.TitleLayer) a, true);
                return Unit.INSTANCE;
            }
            case 6: {
                // play button: loop flag
                fragment.onPlayPause(Boolean.TRUE.equals(a));
                return Unit.INSTANCE;
            }
            case 7: {
                // project name edited
                PlayerViewModel viewModel = (PlayerViewModel) fragment.getViewModel();
                viewModel.renameProject((String) a);
                return Unit.INSTANCE;
            }
            case 8: {
                // project notes edited
                PlayerViewModel viewModel = (PlayerViewModel) fragment.getViewModel();
                viewModel.updateProjectNotes((String) a);
                return Unit.INSTANCE;
            }
            case 9: {
                // project colour tag chosen
                PlayerViewModel viewModel = (PlayerViewModel) fragment.getViewModel();
                viewModel.setProjectColorTag((com.pelnodor.luma.domain.entity.project.color.ColorTag) a);
                return Unit.INSTANCE;
            }
            case 10: {
                // title layer text edited
                fragment.getTitleEditorViewModel().setLayerText((String) a);
                return Unit.INSTANCE;
            }
            case 11: {
                // ValsaRa id tapped: the id goes to the clipboard
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) fragment.requireContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(android.content.ClipData.newPlainText("ValsaRa", String.valueOf(a)));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
