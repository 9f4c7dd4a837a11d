package app.effect.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import videofilter.VideoFilterState;

/**
 * Accessor for VideoFilterState.videoFilterSettingsModelList, so the settings list can be observed
 * by property reference.
 */
public final class VideoFilterSettingsListProperty extends PropertyReference1Impl {
  public static final VideoFilterSettingsListProperty INSTANCE = new VideoFilterSettingsListProperty();

  public VideoFilterSettingsListProperty() {
    super(VideoFilterState.class, "videoFilterSettingsModelList", "getVideoFilterSettingsModelList()Ljava/util/List;");
  }

  @Override
  public final Object get(Object target) {
    return ((VideoFilterState) target).videoFilterSettingsModelList;
  }
}
