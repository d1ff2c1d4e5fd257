/*
 * Adds no members to StateDrawables, so instances behave exactly as their parent class.
 */
package app.download.core;

public class BaseRecord extends StateDrawables {
}
