/*
 * Manages the filter chain and the full-screen quad buffers for the render thread. init builds the
 * buffers and then registers filters under keys 0, 1 and 8. onDraw pushes the input and output
 * sizes into each filter, and calculateCoords rewrites the vertex and texture buffers for the
 * current scaleType.
 */
package camera.render.gl;

import android.content.Context;
import android.util.SparseArray;

import com.mc.cpyr.module_photo.camera.render.ScaleType;

import java.nio.FloatBuffer;

import app.camera.controller.FilterHolder;
import app.gl.filter.effect.ExternalOesFilter;
import app.gl.filter.effect.GlFilter;
import app.gl.filter.aspect.FilterGroup;
import app.gl.util.GlUtil;
import app.gl.util.QuadCoords;

/**
 * 纹理渲染管理器
 * 1. 持有类管理各种缩放比例的纹理模型调整目标，适配目标宽高
 * 2. 持有类管理 GlFilter 的使用
 */
public class TextureRenderer {
    /**
     * onDraw and destroy scan only keys 0 to 9, so a filter stored under any other key is never
     * sized or destroyed.
     */
    public SparseArray<GlFilter> renderers = new SparseArray<>();
    public ScaleType scaleType = ScaleType.CENTER_CROP;
    public FilterHolder renderMode = FilterHolder.INSTANCE;

    /**
     * Both pairs must be nonzero before calculateCoords runs, since it divides by the input sizes
     * and then by the output sizes.
     */
    public int outputWidth, outputHeight;
    public int inputWidth, inputHeight;
    public FloatBuffer vertexBuffer, texCoordBuffer;
    public FloatBuffer flippedVertexBuffer, flippedTexCoordBuffer;


    public void init(Context context) {
        initBuffers();
        // Destroys any filters left from an earlier init before new ones are put in.
        destroy();
        renderers.put(0, new ExternalOesFilter(context));
        renderers.put(1, new FilterGroup(context));
        renderers.put(8, new GlFilter(context));
    }


    /**
     * 把输入与输出尺寸同步给各个渲染器
     */
    public final void onDraw() {
        for (int i = 0; i < 10; i++) {
            GlFilter renderer = renderers.get(i);
            if (renderer == null) {
                continue;
            }

            renderer.onOutputSizeChanged(inputWidth, inputHeight);
            // Only keys below 8 get framebuffers, so the filter at key 8 receives sizes but no
            // offscreen target.
            if (i < 8) {
                renderer.initFramebuffers(inputWidth, inputHeight);
            }
            renderer.setOutputSize(outputWidth, outputHeight);
        }
    }

    public final void initBuffers() {
        releaseBuffers();

        vertexBuffer = GlUtil.toFloatBuffer(QuadCoords.VERTEX_COORDS);
        texCoordBuffer = GlUtil.toFloatBuffer(QuadCoords.TEXTURE_COORDS);
        // The flipped buffers start with the same coordinates as the plain ones.
        flippedVertexBuffer = GlUtil.toFloatBuffer(QuadCoords.VERTEX_COORDS);
        flippedTexCoordBuffer = GlUtil.toFloatBuffer(QuadCoords.TEXTURE_COORDS);
    }

    public final void destroy() {
        for (int i = 0; i < 10; i++) {
            GlFilter renderer = renderers.get(i);
            if (renderer != null) {
                renderer.destroy();
            }
        }
        renderers.clear();
    }

    /**
     * 按缩放类型调整顶点与纹理坐标
     */
    public final void calculateCoords() {
        float[] tc = QuadCoords.TEXTURE_COORDS;
        float top, left;

        float[] vc = QuadCoords.VERTEX_COORDS, ftc = null, fvc = null;
        // For example, with input 640x480 and output 1080x1080, ratio = max(1.6875, 2.25) = 2.25,
        // scaled size is 1440x1080, s1 = 1.333 and s2 = 1.0.
        float ratio = Math.max((float) outputWidth / inputWidth, (float) outputHeight / inputHeight);
        int scaleWidth = Math.round(inputWidth * ratio);
        int scaleHeight = Math.round(inputHeight * ratio);
        float s1 = (float) scaleWidth / outputWidth;
        float s2 = (float) scaleHeight / outputHeight;
        // CENTER_INSIDE divides the even-index vertex components by s2 and the odd-index ones by
        // s1; in the example the odd ones shrink to 0.75 of their size. Any scale type other than
        // the two handled here leaves both arrays unchanged.
        if (scaleType == ScaleType.CENTER_INSIDE) {
            ftc = null;
            fvc = new float[]{vc[0] / s2, vc[1] / s1, vc[2] / s2, vc[3] / s1,
                    vc[4] / s2, vc[5] / s1, vc[6] / s2, vc[7] / s1};
        } else if (scaleType == ScaleType.CENTER_CROP) {
            // In the example, top = (1 - 1/1.0)/2 = 0 and left = (1 - 0.75)/2 = 0.125, so 12.5% of
            // the texture is cut from each side horizontally.
            top = (1 - 1 / s2) / 2;
            left = (1 - 1 / s1) / 2;

            ftc = new float[]{flipCoordinate(tc[0], left), flipCoordinate(tc[1], top),
                    flipCoordinate(tc[2], left), flipCoordinate(tc[3], top),
                    flipCoordinate(tc[4], left), flipCoordinate(tc[5], top),
                    flipCoordinate(tc[6], left), flipCoordinate(tc[7], top)};
        }
        if (fvc != null) {
            vc = fvc;
        }
        if (ftc != null) {
            tc = ftc;
        }
        // The buffers are null after releaseBuffers, so they are rebuilt here before being
        // written.
        if (vertexBuffer == null || texCoordBuffer == null) {
            initBuffers();
        }
        // clear resets position and limit before the put, and position(0) rewinds the buffer so
        // that readers start at the first vertex.
        vertexBuffer.clear();
        vertexBuffer.put(vc).position(0);
        texCoordBuffer.clear();
        texCoordBuffer.put(tc).position(0);
    }

    /**
     * clear only resets each buffer's position; setting the fields to null is what releases them.
     */
    public final void releaseBuffers() {
        if (flippedVertexBuffer != null) {
            flippedVertexBuffer.clear();
            flippedVertexBuffer = null;
        }
        if (flippedTexCoordBuffer != null) {
            flippedTexCoordBuffer.clear();
            flippedTexCoordBuffer = null;
        }
        if (vertexBuffer != null) {
            vertexBuffer.clear();
            vertexBuffer = null;
        }
        if (texCoordBuffer != null) {
            texCoordBuffer.clear();
            texCoordBuffer = null;
        }
    }

    /**
     * A coordinate equal to 0 is moved inward to v, and any other coordinate becomes 1 - v; for
     * example, with v = 0.125 the results are 0.125 and 0.875.
     */
    public final float flipCoordinate(float origin, float v) {
        return origin != 0.0f ? 1 - v : v;
    }
}
