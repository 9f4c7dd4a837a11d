/*
 * Applies each value a flow emits to a FontPickerPopup, and mode, fixed at construction, picks
 * how. Mode 0 hands a FontSelectEvent's font to onFontSelect and then dismisses the popup. Mode 1
 * submits a list to the adapter, and any other mode refreshes one adapter row. Modes other than 0
 * need the adapter, which the popup's constructor sets.
 */
package app.fontpicker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

import java.util.List;

public final class FontPickerCollector implements FlowCollector {

    public final int mode;
    public final FontPickerPopup fontPicker;

    public FontPickerCollector(
        final FontPickerPopup fontPicker, final int i) {
        mode            = i;
        this.fontPicker = fontPicker;
    }

    @Override
    public final Object emit(Object obj, final Continuation continuation) {
        final Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                // Other value types pass through untouched in mode 0.
                if (obj instanceof FontSelectEvent) {
                    fontPicker.getOnFontSelect().invoke(((FontSelectEvent) obj).customFont);
                    fontPicker.dismiss();
                }
                break;
            }
            case 1: {
                final ListAdapter listAdapter = fontPicker.adapter;
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                listAdapter.submitList((List) obj);
                break;
            }
            default: {
                // Example: an emitted 3 rebinds only row 3, and the null payload asks for a full
                // rebind of that row.
                final int intValue = ((Number) obj).intValue();
                final RecyclerView.Adapter adapter = fontPicker.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adapter.notifyItemRangeChanged(intValue, 1, null);
                break;
            }
        }
        return unit;
    }
}
