package app.effect.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import videofilter.VideoFilterState;

/**
 * Accessor for VideoFilterState.isTransformationStateChanged; get returns the flag boxed as a
 * Boolean.
 */
public final class TransformationStateChangedProperty extends PropertyReference1Impl {
  public static final TransformationStateChangedProperty INSTANCE = new TransformationStateChangedProperty();

  public TransformationStateChangedProperty() {
    super(VideoFilterState.class, "isTransformationStateChanged", "isTransformationStateChanged()Z");
  }

  @Override
  public final Object get(Object target) {
    return ((VideoFilterState) target).isTransformationStateChanged;
  }
}
