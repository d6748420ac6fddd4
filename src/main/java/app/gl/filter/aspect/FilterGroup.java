/*
 * Chains five GL filter stages into one effect: a two-texture pass makes a base texture, overlay
 * and lookup passes work from it, a post pass processes the lookup output, and a transform pass
 * combines the base with the overlay and post results. Later stages get earlier textures through
 * their overlayTexture and postTexture fields, which are set just before each draw. The overlay,
 * lookup and post stages get framebuffers at scale times the full size, while the first and last
 * stages run at full size. Sizing, framebuffer setup, release and destroy are forwarded to each
 * stage that is not null.
 */
package app.gl.filter.aspect;

import android.content.Context;

import java.nio.FloatBuffer;

import app.gl.util.GlUtil;
import app.gl.filter.effect.GlFilter;
import app.gl.render.core.video.filter.setup.FilterConfig;
import app.gl.render.core.video.filter.setup.FilterSetup;
import app.text.codec.xor.bytes.ByteStringDecoder;
import support.strings.StringDecoder;

public class FilterGroup extends GlFilter implements FilterSetup{
    /**
     * Factor applied to width and height for the overlay, lookup and post framebuffers; 0.5 turns
     * 1920x1080 into 960x540, and the int cast drops a half pixel, so 1081 becomes 540.
     */
    public float scale =0.5f;
    public TwoTextureFilter twoTextureFilter;
    public OverlayFilter overlayFilter;
    public SingleTextureFilter lookupFilter;
    public FilterGroup2 postFilter;
    public TransformFilter blendFilter;

    public FilterGroup(Context context) {
        super(context, null, null);
        twoTextureFilter = new TwoTextureFilter(context);
        overlayFilter = new OverlayFilter(this.context);
        // The lookup and transform stages are each built from a decoded label plus an asset's
        // text, read once here when the group is constructed.
        lookupFilter = new SingleTextureFilter(this.context, ByteStringDecoder.decode(new byte[]{}, 211),
                GlUtil.readAssetText(this.context, ByteStringDecoder.decode(new byte[]{}, 190)));
        postFilter = new FilterGroup2(this.context);
        blendFilter = new TransformFilter(this.context, ByteStringDecoder.decode(new byte[]{}, 160),
                GlUtil.readAssetText(this.context, StringDecoder.decode(new byte[]{}, 0)));
    }

    @Override
    public boolean drawToScreen(int inputTexture, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        // -1 marks a missing input texture; nothing is drawn and false is reported.
        if (inputTexture == -1) {
            return false;
        }
        int origin = twoTextureFilter.drawToFramebuffer(inputTexture, vertexBuffer, textureBuffer);
        int textureOverlay;
        // Without an overlay stage, the base texture stands in as the overlay input for the later
        // stages.
        if (overlayFilter != null) {
            textureOverlay = overlayFilter.drawToFramebuffer(origin, vertexBuffer, textureBuffer);
        } else {
            textureOverlay = origin;
        }
        int currentTexture;
        if (lookupFilter != null) {
            // Assigned before the draw call, since the field would otherwise still hold the
            // texture from the previous frame.
            lookupFilter.overlayTexture = textureOverlay;
            currentTexture = lookupFilter.drawToFramebuffer(origin, vertexBuffer, textureBuffer);
        } else {
            currentTexture = textureOverlay;
        }
        // With no post stage, the base texture, not the lookup result, goes to the blend as
        // postTexture, the same choice drawToFramebuffer makes.
        int postTexture = postFilter != null ? postFilter.drawToFramebuffer(currentTexture, vertexBuffer, textureBuffer) : origin;
        if (blendFilter != null) {
            blendFilter.overlayTexture = textureOverlay;
            blendFilter.postTexture = postTexture;
            // Only the transform pass draws to the screen and its result is returned; without it
            // the earlier passes still render offscreen and the method returns false.
            return blendFilter.drawToScreen(origin, vertexBuffer, textureBuffer);
        }
        return false;
    }

