/*
 * Lets a filter receive the FilterConfig whose strengths it should apply.
 */
package app.gl.render.core.video.filter.setup;

public interface FilterSetup {
    void setConfig(FilterConfig config);
}
