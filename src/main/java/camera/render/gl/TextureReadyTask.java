/*
 * Hands a newly created SurfaceTexture to the render thread. Under the thread's monitor it stores
 * a weak reference and raises frameAvailable, so the next updateTexture call attaches that texture
 * to a fresh OES texture name.
 */
package camera.render.gl;

import android.graphics.SurfaceTexture;

import java.lang.ref.WeakReference;

/**
 * 用于接收 SurfaceTexture 展示预览画面
 */
public final class TextureReadyTask implements Runnable {
    public final RenderThread renderThread;
    public final SurfaceTexture texture;

    public TextureReadyTask(RenderThread th, SurfaceTexture st) {
        renderThread = th;
        texture = st;
    }

    @Override
    public final void run() {
        // 记录新的 SurfaceTexture，并标记需要在渲染线程中重新绑定纹理
        synchronized (renderThread) {
            renderThread.surfaceTextureRef = new WeakReference<>(texture);
            renderThread.frameAvailable = true;
        }
    }
}
