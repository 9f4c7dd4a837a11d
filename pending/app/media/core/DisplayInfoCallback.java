package app.media.core;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

// Класс для обработки изменений в информации о отображении (например, тип сети 5G)
public final class DisplayInfoCallback extends TelephonyCallback
        implements TelephonyCallback.DisplayInfoListener {

    public final NetworkStateTracker monitor;

    public DisplayInfoCallback(NetworkStateTracker monitor) {
        this.monitor = monitor;
    }

    @Override // android.telephony.TelephonyCallback.DisplayInfoListener
    public final void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int overrideType = info.getOverrideNetworkType();

        // Определяем, является ли текущее соединение 5G (NR)
        boolean isNr = (overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE
                || overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED);

        // Passes 10 for the NSA, mmWave and advanced NR overrides and 5 for any other type. The
        // tracker ignores a value equal to its current one.
        NetworkStateTracker.updateState(isNr ? 10 : 5, monitor);
    }
}
