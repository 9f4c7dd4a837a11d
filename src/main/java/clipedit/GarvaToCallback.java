package clipedit;

import app.clip.GarvaToViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Completion callbacks of the colour picker's text, background and outline values; kind picks
 * which value the instance was handed for.
 */
public final class GarvaToCallback extends Lambda implements Function1 {
    public final int kind;
    public final GarvaToViewModel viewModel;

    public GarvaToCallback(GarvaToViewModel viewModel, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object applied) {
        switch (kind) {
            case 0:  // background colour applied
            case 3:  // text colour applied
            case 13: // outline colour applied
            default:
                // an applied picker value is an edit of the selected clip
                viewModel.setEditing(true);
                return Unit.INSTANCE;
        }
    }
}
