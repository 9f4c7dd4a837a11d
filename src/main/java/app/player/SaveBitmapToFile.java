/*
 * Coroutine body that writes a bitmap to disk. The target path joins the directory r_2.G returns
 * for the owner's context with the decimal text of fileName. It never suspends. invoke builds a
 * fresh copy through create, runs its body at once and returns Unit, and the saving itself is left
 * to ViewFinder.saveBitmap.
 */
package app.player;

import android.graphics.Bitmap;

import com.google.gson.internal.r_2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import ui.viewfinder.ViewFinder;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveBitmapToFile extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AudioFilterListener owner;
    /**
     * An int that becomes the file name through String.valueOf, so 42 writes a file named "42" in
     * that directory.
     */
    public final int fileName;
    public final Bitmap bitmap;

    public SaveBitmapToFile(AudioFilterListener owner, int fileName, Bitmap bitmap, Continuation $completion) {
        super(2, $completion);
        this.owner = owner;
        this.fileName = fileName;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance with the same owner, fileName and bitmap, bound to the
        // given continuation.
        return new SaveBitmapToFile(owner, fileName, bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The obj argument is cast to CoroutineScope, so invoke must be given a scope as its first
        // argument.
        SaveBitmapToFile invoke = (SaveBitmapToFile) create((CoroutineScope) obj, (Continuation) obj2);
        Unit instance = Unit.INSTANCE;
        invoke.invokeSuspend(instance);
        return instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows that failure before any file
        // work begins.
        ResultKt.throwOnFailure(result);
        File file = new File(r_2.G(owner.context).getAbsolutePath(), String.valueOf(fileName));
        String absolutePath = file.getAbsolutePath();
        // Guards against getAbsolutePath returning null before the path is handed to saveBitmap.
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        ViewFinder.saveBitmap(bitmap, absolutePath);
        return Unit.INSTANCE;
    }
}
