// Stand-in for the ad-download library's record of the ad behind a confirm dialog: the id of its download.
package app.download.core;

public class AdInfo3 {
    public long id;
}
