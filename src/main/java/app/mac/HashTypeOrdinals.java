/*
 * Maps each HashType ordinal to a case number: 1 for SHA1, 2 for SHA256, 3 for SHA512, and the
 * array's default 0 for any other constant.
 */
package app.mac;

import com.google.crypto.tink.proto.HashType;

/**
 * Maps hash type ordinals to switch case indices.
 */
public abstract class HashTypeOrdinals {

    public static final int[] $SwitchMap$proto$maps$HashType = new int[HashType.values().length];

    static {
        // If a constant is missing from HashType at run time, NoSuchFieldError is thrown; catching
        // it skips that slot so the other entries still fill.
        try {
            $SwitchMap$proto$maps$HashType[HashType.SHA1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$proto$maps$HashType[HashType.SHA256.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$proto$maps$HashType[HashType.SHA512.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
