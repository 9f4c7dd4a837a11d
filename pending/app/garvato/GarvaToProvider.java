package app.garvato;

import androidx.lifecycle.ViewModelProvider;

import app.ui.clipboard.ClipboardWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One Function0 for the fragment's view-model factory producers and its lazily built clipboard
 * window; kind picks which one this instance produces.
 */
public final class GarvaToProvider extends Lambda implements Function0 {
    public final int kind;
    public final GarvaToFragment fragment;

    public GarvaToProvider(GarvaToFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        GarvaToFragment fragment = this.fragment;
        switch (kind) {
            case 1:
                // tracksController: the clipboard window opened from the clipboard button
                return new ClipboardWindow(fragment.requireContext());
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            default: {
                // factoryProducer of the audio filters, effects, player, storyline, title editor
                // and video filters view models: all come from the injected factory
                ViewModelProvider.Factory factory = fragment.getViewModelFactory();
                return factory;
            }
        }
    }
}
