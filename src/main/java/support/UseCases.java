package support;

import app.async.ContextScope;
import kotlin.jvm.functions.Function1;
import runtime.UseCase;
import tasks.Task;

/** {@link UseCase#execute$default} under the name the settings dialogs use. */
public final class UseCases {
    private UseCases() {
    }

    public static void execute(Task task, ContextScope scope, Object params, Function1 onResult, int mask) {
        UseCase.execute$default(task, scope, params, onResult, mask);
    }
}
