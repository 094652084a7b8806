/*
 * Gives scripts a group of file functions that work through one FileStore, against a fixed root
 * path. The constructor builds the function map once and passes this instance as owner to each
 * function, so all of them share the store and root. Functions that take a path pass it through
 * resolvePath before using it. Exceptions inside a call are caught and turned into a result: false
 * for functions returning a boolean status, null for those returning text, arrays or Boolean
 * queries. Calling the group itself reports error 5.
 */
package app.scripting;

import com.obrimex.mobile.R;
import app.bridge.ScriptValues;
import app.fileutil.FileStore;
import app.parse.core.Interpreter;
import app.parse.core.MessageFormat;
import app.parse.core.Token;
import app.strings.StringLookup;
import gesture.GestureCommand;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class StorageBindings extends NamedFunctionBase {
  public final FileStore store;
  /**
   * Base that script paths are resolved against. It is also the directory listed when the
   * list-files function gets no argument.
   */
  public final String rootPath;

  public StorageBindings(StringLookup lookup, FileStore store, String rootPath) {
    super(lookup.lookup(108), lookup);
    this.store = store;
    this.rootPath = rootPath;
    // The map is filled once, here. Each entry is keyed by the same string its function is named
    // with, so a repeated key would replace the earlier entry.
    this.functions = new HashMap<>();
    final StringLookup names = this.names;
    functions.put(names.lookup(109), new StorageWriteFunction(names.lookup(109), StorageBindings.this));
    functions.put(names.lookup(110), new StorageWriteListFunction(names.lookup(110), StorageBindings.this));
    functions.put(names.lookup(111), new StorageFileFunction(names.lookup(111), StorageBindings.this));
    functions.put(names.lookup(112), new StorageWriteAllFunction(names.lookup(112), StorageBindings.this));
    functions.put(names.lookup(113), new StorageReadFunction(names.lookup(113), StorageBindings.this));
    functions.put(names.lookup(114), new StorageListFunction(names.lookup(114), StorageBindings.this));
    functions.put(names.lookup(15), new StorageCopyFunction(names.lookup(15), StorageBindings.this));
    functions.put(names.lookup(115), new StorageExistsFunction(names.lookup(115), StorageBindings.this));
    functions.put(names.lookup(116), new StorageFlagFunction(names.lookup(116), StorageBindings.this));
    functions.put(names.lookup(117), new StorageFlagQueryFunction(names.lookup(117), StorageBindings.this));
    functions.put(names.lookup(118), new StorageDeleteFunction(names.lookup(118), StorageBindings.this));
    functions.put(names.lookup(119), new StorageListFilesFunction(names.lookup(119), StorageBindings.this));
    functions.put(names.lookup(120), new StorageSeparatorFunction(names.lookup(120), StorageBindings.this));
  }

  @Override
  public Object call(Interpreter engine, Object[] args, Token token) {
    // A direct call on the group does no file work: it reports error 5 at the token and returns
    // null.
    engine.errors.reportError(5, token);
    return null;
  }

  /**
   * Resolution is delegated to the store with rootPath as the base. The copy and list-files
   * functions treat a null result as failure.
   */
  public String resolvePath(String rawPath) {
    return this.store.resolvePath(this.rootPath, rawPath);
  }

  /**
   * Each function keeps the group that created it, to reach the shared store and resolvePath.
   */
  public static abstract class StorageFunctionBase extends GestureCommand {
    public final StorageBindings owner;

    public StorageFunctionBase(String name, StorageBindings owner) {
      super(name);
      this.owner = owner;
    }
  }

  public static final class StorageWriteFunction extends StorageFunctionBase {
    public StorageWriteFunction(String name, StorageBindings owner) {
      super(name, owner);
    }

    @Override
    public Object call(Interpreter engine, Object[] args, Token token) {
      // Both path and content are required; fewer than two arguments report a second-index error.
      // A null content argument reaches the store as null instead of being converted.
      if (args.length >= 2) {
        String content = args[1] != null ? MessageFormat.toStringValue(args[1], token, 2, engine) : null;
        // Content is converted before the path, so a bad content argument is reported before a bad
        // path.
        String path = MessageFormat.toStringValue(args[0], token, 1, engine);
        // ok starts true and is cleared only when resolving or writing throws, so any store call
        // that completes counts as success.
        boolean ok = true;
        try {
          this.owner.store.writeText(this.owner.resolvePath(path), content);
        } catch (Exception e) {
          ok = false;
        }
        return ok;
      } else {
        ScriptValues.throwSecondIndex(engine, token);
        return null;
      }
    }
  }

  public static final class StorageWriteListFunction extends StorageFunctionBase {
    public StorageWriteListFunction(String name, StorageBindings owner) {
      super(name, owner);
    }

    @Override
    public Object call(Interpreter engine, Object[] args, Token token) {
      if (args.length >= 2) {
        String path = MessageFormat.toStringValue(args[0], token, 1, engine);
        // The second argument must convert to a list of strings, at position 2. The resource
        // string is passed to the conversion for its error message.
        ArrayList<String> lines = ScriptValues.toTypedList(
          args[1],
          String.class,
          ScriptValues.getResourceString(R.string.helper_usage_type_str, engine),
          token,
          2,
          engine
        );
        // Unlike the single-text write, ok starts false and is set only after writeLines returns.
        boolean ok = false;
        try {
          this.owner.store.writeLines(this.owner.resolvePath(path), lines);
          ok = true;
        } catch (Exception e) {
          // keep ok=false
        }
        return ok;
      } else {
        ScriptValues.throwSecondIndex(engine, token);
        return null;
      }
    }
  }

  public static final class StorageFileFunction extends StorageFunctionBase {
    public StorageFileFunction(String name, StorageBindings owner) {
      super(name, owner);
    }

    @Override
    public Object call(Interpreter engine, Object[] args, Token token) {
      if (args.length >= 2) {
        String content = args[1] != null ? MessageFormat.toStringValue(args[1], token, 2, engine) : null;
        String path = MessageFormat.toStringValue(args[0], token, 1, engine);
        boolean ok = true;
        try {
          // Same steps as the plain text write, but writeTextMode is called with true as its extra
          // flag.
          this.owner.store.writeTextMode(this.owner.resolvePath(path), content, true);
        } catch (Exception e) {
          ok = false;
        }
        return ok;
      } else {
        ScriptValues.throwSecondIndex(engine, token);
        return null;
      }
    }
  }

  public static final class StorageWriteAllFunction extends StorageFunctionBase {
    public StorageWriteAllFunction(String name, StorageBindings owner) {
      super(name, owner);
    }

    @Override
    public Object call(Interpreter engine, Object[] args, Token token) {
      if (args.length >= 2) {
        String path = MessageFormat.toStringValue(args[0], token, 1, engine);
        ArrayList<String> lines = ScriptValues.toTypedList(
          args[1],
          String.class,
          ScriptValues.getResourceString(R.string.helper_usage_type_str, engine),
          token,
          2,
          engine
        );
        boolean ok = false;
        try {
          // Same steps as the list write, but writeLinesMode is called with true as its extra
          // flag.
          this.owner.store.writeLinesMode(this.owner.resolvePath(path), lines, true);
          ok = true;
        } catch (Exception e) {
          // keep ok=false
        }
        return ok;
      } else {
        ScriptValues.throwSecondIndex(engine, token);
        return null;
      }
    }
  }

  public static final class StorageReadFunction extends StorageFunctionBase {
    public StorageReadFunction(String name, StorageBindings owner) {
      super(name, owner);
    }

    @Override
    public Object call(Interpreter engine, Object[] args, Token token) {
      if (args.length >= 1) {
        String path = MessageFormat.toStringValue(args[0], token, 1, engine);
        String content = null;
        try {
          // Any exception from resolving or reading leaves content null, so the script sees null
          // for a failed read.
          content = this.owner.store.readText(this.owner.resolvePath(path));
        } catch (Exception e) {
          // keep null
        }
        return content;
      } else {
        ScriptValues.throwFirstIndex(engine, token);
        return null;
      }
    }
  }

  public static final class StorageListFunction extends StorageFunctionBase {
    public StorageListFunction(String name, StorageBindings owner) {
      super(name, owner);
    }

    @Override
    public Object call(Interpreter engine, Object[] args, Token token) {
      if (args.length >= 1) {
        String path = MessageFormat.toStringValue(args[0], token, 1, engine);
        List<String> lines = null;
        try {
          lines = this.owner.store.readLines(this.owner.resolvePath(path));
        } catch (Exception e) {
          // keep null
        }
        // A failed read returns null, not an empty array. Otherwise the lines become a script
        // array of the same length; a three-line result gives three elements.
        if (lines == null) {
          return null;
        }
        return MessageFormat.newArray(engine, lines.toArray(), lines.size());
      } else {
        ScriptValues.throwFirstIndex(engine, token);
        return null;
      }
    }
  }

  public static final class StorageCopyFunction extends StorageFunctionBase {
    public StorageCopyFunction(String name, StorageBindings owner) {
      super(name, owner);
    }

    @Override
    public Object call(Interpreter engine, Object[] args, Token token) {
      if (args.length >= 2) {
        String sourcePath = MessageFormat.toStringValue(args[0], token, 1, engine);
        String targetPath = MessageFormat.toStringValue(args[1], token, 2, engine);
        // Copying overwrites by default. A third argument, converted to a boolean at position 3,
        // can turn that off.
        boolean overwrite = true;
        if (args.length > 2) {
          overwrite = MessageFormat.toBool(args[2], token, 3, engine);
        }
        boolean ok = false;
        try {
          String resolvedSource = this.owner.resolvePath(sourcePath);
          String resolvedTarget = this.owner.resolvePath(targetPath);
          // With overwrite off, an existing resolved target skips the copy and leaves false. A
          // null source also gives false. With overwrite off, a null target makes new File throw,
          // and the catch turns that into false.
          if (resolvedSource != null && (overwrite || !new File(resolvedTarget).exists())) {
            // The store's own boolean is returned, so a copy the store reports as failed also
            // gives false.
            ok = this.owner.store.copyFile(resolvedSource, resolvedTarget);
          }
        } catch (Exception e) {
          // keep ok=false
        }
        return ok;
      } else {
        ScriptValues.throwSecondIndex(engine, token);
        return null;
      }
    }
  }

  public static final class StorageExistsFunction extends StorageFunctionBase {
    public StorageExistsFunction(String name, StorageBindings owner) {
      super(name, owner);
    }

    @Override
    public Object call(Interpreter engine, Object[] args, Token token) {
      if (args.length >= 1) {
        String path = MessageFormat.toStringValue(args[0], token, 1, engine);
        boolean ok = false;
        try {
          // Returns the boolean from the store's deleteByPath call on the resolved path, or false
          // if resolving or that call throws.
          ok = this.owner.store.deleteByPath(this.owner.resolvePath(path));
        } catch (Exception e) {
          // keep ok=false
        }
        return ok;
      } else {
        ScriptValues.throwFirstIndex(engine, token);
        return null;
      }
    }
  }

  public static final class StorageFlagFunction extends StorageFunctionBase {
    public StorageFlagFunction(String name, StorageBindings owner) {
      super(name, owner);
    }

    @Override
    public Object call(Interpreter engine, Object[] args, Token token) {
      if (args.length >= 1) {
        String path = MessageFormat.toStringValue(args[0], token, 1, engine);
        Boolean exists = null;
        try {
          // The store's Boolean is returned unchanged; null is returned when resolving or the
          // store call throws.
          exists = this.owner.store.exists2(this.owner.resolvePath(path));
        } catch (Exception e) {
          // keep null
        }
        return exists;
      } else {
        ScriptValues.throwFirstIndex(engine, token);
        return null;
      }
    }
  }

  public static final class StorageFlagQueryFunction extends StorageFunctionBase {
    public StorageFlagQueryFunction(String name, StorageBindings owner) {
      super(name, owner);
    }

    @Override
    public Object call(Interpreter engine, Object[] args, Token token) {
      if (args.length >= 1) {
        String path = MessageFormat.toStringValue(args[0], token, 1, engine);
        Boolean isDir = null;
        try {
          // Like the previous query, but it returns the Boolean from isDirectory2, with null when
          // an exception occurs.
          isDir = this.owner.store.isDirectory2(this.owner.resolvePath(path));
        } catch (Exception e) {
          // keep null
        }
        return isDir;
      } else {
        ScriptValues.throwFirstIndex(engine, token);
        return null;
      }
    }
  }

  public static final class StorageDeleteFunction extends StorageFunctionBase {
    public StorageDeleteFunction(String name, StorageBindings owner) {
      super(name, owner);
    }

    @Override
    public Object call(Interpreter engine, Object[] args, Token token) {
      if (args.length >= 1) {
        String path = MessageFormat.toStringValue(args[0], token, 1, engine);
        boolean ok = true;
        try {
          // ensureDirectory is called on the resolved path, and completing without an exception is
          // reported as true.
          this.owner.store.ensureDirectory(this.owner.resolvePath(path));
        } catch (Exception e) {
          ok = false;
        }
        return ok;
      } else {
        ScriptValues.throwFirstIndex(engine, token);
        return null;
      }
    }
  }

  public static final class StorageListFilesFunction extends StorageFunctionBase {
    public StorageListFilesFunction(String name, StorageBindings owner) {
      super(name, owner);
    }

    @Override
    public Object call(Interpreter engine, Object[] args, Token token) {
      // The path is optional here. With no argument, the root itself is listed and resolvePath is
      // not called.
      String path = null;
      if (args.length > 0) {
        path = MessageFormat.toStringValue(args[0], token, 1, engine);
      }

      String[] files = null;
      try {
        String firstPath = path == null ? this.owner.rootPath : this.owner.resolvePath(path);
        if (firstPath != null) {
          File candidate = new File(firstPath);
          // Only a directory is listed. A plain file, a missing path or a null resolved path gives
          // null, not an empty array. File.list can itself return null, and that case is handled
          // the same way.
          if (candidate.isDirectory()) {
            files = candidate.list();
          }
        }
      } catch (Exception e) {
        // keep null
      }
      if (files == null) {
        return null;
      }
      // The array holds the bare entry names from File.list, not full paths, in the order it
      // returns them.
      return MessageFormat.newArray(engine, files, files.length);
    }
  }

  public static final class StorageSeparatorFunction extends StorageFunctionBase {
    public StorageSeparatorFunction(String name, StorageBindings owner) {
      super(name, owner);
    }

    @Override
    public Object call(Interpreter engine, Object[] args, Token token) {
      // Arguments are ignored. The platform's name separator is returned, such as "/" on Unix-like
      // systems, so scripts can join path parts.
      return File.separator;
    }
  }
}
