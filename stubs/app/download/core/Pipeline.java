// Stand-in for the ad-download library's chain of checks (renamed): the type of its stages.
package app.download.core;

public class Pipeline {
    public interface Stage {
        Object apply(Object input);
    }
}
