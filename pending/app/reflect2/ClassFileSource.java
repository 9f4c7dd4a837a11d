/*
 * Pairs a loaded Java class with a ClassHeader as a class source element, and derives from the
 * class both its ClassId and the path of its class file. Equality and hash code depend only on the
 * class, so two instances with different headers but the same class compare equal and hash alike.
 */
package app.reflect2;

import com.google.gson.internal.r_2;

import finders.ClassSourceElement;

import metadata.ClassHeader;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

import reflection.ClassIdLookup;

import regexmatch.StringsKt;

public final class ClassFileSource implements ClassSourceElement {

    public final Class javaClass;
    public final ClassHeader sourceElement;

    public ClassFileSource(Class javaClass, ClassHeader sourceElement) {
        this.javaClass = javaClass;
        this.sourceElement = sourceElement;
    }

    public final ClassId getClassId() {
        return ClassIdLookup.classIdOf(javaClass);
    }

    public final String getClassFilePath() {
        // Example: a class named a.b.Outer$Inner gives a/b/Outer$Inner.class, since only the dots
        // are replaced and the $ of a nested class is kept.
        return StringsKt.replace(javaClass.getName(), '.', '/') + ".class";
    }

    @Override
    public final boolean equals(final Object other) {
        if (other instanceof ClassFileSource) {
            Class otherClass = ((ClassFileSource) other).javaClass;
            return r_2.e(this.javaClass, otherClass);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return javaClass.hashCode();
    }

    @Override
    public final String toString() {
        return ClassFileSource.class.getName() + ": " + javaClass;
    }
}
