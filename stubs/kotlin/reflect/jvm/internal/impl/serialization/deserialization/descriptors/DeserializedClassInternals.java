package kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors;

import java.lang.reflect.Field;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;

/**
 * Reads DeserializedClassDescriptor.EnumEntryClassDescriptors (a package-private class with private
 * fields) for kotlin-reflect's own enum-entry lambda that R8 merged into androidx.room.e_2, and
 * builds that lambda's annotation loader.
 */
public final class DeserializedClassInternals {
    private DeserializedClassInternals() {
    }

    private static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The proto of the enum entry of that name, or null. */
    public static ProtoBuf.EnumEntry enumEntryProto(Object enumEntries, Name name) {
        return (ProtoBuf.EnumEntry) ((Map) field(enumEntries, "enumEntryProtos")).get(name);
    }

    /** The lazily computed member names shared by every enum entry of the class. */
    public static NotNullLazyValue enumMemberNames(Object enumEntries) {
        return (NotNullLazyValue) field(enumEntries, "enumMemberNames");
    }

    /** The annotations of one enum entry, loaded from its proto when first asked for. */
    public static Function0 enumEntryAnnotations(DeserializedClassDescriptor descriptor, ProtoBuf.EnumEntry proto) {
        return () -> CollectionsKt.toList(descriptor.getC().getComponents().getAnnotationAndConstantLoader()
                .loadEnumEntryAnnotations(descriptor.getThisAsProtoContainer$deserialization(), proto));
    }
}
