/*
 * Helpers for OpenGL ES 3.0 rendering on Android: packing floats into buffers GL can read, loading
 * asset text and images, binding textures to samplers, compiling shaders and logging GL errors.
 * compileShader calls checkError right after creating the shader. Every GLES30 call here needs a
 * GL context current on the calling thread.
 */
package app.gl.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES30;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import app.common.codec.ByteStringCodec;
import app.common.text.ByteArrayTextReaderC;
import lib.codec.StringDecoder;

public class GlUtil {
    /**
     * The static block fills this with the 4x4 identity, and every caller shares this one array,
     * so callers must copy it rather than write into it.
     */
    public static final float[] identityMatrix = new float[16];

    static {
        Matrix.setIdentityM(identityMatrix, 0);
        StringDecoder.decode(new byte[]{}, 225);
    }

    public static FloatBuffer toFloatBuffer(float[] values) {
        // Four bytes per float, so 8 values need 32 bytes; the buffer is direct so GL can read it
        // from native memory.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(values.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
        floatBuffer.put(values);
        ((Buffer) floatBuffer).position(0);
        return floatBuffer;
    }

    /**
     * Returns the asset's lines with a decoded separator appended after every line, the last
     * included, or null when the asset cannot be opened or reading fails; IOExceptions are
     * printed, not thrown.
     */
    public static String readAssetText(Context context, String path) {
        StringBuilder builder = null;
        BufferedReader reader = null;
        InputStream stream = null;

        try {
            stream = context.getResources().getAssets().open(path);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (stream != null) {
            try {
                reader = new BufferedReader(new InputStreamReader(stream));

                builder = new StringBuilder();

                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }

                    builder.append(line);
                    builder.append(StringDecoder.decode(new byte[]{}, 183));
                }

                reader.close();
                return builder.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Creates one texture name, uploads the decoded asset image into it and returns the name; when
     * glGenTextures yields 0 the upload is skipped and a RuntimeException is thrown.
     */
    public static int loadTexture(Context context, String path) {
        int[] textures = new int[1];
        GLES30.glGenTextures(textures.length, textures, 0);
        if (textures[0] != 0) {
            // reading the field runs GlConstants' static initializer
            int flags = GlConstants.DEFAULT_FLAGS;
            AssetManager assets = context.getResources().getAssets();
            Bitmap bitmap = null;

            try {
                InputStream stream = assets.open(path);
                bitmap = BitmapFactory.decodeStream(stream);
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // 3553 is GL_TEXTURE_2D; 10240 and 10241 are the magnification and minification
            // filters, set to 9729, GL_LINEAR; 10242 and 10243 are the S and T wrap modes, set to
            // 33071, GL_CLAMP_TO_EDGE.
            GLES30.glBindTexture(3553, textures[0]);
            GLES30.glTexParameterf(3553, 10240, 9729.0F);
            GLES30.glTexParameterf(3553, 10241, 9729.0F);
            GLES30.glTexParameterf(3553, 10242, 33071.0F);
            GLES30.glTexParameterf(3553, 10243, 33071.0F);
            // Uploads mip level 0, with format and type taken from the bitmap; recycling
            // afterwards frees the bitmap pixels because GL keeps its own copy.
            GLUtils.texImage2D(3553, 0, bitmap, 0);
            bitmap.recycle();
        }

        if (textures[0] == 0) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 29));
        }
        return textures[0];
    }

    /**
     * Reads and clears one pending GL error flag and logs it after the operation name in hex, so
     * 1282 is logged as 502; any other queued flags remain for later calls.
     */
    public static void checkError(String operation) {
        int error = GLES30.glGetError();
        if (error != 0) {
            String message = ByteArrayTextReaderC.newBuilder(operation)
                    .append(ByteStringCodec.decode(new byte[]{}, 179)).append(Integer.toHexString(error)).toString();
            Log.e(StringDecoder.decode(new byte[]{}, 201), message);
        }
    }

    /**
     * Units 0 to 31 map to 33984, GL_TEXTURE0, plus the unit, so unit 2 activates 33986; the
     * sampler uniform receives the unit index, not the texture id.
     */
    public static void bindTexture(int uniformLocation, int textureId, int unit) {
        if (unit <= 31) {
            GLES30.glActiveTexture(33984 + unit);
            GLES30.glBindTexture(3553, textureId);
            GLES30.glUniform1i(uniformLocation, unit);
        } else throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 153));
    }

    /**
     * Returns the compiled shader name, or 0 when GL_COMPILE_STATUS (35713) reports failure, after
     * logging the info log and deleting the shader; callers must check for 0.
     */
    public static int compileShader(int type, String source) {
        int shader = GLES30.glCreateShader(type);
        checkError(StringDecoder.decode(new byte[]{}, 211) + type);
        GLES30.glShaderSource(shader, source);
        GLES30.glCompileShader(shader);
        int[] status = new int[1];
        GLES30.glGetShaderiv(shader, 35713, status, 0);
        if (status[0] == 0) {
            String tag = ByteStringCodec.decode(new byte[]{}, 199);
            StringBuilder builder = new StringBuilder();
            ByteArrayTextReaderC.appendDecoded(new byte[]{}, 220, builder, type);
            Log.e(tag, builder.append(StringDecoder.decode(new byte[]{}, 1)).toString());
            Log.e(StringDecoder.decode(new byte[]{}, 115),
                    StringDecoder.decode(new byte[]{}, 158) + GLES30.glGetShaderInfoLog(shader));
            GLES30.glDeleteShader(shader);
            shader = 0;
        }
        return shader;
    }
}
