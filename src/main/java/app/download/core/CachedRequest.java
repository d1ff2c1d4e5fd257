package app.download.core;

public class CachedRequest<T> extends HttpRequestBase<T> {

    public final String cacheKey;
    public final Marker9 parser;
    public final Endpoint[] interceptors;

    public CachedRequest(Builder<T> builder) {
        super(builder);
        this.cacheKey = builder.cacheKey;
        this.parser = builder.parser;
        this.interceptors = builder.interceptors;
    }

    @Override
    public Signer execute() throws VoiceException {
        Signer providerInstance = null;
        if (cacheKey != null && SdkHelper.isNullOrEmpty(getHeader(StringHelper.getString("surf:surf-3BF8nBSPWlJraoxo5GGQBBpUk+eTFVbln6x5HmoQVyk=")))) {
            if (ProviderRegistry.providerInstances.containsKey(cacheKey)) {
                providerInstance = ProviderRegistry.providerInstances.get(cacheKey);
            } else {
                Class clazz = ProviderRegistry.providerClasses.get(cacheKey);
                if (clazz != null) {
                    try {
                        providerInstance = (Signer) clazz.newInstance();
                        ProviderRegistry.providerInstances.put(cacheKey, providerInstance);
                    } catch (InstantiationException ex) {
                        throw new IllegalStateException(StringHelper.getString("surf:surf-kxvXby2PwH2ij11JPShXhzoQg8DY0GEXVXp/4XsYon1FcV8YoEo7XeI31lwSCVSXzt0VvDAXq+eaiQ0Tq+RJJg==") + clazz.getName(), ex);
                    } catch (IllegalAccessException ex) {
                        throw new IllegalStateException(StringHelper.getString("surf:surf-kxvXby2PwH2ij11JPShXhzoQg8DY0GEXVXp/4XsYon1FTNe7vQz7N3yYUHG9XsFDDgJ2wxgxn2vFHgqZH9q/eQ==") + clazz.getName(), ex);
                    }
                }
            }
            if (providerInstance == null) {
                throw new VoiceException(new AudioRecordException(StringHelper.getString("surf:surf-EsCt1wALViHC6A3nD0H+4VK/v7wUe4ZvebwenO7sbyzVw2IyS9oghjTTj3WVg4S8PyBRUefmkk+VhsJMpdw6v8kZoVjNlYLBkFhW8naKt+Bx3aI5WK2HOEzvOcfraKgvSfIO7trNRhU=") + cacheKey));
            }
        }
        return providerInstance;
    }

    public static class Builder<T> extends HttpRequestBase.Builder<T> {
        public Marker9 parser;
        public String cacheKey;
        public Endpoint[] interceptors;

        @Override
        public CachedRequest.Builder<T> query(String name, String value) {
            return (CachedRequest.Builder<T>) super.query(name, value);
        }
    }

}
