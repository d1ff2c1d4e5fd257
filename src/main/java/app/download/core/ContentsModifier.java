/*
 * Lets implementations edit a Content list in place through a ListIterator.
 */
package app.download.core;

import java.util.ListIterator;

public interface ContentsModifier {
  void applyContents(ListIterator<Content> contentsIterator);
}
