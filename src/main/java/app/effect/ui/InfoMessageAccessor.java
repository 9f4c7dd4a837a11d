/*
 * Shared property reference reading infoMessage from a VideoFilterViewState; the receiver must be
 * of that type or the cast throws.
 */
package app.effect.ui;

import app.videofilter.VideoFilterViewState;

public final class InfoMessageAccessor extends runtime.PropertyReference2 {
   public static final InfoMessageAccessor instance = new InfoMessageAccessor();

   public InfoMessageAccessor() {
      super(VideoFilterViewState.class, "infoMessage", "getInfoMessage()Lcom/pelnodor/luma/ui/model/InfoMessage;");
   }

   @Override
   public final Object get(Object receiver) {
      return ((VideoFilterViewState)receiver).infoMessage;
   }
}
