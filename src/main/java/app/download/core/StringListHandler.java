/*
 * A response handler whose subclasses receive results as a list of strings.
 */
package app.download.core;

import java.util.ArrayList;

public abstract class StringListHandler extends ResponseHandler2 {
    public abstract void collect(ArrayList<String> data);
}
