package app.effect.ui;

import app.videofilter.VideoFiltersViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Input callbacks of the video filter rename and save windows; kind picks the callback.
 */
public final class PresetInputCallback extends Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final VideoFiltersFragment host;

    public PresetInputCallback(VideoFiltersFragment host, int kind) {
        super(1);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object a) {
        return call(a, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 19:
            case 20: {
                // keyboard shown or hidden: the filter list gives way to it
                host.setKeyboardVisible(Boolean.TRUE.equals(a));
                return Unit.INSTANCE;
            }
            case 21: {
                // save window: name typed
                VideoFiltersViewModel viewModel = (VideoFiltersViewModel) host.getViewModel();
                viewModel.setUserPresetName((String) a);
                return Unit.INSTANCE;
            }
            case 22: {
                // save window: save pressed
                VideoFiltersViewModel viewModel = (VideoFiltersViewModel) host.getViewModel();
                viewModel.saveUserPreset((String) a);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
