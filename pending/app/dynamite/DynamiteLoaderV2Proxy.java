/*
 * Sends loader requests over binder: each method fills a parcel from the inherited createParcel,
 * sends it through transact with a fixed code, reads one strong binder from the reply, wraps it as
 * IObjectWrapper and recycles the reply. The two methods share no state beyond the binder held by
 * ProxyBase.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ProxyBase;
import parcel.ParcelWriter;
import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Client for the V2 loader interface; both calls share one argument layout and differ only in
 * code.
 */
public final class DynamiteLoaderV2Proxy extends ProxyBase {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 3);
    }

    /**
     * Writes wrapper, name, int, second wrapper in that order; code 2.
     */
    public final IObjectWrapper loadModuleWithContext(IObjectWrapper objectWrapper, String str, int i, IObjectWrapper objectWrapper2) throws RemoteException {
        IObjectWrapper moduleHandle;
        Parcel createParcel = createParcel();
        // Parcels carry no field names, so the remote side reads values in exactly this write
        // order; swapping the string and int would misread both.
        ParcelWriter.writeObject(createParcel, objectWrapper);
        createParcel.writeString(str);
        createParcel.writeInt(i);
        ParcelWriter.writeObject(createParcel, objectWrapper2);
        Parcel transact = transact(createParcel, 2);
        moduleHandle = IObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        // Recycle comes after the binder is read, because reading a recycled parcel is invalid.
        transact.recycle();
        return moduleHandle;
    }

    /**
     * Same arguments as loadModuleWithContext, sent as code 3.
     */
    public final IObjectWrapper loadModuleWithContextAlt(IObjectWrapper objectWrapper, String str, int i, IObjectWrapper objectWrapper2) throws RemoteException {
        IObjectWrapper moduleHandle;
        Parcel createParcel = createParcel();
        ParcelWriter.writeObject(createParcel, objectWrapper);
        createParcel.writeString(str);
        createParcel.writeInt(i);
        ParcelWriter.writeObject(createParcel, objectWrapper2);
        // Only this code differs from loadModuleWithContext, so the remote side picks its method
        // by code alone.
        Parcel transact = transact(createParcel, 3);
        moduleHandle = IObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return moduleHandle;
    }
}
