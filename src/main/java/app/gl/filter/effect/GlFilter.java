/*
 * Draws a textured full-screen quad with a shader pair, by default a plain copy of the input
 * texture, either onto the current surface or into an offscreen texture it owns, so filters can
 * feed one another's output. The program is built lazily on the first draw, and float uniform
 * changes queued from any thread are replayed right after glUseProgram. Every GL call needs a
 * current context on the rendering thread, and destroy frees the program and framebuffer.
 */
package app.gl.filter.effect;

import android.content.Context;
import android.opengl.GLES30;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import app.gl.util.GlUtil;

/**
 * 滤镜基类：编译着色器，绘制到帧缓冲或屏幕
 */
public class GlFilter {
    /**
     * Passes the position through unchanged and forwards only the xy of the texture coordinate;
     * custom shaders must keep the aPosition and aTextureCoord names, since initProgram looks them
     * up.
     */
    public static final String DEFAULT_VERTEX_SHADER =
            "attribute vec4 aPosition;\n"
                    + "attribute vec4 aTextureCoord;\n"
                    + "varying vec2 textureCoordinate;\n"
                    + "void main() {\n"
                    + "    gl_Position = aPosition;\n"
                    + "    textureCoordinate = aTextureCoord.xy;\n"
                    + "}\n";
    /**
     * Samples a 2D texture; a subclass that returns another target from getTextureTarget also
     * needs a fragment shader whose sampler type matches that target.
     */
    public static final String DEFAULT_FRAGMENT_SHADER =
            "precision mediump float;\n"
                    + "varying vec2 textureCoordinate;\n"
                    + "uniform sampler2D inputTexture;\n"
                    + "void main() {\n"
                    + "    gl_FragColor = texture2D(inputTexture, textureCoordinate);\n"
                    + "}\n";

    public Context context;
    public String vertexShader;
    public String fragmentShader;
    /**
     * 0 means not yet built; draw builds it on demand and destroy resets it to 0.
     */
    public int program;
    public int positionLocation;
    /**
     * Locations are -1 when the linked program lacks the name, for example a custom vertex shader
     * without aTextureCoord.
     */
    public int textureCoordLocation;
    public int inputTextureLocation;
    /**
     * Viewport size for drawToScreen; it stays 0 by 0 until setOutputSize is called, and nothing
     * is then visible.
     */
    public int outputWidth, outputHeight;
    /**
     * Single-element arrays, null before initFramebuffers and after releaseFramebuffers;
     * drawToFramebuffer tests this to decide whether to render offscreen.
     */
    public int[] framebuffers;
    public int[] framebufferTextures;
    public int framebufferWidth, framebufferHeight;
    /**
     * Serves as both the queue and the lock between threads that set uniforms and the thread that
     * draws.
     */
    public final List<Runnable> pendingOnDraw = new ArrayList<>();

    public GlFilter(Context context) {
        this(context, null, null);
    }

    public GlFilter(Context context, String vertexShader, String fragmentShader) {
        this.context = context;
        // A null shader source selects the default, so passing nulls gives the pass-through copy;
        // no GL call happens here.
        this.vertexShader = vertexShader != null ? vertexShader : DEFAULT_VERTEX_SHADER;
        this.fragmentShader = fragmentShader != null ? fragmentShader : DEFAULT_FRAGMENT_SHADER;
    }

    public void initProgram() {
        int vertex = GlUtil.compileShader(GLES30.GL_VERTEX_SHADER, vertexShader);
        int fragment = GlUtil.compileShader(GLES30.GL_FRAGMENT_SHADER, fragmentShader);
        program = GLES30.glCreateProgram();
        GLES30.glAttachShader(program, vertex);
        GLES30.glAttachShader(program, fragment);
        GLES30.glLinkProgram(program);
        // Shaders are only flagged for deletion once linked, and GL frees them together with the
        // program.
        GLES30.glDeleteShader(vertex);
        GLES30.glDeleteShader(fragment);
        positionLocation = GLES30.glGetAttribLocation(program, "aPosition");
        textureCoordLocation = GLES30.glGetAttribLocation(program, "aTextureCoord");
        inputTextureLocation = GLES30.glGetUniformLocation(program, "inputTexture");
    }

    public int getTextureTarget() {
        return GLES30.GL_TEXTURE_2D;
    }

    public void setOutputSize(int width, int height) {
        outputWidth = width;
        // Only stores the size; onOutputSizeChanged is not called from here.
        outputHeight = height;
    }

    public void onOutputSizeChanged(int width, int height) {
    }

    /** 在下次绘制、程序生效后设置 float uniform */
    public void setFloatUniform(final int location, final float value) {
        synchronized (pendingOnDraw) {
            // Queued rather than applied, because glUniform acts on the program in use, and that
            // is set only inside draw; for example, a 0.5f set from the UI thread takes effect on
            // the next frame.
            pendingOnDraw.add(() -> GLES30.glUniform1f(location, value));
        }
    }

