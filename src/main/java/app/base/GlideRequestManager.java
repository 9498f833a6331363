/*
 * Request manager that hands out GlideRequestBuilder instances and stores its default options as
 * GlideRequestOptions. The override of as is the single place where builders are created.
 * asDrawable and the parent's asBitmap go through it, and that is what makes their casts valid.
 */
package app.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, Lifecycle lifecycle,
                                      RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Bitmap builder, with Glide's bitmap decode options applied.
     */
    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        // Goes straight to as, skipping the parent's asDrawable.
        return (GlideRequestBuilder<Drawable>) as(Drawable.class);
    }

    @Override
    public void setRequestOptions(RequestOptions requestOptions) {
        // wrap foreign options so every request carries GlideRequestOptions
        if(requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        }
        else {
            GlideRequestOptions newReq = new GlideRequestOptions();
            // apply copies the given settings into the new object. Example: a plain RequestOptions
            // with override(100, 100) becomes a GlideRequestOptions with the same size.
            newReq = (GlideRequestOptions) newReq.apply(requestOptions);
            super.setRequestOptions(newReq);
        }
    }

    /**
     * Each builder is given this manager together with the glide and context fields.
     */
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> clazz) {
        // Builders share this manager, so requests started from them follow this manager's
        // lifecycle.
        return new GlideRequestBuilder<>(glide, this, clazz, this.context);
    }
}
