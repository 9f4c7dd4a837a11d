/*
 * A Kotlin property reference, shared through INSTANCE, that reads infoButtonState from a
 * ViewState.
 */
package app.player5;

import app.tooltip.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class InfoButtonStateProperty extends PropertyReference1Impl {
  public static final InfoButtonStateProperty INSTANCE = new InfoButtonStateProperty();
  
  public InfoButtonStateProperty() {
    super(ViewState.class, "infoButtonState", "getInfoButtonState()Lcom/pelnodor/luma/domain/entity/project/info/InfoButtonState;", 0);
  }
  
  @Override
  public final Object get(Object paramObject) {
    // Casts its argument to ViewState, so an argument of any other type throws ClassCastException.
    return ((ViewState)paramObject).infoButtonState;
  }
}
