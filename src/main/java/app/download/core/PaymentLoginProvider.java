/*
 * Empty final class with no members or behavior.
 */
package app.download.core;

public final class PaymentLoginProvider {
}
