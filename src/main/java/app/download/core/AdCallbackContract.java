package app.download.core;

// The real-time play page as its presenter (ResultWrapper3) holds it
public interface AdCallbackContract extends ActivityProvider {
}
