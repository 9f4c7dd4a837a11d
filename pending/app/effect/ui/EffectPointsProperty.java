package app.effect.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import videofilter.VideoFilterState;

/**
 * Accessor for VideoFilterState.effectPoints, so the effect points can be observed by property
 * reference.
 */
public final class EffectPointsProperty extends PropertyReference1Impl {
  public static final EffectPointsProperty INSTANCE = new EffectPointsProperty();

  public EffectPointsProperty() {
    super(VideoFilterState.class, "effectPoints", "getEffectPoints()Lcom/pelnodor/luma/ui/model/EffectPoints;");
  }

  @Override
  public final Object get(Object target) {
    return ((VideoFilterState) target).effectPoints;
  }
}
