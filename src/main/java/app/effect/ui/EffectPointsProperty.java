/*
 * Singleton Kotlin property reference that reads effectPoints from a VideoFilterViewState.
 */
package app.effect.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import app.videofilter.VideoFilterViewState;

public final class EffectPointsProperty extends PropertyReference1Impl {
  public static final EffectPointsProperty INSTANCE = new EffectPointsProperty();

  public EffectPointsProperty() {
    super(VideoFilterViewState.class, "effectPoints", "getEffectPoints()Lcom/pelnodor/luma/ui/model/EffectPoints;", 0);
  }

  @Override
  public final Object get(Object target) {
    // The field is returned as it is; a target of another type throws ClassCastException at the
    // cast.
    return ((VideoFilterViewState) target).effectPoints;
  }
}
