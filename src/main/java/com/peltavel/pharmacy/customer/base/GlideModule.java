/*
 * Registers an app Glide module with no overrides, so Glide keeps its default settings.
 */
package com.peltavel.pharmacy.customer.base;

import com.bumptech.glide.module.AppGlideModule;

@com.bumptech.glide.annotation.GlideModule
public final class GlideModule extends AppGlideModule {

}
