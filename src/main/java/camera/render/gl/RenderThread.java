/*
 * A dedicated render thread that owns the EGL context for camera preview drawing. run() prepares a
 * Looper and publishes it under the thread's own monitor so that getLooper() stops waiting; it
 * then processes messages until the loop quits and finally releases every GL resource on this same
 * thread. Other threads post work through getHandler(), and resize() does this by sending message
 * 2. initGl makes the EGL surface current before TextureRenderer.init, and updateTexture relies on
 * frameAvailable, raised by TextureReadyTask, to reattach a newly supplied SurfaceTexture to a
 * fresh OES texture before it latches a frame.
 */
package camera.render.gl;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES30;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import java.lang.ref.WeakReference;

import app.camera.controller.FilterHolder;
import app.camera.render.core.gl.pipeline.egl.EglCore;
import app.camera.render.core.gl.pipeline.egl.EglSurface;
import app.gl.util.GlUtil;
import app.text.builder.core.impl.StringAppender;
import app.text.cipher.core.impl.TextCipher;
import guard.strings.StringDecoder;

/**
 * 渲染线程
 */
public class RenderThread extends Thread {
    public final Object lock = new Object();   // 同步锁

    public final TextureRenderer renderer; // 纹理渲染管理器

    public PreviewSizeListener imageResources; // ImageReader 与 EGL 资源的持有类
    public EglCore eglCore;
    public EglSurface eglSurface;
    public Context context;

    public volatile boolean running;   // 线程运行状态
    public boolean started;   // 线程已启动
    public Looper looper;   // 线程循环器
    private RenderHandler handler;
    /**
     * Marked volatile because another thread sets it without taking any lock; only updateTexture
     * clears it, and only after attachToGLContext has succeeded.
     */
    public volatile boolean frameAvailable; // 标志是否需要为新的 SurfaceTexture 重新创建并绑定纹理

    public WeakReference<SurfaceTexture> surfaceTextureRef;
    /**
     * -1 means no texture is held; release and updateTexture check this value before calling
     * glDeleteTextures.
     */
    public int textureId = -1; // OES纹理ID
    /**
     * A 4x4 column-major matrix that updateTexture overwrites on every frame.
     */
    public final float[] transformMatrix = new float[16];
    /**
     * Applied inside run() after the looper is published, so changing it has an effect only before
     * start().
     */
    public int threadPriority = android.os.Process.THREAD_PRIORITY_DISPLAY;    // 默认：显示线程优先级
    public int state;

    public FilterHolder threadName;

    static {
        StringDecoder.decode(new byte[]{}, 137);
    }

    public RenderThread(Context context) {
        super(TextCipher.decode(new byte[]{}, 41));
        this.context = context;
        this.threadName = FilterHolder.INSTANCE;

        renderer = new TextureRenderer();
        running = false;
    }

    /**
     * Makes the window surface current on the calling thread, so initGl, updateTexture and release
     * must all run on that same thread. When context is null it returns before any EGL or GL
     * setup.
     */
    public void initGl(Surface surface) {
        if (context == null) return;
        Log.d(StringDecoder.decode(new byte[]{}, 194), TextCipher.decode(new byte[]{}, 116));

        eglCore = new EglCore(null, 1);
        eglSurface = new EglSurface(eglCore, surface, false);
        eglSurface.makeCurrent();

        GLES30.glDisable(GLES30.GL_DITHER);
        GLES30.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        // These states stay set in the context and apply to every later draw.
        GLES30.glEnable(GLES30.GL_CULL_FACE);
        GLES30.glEnable(GLES30.GL_DEPTH_TEST);

        renderer.init(context);
    }

