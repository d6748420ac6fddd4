/*
 * Runs a frame through two FeedbackCoroutine passes in sequence, with the first pass's output
 * texture becoming the second pass's input. onOutputSizeChanged gives the first pass only the
 * output height and the second pass only the output width, so each pass covers one axis. Init,
 * framebuffer, size and destroy calls are forwarded to both passes after the base filter's own
 * handling. After destroy the pass fields are null, so later calls skip them.
 */
package app.gl.filter.aspect;

import android.content.Context;

import java.nio.FloatBuffer;

import app.gl.filter.effect.FeedbackCoroutine;
import app.gl.filter.effect.GlFilter;

public class FilterGroup2 extends GlFilter {
    public FeedbackCoroutine firstFilter;
    public FeedbackCoroutine secondFilter;
    /**
     * Texture id passing between the passes during a draw. It ends as the first pass's output, or
     * as the second pass's output for drawToFramebuffer.
     */
    public int filterIndex;

    public FilterGroup2(final Context context) {
        super(context, null, null);
        firstFilter = new FeedbackCoroutine(context);
        secondFilter = new FeedbackCoroutine(this.context);
    }

    public FilterGroup2(final Context context, final String vertexShader, final String fragmentShader) {
        super(context, vertexShader, fragmentShader);
        firstFilter = new FeedbackCoroutine(context, vertexShader, fragmentShader);
        secondFilter = new FeedbackCoroutine(this.context, vertexShader, fragmentShader);
    }

    @Override
    public boolean drawToScreen(int previousTexId, FloatBuffer textureBuffer, FloatBuffer vertexBuffer) {
        // A -1 texture id means there is no input, so nothing is drawn and false is reported.
        if (previousTexId == -1) {
            return false;
        }
        filterIndex = previousTexId;
        if (firstFilter != null)
            filterIndex = firstFilter.drawToFramebuffer(filterIndex, textureBuffer, vertexBuffer);
        // Only the second pass reaches the screen. With no second pass, for example after destroy,
        // the method reports false even if the first pass rendered.
        if (secondFilter != null)
           return secondFilter.drawToScreen(filterIndex, textureBuffer, vertexBuffer);
        return false;
    }

    @Override
    public void setOutputSize(int width, int height) {
        // The sizes are written straight into each pass's fields rather than through the passes'
        // own setOutputSize.
        this.outputWidth = width;
        this.outputHeight = height;
        if (firstFilter != null) {
            firstFilter.outputWidth = width;
            firstFilter.outputHeight = height;
        }
        if (secondFilter != null) {
            secondFilter.outputWidth = width;
            secondFilter.outputHeight = height;
        }
    }

    @Override
    public int drawToFramebuffer(int previousTexId, FloatBuffer textureBuffer, FloatBuffer vertexBuffer) {
        // On -1 the field is still overwritten with -1 before the early return, and -1 goes back
        // to the caller.
        filterIndex = previousTexId;
        if (previousTexId == -1) {
            return previousTexId;
        }
        if (firstFilter != null)
            filterIndex = firstFilter.drawToFramebuffer(filterIndex, textureBuffer, vertexBuffer);
        if (secondFilter != null)
            filterIndex = secondFilter.drawToFramebuffer(filterIndex, textureBuffer, vertexBuffer);
        return filterIndex;

    }

    @Override
    public void initProgram() {
        super.initProgram();
        if (firstFilter != null)
            firstFilter.initProgram();
        if (secondFilter !=null)
            secondFilter.initProgram();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (firstFilter != null) {
            firstFilter.destroy();
            firstFilter = null;
        }
        if (secondFilter != null) {
            secondFilter.destroy();
            secondFilter = null;
        }
    }

    @Override
    public void onOutputSizeChanged(int outputWidth, int outputHeight) {
        // With an output of 1080x1920 and scale 1, the first pass gets a width uniform of 0 and a
        // height uniform of 1/1920. The second pass gets 1/1080 and 0.
        if (firstFilter != null) {
            // first pass gets only the height
            firstFilter.updateAspect(0,outputHeight);
        }
        if (secondFilter != null) {
            // second pass gets only the width
            secondFilter.updateAspect(outputWidth,0);
        }
    }

    @Override
    public void initFramebuffers(int width, int height) {
        super.initFramebuffers(width, height);
        if (firstFilter != null)
            firstFilter.initFramebuffers(width, height);
        if (secondFilter != null)
            secondFilter.initFramebuffers(width, height);
    }

    @Override
    public void releaseFramebuffers() {
        super.releaseFramebuffers();
        if (firstFilter != null)
            firstFilter.releaseFramebuffers();
        if (secondFilter != null)
            secondFilter.releaseFramebuffers();
    }
}
