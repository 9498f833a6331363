/*
 * Typed Glide request options. Every method calls the matching Glide option method and casts the
 * result back to GlideRequestOptions, so chained calls keep this type and GlideRequestManager can
 * store the object as its default options. Nothing is added beyond the narrower return types; the
 * rules for settings, locking and cloning are Glide's own.
 */
package app.base;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options type used by {@link GlideRequestManager}; every override returns this type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public GlideRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        // The cast relies on Glide returning this object, or a clone of it when auto-clone is on;
        // either one keeps this runtime class.
        return (GlideRequestOptions)super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * Locks the options through Glide's lock(), then returns this same object.
     */
    @Override
    public GlideRequestOptions lock() {
        return (GlideRequestOptions)super.lock();
    }

    @Override
    public GlideRequestOptions clone() {
        // The copy keeps this final class, so the cast holds; the copy starts unlocked, and
        // changing it leaves this object untouched.
        return (GlideRequestOptions)super.clone();
    }

    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions)super.optionalCenterCrop();
    }

    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions)super.optionalFitCenter();
    }

    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions)super.optionalCenterInside();
    }


    @Override
    public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestOptions)super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions override(int overrideWidth, int overrideHeight) {
        // Example: override(300, 200) fixes the target at 300 by 200 pixels, whatever the view's
        // size.
        return (GlideRequestOptions)super.override(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions)super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions)super.priority(priority);
    }

    @Override
    public GlideRequestOptions placeholder(Drawable placeholder) {
        return (GlideRequestOptions)super.placeholder(placeholder);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean b) {
        // true keeps the result out of the memory cache; disk caching is set separately through
        // diskCacheStrategy.
        return (GlideRequestOptions)super.skipMemoryCache(b);
    }

    @Override
    public GlideRequestOptions format(DecodeFormat format) {
        return (GlideRequestOptions)super.format(format);
    }

    @Override
    public GlideRequestOptions set(Option option, Object value) {
        return (GlideRequestOptions)super.set(option, value);
    }

    @Override
    public GlideRequestOptions decode(Class<?> clazz) {
        return (GlideRequestOptions)super.decode(clazz);
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions)super.downsample(strategy);
    }

    @Override
    public GlideRequestOptions transform(Transformation transformation) {
        // The parameter is raw, so its resource type is not checked at compile time.
        return (GlideRequestOptions)super.transform(transformation);
    }

    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> other) {
        // Settings that are set in other replace the matching ones here, and the rest stay as they
        // are; GlideRequestManager.setRequestOptions relies on this to copy plain options into a
        // new instance.
        return (GlideRequestOptions)super.apply(other);
    }

    /**
     * Glide's autoClone() throws only when the options are locked and auto-clone is not enabled.
     * Example: calling lock() and then autoClone() throws. Calling autoClone() twice does not.
     */
    @Override
    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions)super.autoClone();
    }
}
