/*
 * Receives values from a flow and turns each one into a UI event on the editor view model.
 * Throwables are logged, then sent as a ShowError holding both a mapped form and the raw
 * throwable. Info messages become a ShowMessage with their title and text. The kind fixed at
 * construction decides which branch every emitted value takes, and emit never suspends.
 */
package app.diagnostics;

import app.error.ErrorMapper;
import app.module.FeatureModule;
import app.log.PresentationModule;
import app.model.InfoMessage;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/* Kind 0 collects errors, any other kind collects info messages. */
public final class ResultCollector implements FlowCollector<Object> {
    public final int kind;
    public final EditorViewModel viewModel;

    public ResultCollector(EditorViewModel editorViewModel, int i) {
        this.kind = i;
        this.viewModel = editorViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        EditorViewModel editorViewModel = this.viewModel;
        switch (i) {
            case 0:
                Throwable th = (Throwable) obj;
                FeatureModule featureModule = PresentationModule.INSTANCE;
                String message = th.getMessage();
                if (message == null) {
                    // A throwable without a message is logged with an empty string, so the log
                    // call always gets non-null text.
                    message = "";
                }
                featureModule.log(message, th);
                // The view model's errorHandler is cast to ErrorMapper to map the throwable, and
                // the original throwable travels alongside the mapped value.
                editorViewModel.sendEvent(new ShowError(((ErrorMapper) editorViewModel.errorHandler).map(th), th));
                return unit;
            default:
                // Any other element type throws ClassCastException here, so a nonzero kind must
                // only collect a flow of InfoMessage.
                InfoMessage infoMessage = (InfoMessage) obj;
                editorViewModel.sendEvent(new ShowMessage(infoMessage.title, infoMessage.message));
                return unit;
        }
    }
}
