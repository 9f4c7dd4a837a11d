/*
 * Observer that forwards each ExportViewState it receives to the render method of a
 * DiffDispatcher. Index 0 and every other index run identical code in every method, so the index
 * does not change behaviour. As a FunctionAdapter it exposes a FunctionReference to the
 * dispatcher's render. equals and hashCode compare and hash that reference, so two observers
 * wrapping the same dispatcher count as equal.
 */
package app.projectlist.bindings;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import app.exportimport.ExportViewState;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReference;
import kotlin.Function;
import app.viewmodel.DiffDispatcher;

public final class StateRenderObserver implements Observer, FunctionAdapter {
    public final int index;
    public final DiffDispatcher presenter;

    public StateRenderObserver(DiffDispatcher diffDispatcher, int i) {
        this.index = i;
        this.presenter = diffDispatcher;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                render((ExportViewState) obj);
                break;
            default:
                render((ExportViewState) obj);
                break;
        }
    }

    @Override
    public final Function getFunctionDelegate() {
        switch (this.index) {
            case 0:
                return new FunctionReference(1, this.presenter, DiffDispatcher.class, "render", "render(Ljava/lang/Object;)V", 0);
            default:
                return new FunctionReference(1, this.presenter, DiffDispatcher.class, "render", "render(Ljava/lang/Object;)V", 0);
        }
    }

    public final void render(ExportViewState exportViewState) {
        ExportViewState p0 = exportViewState;
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(p0, "p0");
                this.presenter.render(p0);
                break;
            default:
                Intrinsics.checkNotNullParameter(p0, "p0");
                this.presenter.render(p0);
                break;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.index) {
            case 0:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter)
                        ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate()) : false;
            default:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter)
                        ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate()) : false;
        }
    }

    @Override
    public final int hashCode() {
        int iHashCode;
        switch (this.index) {
            case 0:
                iHashCode = getFunctionDelegate().hashCode();
                break;
            default:
                iHashCode = getFunctionDelegate().hashCode();
                break;
        }
        return iHashCode;
    }
}
