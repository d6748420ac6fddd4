/*
 * Extends GlFilter with one extra texture. initProgram runs the superclass setup first, then looks
 * up a uniform location in the inherited program. onPreDraw binds overlayTexture, which callers
 * assign, to that location using unit number 1.
 */
package app.gl.filter.aspect;

import android.content.Context;
import android.opengl.GLES30;

import app.gl.filter.effect.GlFilter;
import app.gl.util.GlUtil;

import strings.runtime.StringDecoder;

public class SingleTextureFilter extends GlFilter {
    public int overlayTexture;
    public int baseTextureLoc;

    public SingleTextureFilter(Context context, String vertex, String fragment) {
        super(context, vertex, fragment);
    }

    @Override
    public void onPreDraw() {
        GlUtil.bindTexture(baseTextureLoc, overlayTexture, 1);
    }

    @Override
    public void initProgram() {
        super.initProgram();

        baseTextureLoc = GLES30.glGetUniformLocation(program,
                StringDecoder.decode(new byte[]{}, 156));
    }

}
