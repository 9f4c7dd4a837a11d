/*
 * Singleton Kotlin property reference that reads the isLoading flag of a VideoFilterViewState.
 */
package app.effect.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import app.videofilter.VideoFilterViewState;

public final class IsLoadingProperty extends PropertyReference1Impl {
  public static final IsLoadingProperty INSTANCE = new IsLoadingProperty();

  public IsLoadingProperty() {
    super(VideoFilterViewState.class, "isLoading", "isLoading()Z", 0);
  }

  @Override
  public final Object get(Object target) {
    // The boolean is boxed to a Boolean because get returns Object.
    return ((VideoFilterViewState) target).isLoading;
  }
}
