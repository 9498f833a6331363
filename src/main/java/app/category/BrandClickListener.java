package app.category;

import android.view.View;

import com.peltavel.pharmacy.customer.activity.category.ActivityBrands;
import com.peltavel.pharmacy.customer.activity.category.AdapterBrands;

/**
 * Click handler for a brand row. It stores the clicked brand as the adapter's selection, then
 * passes the row position and brand to ActivityBrands.onBrandClicked.
 */
public class BrandClickListener implements View.OnClickListener {
		public final AdapterBrands adapter;
		public final AdapterBrands.ViewHolder holder;

		public BrandClickListener(AdapterBrands adapter, AdapterBrands.ViewHolder holder) {
			this.adapter = adapter;
			this.holder = holder;
		}

		@Override
		public void onClick(View view) {
			adapter.selectedBrand = adapter.brands.get(holder.getAdapterPosition());
			// The adapter's listener must be a BrandsActivityListener, because this cast is the
			// only way to reach the activity.
			ActivityBrands.onBrandClicked(((BrandsActivityListener) adapter.listener).activity,
					holder.getAdapterPosition(), adapter.selectedBrand);
		}
	}
