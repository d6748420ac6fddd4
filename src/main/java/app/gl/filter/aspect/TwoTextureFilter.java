/*
 * Drives a shader that takes two textures and three float uniforms. The constructor passes a
 * decoded string and the text GlUtil.readAssetText returns to GlFilter. initProgram then finds
 * five uniform locations, loads both textures and sets default values. onPreDraw pushes the
 * textures and the current float fields to the shader, and destroy deletes both textures.
 */
package app.gl.filter.aspect;

import android.content.Context;
import android.opengl.GLES30;

import app.gl.filter.effect.GlFilter;
import app.gl.util.GlUtil;
import app.support.text.codec.bytes.ByteStringDecoder;

import strings.runtime.StringDecoder;

public class TwoTextureFilter extends GlFilter {
    public int baseTextureLoc;
    public int overlayTextureLoc;
    public int contrastLoc;
    public int brightnessLoc;
    public int intensityLoc;

    /**
     * These values are read on every onPreDraw, so a change made after initProgram shows at the
     * next call.
     */
    public float contrast;
    public float brightness;
    public float intensity;

    public int baseTexture;
    public int overlayTexture;

    public TwoTextureFilter(Context context) {
        super(context, StringDecoder.decode(new byte[]{}, 103), GlUtil.readAssetText(context, StringDecoder.decode(new byte[]{}, 104)));
    }

    @Override
    public void onPreDraw() {
        // 绑定纹理到不同的纹理单元
        GlUtil.bindTexture(baseTextureLoc, baseTexture, 1);
        GlUtil.bindTexture(overlayTextureLoc, overlayTexture, 2);

        // 设置shader里的uniform变量
        GLES30.glUniform1f(contrastLoc, contrast);
        GLES30.glUniform1f(brightnessLoc, brightness);
        GLES30.glUniform1f(intensityLoc, intensity);
    }

    @Override
    public void initProgram() {
        super.initProgram();
        // The lookups use the inherited program handle, so they must follow super.initProgram.
        baseTextureLoc = GLES30.glGetUniformLocation(program, ByteStringDecoder.decode(new byte[]{}, 32));
        overlayTextureLoc = GLES30.glGetUniformLocation(program, ByteStringDecoder.decode(new byte[]{}, 243));
        contrastLoc = GLES30.glGetUniformLocation(program, ByteStringDecoder.decode(new byte[]{}, 250));
        brightnessLoc = GLES30.glGetUniformLocation(program, StringDecoder.decode(new byte[]{}, 81));
        intensityLoc = GLES30.glGetUniformLocation(program, ByteStringDecoder.decode(new byte[]{}, 115));
        // The two texture handles are created here and are the same ones destroy deletes later.
        baseTexture = GlUtil.loadTexture(context, StringDecoder.decode(new byte[]{}, 235));
        overlayTexture = GlUtil.loadTexture(context, ByteStringDecoder.decode(new byte[]{}, 186));
        // Defaults are assigned on every initProgram call, replacing any values set on the fields
        // before it.
        contrast = 1.040816f;
        brightness = 0.01960784f;
        intensity = 1.0f;
    }

    @Override
    public void destroy() {
        super.destroy();
        // 删除纹理
        int[] textures = {baseTexture, overlayTexture};
        // The count 2 matches the length of the array, so both handles created in initProgram are
        // deleted after the superclass cleanup.
        GLES30.glDeleteTextures(2, textures, 0);
    }
}
