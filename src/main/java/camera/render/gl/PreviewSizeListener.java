package camera.render.gl;

import android.media.ImageReader;

import app.camera.render.core.gl.pipeline.egl.EglCore;
import app.camera.render.core.gl.pipeline.egl.EglSurface;
import app.gl.filter.effect.GlFilter;

/**
 * ImageReader 与 EGL 资源的持有类
 */
public class PreviewSizeListener {
    public ImageReader imageReader;
    public EglCore eglCore;
    public EglSurface eglSurface;
    public GlFilter filter;

    public interface Listener {
    }
}
