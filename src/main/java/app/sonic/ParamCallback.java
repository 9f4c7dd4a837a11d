/*
 * Adapts a SonicAudioProcessor to a one-argument Kotlin function that always returns Unit, and
 * callbackId chooses the action. Id 0 casts the argument to Number and passes its float value to
 * setPitch. Every other id hands the argument unchanged to the owner's listener and does nothing
 * when the listener is null.
 */
package app.sonic;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ParamCallback extends Lambda
implements Function1 {
    public final int callbackId;
    public final SonicAudioProcessor owner;

    public ParamCallback(SonicAudioProcessor sonicAudioProcessor, int callbackId) {
        super(1);
        this.callbackId = callbackId;
        this.owner = sonicAudioProcessor;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        SonicAudioProcessor sonicAudioProcessor = this.owner;
        switch (this.callbackId) {
            case 0:
                sonicAudioProcessor.setPitch(((Number)object).floatValue());
                return unit;
            default: {
                Function1 listener = sonicAudioProcessor.listener;
                if (listener != null) {
                    listener.invoke(object);
                }
                return unit;
            }
        }
    }
}
