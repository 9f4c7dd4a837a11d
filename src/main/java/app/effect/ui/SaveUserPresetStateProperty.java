/*
 * Singleton Kotlin property reference that reads saveUserPresetState from a VideoFilterViewState.
 */
package app.effect.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import app.videofilter.VideoFilterViewState;

public final class SaveUserPresetStateProperty extends PropertyReference1Impl {
  public static final SaveUserPresetStateProperty INSTANCE = new SaveUserPresetStateProperty();

  public SaveUserPresetStateProperty() {
    super(VideoFilterViewState.class, "saveUserPresetState",
        "getSaveUserPresetState()Lcom/pelnodor/luma/ui/screens/effects/video/model/SaveUserPresetState;", 0);
  }

  @Override
  public final Object get(Object target) {
    // A target of any other type throws ClassCastException at this cast.
    return ((VideoFilterViewState) target).saveUserPresetState;
  }
}
