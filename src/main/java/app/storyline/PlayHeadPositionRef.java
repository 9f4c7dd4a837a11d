/*
 * Kotlin property reference to ViewState's playHeadPosition, the PositionEvent whose position
 * PlayHeadAdvancer and PlayHeadRewinder read; get casts the receiver to ViewState and returns that
 * object.
 */
package app.storyline;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayHeadPositionRef extends PropertyReference1Impl {
    public static final PlayHeadPositionRef INSTANCE = new PlayHeadPositionRef();

    public PlayHeadPositionRef() {
        super(ViewState.class, "playHeadPosition", "getPlayHeadPosition()Lcom/pelnodor/luma/ui/screens/storyline/model/PositionEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).playHeadPosition;
    }
}
