/*
 * Kotlin one-argument function object that forwards a clicked CustomFont to the adapter's
 * onFontSelected callback and returns Unit.
 */
package app.fontpicker;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.data.cache.model.title.CustomFont;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FontClickAction extends Lambda implements Function1 {
    public final FontListAdapter adapter;

    public FontClickAction(FontListAdapter fontListAdapter) {
        // Arity 1 matches the single CustomFont argument of invoke.
        super(1);
        this.adapter = fontListAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        CustomFont customFont = (CustomFont) obj;
        Intrinsics.checkNotNullParameter(customFont, "it");
        this.adapter.onFontSelected.invoke(customFont);
        return Unit.INSTANCE;
    }
}
