/*
 * Wraps one RecyclerView row view, adding nothing beyond the base ViewHolder.
 */
package com.peltavel.pharmacy.customer.activity.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AdapterMainNav$ViewHolder extends RecyclerView.ViewHolder {

    protected AdapterMainNav$ViewHolder(View itemView) {
        super(itemView);
    }
}
