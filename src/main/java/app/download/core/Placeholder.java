/*
 * Empty class implementing Marker9, with no state or behavior.
 */
package app.download.core;

public class Placeholder implements Marker9 {
}
