/*
 * A VideoPlayer built from a Context, adding nothing to its superclass.
 */
package app.player5;

import android.content.Context;

import player.VideoPlayer;

public final class PlayerPreviewView extends VideoPlayer {
   public PlayerPreviewView(Context context) {
      super(context);
   }
}
