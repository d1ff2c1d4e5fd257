package app.download.core;

public interface NamedSource extends RequestListener {
        boolean isValid();
        String getSource();
        String getLabel2 ();
}