    /**
     * Runs after the attributes and the input texture are bound and just before the draw call, so
     * a subclass can set extra uniforms here.
     */
    public void onPreDraw() {
    }

    public void initFramebuffers(int width, int height) {
        // Frees any earlier target first, so calling again on a resize does not leak the old
        // texture.
        releaseFramebuffers();
        framebufferWidth = width;
        framebufferHeight = height;
        framebuffers = new int[1];
        framebufferTextures = new int[1];
        GLES30.glGenFramebuffers(1, framebuffers, 0);
        GLES30.glGenTextures(1, framebufferTextures, 0);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, framebufferTextures[0]);
        // Allocates an empty RGBA texture with 4 bytes per pixel, for example 720 by 1280 takes
        // 3,686,400 bytes.
        GLES30.glTexImage2D(GLES30.GL_TEXTURE_2D, 0, GLES30.GL_RGBA, width, height, 0,
                GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE, null);
        GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR);
        GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR);
        GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_CLAMP_TO_EDGE);
        GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_CLAMP_TO_EDGE);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, framebuffers[0]);
        GLES30.glFramebufferTexture2D(GLES30.GL_FRAMEBUFFER, GLES30.GL_COLOR_ATTACHMENT0,
                GLES30.GL_TEXTURE_2D, framebufferTextures[0], 0);
        // Unbinds both objects, so later GL calls default to the screen until a draw binds the
        // framebuffer again.
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);
    }

    public void releaseFramebuffers() {
        if (framebufferTextures != null) {
            // Null checks mean repeated calls do nothing once both arrays are cleared.
            GLES30.glDeleteTextures(1, framebufferTextures, 0);
            framebufferTextures = null;
        }
        if (framebuffers != null) {
            GLES30.glDeleteFramebuffers(1, framebuffers, 0);
            framebuffers = null;
        }
    }

    /** 绘制到屏幕（当前 EGL 表面） */
    public boolean drawToScreen(int inputTexture, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        // -1 marks a missing input texture; nothing is drawn and the caller gets false.
        if (inputTexture == -1) {
            return false;
        }
        GLES30.glViewport(0, 0, outputWidth, outputHeight);
        draw(inputTexture, vertexBuffer, textureBuffer);
        return true;
    }

    /** 绘制到自己的帧缓冲，返回帧缓冲的纹理 */
    public int drawToFramebuffer(int inputTexture, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        // With no input or no framebuffer the input passes through unchanged, so a chain skips
        // this filter instead of breaking.
        if (inputTexture == -1 || framebuffers == null) {
            return inputTexture;
        }
        GLES30.glViewport(0, 0, framebufferWidth, framebufferHeight);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, framebuffers[0]);
        draw(inputTexture, vertexBuffer, textureBuffer);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);
        // The texture belongs to this filter and is overwritten on the next call and deleted by
        // releaseFramebuffers.
        return framebufferTextures[0];
    }

    public void draw(int inputTexture, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        // Lazy build, so the first draw must run with the GL context current.
        if (program == 0) {
            initProgram();
        }
        GLES30.glUseProgram(program);
        synchronized (pendingOnDraw) {
            // Each queued update runs once, after glUseProgram, and the queue is then emptied.
            for (Runnable r : pendingOnDraw) r.run();
            pendingOnDraw.clear();
        }
        // Rewinds because the buffer form of glVertexAttribPointer reads from the buffer's current
        // position; two floats per vertex over four vertices needs at least 8 floats.
        vertexBuffer.position(0);
        GLES30.glVertexAttribPointer(positionLocation, 2, GLES30.GL_FLOAT, false, 0, vertexBuffer);
        GLES30.glEnableVertexAttribArray(positionLocation);
        textureBuffer.position(0);
        GLES30.glVertexAttribPointer(textureCoordLocation, 2, GLES30.GL_FLOAT, false, 0, textureBuffer);
        GLES30.glEnableVertexAttribArray(textureCoordLocation);
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0);
        GLES30.glBindTexture(getTextureTarget(), inputTexture);
        // Sampler set to unit 0, the unit the texture was just bound to.
        GLES30.glUniform1i(inputTextureLocation, 0);
        onPreDraw();
        // Four strip vertices form two triangles covering the quad, so the buffers must list the
        // corners in strip order.
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
        GLES30.glDisableVertexAttribArray(positionLocation);
        GLES30.glDisableVertexAttribArray(textureCoordLocation);
        // Unbinds the input, so later texture calls don't change it by accident.
        GLES30.glBindTexture(getTextureTarget(), 0);
    }

    public void destroy() {
        // Needs the GL context current; with program reset to 0, a later draw would build it
        // again.
        releaseFramebuffers();
        if (program != 0) {
            GLES30.glDeleteProgram(program);
            program = 0;
        }
    }
}
