/*
 * Read-only contract for a category tree: each category exposes its text, image variants and child
 * categories, which are themselves ICategory.
 */
package com.peltavel.pharmacy.customer.data.Category;

import java.util.List;

public interface ICategory {

    int getId();

    String getName();

    String getDescription();

    String getImageIcon();

    String getImageSmall();

    String getImageLarge();

    List<ICategory> getSubCategory();

    int getSubcategorySize();

}
