package camera.render.gl;

import android.graphics.PixelFormat;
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

    /** A new preview size: the reader of the old size gives way to one of the new size. */
    public void onPreviewSizeChanged(int width, int height) {
        if (imageReader != null && imageReader.getWidth() == width && imageReader.getHeight() == height) {
            return;
        }
        if (imageReader != null) {
            imageReader.close();
        }
        imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
    }

    public interface Listener {
    }
}
