/*
 * An empty public class that declares no fields, constructors or methods.
 */
package app.download.core;

public class EmptyHolder2 {
}
