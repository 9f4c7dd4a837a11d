/*
 * Builds a linked GL program from vertex and fragment source, leaves it in use, and records every
 * active attribute and uniform twice: in an array indexed by its GL index and in a map keyed by
 * its name. The constructor and compileShader throw GlException when compiling, linking or a GL
 * error check fails. Every call needs a GL context that is current on the calling thread.
 */
package app.media.core;

import android.opengl.GLES20;

import androidx.media3.common.util.GlUtil;

import java.util.HashMap;

public final class ShaderProgram {
    public final CodecDescriptor[] attributes;
    public final HashMap attributeMap;
    public final int program;
    public final HashMap uniformMap;
    public final androidx.media3.common.util.GlProgram.Uniform[] uniforms;

    public ShaderProgram(String str, String str2) throws GlException {
        int programId = GLES20.glCreateProgram();
        this.program = programId;
        GlUtil.checkGlError();
        compileShader(programId, GLES20.GL_VERTEX_SHADER, str);
        compileShader(programId, GLES20.GL_FRAGMENT_SHADER, str2);
        GLES20.glLinkProgram(programId);
        // The link status is read into a one-element array and must equal 1; otherwise the
        // program's info log goes into the exception message.
        int[] iArr = {0};
        GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, iArr, 0);
        boolean linked = iArr[0] == 1;
        GlUtil.checkGlException(linked, "Unable to link shader program: \n" + GLES20.glGetProgramInfoLog(programId));
        GLES20.glUseProgram(programId);
        this.attributeMap = new HashMap();
        int[] iArr2 = new int[1];
        GLES20.glGetProgramiv(programId, GLES20.GL_ACTIVE_ATTRIBUTES, iArr2, 0);
        this.attributes = new CodecDescriptor[iArr2[0]];
        for (int i2 = 0; i2 < iArr2[0]; i2++) {
            int i3 = this.program;
            int[] iArr3 = new int[1];
            // The longest active attribute name length sets the size of the buffer that receives
            // each name.
            GLES20.glGetProgramiv(i3, 35722, iArr3, 0);
            int i4 = iArr3[0];
            int[] iArr4 = new int[1];
            int[] iArr5 = new int[1];
            int[] iArr6 = new int[1];
            byte[] bArr = new byte[i4];
            GLES20.glGetActiveAttrib(i3, i2, i4, iArr4, 0, iArr5, 0, iArr6, 0, bArr, 0);
            // The name ends at the first zero byte, or at the end of the buffer if there is none;
            // a 16-byte buffer holding aPos followed by a zero gives a length of 4.
            int i5 = i4;
            int i6 = 0;
            while (true) {
                if (i6 >= i4) {
                    i6 = i5;
                    break;
                } else if (bArr[i6] == 0) {
                    break;
                } else {
                    i6++;
                }
            }
            String str3 = new String(bArr, 0, i6);
            // The location is looked up again by the extracted name rather than taken from the
            // index.
            CodecDescriptor codecDescriptor = new CodecDescriptor(str3, i2, GLES20.glGetAttribLocation(i3, str3));
            CodecDescriptor[] codecDescriptorArr = this.attributes;
            codecDescriptorArr[i2] = codecDescriptor;
            this.attributeMap.put(str3, this.attributes[i2]);
        }
        this.uniformMap = new HashMap();
        int[] iArr7 = new int[1];
        GLES20.glGetProgramiv(this.program, GLES20.GL_ACTIVE_UNIFORMS, iArr7, 0);
        this.uniforms = new androidx.media3.common.util.GlProgram.Uniform[iArr7[0]];
        for (int i7 = 0; i7 < iArr7[0]; i7++) {
            int i8 = this.program;
            int[] iArr8 = new int[1];
            GLES20.glGetProgramiv(i8, GLES20.GL_ACTIVE_UNIFORM_MAX_LENGTH, iArr8, 0);
            int[] iArr9 = {0};
            int i9 = iArr8[0];
            int[] iArr10 = new int[1];
            int[] iArr11 = new int[1];
            byte[] bArr2 = new byte[i9];
            // iArr9 receives the uniform's type, which is passed to the Uniform along with its
            // name and location.
            GLES20.glGetActiveUniform(i8, i7, i9, iArr10, 0, iArr11, 0, iArr9, 0, bArr2, 0);
            int i10 = i9;
            int i11 = 0;
            while (true) {
                if (i11 >= i9) {
                    i11 = i10;
                    break;
                } else if (bArr2[i11] == 0) {
                    break;
                } else {
                    i11++;
                }
            }
            String str4 = new String(bArr2, 0, i11);
            androidx.media3.common.util.GlProgram.Uniform uniform = new androidx.media3.common.util.GlProgram.Uniform(str4, GLES20.glGetUniformLocation(i8, str4), iArr9[0]);
            this.uniforms[i7] = uniform;
            this.uniformMap.put(str4, this.uniforms[i7]);
        }
        GlUtil.checkGlError();
    }

    public static void compileShader(int i2, int i3, String str) throws GlException {
        int shader = GLES20.glCreateShader(i3);
        GLES20.glShaderSource(shader, str);
        GLES20.glCompileShader(shader);
        int[] iArr = {0};
        GLES20.glGetShaderiv(shader, 35713, iArr, 0);
        // The compile status must equal 1; the failure message carries both the info log and the
        // full source.
        GlUtil.checkGlException(iArr[0] == 1, GLES20.glGetShaderInfoLog(shader) + ", source: " + str);
        // Deleting right after attaching only flags the shader, and GL keeps it while it stays
        // attached to the program.
        GLES20.glAttachShader(i2, shader);
        GLES20.glDeleteShader(shader);
        GlUtil.checkGlError();
    }

    public final int enableAttribute(String str) throws GlException {
        // An inactive or unknown name gives location -1, which GL rejects, so checkGlError reports
        // the failure instead of the method returning -1.
        int location = GLES20.glGetAttribLocation(this.program, str);
        GLES20.glEnableVertexAttribArray(location);
        GlUtil.checkGlError();
        return location;
    }
}
