/*
 * Declares no members, so it behaves exactly like EchoConfig.
 */
package app.download.core;

public class WaveDefaults extends EchoConfig {
}
