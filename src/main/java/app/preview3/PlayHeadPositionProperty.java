/*
 * Kotlin property reference to playHeadPosition of the storyline ViewState; get casts its receiver
 * to ViewState and returns the field unchanged, so a receiver of any other type throws
 * ClassCastException.
 */
package app.preview3;

import app.storyline.ViewState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayHeadPositionProperty extends PropertyReference1Impl {
    public static final PlayHeadPositionProperty INSTANCE = new PlayHeadPositionProperty();

    public PlayHeadPositionProperty() {
        super(ViewState.class, "playHeadPosition", "getPlayHeadPosition()Lcom/pelnodor/luma/ui/screens/storyline/model/PositionEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).playHeadPosition;
    }
}
