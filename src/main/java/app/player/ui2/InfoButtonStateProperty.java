/*
 * Kotlin property reference to infoButtonState, read from the ViewState of app.tooltip rather than
 * this package's class of the same name, which the single-type import shadows; get casts and
 * returns the field unchanged.
 */
package app.player.ui2;

import app.tooltip.ViewState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class InfoButtonStateProperty extends PropertyReference1Impl {

    public static final InfoButtonStateProperty INSTANCE = new InfoButtonStateProperty();

    public InfoButtonStateProperty() {
        super(ViewState.class, "infoButtonState", "getInfoButtonState()Lcom/pelnodor/luma/domain/entity/project/info/InfoButtonState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).infoButtonState;
    }
}
