/*
 * Turns a ClassRequest's ClassId into a binary class name and loads it through the stored class
 * loader, wrapping the class as a ReflectJavaClass or returning null when no class comes back.
 */
package app.reflect2;

import com.google.gson.internal.r_2;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import naming.PackageFqName;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass;

import regexmatch.StringsKt;

import requests.ClassRequest;

public final class ClassLoaderFinder {

    public final ClassLoader classLoader;

    public ClassLoaderFinder(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public final ReflectJavaClass findClass(ClassRequest request) {
        ClassId classId = request.classId;

        PackageFqName packageFqName = classId.getPackageFqName();
        r_2.l(packageFqName, "classId.packageFqName");
        String str = StringsKt.replace(classId.getRelativeClassName().asString(), '.', '$');

        String fqName;
        // Example: package a.b with relative name Outer.Inner gives a.b.Outer$Inner; the root
        // package adds no prefix, so Outer.Inner alone gives Outer$Inner.
        if (!packageFqName.isRoot())
            fqName = packageFqName.asString() + "." + str;
        else fqName = str;

        Class clazz = r_2.m0(this.classLoader, fqName);
        return clazz != null ? new ReflectJavaClass(clazz) : null;
    }
}
