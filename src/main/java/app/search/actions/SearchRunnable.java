/*
 * Runnable that runs a search with the current text of the activity's search field.
 */
package app.search.actions;

import com.peltavel.pharmacy.customer.activity.search.ActivitySearch;

public class SearchRunnable implements Runnable {

    public final ActivitySearch activity;

    public SearchRunnable(ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The text is read when the runnable runs, not when it was posted.
        ActivitySearch.performSearch(activity, activity.mEdtSearch.getText().toString());

    }
}
