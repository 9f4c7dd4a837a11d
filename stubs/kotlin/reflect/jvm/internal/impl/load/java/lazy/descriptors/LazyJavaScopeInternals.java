package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;

/**
 * Reads the private members of kotlin-reflect's LazyJavaClassMemberScope and LazyJavaPackageScope
 * that kotlin-reflect's own lambdas use (R8 merged those lambdas into androidx.room.e_2). Java code
 * outside those classes can't name private members, so each is read here by reflection; the
 * package-private FindClassRequest is read in its own package.
 */
public final class LazyJavaScopeInternals {
    private LazyJavaScopeInternals() {
    }

    private static Object field(Object owner, Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

    /** LazyJavaClassMemberScope.nestedClassIndex(). */
    public static Set<Name> nestedClassIndex(LazyJavaClassMemberScope scope) {
        return (Set<Name>) ((NotNullLazyValue) field(scope, LazyJavaClassMemberScope.class, "nestedClassIndex")).invoke();
    }

    /** LazyJavaClassMemberScope.generatedNestedClassNames(). */
    public static Set<Name> generatedNestedClassNames(LazyJavaClassMemberScope scope) {
        return (Set<Name>) ((NotNullLazyValue) field(scope, LazyJavaClassMemberScope.class, "generatedNestedClassNames")).invoke();
    }

    /** LazyJavaClassMemberScope.enumEntryIndex(). */
    public static Map enumEntryIndex(LazyJavaClassMemberScope scope) {
        return (Map) ((NotNullLazyValue) field(scope, LazyJavaClassMemberScope.class, "enumEntryIndex")).invoke();
    }

    public static ClassDescriptor ownerDescriptor(LazyJavaClassMemberScope scope) {
        return (ClassDescriptor) field(scope, LazyJavaClassMemberScope.class, "ownerDescriptor");
    }

    public static JavaClass jClass(LazyJavaClassMemberScope scope) {
        return (JavaClass) field(scope, LazyJavaClassMemberScope.class, "jClass");
    }

    /** The names of an enum entry's members: the scope's function names plus its variable names. */
    public static Function0 enumEntryMemberNames(LazyJavaClassMemberScope scope) {
        return () -> SetsKt.plus(scope.getFunctionNames(), (Iterable) scope.getVariableNames());
    }

    public static Collection searchMethodsByNameWithoutBuiltinMagic(LazyJavaClassMemberScope scope, Name name) {
        return (Collection) call(scope, LazyJavaClassMemberScope.class, "searchMethodsByNameWithoutBuiltinMagic",
                new Class<?>[] {Name.class}, name);
    }

    public static Collection searchMethodsInSupertypesWithoutBuiltinMagic(LazyJavaClassMemberScope scope, Name name) {
        return (Collection) call(scope, LazyJavaClassMemberScope.class, "searchMethodsInSupertypesWithoutBuiltinMagic",
                new Class<?>[] {Name.class}, name);
    }

    /** LazyJavaPackageScope's private metadataVersion. */
    public static MetadataVersion metadataVersion(LazyJavaPackageScope scope) {
        return (MetadataVersion) call(scope, LazyJavaPackageScope.class, "getMetadataVersion", new Class<?>[0]);
    }

    /** LazyJavaScope.c (protected getter). */
    public static kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext context(LazyJavaScope scope) {
        return scope.getC();
    }

    /** The package fragment that owns the scope (protected getter). */
    public static LazyJavaPackageFragment packageFragment(LazyJavaPackageScope scope) {
        return scope.getOwnerDescriptor();
    }

    /** Name of a LazyJavaPackageScope.FindClassRequest (a private class). */
    public static Name requestName(Object request) {
        return (Name) call(request, request.getClass(), "getName", new Class<?>[0]);
    }

    /** Java class of a LazyJavaPackageScope.FindClassRequest, or null. */
    public static JavaClass requestJavaClass(Object request) {
        return (JavaClass) call(request, request.getClass(), "getJavaClass", new Class<?>[0]);
    }

    private static final String LOOKUP = "kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope$KotlinClassLookupResult$";

    private static Object lookupInstance(String kind) {
        try {
            return Class.forName(LOOKUP + kind).getField("INSTANCE").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** LazyJavaPackageScope.KotlinClassLookupResult.NotFound (a private class). */
    public static Object lookupNotFound() {
        return lookupInstance("NotFound");
    }

    /** LazyJavaPackageScope.KotlinClassLookupResult.SyntheticClass. */
    public static Object lookupSyntheticClass() {
        return lookupInstance("SyntheticClass");
    }

    /** LazyJavaPackageScope.KotlinClassLookupResult.Found(descriptor). */
    public static Object lookupFound(ClassDescriptor descriptor) {
        try {
            java.lang.reflect.Constructor<?> constructor = Class.forName(LOOKUP + "Found").getDeclaredConstructor(ClassDescriptor.class);
            constructor.setAccessible(true);
            return constructor.newInstance(descriptor);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The descriptor of a Found result; null for any other result. */
    public static ClassDescriptor foundDescriptor(Object result) {
        if (!result.getClass().getName().equals(LOOKUP + "Found")) {
            return null;
        }
        return (ClassDescriptor) call(result, result.getClass(), "getDescriptor", new Class<?>[0]);
    }

    public static boolean isSyntheticClass(Object result) {
        return result.getClass().getName().equals(LOOKUP + "SyntheticClass");
    }

    public static boolean isNotFound(Object result) {
        return result.getClass().getName().equals(LOOKUP + "NotFound");
    }
}
