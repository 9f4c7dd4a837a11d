/*
 * Compiles a ShaderPair's vertex and fragment sources and links them into a GLES20 program whose
 * id ends up in programId. The constructor calls compileShader twice and then links. Every failure
 * is logged and swallowed, leaving programId at 0, so callers test for 0 rather than catch. The
 * GLES calls need a current GL context on the calling thread.
 */
package app.shader2;

import android.opengl.GLES20;
import android.util.Log;

public final class ShaderProgram {
    public int programId;
    /**
     * Scratch slot shared by the compile and link status queries; each query overwrites it.
     */
    public final int[] status = new int[1];

    public ShaderProgram(String prefix, ShaderPair shader) {
        // Both ids start at 0 so that, when a compile throws, the finally block deletes nothing
        // real; GL ignores glDeleteShader(0).
        int vertexShaderId = 0, fragmentShaderId = 0;
        try {
            vertexShaderId = compileShader(GLES20.GL_VERTEX_SHADER, prefix, shader.vertexShader);
            fragmentShaderId = compileShader(GLES20.GL_FRAGMENT_SHADER, prefix, shader.fragmentShader);

             programId = GLES20.glCreateProgram();

            if (programId == 0) {
                Log.e("ShaderCreator", "Error creating a shader program");
                throw new IllegalStateException("Can't create a shader program");
            }

            GLES20.glAttachShader(programId, vertexShaderId);
            GLES20.glAttachShader(programId, fragmentShaderId);
            GLES20.glLinkProgram(programId);

            GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, status, 0);
            // GL_TRUE is 1, so any other link status counts as a failure.
            if (status[0] != 1) {
                String logError = GLES20.glGetProgramInfoLog(programId);
                GLES20.glDeleteProgram(programId);
                programId = 0;
                Log.e("Shader link error: %s " + prefix, logError);
                throw new IllegalStateException("Shader link error: " + prefix + logError);
            }
        } catch (Exception ex) {
            // failures are only logged; the caller sees the program id as it was left
            Log.e(ex.getMessage(), "Error create a shader program");
        } finally {
            // shader objects are no longer needed once linked; attached ones are freed with the program
            GLES20.glDeleteShader(vertexShaderId);
            GLES20.glDeleteShader(fragmentShaderId);
        }
    }

    public final int compileShader(int shaderType, String prefix, String code) {
        int shaderId = GLES20.glCreateShader(shaderType);
        if(shaderId == 0) {
            Log.e("ShaderCreator", "Failed to create a shader");
            throw new IllegalStateException("Failed to create a shader");
        }

        GLES20.glShaderSource(shaderId, code);
        GLES20.glCompileShader(shaderId);

        GLES20.glGetShaderiv(shaderId, GLES20.GL_COMPILE_STATUS, status, 0);

        if(status[0] == 0) {
            final String error = GLES20.glGetShaderInfoLog(shaderId);
            // The failed shader is deleted here and its id never returned, so the caller's local
            // stays 0 and the finally block cannot delete it a second time.
            GLES20.glDeleteShader(shaderId);

            Log.e("Shader compile error: %s name=" + prefix, error);
            throw new IllegalStateException("Shader compile error name=" + prefix );
        }

        return shaderId;
    }
}
