/*
 * Zero-argument function bound to an ImagePreviewFragment, whose behaviour is picked by an index.
 * Indexes 0, 1 and 2 call insertInMainTrack, overwriteMainTrack and addToAnotherEmptyTrack on the
 * editor view model. Index 3 builds an AddClipModeWindow and wires those three actions to its
 * options by creating three more instances with indexes 0 to 2. Every other index returns the
 * fragment's view model factory. So invoke returns Unit, the window or a factory, depending on the
 * index.
 */
package app.player.ui;

import androidx.lifecycle.ViewModelProvider;

import app.addclip.AddClipModeWindow;
import app.ui.ViewModelFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrackActionLambda extends Lambda implements Function0 {
    public final int index;
    public final ImagePreviewFragment fragment;

    public TrackActionLambda(ImagePreviewFragment imagePreviewFragment, int i) {
        super(0);
        this.index = i;
        this.fragment = imagePreviewFragment;
    }

    /**
     * Every branch returns the same factory, so the index makes no difference here.
     */
    public final ViewModelProvider.Factory resolveViewModelStore() {
        int i = this.index;
        ViewModelFragment viewModelFragment = this.fragment;
        switch (i) {
            case 4:
                return viewModelFragment.getViewModelFactory();
            case 5:
                return viewModelFragment.getViewModelFactory();
            case 6:
                return viewModelFragment.getViewModelFactory();
            case 7:
                return viewModelFragment.getViewModelFactory();
            default:
                return viewModelFragment.getViewModelFactory();
        }
    }

    /**
     * invoke reaches this only with index 0, 1 or 2, so its default branch serves index 2.
     */
    public final void dispatchTrackAction() {
        int i = this.index;
        ImagePreviewFragment imagePreviewFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = ImagePreviewFragment.initialValue;
                imagePreviewFragment.getEditorViewModel().insertInMainTrack();
                return;
            case 1:
                int i3 = ImagePreviewFragment.initialValue;
                imagePreviewFragment.getEditorViewModel().overwriteMainTrack();
                return;
            default:
                int i4 = ImagePreviewFragment.initialValue;
                imagePreviewFragment.getEditorViewModel().addToAnotherEmptyTrack();
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                dispatchTrackAction();
                return Unit.INSTANCE;
            case 1:
                dispatchTrackAction();
                return Unit.INSTANCE;
            case 2:
                dispatchTrackAction();
                return Unit.INSTANCE;
            case 3:
                ImagePreviewFragment imagePreviewFragment = this.fragment;
                // requireContext throws if the fragment is not attached, so index 3 must be
                // invoked while it is.
                AddClipModeWindow addClipModeWindow = new AddClipModeWindow(imagePreviewFragment.requireContext());
                addClipModeWindow.setOnInsertInMainTrack(new TrackActionLambda(imagePreviewFragment, 0));
                addClipModeWindow.setOnOverwriteMainTrack(new TrackActionLambda(imagePreviewFragment, 1));
                addClipModeWindow.setOnAddToAnotherEmptyTrack(new TrackActionLambda(imagePreviewFragment, 2));
                return addClipModeWindow;
            case 4:
                return resolveViewModelStore();
            case 5:
                return resolveViewModelStore();
            case 6:
                return resolveViewModelStore();
            case 7:
                return resolveViewModelStore();
            default:
                return resolveViewModelStore();
        }
    }
}
