// Stand-in for the ad-download library's confirm-dialog presenter: keeps the key of the dialog that is up; update("") clears it.
package app.download.core;

public class DialogPresenter {
    public String currentKey = "";

    public void update(String key) {
        currentKey = key;
    }
}
