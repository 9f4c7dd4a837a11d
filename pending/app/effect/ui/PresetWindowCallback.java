package app.effect.ui;

import app.videofilter.VideoFiltersViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Callbacks of the video filter preset windows and actions menu; kind picks the callback.
 */
public final class PresetWindowCallback extends Lambda implements kotlin.jvm.functions.Function1, kotlin.jvm.functions.Function2 {
    public final int kind;
    public final VideoFiltersFragment host;

    public PresetWindowCallback(VideoFiltersFragment host, int kind) {
        super(2);
        this.kind = kind;
        this.host = host;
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
            case 6: {
                // rename window: name typed (id, name)
                VideoFiltersViewModel viewModel = (VideoFiltersViewModel) host.getViewModel();
                viewModel.setRenamePresetName((String) (b != null ? b : a));
                return Unit.INSTANCE;
            }
            case 7: {
                // save window opened
                VideoFiltersViewModel viewModel = (VideoFiltersViewModel) host.getViewModel();
                viewModel.onSaveUserPresetOpened();
                return Unit.INSTANCE;
            }
            case 8: {
                // menu: rename (id, name)
                VideoFiltersViewModel viewModel = (VideoFiltersViewModel) host.getViewModel();
                viewModel.openRenameUserPreset(((Number) a).intValue(), (String) b);
                return Unit.INSTANCE;
            }
            case 9: {
                // menu: share (id, name)
                VideoFiltersViewModel viewModel = (VideoFiltersViewModel) host.getViewModel();
                viewModel.shareUserPreset(((Number) a).intValue(), (String) b);
                return Unit.INSTANCE;
            }
            case 10: {
                // menu: delete (id, name)
                VideoFiltersViewModel viewModel = (VideoFiltersViewModel) host.getViewModel();
                viewModel.openDeleteUserPreset(((Number) a).intValue(), (String) b);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
