/*
 * Final, empty subclass of AbstractBase3 that adds no members.
 */
package app.download.core;

public final class DefaultFragment extends AbstractBase3 {
}
