/*
 * Empty class with no fields or methods; it serves only as a type.
 */
package app.download.core;

public class BaseEchoConfig {
}
