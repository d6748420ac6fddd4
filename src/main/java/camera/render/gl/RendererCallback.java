/*
 * A preview-size listener that stores the RenderThread passed to its constructor.
 */
package camera.render.gl;

public final class RendererCallback implements PreviewSizeListener.Listener {
    public final RenderThread renderThreadRef;

    public RendererCallback(RenderThread rt) {
        renderThreadRef = rt;
    }
}
