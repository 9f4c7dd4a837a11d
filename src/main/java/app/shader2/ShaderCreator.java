/*
 * Loads GLSL source for each ShaderFiles key from the app's assets and caches the vertex and
 * fragment text as a ShaderPair in shaderCache. loadShader$loadShader reads the vertex asset, an
 * optional fragment header asset and the fragment asset. It XORs every byte with xorKey,
 * Base64-decodes the result, and prefixes both shaders with the versionFlag text when glslVersion
 * is at least 3.1. xorKey and glslVersion are read during each load, so they must be set before
 * loading starts. loadShadersAsync passes a ShaderInitLambda for this instance, plus the IO
 * dispatcher, to l3.x1.
 */
package app.shader2;

import android.content.Context;
import android.util.Log;

import app.audio.effect.AudioComponentFactory;
import kotlin.collections.ArraysKt;
import collections.CollectionUtils;
import collections.ListUtils;
import com.google.android.gms.internal.measurement.l3;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlinx.coroutines.sync.MutexKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.sync.Mutex;
import kotlin.text.Charsets;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Scanner;

public final class ShaderCreator {
    /**
     * Static, so one mutex is shared by all instances; it is created unlocked when the class
     * initializes.
     */
    public static final Mutex cachedDefault;
    public final Context context;
    /**
     * Holds 0.0 until something assigns it; while below 3.1, neither shader receives the version
     * prefix.
     */
    public double glslVersion;
    /**
     * Computed from AudioComponentFactory.ENTRY_12 on the first getValue call and reused
     * afterwards; its value is cast to String and used as prefix text.
     */
    public final Lazy versionFlag;
    /**
     * Maps each ShaderFiles key to its ShaderPair; loading the same key again replaces the earlier
     * entry.
     */
    public final LinkedHashMap shaderCache = new LinkedHashMap();
    /**
     * Every byte of all three assets is XORed with this one value before Base64 decoding.
     */
    public byte xorKey;

    static {
        Mutex mutex = MutexKt.Mutex(false);
        cachedDefault = mutex;
    }

    public ShaderCreator(Context context) {
        super();
        this.context = context;
        this.versionFlag = LazyKt.lazy(AudioComponentFactory.ENTRY_12);
    }

