package proto.maps;

import com.google.crypto.tink.shaded.protobuf.c0_2;

/**
 * Maps each enum constant's ordinal to a fixed case number 1 to 7, so a switch over the enum keeps
 * working if the enum's declaration order changes.
 */
public abstract class MessageMethodSwitchMap {
    public static final int[] $SwitchMap$com$google$crypto$tink$shaded$protobuf$c0_2 = new int[c0_2.values().length];

    static {
        try {
            $SwitchMap$com$google$crypto$tink$shaded$protobuf$c0_2[c0_2.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$crypto$tink$shaded$protobuf$c0_2[c0_2.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$crypto$tink$shaded$protobuf$c0_2[c0_2.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$crypto$tink$shaded$protobuf$c0_2[c0_2.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$crypto$tink$shaded$protobuf$c0_2[c0_2.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$crypto$tink$shaded$protobuf$c0_2[c0_2.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$crypto$tink$shaded$protobuf$c0_2[c0_2.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
