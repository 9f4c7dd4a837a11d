package runtime;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Facade for kotlin.jvm.internal.PropertyReference1Impl, which the property-reference classes extend under
 * this name: they call a (owner class, name, signature) constructor, which the real class has only with a
 * flags argument (0 for a member property), and override the one-receiver get.
 */
public class PropertyReference extends PropertyReference1Impl {
    public PropertyReference(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