    public static final void loadShader$loadShader(ShaderCreator this$0, ShaderFiles key) {
        Context context = this$0.context;
        try {
            StringBuffer stringBuffer = new StringBuffer();
            // stringBuffer builds the final vertex source, starting with the version prefix when
            // one applies.
            if (this$0.glslVersion >= 3.1) {
                stringBuffer.append((String) this$0.versionFlag.getValue());
            }
            String vertexShaderFileName = key.getVertexShaderFileName();
            // Swaps the last extension for .dat, so "blur.vert" becomes "blur.dat"; a name with no
            // dot, such as "blur", is kept whole and becomes "blur.dat".
            String vertexAssetName = StringsKt.substringBeforeLast(vertexShaderFileName, ".", vertexShaderFileName).concat(".dat");
            String headerFragmentShaderFileName = key.getHeaderFragmentShaderFileName();
            String headerAssetName;
            if (headerFragmentShaderFileName != null) {
                headerAssetName = StringsKt.substringBeforeLast(headerFragmentShaderFileName, ".", headerFragmentShaderFileName).concat(".dat");
            } else {
                headerAssetName = null;
            }
            String fragmentShaderFileName = key.getFragmentShaderFileName();
            String fragmentAssetName = StringsKt.substringBeforeLast(fragmentShaderFileName, ".", fragmentShaderFileName).concat(".dat");
            Scanner vertexShaderScanner = new Scanner(context.getAssets().open(vertexAssetName));
            StringBuffer shaderStringBuffer = new StringBuffer();
            // nextLine strips line terminators, so the lines join into one unbroken Base64 string.
            // The basic decoder needs this because it rejects line separators.
            while (vertexShaderScanner.hasNextLine()) {
                shaderStringBuffer.append(vertexShaderScanner.nextLine());
            }
            vertexShaderScanner.close();
            // Asset contents are XOR-masked Base64: unmask each byte, then decode; a bad asset yields empty code.
            byte[] vertexBytes;
            try {
                Base64.Decoder decoder = Base64.getDecoder();
                String original = shaderStringBuffer.toString();
                byte[] maskedBytes = original.getBytes(Charsets.UTF_8);
                Iterable byteIterable = ArraysKt.asIterable(maskedBytes);
                ArrayList unmasked = new ArrayList(CollectionUtils.collectionSizeOrDefault(byteIterable, 10));
                for (Number number : (Iterable<Number>) byteIterable) {
                    byte c = number.byteValue();
                    unmasked.add(Byte.valueOf((byte) (this$0.xorKey ^ c)));
                }
                vertexBytes = decoder.decode(ListUtils.toByteArray(unmasked));
            } catch (Exception unused) {
                vertexBytes = new byte[0];
            }
            stringBuffer.append(new String(vertexBytes, Charsets.UTF_8));
            String vertexCode = stringBuffer.toString();
            // Both buffers are cleared and reused: stringBuffer now builds the fragment source,
            // and shaderStringBuffer holds the raw fragment asset text.
            stringBuffer.delete(0, stringBuffer.length());
            shaderStringBuffer.delete(0, shaderStringBuffer.length());
            if (this$0.glslVersion >= 3.1) {
                stringBuffer.append((String) this$0.versionFlag.getValue());
            }
            StringBuffer fragmentHeaderStringBuffer = new StringBuffer();
            // With no header file, the header buffer stays empty and decodes to zero bytes, so the
            // header contributes an empty string.
            if (headerAssetName != null) {
                Scanner shaderHeaderFragmentScanner = new Scanner(context.getAssets().open(headerAssetName));
                while (shaderHeaderFragmentScanner.hasNextLine()) {
                    fragmentHeaderStringBuffer.append(shaderHeaderFragmentScanner.nextLine());
                }
                shaderHeaderFragmentScanner.close();
            }
            Scanner fragmentShaderScanner = new Scanner(context.getAssets().open(fragmentAssetName));
            while (fragmentShaderScanner.hasNextLine()) {
                shaderStringBuffer.append(fragmentShaderScanner.nextLine());
            }
            fragmentShaderScanner.close();
            byte[] headerBytes;
            try {
                Base64.Decoder decoder2 = Base64.getDecoder();
                String original2 = fragmentHeaderStringBuffer.toString();
                byte[] maskedBytes2 = original2.getBytes(Charsets.UTF_8);
                Iterable byteIterable2 = ArraysKt.asIterable(maskedBytes2);
                ArrayList unmasked2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(byteIterable2, 10));
                for (Number number : (Iterable<Number>) byteIterable2) {
                    unmasked2.add(Byte.valueOf((byte) (number.byteValue() ^ this$0.xorKey)));
                }
                headerBytes = decoder2.decode(ListUtils.toByteArray(unmasked2));
            } catch (Exception unused) {
                headerBytes = new byte[0];
            }
            String fragmentHeaderCode = new String(headerBytes, Charsets.UTF_8);
            byte[] fragmentBytes;
            try {
                Base64.Decoder decoder3 = Base64.getDecoder();
                String original3 = shaderStringBuffer.toString();
                byte[] maskedBytes3 = original3.getBytes(Charsets.UTF_8);
                Iterable byteIterable3 = ArraysKt.asIterable(maskedBytes3);
                ArrayList unmasked3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(byteIterable3, 10));
                for (Number number : (Iterable<Number>) byteIterable3) {
                    unmasked3.add(Byte.valueOf((byte) (number.byteValue() ^ this$0.xorKey)));
                }
                fragmentBytes = decoder3.decode(ListUtils.toByteArray(unmasked3));
            } catch (Exception unused) {
                fragmentBytes = new byte[0];
            }
            String fragmentCode = new String(fragmentBytes, Charsets.UTF_8);
            // The fragment source is built in this order: optional version prefix, then header,
            // then fragment body.
            String fullFragmentCode = stringBuffer.append(fragmentHeaderCode).append(fragmentCode).toString();
            this$0.shaderCache.put(key, new ShaderPair(vertexCode, fullFragmentCode));
        } catch (IOException e) {
            Log.e("ShaderCreator", "Shader I/O exception while loading shader file " + key.name() + ": " + e.getMessage());
            throw new IllegalArgumentException("Shader I/O exception while loading shader file " + key.name() + ": "
                    + e.getMessage());
        }
    }

    public final Object loadShadersAsync(Continuation continuation) {
        // Returns whatever l3.x1 returns for this continuation; the ShaderInitLambda receives this
        // instance and null.
        return l3.x1(continuation, Dispatchers.getIO(), new ShaderInitLambda(this, null));
    }
}
