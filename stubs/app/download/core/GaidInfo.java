// Stand-in for the device-id SDK's Google advertising-id info handed to a callback.
package app.download.core;

public class GaidInfo {
}
