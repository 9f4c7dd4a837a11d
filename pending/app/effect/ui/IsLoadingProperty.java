package app.effect.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import videofilter.VideoFilterState;

/**
 * Accessor for VideoFilterState.isLoading; get returns the flag boxed as a Boolean.
 */
public final class IsLoadingProperty extends PropertyReference1Impl {
  public static final IsLoadingProperty INSTANCE = new IsLoadingProperty();

  public IsLoadingProperty() {
    super(VideoFilterState.class, "isLoading", "isLoading()Z");
  }

  @Override
  public final Object get(Object target) {
    return ((VideoFilterState) target).isLoading;
  }
}
