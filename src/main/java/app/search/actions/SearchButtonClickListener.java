/*
 * Plain click handler that runs a search with whatever text is in the activity's search field.
 */
package app.search.actions;

import android.view.View;

import com.peltavel.pharmacy.customer.activity.search.ActivitySearch;

public class SearchButtonClickListener implements android.view.View.OnClickListener {

    public final ActivitySearch activity;

    public SearchButtonClickListener(ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The text is read when the click happens, so the search uses the field's current
        // contents.
        ActivitySearch.performSearch(this.activity, activity.mEdtSearch.getText().toString());
    }
}
