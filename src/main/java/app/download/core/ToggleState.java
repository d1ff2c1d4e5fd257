/*
 * Holds an integer state, where 1 means active, and a separate counter.
 */
package app.download.core;

public class ToggleState {
   public int state = 0;
   public int count = 0;

   public boolean isActive() {
      return this.state == 1;
   }
}
