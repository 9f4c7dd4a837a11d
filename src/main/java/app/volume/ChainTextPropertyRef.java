/*
 * A mutable property reference bound to one ChainTextView receiver. It names either the view's
 * chain separator or its ellipsize string. The kind given at construction picks the property name
 * and getter signature, and set writes through the matching setter.
 */
package app.volume;

import com.pelnodor.luma.widget.ChainTextView;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

public final class ChainTextPropertyRef extends MutablePropertyReference0Impl {
    public final int kind;

    public ChainTextPropertyRef(Object obj, int i) {
        // Kind 1 names ellipsizeString; every other value names chainSeparator.
        super(obj, ChainTextView.class, i != 1 ? "chainSeparator" : "ellipsizeString", i != 1 ? "getChainSeparator()Ljava/lang/String;" : "getEllipsizeString()Ljava/lang/String;", 0);
        this.kind = i;
    }

    // Writes the referenced property on the bound ChainTextView.
    public final void set(Object obj) {
        int i = this.kind;
        Object obj2 = this.receiver;
        // Kind 0 calls setChainSeparator and every other kind calls setEllipsizeString. A value
        // that is not a String throws ClassCastException.
        switch (i) {
            case 0:
                ((ChainTextView) obj2).setChainSeparator((String) obj);
                break;
            default:
                ((ChainTextView) obj2).setEllipsizeString((String) obj);
                break;
        }
    }
}
