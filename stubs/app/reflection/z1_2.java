package app.reflection;

import kotlin.reflect.jvm.internal.ReflectionObjectRenderer;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * Facade for kotlin-reflect's ReflectionObjectRenderer under the shrunk name the files use:
 * a -> its renderer (DescriptorRenderer.FQ_NAMES_IN_TYPES), d -> renderType.
 */
public final class z1_2 {
    public static final DescriptorRenderer a = DescriptorRenderer.FQ_NAMES_IN_TYPES;

    private z1_2() {
    }

    /** ReflectionObjectRenderer.renderType */
    public static String d(KotlinType type) {
        return ReflectionObjectRenderer.INSTANCE.renderType(type);
    }
}
