package app.effect.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import videofilter.VideoFilterState;

/**
 * Accessor for VideoFilterState.complexity; get returns the int value boxed.
 */
public final class ComplexityProperty extends PropertyReference1Impl {
  public static final ComplexityProperty INSTANCE = new ComplexityProperty();

  public ComplexityProperty() {
    super(VideoFilterState.class, "complexity", "getComplexity()I");
  }

  @Override
  public final Object get(Object target) {
    return ((VideoFilterState) target).complexity;
  }
}
