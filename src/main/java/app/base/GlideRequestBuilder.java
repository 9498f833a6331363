/*
 * Typed Glide request builder. Each option method calls the matching Glide method and casts the
 * result back to GlideRequestBuilder, so chained calls keep this type. GlideRequestManager.as
 * creates the instances, which is why the casts hold for builders obtained through that manager. A
 * few extra names (setTransitionOptions, setPlaceholderDrawable, loadUri, loadString) are aliases
 * for existing Glide calls, and centerCrop here maps to fitCenter.
 */
package app.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.util.ArrayList;

/**
 * Each cast assumes the parent returned this builder or a copy of the same runtime class; if it
 * did not, the cast throws ClassCastException.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * The Class parameter is raw, so the caller must pass the class that matches TranscodeType;
     * nothing here checks it.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager,
                                      Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Sets the transition options through transition(), which rejects null.
     */
    public GlideRequestBuilder<TranscodeType> setTransitionOptions(TransitionOptions<?,
                    ? super TranscodeType> transitionOptions) {
        transition(transitionOptions);
        // Returns this rather than the result of transition(), so the chain continues on this same
        // object.
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        // Like the other overrides below, this delegates unchanged and only narrows the return
        // type.
        return (GlideRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    /**
     * Despite its name this is Glide's fitCenter(): the whole image is scaled to fit the view.
     */
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder<TranscodeType>) fitCenter();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
        // Example: override(200, 100) asks Glide for a 200 by 100 pixel target instead of the
        // view's measured size.
        return (GlideRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Example: a multiplier of 0.5 on a view 400 pixels wide loads the image at 200 pixels
        // wide; Glide rejects values outside 0 to 1.
        return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // The cast relies on the copy keeping this runtime class; changes made to the copy leave
        // this builder as it is.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(Drawable placeholderDrawable) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(placeholderDrawable);
    }

    public GlideRequestBuilder<TranscodeType> setPlaceholderDrawable(Drawable placeholderDrawable) {
        // Same call as placeholder(Drawable); the drawable is passed on to Glide unchanged.
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(placeholderDrawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        // The listener is added to this request, the parent's return value is not used, and this
        // builder is returned.
        super.addListener(listener);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> format(DecodeFormat decodeFormat) {
        return (GlideRequestBuilder<TranscodeType>) super.format(decodeFormat);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> set(Option option, Object value) {
        return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> decode(Class<?> clazz) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(clazz);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    /**
     * load(Object), load(String), loadUri and loadString all hand the model to Glide's load. The
     * model's type is not checked here.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> load(Object model) {
        super.load(model);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String model) {
        super.load(model);
        return this;
    }

    public GlideRequestBuilder<TranscodeType> loadUri(Uri uri) {
        // The Uri is handed to the parent's load, and the same builder is returned for chaining.
        super.load(uri);
        return this;
    }

    public GlideRequestBuilder<TranscodeType> loadString(String string) {
        // Identical to load(String).
        super.load(string);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> transform(Transformation transformation) {
        // The parameter is raw, so the compiler does not check the transformation's resource type
        // against TranscodeType.
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    /**
     * apply delegates to the parent's apply and casts the result.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }
}
