package app.reflection;

import kotlin.reflect.jvm.internal.JvmFunctionSignature;
import kotlin.reflect.jvm.internal.JvmPropertySignature;
import kotlin.reflect.jvm.internal.RuntimeTypeMapper;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;

/**
 * Facade for kotlin-reflect's RuntimeTypeMapper under the shrunk name the files use:
 * c -> mapSignature, b -> mapPropertySignature.
 */
public final class a2_2 {
    private a2_2() {
    }

    /** RuntimeTypeMapper.mapSignature */
    public static JvmFunctionSignature c(FunctionDescriptor descriptor) {
        return RuntimeTypeMapper.INSTANCE.mapSignature(descriptor);
    }

    /** RuntimeTypeMapper.mapPropertySignature */
    public static JvmPropertySignature b(PropertyDescriptor descriptor) {
        return RuntimeTypeMapper.INSTANCE.mapPropertySignature(descriptor);
    }
}
