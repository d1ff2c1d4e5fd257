// Stand-in for the ad SDK's report channel (ad service, not rebuilt): posts nothing and gives no answer.
package app.download.core;

public class HttpPoster {
    public void post(String url, String body, ResultCallback5 callback) {
    }
}
