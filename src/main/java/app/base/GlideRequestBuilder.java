package app.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import b.w.P;

import e.c.a.c.b.r;
import e.c.a.c.d.a.h_2;
import e.c.a.c.d.a.j_2;
import e.c.a.c.g_2;
import e.c.a.c.k_2;
import e.c.a.e_2;
import e.c.a.g.a_2;
import e.c.a.l;
import e.c.a.n;
import e.c.a.o;

import java.util.ArrayList;

/**
 * Request builder whose overrides return GlideRequestBuilder so calls can be chained.
 */
public class GlideRequestBuilder<TranscodeType> extends l implements Cloneable {

    public GlideRequestBuilder(e_2 glide, n requestManager,
                                      Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Stores the transition options in E and clears K. They are passed to P.a with a not-null
     * message first.
     */
    public GlideRequestBuilder<TranscodeType> setTransitionOptions(o<?,
                    ? super TranscodeType> transitionOptions) {
        P.a(transitionOptions, "Argument must not be null");
        E = transitionOptions;
        K = false;
        return this;
    }

    @Override
    public a_2 b(boolean onlyRetrieveFromCache) {
        return (GlideRequestBuilder<TranscodeType>) super.b(onlyRetrieveFromCache);
    }

    @Override
    public a_2 d() {
        return (GlideRequestBuilder<TranscodeType>) super.d();
    }

    @Override
    public a_2 e() {
        return (GlideRequestBuilder<TranscodeType>) super.e();
    }

    @Override
    public a_2 f() {
        return (GlideRequestBuilder<TranscodeType>) super.f();
    }

    /**
     * Delegates to a(j_2.c, new h_2(), true).
     */
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder<TranscodeType>) a(
                j_2.c,
                new h_2(),
                true);
    }

    @Override
    public a_2 b(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder<TranscodeType>) super.b(overrideWidth, overrideHeight);
    }

    @Override
    public a_2 a(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public a_2 a(r diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.a(diskCacheStrategy);
    }

    @Override
    public a_2 a(e.c.a.j_2 priority) {
        return (GlideRequestBuilder<TranscodeType>) super.a(priority);
    }

    @Override
    public a_2 a(Drawable placeholderDrawable) {
        return (GlideRequestBuilder<TranscodeType>) super.a(placeholderDrawable);
    }

    public GlideRequestBuilder<TranscodeType> setPlaceholderDrawable(Drawable placeholderDrawable) {
        return (GlideRequestBuilder<TranscodeType>) super.a(placeholderDrawable);
    }

    /**
     * Listeners are added to, not replaced. A null listener is skipped. The list is created on the
     * first non-null listener, and adding one twice keeps both.
     */
    @Override
    public l a(e.c.a.g.e_2 listener) {
        if (listener != null) {
            if (G == null) {
                G = new ArrayList<>();
            }
            G.add(listener);
        }
        return this;
    }

    @Override
    public a_2 a(boolean isAutoCloneEnabled) {
        return (GlideRequestBuilder<TranscodeType>) super.a(isAutoCloneEnabled);
    }

    @Override
    public a_2 a(e.c.a.c.e_2 decodeFormat) {
        return (GlideRequestBuilder<TranscodeType>) super.a(decodeFormat);
    }

    @Override
    public a_2 a(g_2 option, Object value) {
        return (GlideRequestBuilder<TranscodeType>) super.a(option, value);
    }

    @Override
    public a_2 a(Class clazz) {
        return (GlideRequestBuilder<TranscodeType>) super.a(clazz);
    }

    @Override
    public a_2 a(j_2 strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.a(strategy);
    }

    /**
     * a(Object), a(String), loadUri and loadString all store the model in F and set L. The model's
     * type is not checked here.
     */
    @Override
    public l a(Object model) {
        this.F = model;
        L = true;
        return this;
    }

    @Override
    public l a(String model) {
        this.F = model;
        L = true;
        return this;
    }

    public GlideRequestBuilder<TranscodeType> loadUri(Uri uri) {
        this.F = uri;
        L = true;
        return this;
    }

    public GlideRequestBuilder<TranscodeType> loadString(String string) {
        this.F = string;
        L = true;
        return this;
    }

    @Override
    public a_2 a(k_2 transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.a(transformation);
    }

    /**
     * a_6 and a(a_2) both delegate to the parent's a_6 and cast the result.
     */
    @Override
    public l a_6(a_2 requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.a_6(requestOptions);
    }

    @Override
    public a_2 a(a_2 requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.a_6(requestOptions);
    }
}
