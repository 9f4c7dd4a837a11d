package hmac;

import app.media.core.NetworkStateTracker;
import java.security.GeneralSecurityException;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * One Mac a thread for the HMAC tracker (NetworkStateTracker kind 3): made for its algorithm name
 * ({@code listeners}) and initialised with its key ({@code lock}).
 */
public final class ThreadLocalMac extends ThreadLocal<Mac> {
    public final NetworkStateTracker owner;

    public ThreadLocalMac(NetworkStateTracker owner) {
        this.owner = owner;
    }

    @Override
    protected Mac initialValue() {
        try {
            Mac mac = Mac.getInstance((String) owner.listeners);
            mac.init((SecretKeySpec) owner.lock);
            return mac;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
