package app.export.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Kotlin default-argument lambda under the shrinker's name: T is projects.ProjectListAdapter's default item
 * action (the adapter is built without one: `new ProjectListAdapter()`), which does nothing.
 */
public final class ProjectSourceItems implements Function1<Object, Unit> {
    public static final ProjectSourceItems T = new ProjectSourceItems();

    @Override
    public Unit invoke(Object item) {
        return Unit.INSTANCE;
    }
}
