/*
 * A final VideoPlayer subclass whose constructor only hands its Context to the superclass.
 */
package app.editor2;

import android.content.Context;

import player.VideoPlayer;

public final class BaseContextView extends VideoPlayer {
    public BaseContextView(Context context) {
        super(context);
    }
}
