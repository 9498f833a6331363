package app.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import e.c.a.d.i_2;
import e.c.a.d.o;
import e.c.a.e_2;
import e.c.a.g.f_2;
import e.c.a.l;
import e.c.a.n;

/**
 * Request manager whose builders are always GlideRequestBuilder instances.
 */
public class GlideRequestManager extends n {
    public GlideRequestManager(e_2 glide, i_2 lifecycle,
                                      o treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Bitmap builder, with the options in n.a applied through a_6.
     */
    @Override
    public GlideRequestBuilder<Bitmap> c() {
        return (GlideRequestBuilder<Bitmap>) a(Bitmap.class).a_6(n.a);
    }

    @Override
    public GlideRequestBuilder<Drawable> d() {
        return (GlideRequestBuilder<Drawable>) a(Drawable.class);
    }

    @Override
    public void a(f_2 requestOptions) {
        // wrap foreign options so every request carries GlideRequestOptions
        if(requestOptions instanceof GlideRequestOptions) {
            super.a(requestOptions);
        }
        else {
            GlideRequestOptions newReq = new GlideRequestOptions();
            newReq = (GlideRequestOptions) newReq.a(requestOptions);
            super.a(newReq);
        }
    }

    /**
     * Each builder is given this manager together with the b and c fields.
     */
    @Override
    public l a(Class clazz) {
        return new GlideRequestBuilder<>(b, this, clazz, this.c);
    }
}
