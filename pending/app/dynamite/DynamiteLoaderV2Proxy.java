package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ProxyBase;
import parcel.ParcelWriter;
import s5.ModuleHandle;
import s5.b_2;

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
    public final ModuleHandle loadModuleWithContext(b_2 objectWrapper, String str, int i, b_2 objectWrapper2) throws RemoteException {
        ModuleHandle moduleHandle;
        Parcel createParcel = createParcel();
        ParcelWriter.writeObject(createParcel, objectWrapper);
        createParcel.writeString(str);
        createParcel.writeInt(i);
        ParcelWriter.writeObject(createParcel, objectWrapper2);
        Parcel transact = transact(createParcel, 2);
        moduleHandle = b_2.c(transact.readStrongBinder());
        transact.recycle();
        return moduleHandle;
    }

    /**
     * Same arguments as loadModuleWithContext, sent as code 3.
     */
    public final ModuleHandle loadModuleWithContextAlt(b_2 objectWrapper, String str, int i, b_2 objectWrapper2) throws RemoteException {
        ModuleHandle moduleHandle;
        Parcel createParcel = createParcel();
        ParcelWriter.writeObject(createParcel, objectWrapper);
        createParcel.writeString(str);
        createParcel.writeInt(i);
        ParcelWriter.writeObject(createParcel, objectWrapper2);
        Parcel transact = transact(createParcel, 3);
        moduleHandle = b_2.c(transact.readStrongBinder());
        transact.recycle();
        return moduleHandle;
    }
}
