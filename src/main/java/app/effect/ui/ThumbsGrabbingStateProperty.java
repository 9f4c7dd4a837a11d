/*
 * Singleton Kotlin property reference that reads thumbsGrabbingState from a PlayerViewState.
 */
package app.effect.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import app.player4.PlayerViewState;

public final class ThumbsGrabbingStateProperty extends PropertyReference1Impl {
  public static final ThumbsGrabbingStateProperty INSTANCE = new ThumbsGrabbingStateProperty();

  public ThumbsGrabbingStateProperty() {
    super(PlayerViewState.class, "thumbsGrabbingState",
        "getThumbsGrabbingState()Lcom/pelnodor/luma/ui/screens/player/core/model/ThumbsGrabbingState;", 0);
  }

  @Override
  public final Object get(Object target) {
    // Any other target type fails this cast with ClassCastException.
    return ((PlayerViewState) target).thumbsGrabbingState;
  }
}
