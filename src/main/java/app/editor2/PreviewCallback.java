package app.editor2;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Callbacks of the video preview renderer set up by MediaAssetLoader: 0 playback started, 1 marker
 * added, 2 marker rename attempted while renaming is disabled.
 */
public final class PreviewCallback extends Lambda implements kotlin.jvm.functions.Function0, kotlin.jvm.functions.Function1 {
    public final int kind;
    public final PlayerViewModel owner;

    public PreviewCallback(PlayerViewModel owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return call(null, null, null);
    }

    @Override
    public final Object invoke(Object a) {
        return call(a, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 0: {
                // playback started
                owner.onPreviewStarted();
                return Unit.INSTANCE;
            }
            case 1: {
                // marker added
                owner.addMarker(a);
                return Unit.INSTANCE;
            }
            case 2: {
                // marker rename disabled here
                owner.showMarkerRenameDisabled();
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
