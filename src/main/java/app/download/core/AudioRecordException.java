/*
 * Checked exception that carries only a text message.
 */
package app.download.core;

public class AudioRecordException extends Exception{
  public AudioRecordException(String message) {
    super(message);
  }
}
