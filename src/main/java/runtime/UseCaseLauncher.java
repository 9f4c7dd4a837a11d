package runtime;

import app.async.ContextScope;
import kotlin.jvm.functions.Function1;
import tasks.Task;

/** UserFilterAction's name of {@link UseCase#execute$default}: the result comes back in the view model's scope. */
public final class UseCaseLauncher {
    private UseCaseLauncher() {
    }

    /** mask 4 marks the UI scope (the third parameter of launch) as left out. */
    public static void launch(Task task, ContextScope scope, Object params, Function1 onResult, int mask) {
        UseCase.execute$default(task, scope, params, onResult, mask);
    }
}
