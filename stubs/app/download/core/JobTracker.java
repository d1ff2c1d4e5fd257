// Stand-in for the image library's job tracker (the engine only holds one).
package app.download.core;

public class JobTracker {
}
