/*
 * Singleton Kotlin property reference that reads the isTransformationStateChanged flag of a
 * VideoFilterViewState, registered under the getter name isTransformationStateChanged.
 */
package app.effect.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import app.videofilter.VideoFilterViewState;

public final class TransformationStateChangedProperty extends PropertyReference1Impl {
  public static final TransformationStateChangedProperty INSTANCE = new TransformationStateChangedProperty();

  public TransformationStateChangedProperty() {
    super(VideoFilterViewState.class, "isTransformationStateChanged", "isTransformationStateChanged()Z", 0);
  }

  @Override
  public final Object get(Object target) {
    // The boolean is boxed because get returns Object.
    return ((VideoFilterViewState) target).isTransformationStateChanged;
  }
}
