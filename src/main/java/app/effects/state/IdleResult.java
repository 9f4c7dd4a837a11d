/*
 * Stateless singleton DecodeResult; EffectProcessor.onResult takes no action on it.
 */
package app.effects.state;

public final class IdleResult extends DecodeResult {
    public static final IdleResult INSTANCE = new IdleResult();
}
