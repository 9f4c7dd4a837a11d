package extensions;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import kotlin.sequences.Sequence;

/** Facade for androidx.core's ViewGroupKt under the name the files use: children -> ViewGroupKt.getChildren(viewGroup). */
public final class ViewGroupExtensions {
    private ViewGroupExtensions() {
    }

    public static Sequence<View> children(ViewGroup viewGroup) {
        return ViewGroupKt.getChildren(viewGroup);
    }
}
