package app.proxy

import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaCrypto
import android.os.IBinder
import android.view.Surface
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaCodec
import java.util.Collections
import java.util.WeakHashMap

/**
 * The device's link between a decoder's output surface and an encoder's input surface, which Robolectric's codecs
 * lack: an encoder's input surface is a surface of its own; a decoder configured onto it hands each rendered output
 * buffer to the encoder as one input frame, and the encoder's end of input stream queues its end of stream.
 */
@Implements(MediaCodec::class)
class DeviceCodecSurface : ShadowMediaCodec() {
    @RealObject lateinit var codec: MediaCodec
    private var outputSurface: Surface? = null

    @Implementation
    protected fun createInputSurface(): Surface = Surface(SurfaceTexture(0)).also { encoders[it] = codec }

    @Implementation
    override fun native_configure(keys: Array<String>?, values: Array<Any>?, surface: Surface?, crypto: MediaCrypto?,
            descramblerBinder: IBinder?, flags: Int) {
        outputSurface = surface
        super.native_configure(keys, values, surface, crypto, descramblerBinder, flags)
    }

    @Implementation
    override fun releaseOutputBuffer(index: Int, render: Boolean) {
        val encoder = outputSurface?.let { encoders[it] }
        if (render && encoder != null) {
            val frame = codec.getOutputBuffer(index)!!.let { ByteArray(it.remaining()).also { bytes -> it.get(bytes) } }
            queue(encoder, frame, 0)
        }
        super.releaseOutputBuffer(index, render)
    }

    @Implementation
    protected fun signalEndOfInputStream() = queue(codec, ByteArray(0), MediaCodec.BUFFER_FLAG_END_OF_STREAM)

    private fun queue(encoder: MediaCodec, frame: ByteArray, flags: Int) {
        var index = encoder.dequeueInputBuffer(0)
        while (index < 0) { Thread.sleep(1); index = encoder.dequeueInputBuffer(0) }
        encoder.getInputBuffer(index)!!.put(frame)
        encoder.queueInputBuffer(index, 0, frame.size, 0, flags)
    }

    companion object {
        private val encoders: MutableMap<Surface, MediaCodec> = Collections.synchronizedMap(WeakHashMap())
    }
}
