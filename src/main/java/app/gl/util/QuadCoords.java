/*
 * Corner i (clip space, -1 to 1) pairs with texture point i (0 to 1), so bottom-left samples 0,0
 * and top-right samples 1,1.
 */
package app.gl.util;

/** 全屏四边形的顶点与纹理坐标（三角形带顺序） */
public final class QuadCoords {
    public static final float[] VERTEX_COORDS = {
            -1f, -1f,
            1f, -1f,
            -1f, 1f,
            1f, 1f,
    };
    public static final float[] TEXTURE_COORDS = {
            0f, 0f,
            1f, 0f,
            0f, 1f,
            1f, 1f,
    };
}
