package app.network;

import com.peltavel.pharmacy.customer.data.Category.Category;
import app.category.CategoryManager;
import app.network.response.CategoryListResponse;
import j.D;
import j.b_2;
import j.d_2;

import java.util.List;

public class CategoryListCallback implements d_2<List<Category>> {

   public final NetworkClient store;

    public CategoryListCallback(NetworkClient store) {
        this.store = store;
    }

    @Override
    public void a(b_2<List<Category>> call, D<List<Category>> response) {

        k.a.b_2.c.a("Network Response ---> " + response.a.c + " " + call.request().a, new Object[0]);

        // The store and CategoryManager both get the new list before the event is posted, so
        // subscribers reading either see it. A failed call leaves both unchanged.
        store.categories = response.b;

        // This shares the same list object as the store, so a change made through one holder shows
        // in the other.
        CategoryManager.getInstance().categories = store.categories;

        i.a.a.d_2.b().a(new CategoryListResponse(response.a.c,response.b));
    }

    @Override
    public void a(b_2<List<Category>> call, Throwable t) {
        // -150 marks a failed call with no HTTP response
        i.a.a.d_2.b().a(new CategoryListResponse(-150,t));
        k.a.b_2.c.a("Network Response ---> Failed " + call.request().a, new Object[0]);
    }
}
