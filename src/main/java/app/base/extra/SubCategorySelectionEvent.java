/*
 * Empty subclass of BaseEntry that has no fields or behaviour.
 */
package app.base.extra;

import app.base.BaseEntry;

public class SubCategorySelectionEvent extends BaseEntry {

}
