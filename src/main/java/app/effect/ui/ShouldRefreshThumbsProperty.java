/*
 * Singleton Kotlin property reference that reads the shouldRefreshThumbs flag of a
 * VideoFilterViewState.
 */
package app.effect.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import app.videofilter.VideoFilterViewState;

public final class ShouldRefreshThumbsProperty extends PropertyReference1Impl {
  public static final ShouldRefreshThumbsProperty INSTANCE = new ShouldRefreshThumbsProperty();

  public ShouldRefreshThumbsProperty() {
    super(VideoFilterViewState.class, "shouldRefreshThumbs", "getShouldRefreshThumbs()Z", 0);
  }

  @Override
  public final Object get(Object target) {
    // The boolean is boxed because get returns Object; other target types throw
    // ClassCastException.
    return ((VideoFilterViewState) target).shouldRefreshThumbs;
  }
}
