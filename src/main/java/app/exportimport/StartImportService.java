/*
 * ExportAction wrapping a raw List; equals and hashCode use the List's own element-wise contract.
 */
package app.exportimport;

import kotlin.jvm.internal.Intrinsics;

import app.render.filter.FilterUtils;

import java.util.List;

public final class StartImportService extends ExportAction {
    public final List params;

    public StartImportService(List list) {
        this.params = list;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartImportService)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.params, ((StartImportService) obj).params)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.params.hashCode();
    }

    public String toString() {
        // FilterUtils.appendListAndString puts the list's text between the prefix and ")".
        return FilterUtils.appendListAndString(new StringBuilder("StartImportService(params="), this.params, ")");
    }
}
