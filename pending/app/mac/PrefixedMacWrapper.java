/*
 * Verifies and computes MACs over the keys held in a PrimitiveSet. verifyMac splits the tag into a
 * five-byte prefix and the rest, and tries each entry listed under that prefix. If none accepts,
 * it tries each entry under ListFactory.rawPrefix with the whole tag, and throws "invalid MAC" if
 * that fails too. computeMac uses only the primary entry and puts its getIdentifier() bytes before
 * the MAC. LEGACY entries receive AudioEffect.concat(data, legacySuffix) in both methods.
 */
package app.mac;

import com.google.crypto.tink.internal.PrimitiveSet;

import app.crypto.MacPrimitive;
import app.crypto.PrimitiveEntry;
import app.media2.ListFactory;
import app.util.AudioEffect;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

import com.google.crypto.tink.proto.OutputPrefixType;

/**
 * MAC that dispatches to the keys of a primitive set, using the 5-byte tag
 * prefix to find the matching key.
 */
public final class PrefixedMacWrapper implements MacPrimitive {

    public final PrimitiveSet primitiveSet;
    /**
     * One zero byte, joined to the data for LEGACY entries both when computing and when verifying.
     */
    public final byte[] legacySuffix;

    public PrefixedMacWrapper(PrimitiveSet primitiveSet) {
        this.legacySuffix = new byte[] {(byte) 0};
        this.primitiveSet = primitiveSet;
    }

    @Override
    public final void verifyMac(final byte[] tag, final byte[] data) throws GeneralSecurityException {
        // Any tag of five bytes or fewer is rejected here, before either the prefixed or the raw
        // lookup runs.
        if (tag.length <= 5) {
            throw new GeneralSecurityException("tag too short");
        }
        // For a 21-byte tag, prefix is bytes 0 to 4 and macValue is the remaining 16 bytes; only
        // macValue reaches the prefixed entries.
        byte[] prefix = Arrays.copyOf(tag, 5);
        byte[] macValue = Arrays.copyOfRange(
                tag, 5, tag.length);
        for (PrimitiveEntry entry : (List<PrimitiveEntry>) primitiveSet.getPrimitive(prefix))  {
            try {
                if (entry.outputPrefixType.equals(OutputPrefixType.LEGACY)) {
                    ((MacPrimitive) entry.primitive).verifyMac(macValue, AudioEffect.concat(data, legacySuffix));
                } else {
                    ((MacPrimitive) entry.primitive).verifyMac(macValue, data);
                }
                // The first entry that verifies ends the call. A failing entry is logged, and the
                // loop moves on to the next entry with the same prefix.
                return;
            } catch (GeneralSecurityException e) {
                PrefixedMacWrapperFactory.logger.info("tag prefix matches a key, but cannot verify: " + e);
            }
        }
        // Let's try all raw keys.
        for (PrimitiveEntry entry : (List<PrimitiveEntry>) primitiveSet.getPrimitive(ListFactory.rawPrefix)) {
            // Raw entries get the full tag, prefix bytes included, and their failures are skipped
            // without logging.
            try {
                ((MacPrimitive) entry.primitive).verifyMac(tag, data);
                return;
            } catch (GeneralSecurityException e) {
                continue;
            }
        }
        throw new GeneralSecurityException("invalid MAC");
    }

    @Override
    public final byte[] computeMac(final byte[] data) throws GeneralSecurityException {
        // Only the primary entry produces tags, and its prefix type decides whether the plain data
        // or the suffixed data is MACed.
        if (((PrimitiveEntry) primitiveSet.getPrimary()).outputPrefixType.equals(OutputPrefixType.LEGACY)) {
            return AudioEffect.concat(
                    ((PrimitiveEntry) primitiveSet.getPrimary()).getIdentifier(),
                    ((MacPrimitive) ((PrimitiveEntry) primitiveSet.getPrimary()).primitive).computeMac(
                            AudioEffect.concat(data, legacySuffix)));
        } else {
            return AudioEffect.concat(
                    ((PrimitiveEntry) primitiveSet.getPrimary()).getIdentifier(),
                    ((MacPrimitive) ((PrimitiveEntry) primitiveSet.getPrimary()).primitive).computeMac(data));
        }
    }
}
