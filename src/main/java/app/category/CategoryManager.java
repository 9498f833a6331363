/*
 * Holds the category list and the current selection for the whole process. Categories form a tree
 * through parent ids: getChildCategories filters by a given parent, and getRootCategories filters
 * by parent id 1. Selecting a category clears the subcategory and posts a CategorySelectionEvent
 * on the default EventBus.
 */
package app.category;

import app.base.extra.CategorySelectionEvent;

import com.peltavel.pharmacy.customer.data.Category.Category;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class CategoryManager {

    public static CategoryManager instance;

    public Category selectedCategory;
    public Category selectedSubCategory;
    public List<Category> categories;

    /**
     * The instance is created on the first call, and every later call returns that same instance.
     */
    public static CategoryManager getInstance(){
        if(instance == null){
            instance = new CategoryManager();
        }
        return instance;
    }

    public List<Category> getChildCategories(int parentId){
        List<Category> result = new ArrayList<>();
        // A null list gives an empty result, so both lookups return empty lists until categories
        // are set.
        if(categories != null) {
            for (Category category : categories) {
                if (category.getParentId() == parentId) {
                    result.add(category);
                }
            }
        }
        return result;
    }

    public List<Category> getRootCategories(){
        List<Category> result = new ArrayList<>();
        if(categories != null) {
            for (Category category : categories) {
                // For example, parent ids 1, 1 and 4 make the first two categories roots.
                if (category.getParentId() == 1) {
                    result.add(category);
                }
            }
        }
        return result;
    }

    public void selectCategory(Category category){
        // Both fields are set before the CategorySelectionEvent is passed on. Code reached from
        // that call therefore sees the new category with no subcategory.
        selectedCategory = category;
        selectedSubCategory = null;
        EventBus.getDefault().post(new CategorySelectionEvent());
        Timber.d(category.getName());
    }


}
