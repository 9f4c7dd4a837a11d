package helpers;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinderKt;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

/**
 * Facade under the name the files use: build, listOf -> kotlin CollectionsKt; findKotlinClass -> kotlin-reflect
 * KotlinClassFinderKt.findKotlinClass.
 */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** CollectionsKt.build (seals a list builder) */
    public static List build(List builder) {
        return CollectionsKt.build(builder);
    }

    /** CollectionsKt.listOf(element) */
    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** KotlinClassFinderKt.findKotlinClass(ClassId) */
    public static KotlinJvmBinaryClass findKotlinClass(KotlinClassFinder finder, ClassId classId, MetadataVersion version) {
        return KotlinClassFinderKt.findKotlinClass(finder, classId, version);
    }
}
