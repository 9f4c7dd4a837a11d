/*
 * Reaches members of kotlin-reflect's signature-enhancement classes by reflection: each method,
 * constructor or field is made accessible and then invoked or read, and any
 * ReflectiveOperationException is rethrown wrapped in an IllegalStateException. Lookups use the
 * getDeclared* calls, so a member must be declared on the exact class searched, either the
 * argument's runtime class or the named resolver class; an inherited member is not found.
 */
package kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.AbstractAnnotationTypeQualifierResolver;
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker;

/**
 * Reaches the private parts of kotlin-reflect's signature enhancement (AbstractSignatureParts'
 * private TypeAndDefaultQualifiers, SignatureParts' containerContext, the resolver's private
 * findAnnotation and protected enumArguments) for kotlin-reflect's own lambdas that R8 merged into
 * androidx.room.e_2. Each member is reached by reflection.
 */
public final class SignaturePartsInternals {
    private static final String TYPE_AND_DEFAULTS =
            "kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts$TypeAndDefaultQualifiers";

    private SignaturePartsInternals() {
    }

    private static Object call(Object owner, Class<?> type, String name, Class<?>[] types, Object... args) {
        try {
            Method method = type.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(owner, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** TypeAndDefaultQualifiers.type. */
    public static KotlinTypeMarker type(Object typeAndDefaults) {
        return (KotlinTypeMarker) call(typeAndDefaults, typeAndDefaults.getClass(), "getType", new Class<?>[0]);
    }

    /** TypeAndDefaultQualifiers.defaultQualifiers. */
    public static JavaTypeQualifiersByElementType defaultQualifiers(Object typeAndDefaults) {
        return (JavaTypeQualifiersByElementType) call(typeAndDefaults, typeAndDefaults.getClass(), "getDefaultQualifiers",
                new Class<?>[0]);
    }

    /** new TypeAndDefaultQualifiers(type, defaultQualifiers, typeParameterForArgument). */
    public static Object typeAndDefaultQualifiers(KotlinTypeMarker type, JavaTypeQualifiersByElementType defaults,
            TypeParameterMarker parameter) {
        try {
            Constructor<?> constructor = Class.forName(TYPE_AND_DEFAULTS).getDeclaredConstructor(KotlinTypeMarker.class,
                    JavaTypeQualifiersByElementType.class, TypeParameterMarker.class);
            constructor.setAccessible(true);
            return constructor.newInstance(type, defaults, parameter);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** SignatureParts.containerContext (a LazyJavaResolverContext). */
    public static Object containerContext(AbstractSignatureParts parts) {
        try {
            Field field = parts.getClass().getDeclaredField("containerContext");
            field.setAccessible(true);
            return field.get(parts);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The resolver's private findAnnotation(annotation, fqName): the meta-annotation of that name, or null. */
    public static Object findAnnotation(AbstractAnnotationTypeQualifierResolver resolver, AnnotationDescriptor annotation,
            FqName name) {
        return call(resolver, AbstractAnnotationTypeQualifierResolver.class, "findAnnotation",
                new Class<?>[] {Object.class, FqName.class}, annotation, name);
    }

    /** The resolver's enumArguments(annotation, onlyValue). */
    public static Iterable enumArguments(AbstractAnnotationTypeQualifierResolver resolver, Object annotation, boolean onlyValue) {
        return (Iterable) call(resolver, AbstractAnnotationTypeQualifierResolver.class, "enumArguments",
                new Class<?>[] {Object.class, boolean.class}, annotation, onlyValue);
    }
}
