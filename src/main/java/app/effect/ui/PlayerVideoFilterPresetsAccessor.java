/*
 * Shared property reference to the playerVideoFilterPresets list of VideoFilterViewState; get
 * returns the list field stored on the cast receiver.
 */
package app.effect.ui;

import app.videofilter.VideoFilterViewState;

public final class PlayerVideoFilterPresetsAccessor extends runtime.PropertyReference2 {
   public static final PlayerVideoFilterPresetsAccessor instance = new PlayerVideoFilterPresetsAccessor();

   public PlayerVideoFilterPresetsAccessor() {
      super(VideoFilterViewState.class, "playerVideoFilterPresets", "getPlayerVideoFilterPresets()Ljava/util/List;");
   }

   @Override
   public final Object get(Object receiver) {
      return ((VideoFilterViewState)receiver).playerVideoFilterPresets;
   }
}
