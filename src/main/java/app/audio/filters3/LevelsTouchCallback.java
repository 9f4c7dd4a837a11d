package app.audio.filters3;

import com.pelnodor.luma.widget.filters.LevelsSliderView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Drag callbacks of the levels slider's five handles, chosen by kind; the cases are those of LevelsDragHandler
 * (kind 4, past its last case, drags the max-out handle in its default branch).
 */
public final class LevelsTouchCallback extends Lambda implements Function1 {
    public final int kind;
    public final LevelsSliderView view;

    public LevelsTouchCallback(LevelsSliderView view, int kind) {
        super(1);
        this.kind = kind;
        this.view = view;
    }


    @Override
    public final Object invoke(Object x) {
        return new LevelsDragHandler(view, kind).invoke(x);
    }
}
