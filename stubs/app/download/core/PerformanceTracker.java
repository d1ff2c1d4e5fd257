// Stand-in for the animation library's render time tracker (the composition only holds one).
package app.download.core;

/**
 * Has no members, unlike Lottie's tracker, which records each layer's render time once it is
 * enabled.
 */
public class PerformanceTracker {
}
