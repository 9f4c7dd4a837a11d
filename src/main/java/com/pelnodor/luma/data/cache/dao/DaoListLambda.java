/*
 * Packs a DAO object, one argument and an integer kind into a single-argument function. Its invoke
 * takes a continuation and passes all three to a static method on a DAO implementation, and the
 * kind, fixed at construction, picks both the target class and the cast of the argument.
 */
package com.pelnodor.luma.data.cache.dao;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DaoListLambda implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public DaoListLambda(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object continuation) {
        int kind = this.kind;
        Object argument = this.argument;
        Object owner = this.owner;
        // Kinds 0 and 1 expect a List argument. Every other kind falls to the default and expects
        // a String, so a mismatched owner or argument throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                return MediaLibraryDao_Impl.listBlock((MediaLibraryDao_Impl) owner, (List) argument, (Continuation) continuation);
            case 1:
                return ProxyRenderedDao_Impl.listBlock((ProxyRenderedDao_Impl) owner, (List) argument, (Continuation) continuation);
            default:
                return RelationProjectDao_Impl.textBlock((RelationProjectDao_Impl) owner, (String) argument, (Continuation) continuation);
        }
    }
}
