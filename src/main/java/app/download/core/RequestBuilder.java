package app.download.core;

public interface RequestBuilder extends ThrowingSupplier {

    TokenProvider build(Endpoint[] requests);

}
