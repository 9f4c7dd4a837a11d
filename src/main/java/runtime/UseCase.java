package runtime;

import app.async.ContextScope;
import kotlin.jvm.functions.Function1;
import tasks.Task;

/**
 * Java callers' form of {@link Task#launch} with the UI scope left out: the result is then handed
 * back in the view model's own scope, as the Kotlin callers pass it (launch(coroutineScope, params,
 * coroutineScope, onResult)).
 */
public final class UseCase {
    private UseCase() {
    }

    /** mask 4 marks the UI scope (the third parameter of launch) as left out. */
    public static void execute$default(Task task, ContextScope scope, Object params, Function1 onResult, int mask) {
        task.launch(scope, params, scope, onResult);
    }
}
