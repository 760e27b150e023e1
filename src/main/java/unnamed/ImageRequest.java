/*
 * Typed form of BaseImageRequest. Most overrides call the parent method of the same name and cast
 * the result back to ImageRequest, so chained calls keep this type. clone, m and A are the
 * exceptions.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class ImageRequest extends BaseImageRequest {
    @Override
    public final ImageRequest a(ImageOptions options) {
        // The cast holds only if the parent returns this object or another ImageRequest; otherwise
        // it throws ClassCastException, and the same applies to each delegating override below.
        return (ImageRequest) super.a(options);
    }

    @Override
    public final ImageRequest b() {
        return (ImageRequest) super.b();
    }

    /**
     * Returns the result of the parent f_3, cast to ImageRequest, rather than calling
     * Object.clone.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (ImageRequest) super.f_3();
    }

    @Override
    public final ImageRequest f_3() {
        return (ImageRequest) super.f_3();
    }

    @Override
    public final ImageRequest g(Class cls) {
        return (ImageRequest) super.g(cls);
    }

    @Override
    public final ImageRequest h(LoadSetting loadSetting) {
        return (ImageRequest) super.h(loadSetting);
    }

    @Override
    public final ImageRequest i(ScaleSetting scaleSetting) {
        return (ImageRequest) super.i(scaleSetting);
    }

    @Override
    public final ImageRequest o() {
        return (ImageRequest) super.o();
    }

    @Override
    public final ImageRequest p() {
        return (ImageRequest) super.p();
    }

    @Override
    public final ImageRequest r(int i, int i2) {
        return (ImageRequest) super.r(i, i2);
    }

    @Override
    public final ImageRequest s(Drawable drawable) {
        return (ImageRequest) super.s(drawable);
    }

    @Override
    public final ImageRequest u() {
        return (ImageRequest) super.u();
    }

    @Override
    public final ImageRequest w(OptionKey key, Object value) {
        return (ImageRequest) super.w(key, value);
    }

    @Override
    public final ImageRequest x(RequestKey requestKey) {
        return (ImageRequest) super.x(requestKey);
    }

    @Override
    public final ImageRequest y() {
        return (ImageRequest) super.y();
    }

    @Override
    public final ImageRequest m() {
        I = true;
        return this;
    }

    @Override
    public final ImageRequest n() {
        return (ImageRequest) super.n();
    }

    /**
     * Same call as a(options), declared with a wildcard-typed ImageOptions parameter.
     */
    public final ImageRequest withOptions(ImageOptions<?> options) {
        return (ImageRequest) super.a(options);
    }

    @Override
    public final ImageRequest A(ImageTransformation transformation) {
        // Goes to the inherited B with true as the second argument instead of a parent A.
        return (ImageRequest) B(transformation, true);
    }

    @Override
    public final ImageRequest D() {
        return (ImageRequest) super.D();
    }
}
