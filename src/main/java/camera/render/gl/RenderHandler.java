/*
 * Runs on the render thread's looper and drives the render thread's GL state from messages sent by
 * other threads. Drawing a frame first runs the queued tasks. It then skips the frame if there is
 * no EGL surface or the camera has just been switched, and updates the camera texture. The texture
 * is drawn through the OES filter, the filter group and the screen filter, a pending capture is
 * read back and posted to the main thread, and finally the buffers are swapped. taskQueue is
 * shared under this handler's lock, and the camera-switch flag under the render thread's lock.
 */
package camera.render.gl;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.opengl.GLES30;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import app.camera.controller.BitmapListener;
import app.camera.controller.FilterHolder;
import app.gl.filter.aspect.FilterGroup;
import app.gl.filter.effect.ExternalOesFilter;
import app.gl.filter.effect.GlFilter;

/**
 * 渲染线程的消息处理：1 预览表面创建，2 尺寸变化，3 表面销毁，4 绘制一帧
 */
public class RenderHandler extends Handler {
    public final RenderThread renderThread;
    /** 等待在渲染线程执行的任务（如新 SurfaceTexture 就绪） */
    public final List<Runnable> taskQueue = new ArrayList<>();

    /**
     * The looper must be the render thread's, so that handleMessage, and with it every GL call,
     * runs where the EGL context is current.
     */
    public RenderHandler(Looper looper, RenderThread renderThread) {
        super(looper);
        this.renderThread = renderThread;
    }

    public void quit() {
        Looper looper = getLooper();
        // quitSafely still handles messages that are already due and drops the later ones.
        looper.quitSafely();
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // msg.obj must be the preview's SurfaceTexture; running is set only after the GL
                // setup returns.
                renderThread.initGl(new Surface((SurfaceTexture) msg.obj));
                renderThread.running = true;
                break;
            case 2:
                TextureRenderer renderer = renderThread.renderer;
                // arg1 and arg2 carry the new output width and height.
                renderer.outputWidth = msg.arg1;
                renderer.outputHeight = msg.arg2;
                // An input size of zero means no frame size is known yet; the fallback gives
                // calculateCoords a nonzero size to work from.
                if (renderer.inputWidth == 0 || renderer.inputHeight == 0) {
                    // 预览帧为竖屏 720x1280
                    renderer.inputWidth = 720;
                    renderer.inputHeight = 1280;
                }
                renderer.onDraw();
                renderer.calculateCoords();
                break;
            case 3:
                // running is cleared only after the GL resources are released.
                renderThread.release();
                renderThread.running = false;
                break;
            case 4:
                drawFrame();
                break;
            default:
                break;
        }
    }

    /**
     * Copies and clears the queue under the lock, then runs the tasks outside it, so that other
     * threads are not blocked while tasks run and a task may queue another one. A task queued
     * during the run waits for the next frame. Anything adding to taskQueue must hold this
     * handler's lock, as done here.
     */
    public void runTasks() {
        List<Runnable> tasks;
        synchronized (this) {
            tasks = new ArrayList<>(taskQueue);
            taskQueue.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }

    /** 把相机纹理经滤镜链绘制到屏幕；请求拍照时读出这一帧 */
    public void drawFrame() {
        // Tasks run before anything else, so that a SurfaceTexture made ready by a task is used in
        // this same frame.
        runTasks();
        RenderThread thread = renderThread;
        // With no EGL surface, nothing is drawn or swapped.
        if (thread.eglSurface == null) {
            return;
        }
        FilterHolder holder = thread.threadName;
        // The flag is read and cleared under the render thread's lock, which it shares with the
        // thread that sets it; the skipped frame is not swapped.
        synchronized (thread.lock) {
            if (holder.cameraChanged) {
                // 切换摄像头后的第一帧仍是旧纹理，跳过
                holder.cameraChanged = false;
                return;
            }
        }
        // Without a SurfaceTexture, the frame is drawn from textureId without updating it first.
        SurfaceTexture surfaceTexture = thread.surfaceTextureRef != null ? thread.surfaceTextureRef.get() : null;
        if (surfaceTexture != null) {
            thread.updateTexture(surfaceTexture);
        }
        TextureRenderer renderer = thread.renderer;
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT | GLES30.GL_DEPTH_BUFFER_BIT);
        int texture = thread.textureId;
        // Each stage takes a texture id and returns the texture of its framebuffer output, which
        // feeds the next stage. A stage that is missing or of another type is skipped and the
        // texture passes through unchanged; the slots used are 0, 1 and 8.
        GlFilter oes = renderer.renderers.get(0);
        if (oes instanceof ExternalOesFilter) {
            ((ExternalOesFilter) oes).matrixBuffer = thread.transformMatrix;
            texture = oes.drawToFramebuffer(texture, renderer.vertexBuffer, renderer.texCoordBuffer);
        }
        GlFilter group = renderer.renderers.get(1);
        if (group instanceof FilterGroup) {
            ((FilterGroup) group).setConfig(holder.filterManager);
            texture = group.drawToFramebuffer(texture, renderer.vertexBuffer, renderer.texCoordBuffer);
        }
        GlFilter screen = renderer.renderers.get(8);
        if (screen != null) {
            screen.drawToScreen(texture, renderer.vertexBuffer, renderer.texCoordBuffer);
        }
        BitmapListener listener = holder.subFilter;
        // ready is a one-shot capture request. It is cleared before the readback so that only one
        // frame is captured, and the pixels are read before swapBuffers, while this frame is still
        // in the back buffer.
        if (holder.ready && listener != null) {
            holder.ready = false;
            final Bitmap bitmap = readPixels(renderer.outputWidth, renderer.outputHeight);
            // The listener is called on the main thread, not the render thread.
            new Handler(Looper.getMainLooper()).post(() -> listener.onBitmapCaptured(bitmap));
        }
        thread.eglSurface.swapBuffers();
    }

    /** 读出当前表面的像素（GL 的原点在左下，需上下翻转） */
    public static Bitmap readPixels(int width, int height) {
        // Four bytes per RGBA pixel: a 720x1280 surface needs 720 × 1280 × 4 = 3,686,400 bytes.
        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        GLES30.glReadPixels(0, 0, width, height, GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE, buffer);
        // Rewind so that copyPixelsFromBuffer reads from the first byte.
        buffer.rewind();
        Bitmap raw = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        raw.copyPixelsFromBuffer(buffer);
        Matrix flip = new Matrix();
        // Scaling y by -1 mirrors the rows, so the bottom row that GL reads first ends up at the
        // top of the bitmap.
        flip.postScale(1f, -1f);
        Bitmap bitmap = Bitmap.createBitmap(raw, 0, 0, width, height, flip, false);
        // createBitmap may return the source itself; raw is recycled only when a new bitmap was
        // made.
        if (bitmap != raw) {
            raw.recycle();
        }
        return bitmap;
    }
}
