/*
 * Holder that pairs a StorageManager with the class-finder object; both are assigned once in the
 * constructor and exposed as public final fields.
 */
package app.reflect2;

import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

import util.RenameProjectDialogHolder;

public final class ReflectionContext {

    public final StorageManager storageManager;
    public final RenameProjectDialogHolder classFinder;

    public ReflectionContext(StorageManager storageManager, RenameProjectDialogHolder classFinder) {
        this.storageManager = storageManager;
        this.classFinder = classFinder;
    }
}
