/*
 * Singleton property reference to the list field ViewState.selectedAllCachedProviderList; get
 * casts the receiver to ViewState and reads the field directly, so any other object throws
 * ClassCastException.
 */
package app.settings2;

import runtime.PropertyReference2;

public final class SelectedAllCachedProviderProperty extends PropertyReference2 {
    public static final SelectedAllCachedProviderProperty INSTANCE = new SelectedAllCachedProviderProperty();

    public SelectedAllCachedProviderProperty() {
        super(ViewState.class, "selectedAllCachedProviderList", "getSelectedAllCachedProviderList()Ljava/util/List;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).selectedAllCachedProviderList;
    }
}
