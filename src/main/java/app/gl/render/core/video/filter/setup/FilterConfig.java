/*
 * Holds two filter strengths, each starting at 1, full strength.
 */
package app.gl.render.core.video.filter.setup;

/** 滤镜参数：强度由预览页的拖动条设置 */
public class FilterConfig {
    public float textureIntensity = 1f;
    public float blendIntensity = 1f;
}
