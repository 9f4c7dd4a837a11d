/*
 * Forwards one argument to a callback of the owning ImportProjectWindow picked by kind. Kind 0
 * sends an ExportImportModel to onItemSelected, 1 sends an int to onNavigationItemClick, and every
 * other kind sends a String to onSearchQuery. The result is always Unit.
 */
package app.ui.importlist;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PanelCallbacks extends Lambda implements Function1 {
    public final int kind;
    public final ImportProjectWindow owner;

    public PanelCallbacks(ImportProjectWindow importProjectWindow, int kind) {
        super(1);
        this.kind = kind;
        this.owner = importProjectWindow;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int id = this.kind;
        ImportProjectWindow importProjectWindow = this.owner;
        switch (id) {
            case 0:
                // A mismatched argument type throws ClassCastException at the cast, and a null
                // model or query fails the non-null check.
                ExportImportModel it = (ExportImportModel) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                importProjectWindow.getOnItemSelected().invoke(it);
                return unit;
            case 1:
                // Unboxing a null throws NullPointerException; a Long or Double is narrowed by
                // intValue.
                int it2 = ((Number) obj).intValue();
                importProjectWindow.getOnNavigationItemClick().invoke(it2);
                return unit;
            default:
                String it3 = (String) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                importProjectWindow.getOnSearchQuery().invoke(it3);
                return unit;
        }
    }
}
