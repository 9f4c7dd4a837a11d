/*
 * Resolves class names and ClassIds to ClassFinderResult objects by loading classes through one
 * fixed class loader. findByClassId and findByJavaClass each build a binary class name and funnel
 * into findClassByName, which wraps the loaded class in a source from SourceFactory and returns
 * null when either the load or the factory gives null.
 */
package app.reflect2;

import caches.ClassCache;

import com.google.gson.internal.r_2;

import factory.SourceFactory;

import finders.ClassFinder;
import finders.ClassFinderResult;

import javasource.JavaClassSource;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import naming.PackageFqName;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass;

import regexmatch.StringsKt;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;

public final class ClassIdResolver implements ClassFinder {

    public final ClassLoader classLoader;
    public final ClassCache cache;

    public ClassIdResolver(ClassLoader classLoader) {
        this.classLoader = classLoader;
        cache = new ClassCache();
    }

    public final ClassFinderResult findClassByName(String name) {
        // A null from r_2.m0 ends the lookup with a null result, so callers must handle null
        // rather than expect an exception.
        Class clazz = r_2.m0(classLoader, name);
        if (clazz != null) {
            ClassFileSource source = SourceFactory.create(clazz);
            if (source != null)
                return new ClassFinderResult(source);
        }
        return null;
    }

    public final kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder.Result findByClassId(ClassId classId, MetadataVersion jvmMetadataVersion) {
        r_2.m(classId, "classId");
        r_2.m(jvmMetadataVersion, "jvmMetadataVersion");

        String name;
        PackageFqName packageFqName = classId.getPackageFqName();
        // Nested classes need $ separators in a binary name: relative name Outer.Inner in package
        // a.b becomes a.b.Outer$Inner.
        String str = StringsKt.replace(classId.getRelativeClassName().asString(), '.', '$');
        // A root package would otherwise leave a leading dot, so the converted relative name is
        // used alone.
        if (!packageFqName.isRoot()) {
            name = packageFqName + "." + str;
        } else {
            name = str;
        }

        return this.findClassByName(name);
    }

    public final ClassFinderResult findByJavaClass(JavaClassSource javaClass, MetadataVersion jvmMetadataVersion) {
        r_2.m(javaClass, "javaClass");
        r_2.m(jvmMetadataVersion, "jvmMetadataVersion");
        // The cast assumes the source is a ReflectJavaClass; any other JavaClassSource type fails
        // here with ClassCastException.
        return this.findClassByName(((ReflectJavaClass) javaClass).getFqName().asString());
    }
}
