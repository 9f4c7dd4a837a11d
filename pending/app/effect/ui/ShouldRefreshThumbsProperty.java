package app.effect.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import videofilter.VideoFilterState;

/**
 * Accessor for VideoFilterState.shouldRefreshThumbs; get returns the flag boxed as a Boolean.
 */
public final class ShouldRefreshThumbsProperty extends PropertyReference1Impl {
  public static final ShouldRefreshThumbsProperty INSTANCE = new ShouldRefreshThumbsProperty();

  public ShouldRefreshThumbsProperty() {
    super(VideoFilterState.class, "shouldRefreshThumbs", "getShouldRefreshThumbs()Z");
  }

  @Override
  public final Object get(Object target) {
    return ((VideoFilterState) target).shouldRefreshThumbs;
  }
}
