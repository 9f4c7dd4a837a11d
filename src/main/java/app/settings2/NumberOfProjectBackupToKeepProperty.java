/*
 * Exposes ViewState's numberOfProjectBackupToKeep count as a property reference through the shared
 * INSTANCE.
 */
package app.settings2;

import runtime.PropertyReference2;

public final class NumberOfProjectBackupToKeepProperty extends PropertyReference2 {
    public static final NumberOfProjectBackupToKeepProperty INSTANCE = new NumberOfProjectBackupToKeepProperty();

    public NumberOfProjectBackupToKeepProperty() {
        super(ViewState.class, "numberOfProjectBackupToKeep", "getNumberOfProjectBackupToKeep()I");
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((ViewState) obj).numberOfProjectBackupToKeep);
    }
}
