/*
 * Abstract Binder that implements ExportCompleted and fixes its transaction code at zero.
 */
package ipc;

import android.os.Binder;

public abstract class Stub extends Binder implements ExportCompleted {
    public final static int transactionCode = 0;
}