    /**
     * Teardown order matters because GL deletions act on whichever context is current. The
     * image-reader side first makes its own surface current, destroys its filter, and releases its
     * surface before its core. The main surface is then made current for the texture and renderer
     * deletions, and it is released before the main core.
     */
    public void release() {
        Log.d(TextCipher.decode(new byte[]{}, 1), TextCipher.decode(new byte[]{}, 189));

        if (imageResources != null) {
            if (imageResources.eglSurface != null) {
                imageResources.eglSurface.makeCurrent();
            }
            if (imageResources.imageReader != null) {
                imageResources.imageReader.close();
                imageResources.imageReader = null;
            }
            if (imageResources.filter != null) {
                imageResources.filter.destroy();
                imageResources.filter = null;
            }
            if (imageResources.eglSurface != null) {
                imageResources.eglSurface.release();
                imageResources.eglSurface = null;
            }
            if (imageResources.eglCore != null) {
                imageResources.eglCore.release();
                imageResources.eglCore = null;
            }
            imageResources = null;
        }

        if (eglSurface != null) {
            // Switches back to the main context, because the image-reader block may have left a
            // different one current.
            eglSurface.makeCurrent();
        }

        if (textureId != -1) {
            GLES30.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = -1;
        }
        renderer.releaseBuffers();
        renderer.destroy();

        if (surfaceTextureRef != null) {
            // Clearing only drops the weak reference; the SurfaceTexture itself is not released
            // here.
            surfaceTextureRef.clear();
        }

        if (eglSurface != null) {
            eglSurface.release();
            eglSurface = null;
        }

        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }
    }

    /**
     * Safe to call from any thread: width travels in arg1 and height in arg2 of message 2, and the
     * handler processes it on the render thread.
     */
    public void resize(int width, int height) {
        String tag = StringDecoder.decode(new byte[]{}, 0);
        StringBuilder message = new StringBuilder();
        StringAppender.appendDecoded(new byte[]{}, 225, message, width);
        Log.d(tag, message.append(TextCipher.decode(new byte[]{}, 187)).append(height).toString());
        Handler h = getHandler();
        h.sendMessage(h.obtainMessage(2, width, height));
    }


    /**
     * Returns null if the thread has not started or has already ended; otherwise it blocks until
     * run() publishes the looper. Interrupts are swallowed and the wait continues.
     */
    public final Looper getLooper() {
        if (!isAlive()) return null;
        synchronized (this) {
            while (isAlive() && looper == null) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
        }
        return looper;
    }

    /**
     * Call this only after start(), because getLooper returns null before that and the handler
     * would be built without a looper.
     */
    public RenderHandler getHandler() {
        if (handler == null) {
            handler = new RenderHandler(getLooper(), this);
        }
        return handler;
    }


    /**
     * EXT_image_external 外部纹理用于接收摄像头预览数据
     **/
    public final void updateTexture(SurfaceTexture surfaceTexture) {
        // For example, after TextureReadyTask supplies a new SurfaceTexture, the old texture name
        // is deleted and a new one is generated and bound as GL_TEXTURE_EXTERNAL_OES. The texture
        // is then attached to the surface texture and the flag is cleared, so later frames skip
        // this block and only latch images.
        if (frameAvailable) {
            if (textureId != -1) {
                GLES30.glDeleteTextures(1, new int[]{textureId}, 0);
            }
            int[] textures = new int[1];
            GLES30.glGenTextures(1, textures, 0);
            GlUtil.checkError(TextCipher.decode(new byte[]{}, 238));
            int id = textures[0];
            GLES30.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, id);
            GlUtil.checkError(TextCipher.decode(new byte[]{}, 10) + id);
            GLES30.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES30.GL_TEXTURE_MIN_FILTER,
                    GLES30.GL_NEAREST);
            GLES30.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES30.GL_TEXTURE_MAG_FILTER,
                    GLES30.GL_LINEAR);
            // External OES textures allow only CLAMP_TO_EDGE wrapping.
            GLES30.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES30.GL_TEXTURE_WRAP_S,
                    GLES30.GL_CLAMP_TO_EDGE);
            GLES30.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES30.GL_TEXTURE_WRAP_T,
                    GLES30.GL_CLAMP_TO_EDGE);
            GlUtil.checkError(StringDecoder.decode(new byte[]{}, 85));
            textureId = id;
            // Android throws here if the SurfaceTexture is still attached to another GL context.
            surfaceTexture.attachToGLContext(id);
            frameAvailable = false;
        }

        // 更新视频画面
        surfaceTexture.updateTexImage();
        // 更新 Matrix，后面需要矫正预览视频，应该留意该矩阵
        surfaceTexture.getTransformMatrix(transformMatrix);
    }


    /**
     * 准备 Looper 并通知等待的线程，执行消息循环，循环退出后释放资源
     */
    @Override
    public void run() {
        // 线程队列准备好
        Looper.prepare();
        // Takes the same monitor that getLooper waits on, so notifyAll wakes those waiters once
        // looper is set.
        synchronized (this) {
            looper = Looper.myLooper();
            notifyAll();
        }
        android.os.Process.setThreadPriority(threadPriority);
        // 通知主线程：Looper与Handler对象整备完毕，可以发送Handler消息了

        // 开始循环队列，进行消息处理
        Looper.loop();

        // Runs only after Looper.loop returns. Pending messages are dropped, and release() then
        // runs on this thread, where the EGL context is current.
        getHandler().quit();
        getHandler().removeCallbacksAndMessages(null);
        release();
        running = false;

        Log.d(StringDecoder.decode(new byte[]{}, 54), TextCipher.decode(new byte[]{}, 130));
    }
}
