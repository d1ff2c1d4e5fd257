package app.download.core;

/**
 * The delete choice of a download prompt shown in {@link ConfirmDialog}
 */
public interface DialogActionListener {

    void delete();
}
