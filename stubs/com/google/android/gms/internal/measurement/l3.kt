@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.measurement

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.internal.combineInternal
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Facade for the shrunk kotlinx.coroutines builders and operators that the decompiled files call
 * under this name. Blocks arrive as the app's SuspendLambda classes (Function2 of scope and
 * continuation) and are handed on as the suspend functions they are.
 */
object l3 {
    /** The posterize style filter mapper's provider ServiceProviderFactory reads (filtermapping.ComponentFactory(12)). */
    @JvmField
    val k = inject.InstanceProvider(filtermapping.ComponentFactory(12))

    /**
     * An app helper R8 merged under this name (PlaybackRenderer, VideoEncodeController): gives the
     * layer the video filters its play asset carries (the assets of its Video effects). The GL
     * drawing that would read them is a stand-in; the filters' own time ranges are not applied.
     */
    @JvmStatic
    fun w1(positionMs: Long, layer: app.render.filter.TransitionRenderer, playAsset: luma.media.PlayAsset) {
        layer.effects = playAsset.effectList.filterIsInstance<luma.media.Video>().flatMap { it.assets as List<Any?> }
    }

    /**
     * The counterpart of [w1] for a layer drawn without its asset's effects (images with effects
     * disabled, a track without a player): no filters and the identity transform.
     */
    @JvmStatic
    fun J(layer: app.render.filter.TransitionRenderer) {
        layer.effects = emptyList<Any?>()
        android.opengl.Matrix.setIdentityM(layer.transformMatrix, 0)
    }

    /** launch with Kotlin's default arguments (null context/start stand for the defaults). */
    @JvmStatic
    fun R0(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)

    /** launch */
    @JvmStatic
    fun Q0(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart, block: Any): Job =
        scope.launch(context, start, block as suspend CoroutineScope.() -> Unit)

    /** CoroutineScope(context) */
    @JvmStatic
    fun c(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** CoroutineScope.cancel(cause) */
    @JvmStatic
    fun q(scope: CoroutineScope, cause: CancellationException?) = scope.cancel(cause)

    /** CoroutineScope.ensureActive() */
    @JvmStatic
    fun N(scope: CoroutineScope) = scope.ensureActive()

    /** CoroutineContext.cancel() */
    @JvmStatic
    fun s(context: CoroutineContext) = context.cancel(null)

    /** CoroutineContext.cancelChildren() */
    @JvmStatic
    fun t(context: CoroutineContext) = context.cancelChildren(null)

    /** Job.cancel() */
    @JvmStatic
    fun r(job: Job) = job.cancel(null)

    /** SupervisorJob() */
    @JvmStatic
    fun d(): CompletableJob = SupervisorJob(null)

    /** delay(timeMillis), called from Kotlin. */
    @JvmStatic
    @JvmName("delaySuspend")
    suspend fun H(timeMillis: Long) = delay(timeMillis)

    /** delay(timeMillis) with the continuation passed by hand (the decompiled Java and Kotlin call it so); returns Unit or COROUTINE_SUSPENDED. */
    @JvmStatic
    fun H(timeMillis: Long, continuation: Continuation<Any?>): Any? {
        val call: suspend () -> Any? = { delay(timeMillis) }
        return call.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** Flow.flowOn(context) */
    @JvmStatic
    fun S(flow: Flow<*>, context: CoroutineContext): Flow<*> = flow.flowOn(context)

    /** Flow.launchIn(scope) */
    @JvmStatic
    fun S0(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)

    /** runBlocking(block) */
    @JvmStatic
    fun g1(block: Any): Any? = runBlocking(EmptyCoroutineContext, block as suspend CoroutineScope.() -> Any?)

    /** withContext(context, block), called from Kotlin. */
    @JvmStatic
    suspend fun <T> x1(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    /** withContext(context, block) as the decompiled Java calls it: continuation first; returns the result or COROUTINE_SUSPENDED. */
    @JvmStatic
    fun x1(continuation: Continuation<Any?>, context: CoroutineContext, block: Any): Any? {
        val call: suspend () -> Any? = { withContext(context, block as suspend CoroutineScope.() -> Any?) }
        return call.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** combine(flow1, flow2, flow3, transform) */
    @JvmStatic
    fun C(flow1: Flow<*>, flow2: Flow<*>, flow3: Flow<*>, transform: Any): Flow<*> =
        combine(flow1 as Flow<Any?>, flow2 as Flow<Any?>, flow3 as Flow<Any?>, transform as suspend (Any?, Any?, Any?) -> Any?)

    /** combineInternal(collector, flows, arrayFactory, transform) as the decompiled Java calls it: continuation first. */
    @JvmStatic
    fun D(continuation: Continuation<Any?>, arrayFactory: Function0<*>, transform: Any, collector: FlowCollector<*>, flows: Array<Flow<*>>): Any? {
        val call: suspend () -> Any? = {
            (collector as FlowCollector<Any?>).combineInternal<Any?, Any?>(flows as Array<Flow<Any?>>, arrayFactory as () -> Array<Any?>?,
                transform as suspend FlowCollector<Any?>.(Array<Any?>) -> Unit)
        }
        return call.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** coroutineScope(block) */
    @JvmStatic
    suspend fun F(block: Any): Any? = coroutineScope(block as suspend CoroutineScope.() -> Any?)

    /** Flow.debounce(timeoutMillis) */
    @JvmStatic
    fun G(flow: Flow<*>, timeoutMillis: Long): Flow<*> = flow.debounce(timeoutMillis)

    /** Flow.distinctUntilChanged() */
    @JvmStatic
    fun <T> K(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** Flow.distinctUntilChanged(areEquivalent) */
    @JvmStatic
    fun L(areEquivalent: Function2<*, *, *>, flow: Flow<*>): Flow<*> =
        (flow as Flow<Any?>).distinctUntilChanged(areEquivalent as (Any?, Any?) -> Boolean)

    /** Flow.firstOrNull(), called from Kotlin. */
    @JvmStatic
    @JvmName("firstOrNullSuspend")
    suspend fun <T> P(flow: Flow<T>): T? = flow.firstOrNull()

    /** Flow.firstOrNull() with the continuation passed by hand; returns the value or COROUTINE_SUSPENDED. */
    @JvmStatic
    fun P(flow: Flow<*>, continuation: Continuation<Any?>): Any? {
        val call: suspend () -> Any? = { flow.firstOrNull() }
        return call.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** Flow.onEach(action) */
    @JvmStatic
    fun U0(action: Any, flow: Flow<*>): Flow<*> = (flow as Flow<Any?>).onEach(action as suspend (Any?) -> Unit)

    /** EasyPermissions.hasPermissions */
    @JvmStatic
    fun I0(context: android.content.Context, perms: Array<String>): Boolean =
        pub.devrel.easypermissions.EasyPermissions.hasPermissions(context, *perms)

    /** EasyPermissions.requestPermissions of a built request */
    @JvmStatic
    fun e1(request: pub.devrel.easypermissions.PermissionRequest) =
        pub.devrel.easypermissions.EasyPermissions.requestPermissions(request)
}
