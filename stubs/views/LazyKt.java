package views;

import android.view.View;
import android.view.ViewGroup;
import androidx.core.view.ViewGroupKt;
import kotlin.sequences.Sequence;

/**
 * Facade for androidx.core.view.ViewGroupKt under the name the decompiled files use.
 */
public final class LazyKt {
    private LazyKt() {
    }

    /** androidx.core ViewGroup.children */
    public static Sequence<View> children(ViewGroup viewGroup) {
        return ViewGroupKt.getChildren(viewGroup);
    }
}
