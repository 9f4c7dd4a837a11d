/*
 * Lazy initializer built around one value. Kind 0 wraps the value in a new MutableLiveData, and
 * any other kind returns the value itself.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class InitialValueProvider extends Lambda implements Function0 {
    public final Object value;
    public final int kind;

    public InitialValueProvider(Object value, int kind) {
        super(0);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                // Made holding the value (setValue would refuse a first use off the main thread).
                return new MutableLiveData(value);
            // Any non-zero kind returns the stored value unchanged; a Lazy runs this at most once.
            default:
                return value;
        }
    }
}
