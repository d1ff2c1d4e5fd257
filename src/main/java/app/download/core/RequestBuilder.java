/*
 * Builder that turns an array of Endpoint requests into a Labeled2 result.
 */
package app.download.core;

public interface RequestBuilder extends ThrowingSupplier {

    Labeled2 build(Endpoint[] requests);

}
