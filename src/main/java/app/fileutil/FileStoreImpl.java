/*
 * Implements FileStore on top of java.io files. Reads join lines with the platform line separator,
 * and writes create missing parent directories first. I/O exceptions, including checked ones, are
 * mostly passed on unchanged through rethrow, so methods such as readText and writeText can throw
 * IOException even though they declare no throws clause. Copying is the exception to this pattern:
 * it reports failure by returning false.
 */
package app.fileutil;

import android.os.Build;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import app.util2.Utils2;

public final class FileStoreImpl implements FileStore {
   /**
    * Joins all lines with System.lineSeparator(), which normalizes line endings and drops a final
    * terminator, so "a\nb\n" becomes "a", the separator, then "b". Empty input gives "". The
    * reader is closed on both paths, and a failure during close is attached to the original error
    * as a suppressed exception.
    */
   public static String readAll(InputStreamReader r) {
      try {
         StringBuilder sb = new StringBuilder();
         BufferedReader reader = new BufferedReader(r);

         String text;
         try {
            String line;
            int i = 0;
            while (true) {
               line = reader.readLine();
               if (line == null) {
                  text = sb.toString();
                  break;
               }

               // i counts the lines already appended, so a separator goes only between lines and
               // never before the first one.
               if (i != 0) {
                  sb.append(System.lineSeparator());
               }

               sb.append(line);
               ++i;
            }
         } catch (Throwable e) {
            try {
               reader.close();
            } catch (Throwable suppressed) {
               e.addSuppressed(suppressed);
            }

            throw e;
         }

         reader.close();
         return text;
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Override
   public final boolean deleteByPath(String path) {
      return path == null ? false : this.delete(new File(path));
   }

   @Override
   public final void deleteRecursively(File file) {
      try {
         if (!file.exists()) {
            return;
         }

         if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null on an I/O error; the loop is then skipped, and the later
            // delete of the non-empty directory fails and throws.
            if (files != null) {
               for (File child : files) {
                  this.deleteRecursively(child);
               }
            }
         }

         if (!file.delete()) {
            throw new IOException();
         }
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Override
   public final boolean delete(File file) {
      if (file.isFile()) {
         return file.delete();
      } else if (file.isDirectory()) {
         this.deleteRecursively(file);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final byte[] readBytes(File file) throws IOException {
      // Files.readAllBytes and File.toPath only exist from API level 26, so older devices read
      // through a stream sized from file.length().
      if (Build.VERSION.SDK_INT >= 26) {
         return Files.readAllBytes(file.toPath());
      } else {
         try (InputStream input = new FileInputStream(file)) {
            int length = (int)file.length();
            byte[] bytes = new byte[length];
            input.read(bytes, 0, length);
            return bytes;
         }
      }
   }

   @Override
   public final String readText(String path) {
      try {
         return readAll(new FileReader(path));
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Override
   public final void writeTextMode(String path, String text, boolean append) {
      try {
         File file = new File(path);
         // A bare name such as "notes.txt" has no parent component, so the write fails with
         // IOException rather than writing to the working directory.
         File parentFile = file.getParentFile();
         if (parentFile == null) {
            throw new IOException();
         }

         parentFile.mkdirs();

         try (Writer writer = new FileWriter(file, append)) {
            writer.append(text);
         }
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Override
   public final boolean renameFile(File file, File dest) {
      if (file != null && dest != null) {
         if (!file.isFile()) {
            return false;
         } else {
            String name = file.getName();
            String parent = file.getParent();
            String destName = dest.getName();
            String destParent = dest.getParent();
            // Both the parents and the names are compared after lower-casing with English locale
            // rules, which detects a rename that differs only in letter case.
            if (parent != null && destParent != null && Objects.equals(parent.toLowerCase(Locale.ENGLISH), destParent.toLowerCase(Locale.ENGLISH)) && Objects.equals(name.toLowerCase(Locale.ENGLISH), destName.toLowerCase(Locale.ENGLISH))) {
               if (name.equals(destName)) {
                  return false;
               } else {
                  // A rename that only changes letter case goes through a temporary name.
                  File tempFile = new File(dest.getParent(), UUID.randomUUID().toString());
                  // The second rename runs only if the first one succeeded; if the second fails,
                  // the file stays under the random temporary name.
                  return !file.renameTo(tempFile) ? false : tempFile.renameTo(dest);
               }
            } else if (dest.exists()) {
               return false;
            } else {
               return file.renameTo(dest);
            }
         }
      } else {
         // Throwing null raises a NullPointerException when either argument is null.
         throw null;
      }
   }

   @Override
   public final String readStream(InputStream stream) {
      // The stream is decoded with the platform default charset, and it is closed once readAll
      // closes the reader that wraps it.
      return readAll(new InputStreamReader(stream));
   }

   @Override
   public final void writeLines(String path, ArrayList<String> lines) {
      this.writeLinesMode(path, lines, false);
   }

   @Override
   public final void writeBytesAt(String path, byte[] bytes, int offset, boolean truncate) throws IOException {
      // Offset 0 goes to writeBytes, which replaces the whole file whatever truncate says.
      // Otherwise, writing 4 bytes at offset 10 with truncate set leaves a file of length 14;
      // without truncate, any bytes after position 14 are kept.
      if (offset == 0) {
         this.writeBytes(path, bytes);
      } else {
         File file = new File(path);
         File parentFile = file.getParentFile();
         if (parentFile == null) {
            throw new IOException();
         }

         parentFile.mkdirs();
         // Mode "rwd" makes every change to the file content be written synchronously to the
         // storage device.
         RandomAccessFile raf = new RandomAccessFile(file, "rwd");

         try {
            raf.seek(offset);
            raf.write(bytes);
            if (truncate) {
               raf.setLength(offset + bytes.length);
            }
         } catch (Throwable e) {
            try {
               raf.close();
            } catch (Throwable suppressed) {
               e.addSuppressed(suppressed);
            }

            throw e;
         }

         raf.close();
      }
   }

   @Override
   public final boolean isDirectory2(String path) {
      return path == null ? false : new File(path).isDirectory();
   }

   @Override
   public final boolean copyFile(String srcPath, String destPath) {
      // Both paths go through copyRecursively, so a directory source is copied as a tree as well.
      return this.copyRecursively(new File(srcPath), new File(destPath));
   }

   @Override
   public final boolean copyRecursively(File src, File dest) {
      FileInputStream input = null;
      OutputStream output = null;

      try {
         if (src.isDirectory()) {
            File[] files = src.listFiles();
            if (files != null) {
               for (File file : files) {
                  if (file.isFile()) {
                     this.copyRecursively(file, Utils2.buildFile(dest.getAbsolutePath(), src.getName(), file.getName()));
                  } else if (file.isDirectory()) {
                     this.copyRecursively(file, Utils2.buildFile(dest.getAbsolutePath(), src.getName()));
                  }
               }
            }

            return true;
         }

         // A source that is neither a directory nor a regular file, such as a missing path,
         // returns false.
         if (!src.isFile()) {
            return false;
         }

         this.ensureDirectory(dest.getParent());
         input = new FileInputStream(src);
         output = new FileOutputStream(dest);
         byte[] buffer = new byte[4096];

         int nRead;
         while ((nRead = input.read(buffer)) > 0) {
            output.write(buffer, 0, nRead);
         }
      } catch (Exception e) {
         try {
            if (input != null) {
               input.close();
            }

            if (output != null) {
               output.close();
            }
         } catch (IOException ignored) {
         }

         return false;
      } catch (Throwable e) {
         try {
            if (input != null) {
               input.close();
            }

            if (output != null) {
               output.close();
            }
         } catch (IOException ignored) {
         }

         throw e;
      }

      try {
         input.close();
         output.close();
      } catch (IOException ignored) {
      }

      return true;
   }

   @Override
   public final ArrayList<String> readLines(String path) {
      try {
         FileReader fileReader = new FileReader(path);
         ArrayList<String> lines = new ArrayList<>();

         try (BufferedReader reader = new BufferedReader(fileReader)) {
            while (true) {
               String line = reader.readLine();
               if (line == null) {
                  return lines;
               }

               lines.add(line);
            }
         }
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Override
   public final byte[] readBytesFromPath(String path) throws IOException {
      return this.readBytes(new File(path));
   }

   @Override
   public final void writeLinesMode(String path, ArrayList<String> lines, boolean append) {
      try {
         File file = new File(path);
         File parentFile = file.getParentFile();
         if (parentFile == null) {
            throw new IOException();
         }

         parentFile.mkdirs();

         try (BufferedWriter writer = new BufferedWriter(new FileWriter(file, append))) {
            int i = 0;

            for (String line : lines) {
               if (i != 0) {
                  writer.append(System.lineSeparator());
               }

               writer.append(line);
               i++;
            }
         }
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Override
   public final String resolvePath(String dir, String fileName) {
      try {
         if (dir == null) {
            return null;
         } else {
            // Canonicalizing resolves ".." segments and symbolic links before the prefix check.
            // dir is compared as given, so a non-canonical dir can reject legitimate children:
            // with dir "/data/x" and fileName "../y", the result "/data/y" gives null.
            String str = new File(dir, fileName).getCanonicalPath();
            // Returns null unless the canonical result is dir or begins with the text of dir
            // followed by a separator, so a fileName with ".." segments cannot point outside it.
            String prefix = dir.endsWith(File.separator) ? dir : dir + File.separator;
            return !str.equals(dir) && !str.startsWith(prefix) ? null : str;
         }
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Override
   public final boolean exists2(String path) {
      return path == null ? false : new File(path).exists();
   }

   @Override
   public final String readTextFile(File file) throws FileNotFoundException {
      return readAll(new FileReader(file));
   }

   @Override
   public final void ensureDirectory(String path) {
      File file = new File(path);
      if (!file.exists()) {
         file.mkdirs();
      }
   }

   @Override
   public final void writeText(String path, String text) {
      this.writeTextMode(path, text, false);
   }

   @Override
   public final void writeBytes(String path, byte[] bytes) throws FileNotFoundException {
      try {
         int size = bytes.length;
         File file = new File(path);
         File parentFile = file.getParentFile();
         if (parentFile == null) {
            throw new IOException();
         }

         parentFile.mkdirs();

         try (FileOutputStream out = new FileOutputStream(file, false)) {
            out.write(bytes, 0, size);
         }
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
