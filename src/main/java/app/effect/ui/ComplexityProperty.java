/*
 * Singleton Kotlin property reference that reads complexity from a VideoFilterViewState.
 */
package app.effect.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import app.videofilter.VideoFilterViewState;

public final class ComplexityProperty extends PropertyReference1Impl {
  public static final ComplexityProperty INSTANCE = new ComplexityProperty();

  public ComplexityProperty() {
    super(VideoFilterViewState.class, "complexity", "getComplexity()I", 0);
  }

  @Override
  public final Object get(Object target) {
    // The descriptor declares an int, so the value comes back boxed as an Integer through the
    // Object return.
    return ((VideoFilterViewState) target).complexity;
  }
}
