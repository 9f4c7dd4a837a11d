/*
 * Singleton Kotlin property reference that reads colorTintChangeState from a VideoFilterViewState,
 * so callers can handle that field as a property value.
 */
package app.effect.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import app.videofilter.VideoFilterViewState;

public final class ColorTintChangeStateProperty extends PropertyReference1Impl {
  public static final ColorTintChangeStateProperty INSTANCE = new ColorTintChangeStateProperty();

  public ColorTintChangeStateProperty() {
    super(VideoFilterViewState.class, "colorTintChangeState",
        "getColorTintChangeState()Lcom/pelnodor/luma/ui/screens/effects/video/model/ColorTintChangeState;", 0);
  }

  @Override
  public final Object get(Object target) {
    // A target of any other type fails this cast with ClassCastException.
    return ((VideoFilterViewState) target).colorTintChangeState;
  }
}
