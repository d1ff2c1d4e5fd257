package app.download.core;

import java.util.Map;

public final class ForwardingLogger implements ms.bz.bd.c.Pgl.n0.pgla {
    public final ms.bz.bd.c.Pgl.n0.pgla delegate;

    public ForwardingLogger(ms.bz.bd.c.Pgl.m0 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void b(String query) {
        delegate.b(query);
    }

    @Override
    public void c(String query) {
        delegate.c(query);
    }

    @Override
    public Map<String, String> a(String url, byte[] payload) {
        return delegate.a(url, payload);
    }
}
