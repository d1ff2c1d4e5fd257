/*
 * A mutable, serializable box for an int whose text form is just the number.
 */
package app.download.core;

import java.io.Serializable;

public final class IntWrapper implements Serializable {
  public int element;

  @Override
  public String toString() {
    return String.valueOf(this.element);
  }
}
