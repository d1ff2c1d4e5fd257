// Stand-in for the image library's cache of resource classes by model class (the registry only holds one).
package app.download.core;

public class TypeCache {
}