    @Override
    public int drawToFramebuffer(int inputTexture, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        if (inputTexture == -1) {
            // Hands -1 back unchanged, so a caller chaining filters keeps the no-texture marker.
            return inputTexture;
        }
        // every stage samples the base texture; earlier outputs are passed in as extra inputs
        int origin = twoTextureFilter.drawToFramebuffer(inputTexture, vertexBuffer, textureBuffer);
        int textureOverlay;
        if (overlayFilter != null) {
            textureOverlay = overlayFilter.drawToFramebuffer(origin, vertexBuffer, textureBuffer);
        } else {
            textureOverlay = origin;
        }
        int current;
        if (lookupFilter != null) {
            lookupFilter.overlayTexture = textureOverlay;
            current = lookupFilter.drawToFramebuffer(origin, vertexBuffer, textureBuffer);
        } else {
            current = textureOverlay;
        }
        int postTexture;
        if (postFilter != null) {
            postTexture = postFilter.drawToFramebuffer(current, vertexBuffer, textureBuffer);
            // The post result becomes the returned texture if no blend stage follows.
            current = postTexture;
        } else {
            postTexture = origin;
        }
        if (blendFilter != null) {
            blendFilter.overlayTexture = textureOverlay;
            blendFilter.postTexture = postTexture;
            current = blendFilter.drawToFramebuffer(origin, vertexBuffer, textureBuffer);
        }
        // The result is the output of the last stage that ran: blend, else post, else lookup, else
        // overlay, else base.
        return current;
    }

    @Override
    public void setOutputSize(int width, int height) {
        // Only stores sizes, all at full size: the first, lookup and blend stages get their fields
        // set directly, while overlay and post go through their own setOutputSize.
        this.outputWidth = width;
        this.outputHeight = height;
        if (twoTextureFilter != null) {
            twoTextureFilter.outputWidth = width;
            twoTextureFilter.outputHeight = height;
        }
        if(overlayFilter != null) {
            overlayFilter.setOutputSize(width, height);
        }
        if (lookupFilter != null) {
            lookupFilter.outputWidth = width;
            lookupFilter.outputHeight = height;
        }
        if (postFilter != null) {
            postFilter.setOutputSize(width, height);
        }
        if (blendFilter != null) {
            blendFilter.outputWidth = width;
            blendFilter.outputHeight = height;
        }
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        if (twoTextureFilter != null) {
            twoTextureFilter.onOutputSizeChanged(width, height);
        }
        if (overlayFilter != null) {
            // Overlay and post stages are told the scaled size; the other three get the full size.
            overlayFilter.onOutputSizeChanged((int)(width *scale),(int) (height * scale));
        }
        if (lookupFilter != null) {
            lookupFilter.onOutputSizeChanged(width, height);
        }
        if (postFilter != null) {
            postFilter.onOutputSizeChanged((int)(width *scale),(int) (height * scale));
        }
        if (blendFilter != null) {
            blendFilter.onOutputSizeChanged(width, height);
        }
    }

    @Override
    public void initFramebuffers(int fboWidth, int fboHeight) {
        // The group's own framebuffers are set up first, then each stage's.
        super.initFramebuffers(fboWidth, fboHeight);
        if (twoTextureFilter != null) {
            twoTextureFilter.initFramebuffers(fboWidth, fboHeight);
        }
        if (overlayFilter != null) {
            overlayFilter.initFramebuffers((int)(fboWidth *scale),(int) (fboHeight * scale));
        }
        if (lookupFilter != null) {
            // The lookup framebuffer uses the scaled size here, while its onOutputSizeChanged call
            // receives the full size.
            lookupFilter.initFramebuffers((int)(fboWidth *scale),(int) (fboHeight * scale));
        }
        if (postFilter != null) {
            postFilter.initFramebuffers((int)(fboWidth *scale),(int) (fboHeight * scale));
        }
        if (blendFilter != null) {
            blendFilter.initFramebuffers(fboWidth, fboHeight);
        }
    }

    @Override
    public void releaseFramebuffers() {
        super.releaseFramebuffers();
        if (twoTextureFilter != null) {
            twoTextureFilter.releaseFramebuffers();
        }
        if (overlayFilter != null) {
            overlayFilter.releaseFramebuffers();
        }
        if (lookupFilter != null) {
            lookupFilter.releaseFramebuffers();
        }
        if (postFilter != null) {
            postFilter.releaseFramebuffers();
        }
        if (blendFilter != null) {
            blendFilter.releaseFramebuffers();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (twoTextureFilter != null) {
            twoTextureFilter.destroy();
            // Each field is nulled after destroy, so later sizing, setup and release calls skip
            // that stage.
            twoTextureFilter =null;
        }
        if (overlayFilter != null) {
            overlayFilter.destroy();
            overlayFilter=null;
        }
        if (lookupFilter != null) {
            lookupFilter.destroy();
            lookupFilter=null;
        }
        if (postFilter != null) {
            postFilter.destroy();
            postFilter=null;
        }
        if (blendFilter != null) {
            blendFilter.destroy();
            blendFilter=null;
        }
    }

    @Override
    public void setConfig(FilterConfig config) {
        // Only the first and last stages take intensities from the config; the other stages keep
        // their current settings.
        if (twoTextureFilter != null) {
            twoTextureFilter.intensity = config.textureIntensity;
        }
        if (blendFilter != null) {
            blendFilter.intensity = config.blendIntensity;
        }
    }
}
