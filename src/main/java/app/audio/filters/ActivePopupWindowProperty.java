/*
 * Exposes AudioFilterViewState's activePopupWindow as a Kotlin one-argument property reference
 * through the shared INSTANCE, whose get casts the receiver and returns that field.
 */
package app.audio.filters;

import app.audio.filters2.AudioFilterViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ActivePopupWindowProperty extends PropertyReference1Impl {
    public static final ActivePopupWindowProperty INSTANCE = new ActivePopupWindowProperty();

    public ActivePopupWindowProperty() {
        super(AudioFilterViewState.class, "activePopupWindow", "getActivePopupWindow()Lcom/pelnodor/luma/ui/screens/effects/audio/model/AudioFilterPopupWindowType;", 0);
    }

    @Override
    public Object get(Object obj) {
        // A receiver of any other type fails this cast with ClassCastException.
        return ((AudioFilterViewState) obj).activePopupWindow;
    }
}
