/*
 * Couples a Context with a TransferUtility slot that the constructor leaves null.
 */
package app.sync;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;

/**
 * Holds the context and a TransferUtility instance.
 */
public final class TransferHolder {

    public final Context context;

    /**
     * Not final, so it can be assigned after construction.
     */
    public TransferUtility transferUtility;

    public TransferHolder(Context context) {
        this.context = context;
    }
}
