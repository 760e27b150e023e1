/*
 * Forwards each incoming image, paired with the request held in node.a, through node.b.a and then
 * sets node.a to null. Before that it passes ov8.m two conditions: that node.a is set, and that
 * the image's tag read under node.a.g equals the first entry of node.a.h.
 */
package unnamed;

public final class ImageProxyConsumer implements tq0 {
    public final xt5 state;

    public ImageProxyConsumer(xt5 node) {
        this.state = node;
    }

    @Override
    public final void d(Object obj) {
        xt5 node = this.state;
        androidx.camera.core.d imageProxy = (androidx.camera.core.d) obj;
        bl6.a();
        ov8.m(node.a != null, null);
        Object tag = imageProxy.s0().b().a(node.a.g);
        ov8.m(((Integer) tag).intValue() == ((Integer) node.a.h.get(0)).intValue(), null);
        ae1<ft4.b> edge = node.b.a;
        gt4 request = node.a;
        edge.d(new tp(request, imageProxy));
        node.a = null;
    }
}
