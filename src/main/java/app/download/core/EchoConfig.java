/*
 * Adds nothing to BaseEchoConfig; it is only a concrete subclass of it.
 */
package app.download.core;

public class EchoConfig extends BaseEchoConfig {
}
