/*
 * Two-argument callback that, given two MotionEvents, runs one of the container's tap callbacks
 * chosen by tapKind: 0 for one tap, 1 for double tap, any other value for triple tap. invoke
 * forwards to dispatchTap in every case and returns Unit.
 */
package app.storyline3;

import android.view.MotionEvent;

import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class TapGestureHandler extends Lambda implements Function2 {

    public final int tapKind;
    public final StoryLineAssetContainer container;

    public TapGestureHandler(StoryLineAssetContainer container, int kind) {
        super(2);
        this.tapKind = kind;
        this.container = container;
    }

    public final void dispatchTap(MotionEvent firstEvent, MotionEvent secondEvent) {
        int tapKind = this.tapKind;
        StoryLineAssetContainer container = this.container;
        // The events are not read; only tapKind decides which callback runs, and a null callback
        // means the tap is dropped without effect.
        switch (tapKind) {
            case 0:
                Function0 triggerTapHandler = container.getOnOneTap();
                if (triggerTapHandler != null)
                    triggerTapHandler.invoke();
                break;
            case 1:
                triggerTapHandler = container.getOnDoubleTap();
                if (triggerTapHandler != null)
                    triggerTapHandler.invoke();
                break;
            // Any kind other than 0 or 1, such as 2 or -1, selects the triple-tap handler.
            default:
                triggerTapHandler = container.getOnTripleTap();
                if (triggerTapHandler != null)
                    triggerTapHandler.invoke();
                break;
        }
    }

    /**
     * The casts throw ClassCastException when either argument is a non-null object that is not a
     * MotionEvent.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object result = Unit.INSTANCE;
        switch (tapKind) {
            case 0:
                dispatchTap((MotionEvent) obj, (MotionEvent) obj2);
                break;
            case 1:
                dispatchTap((MotionEvent) obj, (MotionEvent) obj2);
                break;
            default:
                dispatchTap((MotionEvent) obj, (MotionEvent) obj2);
                break;
        }
        return result;
    }
}
