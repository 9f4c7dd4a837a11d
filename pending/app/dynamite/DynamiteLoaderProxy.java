/*
 * Client-side binder proxy that sends module-load requests to a remote loader through the
 * interface token handed to ProxyBase. Each method builds a request with createParcel and writes
 * its arguments in a fixed order. It sends the request with transact under its own transaction
 * code, then turns the reply's strong binder into an IObjectWrapper handle. The write order and
 * the codes must match what the remote side reads, or the remote side will decode the wrong
 * values.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ProxyBase;
import parcel.ParcelWriter;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class DynamiteLoaderProxy extends ProxyBase {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader", 3);
    }

    /**
     * Sends the wrapper, the string and the int under code 2. It returns the binder read from the
     * reply as a wrapper and recycles the reply parcel first, so the parcel is not used after it
     * is handed back.
     */
    public final IObjectWrapper loadModule(IObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        IObjectWrapper moduleHandle;
        Parcel createParcel = createParcel();
        ParcelWriter.writeObject(createParcel, objectWrapper);
        createParcel.writeString(str);
        createParcel.writeInt(i);
        Parcel transact = transact(createParcel, 2);
        moduleHandle = IObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return moduleHandle;
    }

    /**
     * Uses the loadModule layout with a second wrapper written last, after the int, and sends it
     * under code 8.
     */
    public final IObjectWrapper loadModuleWithFallback(IObjectWrapper objectWrapper, String str, int i, IObjectWrapper objectWrapper2) throws RemoteException {
        IObjectWrapper moduleHandle;
        Parcel createParcel = createParcel();
        ParcelWriter.writeObject(createParcel, objectWrapper);
        createParcel.writeString(str);
        createParcel.writeInt(i);
        ParcelWriter.writeObject(createParcel, objectWrapper2);
        Parcel transact = transact(createParcel, 8);
        moduleHandle = IObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return moduleHandle;
    }

    /**
     * Uses exactly the loadModule argument layout, so the remote side can tell the two calls apart
     * only by code 4.
     */
    public final IObjectWrapper loadModuleVersioned(IObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        IObjectWrapper moduleHandle;
        Parcel createParcel = createParcel();
        ParcelWriter.writeObject(createParcel, objectWrapper);
        createParcel.writeString(str);
        createParcel.writeInt(i);
        Parcel transact = transact(createParcel, 4);
        moduleHandle = IObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return moduleHandle;
    }

    /**
     * The boolean travels as an int, 1 for true and 0 for false, followed by the long, and the
     * call goes out under code 7.
     */
    public final IObjectWrapper loadModuleAtTime(IObjectWrapper objectWrapper, String str, boolean z, long j) throws RemoteException {
        IObjectWrapper moduleHandle;
        Parcel createParcel = createParcel();
        ParcelWriter.writeObject(createParcel, objectWrapper);
        createParcel.writeString(str);
        createParcel.writeInt(z ? 1 : 0);
        createParcel.writeLong(j);
        Parcel transact = transact(createParcel, 7);
        moduleHandle = IObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return moduleHandle;
    }
}
