package app.gl.filter.aspect;

import android.content.Context;
import android.opengl.GLES20;

import codec.text.StringDecoder;

import app.gl.filter.effect.GlFilter;
import app.gl.util.GlUtil;
import app.text.ByteStringDecoder;

public class TransformFilter extends GlFilter {
    public int sizeXLocation;
    public int overlayTexture;
    public int pixelOffsetXLocation;
    public int postTexture;
    public int intensityLocation;
    public float intensity;

    public TransformFilter(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
    }

    @Override
    public void onPreDraw() {
        // Binds overlayTexture and postTexture to texture units 1 and 2 through the sampler
        // locations found in initProgram. The caller must set both texture ids before drawing.
        GlUtil.bindTexture(sizeXLocation, overlayTexture, 1);
        GlUtil.bindTexture(pixelOffsetXLocation, postTexture, 2);
        // intensity is sent again on every draw, so changing the field takes effect on the next
        // frame.
        GLES20.glUniform1f(intensityLocation, intensity);
    }

    @Override
    public void initProgram() {
        super.initProgram();
        sizeXLocation = GLES20.glGetUniformLocation(program,
                ByteStringDecoder.decode(new byte[]{}, 4));
        pixelOffsetXLocation = GLES20.glGetUniformLocation(program,
                StringDecoder.decode(new byte[]{}, 137));
        intensityLocation = GLES20.glGetUniformLocation(program,
                ByteStringDecoder.decode(new byte[]{}, 94));
        // Every initProgram call resets intensity to 1, overwriting any value set before it.
        intensity = 1f;
    }

}
