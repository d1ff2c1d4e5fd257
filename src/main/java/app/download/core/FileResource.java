/*
 * Wraps an existing File as a loadable resource whose size is counted as 1 and whose recycle does
 * nothing.
 */
package app.download.core;

import java.io.File;

public class FileResource implements Resource<File> {
   public final File file;

   public FileResource(File file) {
      // The file is checked with requireNonNull before it is stored, so get never has to deal with
      // a null field.
      SdkUtils.requireNonNull(file);
      this.file = file;
   }

   @Override
   public Class<File> getResourceClass() {
      // Returns the runtime class of the stored file, which can be a subclass of File.
      return (Class<File>) file.getClass();
   }

   @Override
   public final File get() {
      return file;
   }

   @Override
   public final int getSize() {
      // Counts as one unit whatever the file's length on disk, so cache size limits see each file
      // as 1.
      return 1;
   }

   @Override
   public void recycle() {
   }
}
