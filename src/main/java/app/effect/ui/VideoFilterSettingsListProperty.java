/*
 * Singleton Kotlin property reference that reads videoFilterSettingsModelList from a
 * VideoFilterViewState.
 */
package app.effect.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import app.videofilter.VideoFilterViewState;

public final class VideoFilterSettingsListProperty extends PropertyReference1Impl {
  public static final VideoFilterSettingsListProperty INSTANCE = new VideoFilterSettingsListProperty();

  public VideoFilterSettingsListProperty() {
    super(VideoFilterViewState.class, "videoFilterSettingsModelList", "getVideoFilterSettingsModelList()Ljava/util/List;", 0);
  }

  @Override
  public final Object get(Object target) {
    // The list is returned as stored in the state; a target that is not a VideoFilterViewState
    // throws ClassCastException.
    return ((VideoFilterViewState) target).videoFilterSettingsModelList;
  }
}
