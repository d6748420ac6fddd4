package app.camera.controller;

import app.core.module.camera.controller.filter.config.FilterConfig;

public class FilterHolder {
    public static final FilterHolder INSTANCE = new FilterHolder();

    public BitmapListener subFilter = null;
    public FilterConfig filterManager = new FilterConfig();
    public boolean ready = false;
}
