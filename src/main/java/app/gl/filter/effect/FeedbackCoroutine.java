/*
 * Holds the reciprocal width and height uniforms used by FilterGroup2's passes.
 */
package app.gl.filter.effect;

import android.content.Context;
import android.opengl.GLES20;

import codec.text.StringDecoder;

import app.gl.util.GlUtil;
import app.text.ByteStringDecoder;

public class FeedbackCoroutine extends GlFilter {
    public int heightLocation;
    public int widthLocation;
    public float width;
    public float height;
    /**
     * Numerator of both uniforms, so with scale 2 and width 1080 the width uniform is 2/1080.
     */
    public float scale = 1.0f;

    public FeedbackCoroutine(final Context context) {
        super(context,
                GlUtil.readAssetText(context, ByteStringDecoder.decode(new byte[]{}, 78)),
                GlUtil.readAssetText(context, StringDecoder.decode(new byte[]{}, 96)));
    }

    @Override
    public void initProgram() {
        super.initProgram();
        widthLocation = GLES20.glGetUniformLocation(program, StringDecoder.decode(new byte[]{}, 202));
        heightLocation = GLES20.glGetUniformLocation(program, StringDecoder.decode(new byte[]{}, 120));
    }

    /**
     * Stores both sizes and sends scale divided by each one, which is one output pixel in texture
     * coordinates at scale 1. A zero size sends 0 instead of dividing, so an axis passed as 0 gets
     * no offset. initProgram must run first so the uniform locations are set.
     */
    public void updateAspect(final float updateWidth, final float updateHeight) {
        width = updateWidth;
        height = updateHeight;
        if (width != 0) {
            setFloatUniform(widthLocation, scale / width);
        }
        else {
            setFloatUniform(widthLocation, 0);
        }
        if (height != 0) {
            setFloatUniform(heightLocation, scale / height);
        }
        else {
            setFloatUniform(heightLocation, 0);
        }
    }

    /**
     * Lets callers supply their own shader sources instead of the asset pair loaded by the other
     * constructor.
     */
    public FeedbackCoroutine(final Context context, final String vertexShader, final String fragmentShader) {
        super(context, vertexShader, fragmentShader);
    }
}
