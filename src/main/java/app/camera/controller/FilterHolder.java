/*
 * Exposes one shared instance, INSTANCE, holding mutable camera filter state: a listener that
 * starts null, a filter configuration and two flags that start false.
 */
package app.camera.controller;

import app.gl.render.core.video.filter.setup.FilterConfig;

public class FilterHolder {
    public static final FilterHolder INSTANCE = new FilterHolder();

    public BitmapListener subFilter = null;
    public FilterConfig filterManager = new FilterConfig();
    public boolean ready = false;
    public boolean cameraChanged = false;
}
