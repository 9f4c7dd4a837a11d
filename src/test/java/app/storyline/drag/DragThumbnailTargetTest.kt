package app.storyline.drag

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import com.bumptech.glide.RequestBuilder
import com.google.gson.internal.r_2
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The thumbnail of a dragged clip: the storyline asks Glide for a bitmap of the clip, sized to the
 * storyline items (as ClipThumbnailLoader does for a title), into a DrawableAwaitTarget; the loaded
 * bitmap reaches the drag thread waiting on the target's condition.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DragThumbnailTargetTest {

    @Test
    fun theLoadedThumbnailReachesTheWaitingDragThread() {
        val context = RuntimeEnvironment.getApplication()
        val bitmap = Bitmap.createBitmap(24, 12, Bitmap.Config.ARGB_8888)
        val holder = Ref.ObjectRef<Any?>()
        val lock = ReentrantLock()
        val condition = lock.newCondition()
        var woken = false
        val waiter = thread {
            lock.lock()
            try {
                woken = condition.await(60, TimeUnit.SECONDS)
            } finally {
                lock.unlock()
            }
        }
        // Lets the waiter take the lock and wait before the load starts.
        val deadline = System.currentTimeMillis() + 60_000
        while (!lock.run { lock(); try { hasWaiters(condition) } finally { unlock() } } && System.currentTimeMillis() < deadline) Thread.sleep(10)

        // The loader's request is raw (RequestBuilder of any resource), as ClipThumbnailLoader's is.
        @Suppress("UNCHECKED_CAST")
        val request = r_2.o0(context).asBitmap().load(bitmap).override(24, 12) as RequestBuilder<Any>
        request.into(DrawableAwaitTarget(holder, lock, condition))
        // Glide decodes off the main thread and delivers on it.
        while (holder.element == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        waiter.join(60_000)

        assertNotNull("no thumbnail delivered", holder.element)
        val thumbnail = holder.element as Bitmap
        assertTrue(thumbnail.width == 24 && thumbnail.height == 12)
        assertTrue("the waiting drag thread was not woken", woken)
    }
}
