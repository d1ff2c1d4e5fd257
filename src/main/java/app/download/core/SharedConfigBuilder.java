/*
 * Class with no members.
 */
package app.download.core;

public class SharedConfigBuilder {
}
