/*
 * Adapts one argument to one of three callbacks on the owning ImportMediaWindow, chosen by kind.
 * Kind 0 passes an ExportImportModel to onItemSelected, 1 passes an index to
 * onNavigationItemClick, and any other kind passes a search string to onSearchQuery. Every call
 * returns Unit.
 */
package app.ui.importlist;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExportCallbacks extends Lambda implements Function1 {
    public final int kind;
    public final ImportMediaWindow owner;

    public ExportCallbacks(ImportMediaWindow importMediaWindow, int kind) {
        super(1);
        this.kind = kind;
        this.owner = importMediaWindow;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int id = this.kind;
        ImportMediaWindow importMediaWindow = this.owner;
        switch (id) {
            case 0:
                // The argument must match the kind: a value of another type fails the cast with
                // ClassCastException, and a null fails the parameter check.
                ExportImportModel it = (ExportImportModel) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                importMediaWindow.getOnItemSelected().invoke(it);
                return unit;
            case 1:
                // Any Number is accepted and truncated to int, so 2L or 2.7 both forward 2.
                int it2 = ((Number) obj).intValue();
                importMediaWindow.getOnNavigationItemClick().invoke(it2);
                return unit;
            default:
                String it3 = (String) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                importMediaWindow.getOnSearchQuery().invoke(it3);
                return unit;
        }
    }
}
