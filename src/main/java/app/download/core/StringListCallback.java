/*
 * Abstract ResultCallback7 whose subclasses receive their result as a list of strings.
 */
package app.download.core;

import java.util.ArrayList;

public abstract class StringListCallback extends ResultCallback7 {
    public abstract void onResult(ArrayList<String> resultList);
}
