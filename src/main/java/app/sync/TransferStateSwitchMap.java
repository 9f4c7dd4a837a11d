/*
 * Maps TransferState ordinals to case numbers: COMPLETED to 1, CANCELED to 2, and every other
 * ordinal stays 0. Each assignment sits in its own try, so a constant missing at runtime is
 * skipped instead of failing initialisation.
 */
package app.sync;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

public abstract class TransferStateSwitchMap {
    public static final int[] $SwitchMap$com$amazonaws$mobileconnectors$s3$transferutility$TransferState;

    static {
        int[] switchMap = new int[TransferState.values().length];
        try {
            switchMap[TransferState.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[TransferState.CANCELED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$amazonaws$mobileconnectors$s3$transferutility$TransferState = switchMap;
    }
}
