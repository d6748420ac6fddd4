package app.gl.filter.effect;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES30;

import codec.text.StringDecoder;

import app.gl.util.GlUtil;
import app.text.ByteStringDecoder;

/**
 * Samples a GL_TEXTURE_EXTERNAL_OES source with shaders read from assets and applies a 4x4 matrix
 * uniform taken from matrixBuffer on each draw.
 */
public class ExternalOesFilter extends GlFilter {
    /**
     * Set by the caller before drawing. glUniformMatrix4fv with a count of 1 reads 16 floats from
     * offset 0.
     */
    public float[] matrixBuffer;
    public int matrixLocation;

    public ExternalOesFilter(final Context context) {
        super(context,
                GlUtil.readAssetText(context, StringDecoder.decode(new byte[]{}, 230)),
                GlUtil.readAssetText(context, ByteStringDecoder.decode(new byte[]{}, 160)));
    }

    @Override
    public void onPreDraw() {
        // Column-major order is expected because transpose is false.
        GLES30.glUniformMatrix4fv(matrixLocation, 1, false , matrixBuffer, 0);
    }

    @Override
    public void initProgram() {
        super.initProgram();
        matrixLocation = GLES30.glGetUniformLocation(program, StringDecoder.decode(new byte[]{}, 40));
    }

    @Override
    public int getTextureTarget() {
        return GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    }

}
