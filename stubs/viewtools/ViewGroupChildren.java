package viewtools;

import android.view.View;
import android.view.ViewGroup;
import androidx.core.view.ViewGroupKt;
import kotlin.sequences.Sequence;

/** Facade for the obfuscated androidx.core-ktx helper the files name viewtools.ViewGroupChildren: ViewGroup.children. */
public final class ViewGroupChildren {
    private ViewGroupChildren() {
    }

    public static Sequence<View> childrenOf(ViewGroup viewGroup) {
        return ViewGroupKt.getChildren(viewGroup);
    }
}
