package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ProxyBase;
import parcel.ParcelWriter;
import s5.ModuleHandle;
import s5.b_2;

/**
 * Client side of the module loader binder interface; each method sends one transaction code.
 */
public final class DynamiteLoaderProxy extends ProxyBase {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader", 3);
    }

    /**
     * Argument order wrapper, name, int must match the remote side; code 2.
     */
    public final ModuleHandle loadModule(b_2 objectWrapper, String str, int i) throws RemoteException {
        ModuleHandle moduleHandle;
        Parcel createParcel = createParcel();
        ParcelWriter.writeObject(createParcel, objectWrapper);
        createParcel.writeString(str);
        createParcel.writeInt(i);
        // The reply parcel is recycled here after reading the returned binder.
        Parcel transact = transact(createParcel, 2);
        moduleHandle = b_2.c(transact.readStrongBinder());
        transact.recycle();
        return moduleHandle;
    }

    /**
     * Same as loadModule plus a second wrapper appended last; code 8.
     */
    public final ModuleHandle loadModuleWithFallback(b_2 objectWrapper, String str, int i, b_2 objectWrapper2) throws RemoteException {
        ModuleHandle moduleHandle;
        Parcel createParcel = createParcel();
        ParcelWriter.writeObject(createParcel, objectWrapper);
        createParcel.writeString(str);
        createParcel.writeInt(i);
        ParcelWriter.writeObject(createParcel, objectWrapper2);
        Parcel transact = transact(createParcel, 8);
        moduleHandle = b_2.c(transact.readStrongBinder());
        transact.recycle();
        return moduleHandle;
    }

    /**
     * Same layout as loadModule but code 4.
     */
    public final ModuleHandle loadModuleVersioned(b_2 objectWrapper, String str, int i) throws RemoteException {
        ModuleHandle moduleHandle;
        Parcel createParcel = createParcel();
        ParcelWriter.writeObject(createParcel, objectWrapper);
        createParcel.writeString(str);
        createParcel.writeInt(i);
        Parcel transact = transact(createParcel, 4);
        moduleHandle = b_2.c(transact.readStrongBinder());
        transact.recycle();
        return moduleHandle;
    }

    /**
     * Boolean goes as int 1 or 0, followed by a long; code 7.
     */
    public final ModuleHandle loadModuleAtTime(b_2 objectWrapper, String str, boolean z, long j) throws RemoteException {
        ModuleHandle moduleHandle;
        Parcel createParcel = createParcel();
        ParcelWriter.writeObject(createParcel, objectWrapper);
        createParcel.writeString(str);
        createParcel.writeInt(z ? 1 : 0);
        createParcel.writeLong(j);
        Parcel transact = transact(createParcel, 7);
        moduleHandle = b_2.c(transact.readStrongBinder());
        transact.recycle();
        return moduleHandle;
    }
}
