package app.volume;

import com.pelnodor.luma.widget.ChainTextView;

import ol.n_2;

/**
 * Bound property reference on a ChainTextView. Kind 1 targets ellipsizeString, and every other
 * kind targets chainSeparator.
 */
public final class ChainTextPropertyRef extends n_2 {
    public final int kind;

    public ChainTextPropertyRef(Object obj, int i) {
        super(obj, i != 1 ? "chainSeparator" : "ellipsizeString", i != 1 ? "getChainSeparator()Ljava/lang/String;" : "getEllipsizeString()Ljava/lang/String;");
        this.kind = i;
    }

    // Writes the referenced property on the bound ChainTextView.
    public final void k(Object obj) {
        int i = this.kind;
        Object obj2 = this.w;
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
