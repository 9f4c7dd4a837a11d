/*
 * Packs several unrelated roles into one class. Each constructor records its role in kind and
 * gives the shared fields listeners, tag, lock and level a role-specific meaning. In the kind 0
 * role, reached through getInstance, the class registers a connectivity receiver and keeps weak
 * references to network type listeners, and updateState pushes each changed value to them. Kind 2
 * formats prefixed log lines, kind 3 computes truncated HMAC tags, and kinds 4 and 5 run a
 * per-channel overlapping biquad filter. The instance methods and updateState cast the shared
 * fields, so each works only on an instance from the matching constructor.
 */
package app.media.core;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.upstream.experimental.ExperimentalBandwidthMeter;

import kotlin.collections.ArraysKt;
import audio.AudioChannelInfo;
import audio.AudioTrackInfo;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.CoroutineContext;
import crypto.CipherTransform;
import dispatch.ConnectivityReceiver;
import app.media.handler.DispatchRunnable;
import app.filter4.BiquadCoefficients;
import kotlinx.coroutines.flow.Flow;
import hmac.ThreadLocalMac;
import kotlin.ranges.IntRange;

import java.lang.ref.WeakReference;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class NetworkStateTracker implements CipherTransform {
    /**
     * Created lazily by getInstance and reused afterwards.
     */
    public static NetworkStateTracker tracker;

    /**
     * 0 connectivity, 1 stored values with a list, 2 logger, 3 HMAC, 4 and 5 audio filter, 6 flow
     * settings; processFrames branches on this value.
     */
    public final int kind;

    /**
     * Kind 0 weak listener list, kind 2 log prefix, kind 3 algorithm name, kinds 4 and 5
     * per-channel tail lengths.
     */
    public final Object listeners;

    /**
     * Kind 0 main-thread handler, kind 2 log tag, kind 3 thread-local Mac, kinds 4 and 5
     * per-channel tail samples.
     */
    public final Object tag;

    public final Object lock;
    /**
     * Kind 0 last network value, kind 2 lowest loggable priority, kind 3 MAC length in bytes,
     * kinds 4 and 5 channel count.
     */
    public int level;

    /**
     * Builds a logger: tags a and b become the prefix [a,b] followed by a space, and an empty
     * array gives no prefix.
     */
    public NetworkStateTracker(String str, String[] strArr) {
        String prefix;
        this.kind = 2;
        int length = strArr.length;
        if (length == 0) {
            prefix = "";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append('[');
            for (int i2 = 0; i2 < length; i2++) {
                String str2 = strArr[i2];
                if (sb.length() > 1) {
                    sb.append(",");
                }
                sb.append(str2);
            }
            sb.append("] ");
            prefix = sb.toString();
        }
        this.listeners = prefix;
        this.tag = str;
        this.lock = new com.google.android.gms.common.internal.GmsLogger(str);
        this.level = 2;
        // Probes priorities 2 to 7 (Log.VERBOSE to Log.ASSERT) and keeps the lowest one loggable
        // for the tag, or 8 if none is; if INFO is loggable but DEBUG is not, the result is 4.
        while (this.level <= 7 && !Log.isLoggable((String) this.tag, this.level)) {
            this.level++;
        }
    }

    /**
     * Kind 0 only. Cleared references are pruned first, and the listener is held weakly so the
     * tracker does not keep it alive. A DispatchRunnable carrying this tracker and the listener is
     * then posted to the main-thread handler.
     */
    public final void addListener(androidx.media3.common.util.NetworkTypeObserver.Listener meterListener) {
        CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) this.listeners;
        Iterator it = copyOnWriteArrayList.iterator();
        while (it.hasNext()) {
            WeakReference weakReference = (WeakReference) it.next();
            if (weakReference.get() == null) {
                copyOnWriteArrayList.remove(weakReference);
            }
        }
        copyOnWriteArrayList.add(new WeakReference(meterListener));
        ((Handler) this.tag).post(new DispatchRunnable(6, this, meterListener));
    }

    public final void debug(String str, Object... objArr) {
        // 3 is Log.DEBUG, so these messages print only when debug logging is enabled for the tag.
        if (this.level <= 3) {
            Log.d((String) this.tag, formatMessage(str, objArr));
        }
    }

    public final String formatMessage(String str, Object... objArr) {
        String formatted;
        // Without arguments the text is used as it is, so a literal percent sign is not read as a
        // format specifier.
        if (objArr.length > 0) {
            formatted = String.format(Locale.US, str, objArr);
        } else {
            formatted = str;
        }
        return ((String) this.listeners).concat(formatted);
    }

    public final void warn(String str, Object... objArr) {
        Log.w((String) this.tag, formatMessage(str, objArr));
    }

    @Override // crypto.CipherTransform
    public final byte[] transform(int i2, byte[] bArr) throws InvalidAlgorithmParameterException {
        // Here level holds the MAC length; for HMACSHA256 it is 32, so asking for 16 returns the
        // first 16 bytes and asking for 33 throws.
        if (i2 > this.level) {
            throw new InvalidAlgorithmParameterException("tag size too big");
        }
        Object obj = this.tag;
        ((Mac) ((ThreadLocal) obj).get()).update(bArr);
        // doFinal also resets this thread's Mac, ready for the next call on that thread.
        return Arrays.copyOf(((Mac) ((ThreadLocal) obj).get()).doFinal(), i2);
    }

    public NetworkStateTracker(int i2, String str, ArrayList arrayList, byte[] bArr) {
        this.kind = 1;
        this.level = i2;
        this.tag = str;
        this.listeners = arrayList == null ? Collections.emptyList() : Collections.unmodifiableList(arrayList);
        this.lock = bArr;
    }

    public NetworkStateTracker(int i2, CoroutineContext coroutineContext, BufferOverflow channelOption, Flow flow2) {
        this.kind = 6;
        this.tag = flow2;
        this.level = i2;
        this.listeners = channelOption;
        this.lock = coroutineContext;
    }

    /**
     * Kind 4: one empty tail array and one zero tail length per channel, the starting state for
     * processFrames.
     */
    public NetworkStateTracker(AudioTrackInfo audioTrackInfo, int i2) {
        this.kind = 4;
        this.lock = audioTrackInfo;
        this.level = i2;
        float[][] fArr = new float[i2][];
        for (int i3 = 0; i3 < i2; i3++) {
            fArr[i3] = new float[0];
        }
        this.tag = fArr;
        int i4 = this.level;
        Integer[] numArr = new Integer[i4];
        for (int i5 = 0; i5 < i4; i5++) {
            numArr[i5] = Integer.valueOf(0);
        }
        this.listeners = numArr;
    }

    public NetworkStateTracker(AudioChannelInfo audioChannelInfo, int i2) {
        this.kind = 5;
        this.lock = audioChannelInfo;
        this.level = i2;
        float[][] fArr = new float[i2][];
        for (int i3 = 0; i3 < i2; i3++) {
            fArr[i3] = new float[0];
        }
        this.tag = fArr;
        int i4 = this.level;
        Integer[] numArr = new Integer[i4];
        for (int i5 = 0; i5 < i4; i5++) {
            numArr[i5] = Integer.valueOf(0);
        }
        this.listeners = numArr;
    }

    public static void updateState(int value, NetworkStateTracker tracker) {
        synchronized (tracker.lock) {
            // Repeated values return early, so listeners hear only changes, and they are notified
            // outside the lock.
            if (tracker.level == value) {
                return;
            }
            tracker.level = value;
        }
        // The copy-on-write iterator walks a snapshot, so removing cleared references inside the
        // loop does not throw.
        Iterator it = ((CopyOnWriteArrayList) tracker.listeners).iterator();
        while (it.hasNext()) {
            WeakReference weakReference = (WeakReference) it.next();
            androidx.media3.common.util.NetworkTypeObserver.Listener listener = (androidx.media3.common.util.NetworkTypeObserver.Listener) weakReference.get();
            if (listener != null) {
                androidx.media3.common.util.NetworkTypeObserver.Listener meterListener = (androidx.media3.common.util.NetworkTypeObserver.Listener) listener;
                // The listener is the default or the experimental bandwidth meter's.
                meterListener.onNetworkTypeChanged(value);
            } else {
                ((CopyOnWriteArrayList) tracker.listeners).remove(weakReference);
            }
        }
    }

    /**
     * Synchronized on the class, so concurrent first calls still create one instance; later calls
     * ignore the context.
     */
    public static synchronized NetworkStateTracker getInstance(Context context) {
        if (tracker == null) {
            tracker = new NetworkStateTracker(context);
        }
        return tracker;
    }

    /**
     * Kind 3. Keys shorter than 16 bytes are rejected. Only the exact upper-case names HMACSHA1,
     * HMACSHA256, HMACSHA384 and HMACSHA512 are accepted; they set level to 20, 32, 48 or 64. The
     * final get creates the thread-local value for the constructing thread.
     */
    public NetworkStateTracker(String str, SecretKeySpec secretKeySpec) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException {
        this.kind = 3;
        this.tag = new ThreadLocalMac(this);
        this.listeners = str;
        this.lock = secretKeySpec;
        if (secretKeySpec.getEncoded().length < 16) {
            throw new InvalidAlgorithmParameterException("key size too small, need at least 16 bytes");
        }
        char algorithmIndex = 65535;
        switch (str) {
            case "HMACSHA1":
                algorithmIndex = 0;
                break;
            case "HMACSHA256":
                algorithmIndex = 1;
                break;
            case "HMACSHA384":
                algorithmIndex = 2;
                break;
            case "HMACSHA512":
                algorithmIndex = 3;
                break;
        }
        switch (algorithmIndex) {
            case 0:
                this.level = 20;
                break;
            case 1:
                this.level = 32;
                break;
            case 2:
                this.level = 48;
                break;
            case 3:
                this.level = 64;
                break;
            default:
                throw new NoSuchAlgorithmException("unknown Hmac algorithm: ".concat(str));
        }
        ((ThreadLocal) this.tag).get();
    }

    /**
     * Filters each channel with overlap: the saved tail from the previous call is prepended, the
     * filter runs over the joined buffer, and the output drops half the old tail at the front and
     * half the new tail at the back, using an inclusive range. With 8-sample blocks, the first
     * call returns joined samples 0 to 5 and keeps input samples 4 to 7; the second call joins 12
     * samples and returns samples 2 to 9.
     */
    public final float[][] processFrames(float[][] fArr, BiquadCoefficients biquadCoefficients) {
        Object obj = this.listeners;
        Object obj2 = this.tag;
        switch (this.kind) {
            case 4:
                int i2 = this.level;
                float[][] fArr2 = new float[i2][];
                for (int i3 = 0; i3 < i2; i3++) {
                    fArr2[i3] = new float[0];
                }
                for (int i4 = 0; i4 < this.level; i4++) {
                    float[] joined = ArraysKt.plus(((float[][]) obj2)[i4], fArr[i4]);
                    int length = fArr[i4].length;
                    // The new tail is the last half of this block, rounded down; a 5-sample block
                    // keeps its last 2 samples.
                    int length2 = fArr[i4].length / 2;
                    ((float[][]) obj2)[i4] = new float[length2];
                    for (int i5 = 0; i5 < length2; i5++) {
                        ((float[][]) obj2)[i4][i5] = fArr[i4][(length - length2) + i5];
                    }
                    biquadCoefficients.process(joined);
                    fArr2[i4] = ArraysKt.sliceArray(joined, new IntRange(((Integer[]) obj)[i4].intValue() / 2, joined.length - (length2 / 2) - 1));
                    ((Integer[]) obj)[i4] = Integer.valueOf(length2);
                }
                return fArr2;
            default:
                int i6 = this.level;
                float[][] fArr3 = new float[i6][];
                for (int i7 = 0; i7 < i6; i7++) {
                    fArr3[i7] = new float[0];
                }
                for (int i8 = 0; i8 < this.level; i8++) {
                    float[] joined2 = ArraysKt.plus(((float[][]) obj2)[i8], fArr[i8]);
                    int length3 = fArr[i8].length;
                    int length4 = fArr[i8].length / 2;
                    ((float[][]) obj2)[i8] = new float[length4];
                    for (int i9 = 0; i9 < length4; i9++) {
                        ((float[][]) obj2)[i8][i9] = fArr[i8][(length3 - length4) + i9];
                    }
                    biquadCoefficients.process(joined2);
                    fArr3[i8] = ArraysKt.sliceArray(joined2, new IntRange(((Integer[]) obj)[i8].intValue() / 2, joined2.length - (length4 / 2) - 1));
                    ((Integer[]) obj)[i8] = Integer.valueOf(length4);
                }
                return fArr3;
        }
    }

    /**
     * Kind 0: a main-thread handler, an empty weak listener list and level 0; the receiver
     * registered for connectivity changes is given this tracker.
     */
    public NetworkStateTracker(Context context) {
        this.kind = 0;
        this.tag = new Handler(Looper.getMainLooper());
        this.listeners = new CopyOnWriteArrayList();
        this.lock = new Object();
        this.level = 0;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new ConnectivityReceiver(this), intentFilter);
    }
}
