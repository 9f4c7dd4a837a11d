package ol;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Facade for the shrunk kotlin.jvm.internal.PropertyReference1Impl that the property-reference
 * classes extend under this name: they call a (owner class, name, signature) constructor, which
 * the real class has only with a flags argument (0 for a member property).
 */
public class t_2 extends PropertyReference1Impl {
    public t_2(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
