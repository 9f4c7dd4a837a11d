/*
 * Reference to selectMode on the storyline ViewState, used through INSTANCE. get casts its
 * argument to that ViewState and returns the field as it is stored.
 */
package app.player3;

import app.storyline.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectModeProperty extends PropertyReference1Impl {
    public static final SelectModeProperty INSTANCE = new SelectModeProperty();

    public SelectModeProperty() {
        super(ViewState.class, "selectMode", "getSelectMode()Lcom/pelnodor/luma/ui/screens/storyline/model/SelectMode;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).selectMode;
    }
}
