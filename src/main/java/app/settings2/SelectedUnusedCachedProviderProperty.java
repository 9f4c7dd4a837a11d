/*
 * Singleton property reference to the list field ViewState.selectedUnusedCachedProviderList; get
 * casts the receiver to ViewState and reads the field directly, so passing any other object throws
 * ClassCastException.
 */
package app.settings2;

import runtime.PropertyReference2;

public final class SelectedUnusedCachedProviderProperty extends PropertyReference2 {
    public static final SelectedUnusedCachedProviderProperty INSTANCE = new SelectedUnusedCachedProviderProperty();

    public SelectedUnusedCachedProviderProperty() {
        super(ViewState.class, "selectedUnusedCachedProviderList", "getSelectedUnusedCachedProviderList()Ljava/util/List;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).selectedUnusedCachedProviderList;
    }
}
