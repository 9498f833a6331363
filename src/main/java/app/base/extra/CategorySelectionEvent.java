package app.base.extra;

import app.base2.BaseEntry;

/**
 * Has no members, so only its type tells it apart.
 */
public class CategorySelectionEvent extends BaseEntry {
}
