/*
 * Accepts file names that both start with the prefix and end with the suffix. The directory is
 * ignored and a null name is rejected.
 */
package app.download.core;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixSuffixFilter implements FilenameFilter {
  public final String prefix, suffix;

  public PrefixSuffixFilter(String prefix, String suffix) {
    this.prefix = prefix;
    this.suffix = suffix;
  }

  @Override
  public final boolean accept(File dir, String name) {
    if (name == null) {
      return false;
    } else {
      return name.startsWith(this.prefix) && name.endsWith(this.suffix);
    }
  }
}
