package app.camera.render.core.gl.pipeline.egl;

import android.opengl.EGL14;
import android.view.Surface;

/**
 * 绑定到 Surface 的 EGL 窗口表面
 */
public class EglSurface {
    public EglCore eglCore;
    public android.opengl.EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    public Surface surface;
    public boolean releaseSurface;

    public EglSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        this.eglCore = eglCore;
        this.surface = surface;
        this.releaseSurface = releaseSurface;
        eglSurface = eglCore.createWindowSurface(surface);
    }

    public void makeCurrent() {
        eglCore.makeCurrent(eglSurface);
    }

    public boolean swapBuffers() {
        return eglCore.swapBuffers(eglSurface);
    }

    public void release() {
        eglCore.releaseSurface(eglSurface);
        eglSurface = EGL14.EGL_NO_SURFACE;
        if (surface != null && releaseSurface) {
            surface.release();
        }
        surface = null;
    }
}
