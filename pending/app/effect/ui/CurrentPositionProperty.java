package app.effect.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import playermodel.PlayerState;

/**
 * Accessor for PlayerState.currentPositionMs; get returns the millisecond value boxed as a Long.
 */
public final class CurrentPositionProperty extends PropertyReference1Impl {
  public static final CurrentPositionProperty INSTANCE = new CurrentPositionProperty();

  public CurrentPositionProperty() {
    super(PlayerState.class, "currentPositionMs", "getCurrentPositionMs()J");
  }

  @Override
  public final Object get(Object target) {
    return ((PlayerState) target).currentPositionMs;
  }
}
