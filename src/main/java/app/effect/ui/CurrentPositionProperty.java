/*
 * Singleton Kotlin property reference that reads currentPositionMs from a PlayerViewState.
 */
package app.effect.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import app.player4.PlayerViewState;

public final class CurrentPositionProperty extends PropertyReference1Impl {
  public static final CurrentPositionProperty INSTANCE = new CurrentPositionProperty();

  public CurrentPositionProperty() {
    super(PlayerViewState.class, "currentPositionMs", "getCurrentPositionMs()J", 0);
  }

  @Override
  public final Object get(Object target) {
    // The long field is boxed to a Long because get returns Object; a target that is not a
    // PlayerViewState throws ClassCastException.
    return ((PlayerViewState) target).currentPositionMs;
  }
}
