/*
 * Keeps a given IBinder and hands it back unchanged from asBinder, satisfying ExportCompleted.
 */
package ipc;

import android.os.IBinder;

public final class BinderProxy implements ExportCompleted {
    public final IBinder binder;

    public BinderProxy(final IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

}
