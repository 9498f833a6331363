/*
 * Exposes the ActivityBrands instance through the adapter's brand-click listener type, so
 * BrandClickListener can cast to this class and reach the activity.
 */
package app.category;

import com.peltavel.pharmacy.customer.activity.category.ActivityBrands;
import com.peltavel.pharmacy.customer.activity.category.AdapterBrands;

public class BrandsActivityListener implements AdapterBrands.OnBrandClickListener {

		public final ActivityBrands activity;

		public BrandsActivityListener(ActivityBrands brands) {
			this.activity = brands;
		}
	}
