// Stand-in for the image library's rewinder registry: the rewinder factory for each data class.
package app.download.core;

import java.util.HashMap;
import java.util.Map;

public class FactoryRegistry {
    public final Map<Class<?>, Resource.Entry<?>> factories = new HashMap<>();
}
