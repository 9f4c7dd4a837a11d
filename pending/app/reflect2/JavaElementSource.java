/*
 * Wraps a reflected Java element as a source element, with an attach that does nothing and a
 * toString that prefixes the element's own text with this class's name.
 */
package app.reflect2;

import com.google.gson.internal.r_2;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaElement;

public final class JavaElementSource implements SourceElement {

    public final ReflectJavaElement javaElement;

    public JavaElementSource(ReflectJavaElement javaElement) {
        r_2.m(javaElement, "javaElement");
        this.javaElement = javaElement;
    }

    @Override
    public final void attach() { }

    @Override
    public final String toString() {
        return JavaElementSource.class.getName() + ": " + javaElement;
    }
}
