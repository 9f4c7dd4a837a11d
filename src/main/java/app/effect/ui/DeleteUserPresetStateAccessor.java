/*
 * Shared property reference to deleteUserPresetState on VideoFilterViewState, registered with its
 * name and getter signature; get reads the public field of the cast receiver.
 */
package app.effect.ui;

import app.videofilter.VideoFilterViewState;

public final class DeleteUserPresetStateAccessor extends runtime.PropertyReference2 {
   public static final DeleteUserPresetStateAccessor instance = new DeleteUserPresetStateAccessor();

   public DeleteUserPresetStateAccessor() {
      super(VideoFilterViewState.class, "deleteUserPresetState", "getDeleteUserPresetState()Lcom/pelnodor/luma/ui/screens/effects/video/model/DeleteUserPresetState;");
   }

   @Override
   public final Object get(Object receiver) {
      return ((VideoFilterViewState)receiver).deleteUserPresetState;
   }
}
