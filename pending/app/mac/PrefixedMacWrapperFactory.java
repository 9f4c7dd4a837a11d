/*
 * Reports MacPrimitive as both its input and output class, and wraps a given PrimitiveSet in a new
 * PrefixedMacWrapper on each create call. Its static logger receives the messages
 * PrefixedMacWrapper writes when a key that matches the tag prefix fails to verify.
 */
package app.mac;

import com.google.crypto.tink.internal.PrimitiveSet;

import app.crypto.MacPrimitive;
import app.crypto.PrimitiveSetWrapper;

import java.util.logging.Logger;

/**
 * Wraps a primitive set of MAC keys into a single MAC primitive.
 */
public final class PrefixedMacWrapperFactory implements PrimitiveSetWrapper {
    public static final Logger logger =
        Logger.getLogger(PrefixedMacWrapperFactory.class.getName());

    @Override
    public final Class<MacPrimitive> getPrimitiveClass() {
        return MacPrimitive.class;
    }

    @Override
    public final Class<MacPrimitive> getInputPrimitiveClass() {
        return MacPrimitive.class;
    }

    @Override
    public final MacPrimitive create(final PrimitiveSet primitiveSet) {
        return new PrefixedMacWrapper(primitiveSet);
    }
}
