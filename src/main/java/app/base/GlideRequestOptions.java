package app.base;

import android.graphics.drawable.Drawable;

import e.c.a.c.b.r;
import e.c.a.c.e_2;
import e.c.a.c.g_2;
import e.c.a.c.k_2;
import e.c.a.g.a_2;
import e.c.a.g.f_2;
import e.c.a.j_2;

/**
 * Request options type used by {@link GlideRequestManager}; every override returns this type.
 */
public final class GlideRequestOptions extends f_2 implements Cloneable {

    /**
     * Every override casts the parent's result to GlideRequestOptions. If the parent returns
     * another type, a ClassCastException is thrown.
     */
    @Override
    public a_2 b(boolean dontAnimate) {
        return (GlideRequestOptions)super.b(dontAnimate);
    }

    /**
     * Sets t and calls g(), then returns this same object.
     */
    @Override
    public a_2 c() {
        t = true;
        g();
        return this;
    }

    @Override
    public a_2 clone() {
        return (GlideRequestOptions)super.clone();
    }

    @Override
    public a_2 d() {
        return (GlideRequestOptions)super.d();
    }

    @Override
    public a_2 e() {
        return (GlideRequestOptions)super.e();
    }

    @Override
    public a_2 f() {
        return (GlideRequestOptions)super.f();
    }


    @Override
    public a_2 a(float sizeMultiplier) {
        return (GlideRequestOptions)super.a(sizeMultiplier);
    }

    @Override
    public a_2 b(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions)super.b(overrideWidth, overrideHeight);
    }

    @Override
    public a_2 a(r diskCacheStrategy) {
        return (GlideRequestOptions)super.a(diskCacheStrategy);
    }

    @Override
    public a_2 a(j_2 priority) {
        return (GlideRequestOptions)super.a(priority);
    }

    @Override
    public a_2 a(Drawable placeholder) {
        return (GlideRequestOptions)super.a(placeholder);
    }

    @Override
    public a_2 a(boolean b) {
        return (GlideRequestOptions)super.a(b);
    }

    @Override
    public a_2 a(e_2 format) {
        return (GlideRequestOptions)super.a(format);
    }

    @Override
    public a_2 a(g_2 option, Object value) {
        return (GlideRequestOptions)super.a(option, value);
    }

    @Override
    public a_2 a(Class clazz) {
        return (GlideRequestOptions)super.a(clazz);
    }

    @Override
    public a_2 a(e.c.a.c.d.a.j_2 strategy) {
        return (GlideRequestOptions)super.a(strategy);
    }

    @Override
    public a_2 a(k_2 transformation) {
        return (GlideRequestOptions)super.a(transformation);
    }

    @Override
    public GlideRequestOptions a(a_2<?> other) {
        return (GlideRequestOptions)super.a(other);
    }

    /**
     * Throws only when t is set and v is not. Example: calling c() and then a() throws. Calling
     * a() twice does not, since the first call sets both t and v.
     */
    @Override
    public a_2 a() {
        if (t && !v) {
            throw new IllegalStateException(
                    "You cannot auto lock an already locked options object, try clone() first");
        }
        v = true;
        return (GlideRequestOptions)c();
    }
}
