/*
 * Shared property reference to renameUserPresetState of VideoFilterViewState, built once with the
 * owner class, property name and getter signature; get reads the field of the cast receiver.
 */
package app.effect.ui;

import app.videofilter.VideoFilterViewState;

public final class RenameUserPresetStateAccessor extends runtime.PropertyReference2 {
   public static final RenameUserPresetStateAccessor instance = new RenameUserPresetStateAccessor();

   public RenameUserPresetStateAccessor() {
      super(VideoFilterViewState.class, "renameUserPresetState", "getRenameUserPresetState()Lcom/pelnodor/luma/ui/screens/effects/video/model/RenameUserPresetState;");
   }

   @Override
   public final Object get(Object receiver) {
      return ((VideoFilterViewState)receiver).renameUserPresetState;
   }
}
