/*
 * Wraps a Java annotation as a source element; attach does nothing, so the object only carries the
 * annotation for callers to read.
 */
package app.reflect2;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

import java.lang.annotation.Annotation;

public final class AnnotationSource implements SourceElement {

    public final Annotation annotation;

    public AnnotationSource(Annotation annotation) {
        this.annotation = annotation;
    }

    @Override
    public final void attach() { }
}
