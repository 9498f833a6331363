package app.base2;

/**
 * Empty base type shared by the entry and response classes.
 */

public abstract class BaseEntry {
}
