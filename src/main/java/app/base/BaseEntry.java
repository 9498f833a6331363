package app.base;

/**
 * Empty base type shared by the entry and response classes.
 */

public abstract class BaseEntry {
}
