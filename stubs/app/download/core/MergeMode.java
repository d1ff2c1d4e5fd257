// Stand-in for the animation library's gradient type: type 1 of the file (linear) and the other one (radial).
package app.download.core;

public enum MergeMode {
    PRIMARY, SECONDARY;

    /** A linear gradient is the primary type. */
    public static final MergeMode LINEAR = PRIMARY;
}
