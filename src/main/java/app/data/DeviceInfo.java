/*
 * Gathers the app's and device's facts once, at construction, for other code to read. These are
 * system services, storage paths, the package name, the version, the requested permissions, a
 * signing value, a key supplier, and a byte image of the application's names. Screen queries
 * choose their method by SDK level: API 30 and later read the window manager's maximum window
 * metrics, and older levels read the default display's real size and an optional window rectangle.
 * Icon and colour lookups resolve resources through the held ContextHolder's context. isEmulator
 * tests Build fields unless emulatorState already holds an answer.
 */
package app.data;

import app.capture.ContextHolder;

import app.ui2.PackageCompat;
import app.ui2.ValueSupplier;

import app.util2.Utils2;

import app.compat.ColorResources;

import app.settings.ResourceResolver;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.PowerManager;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class DeviceInfo implements ResourceResolver {
    /**
     * Permissions the manifest requests, as strings. It is null, not empty, when package info
     * could not be read or lists none, so callers must check for null.
     */
    public final HashSet requestedPermissions;
    /** The installed app's version name, null when the package manager could not tell it. */
    public final String versionName;
    public final ApplicationInfo appInfo;
    /**
     * Set by other code. getSafeInsets reads it below API 30 and treats null as the full screen.
     */
    public Rect windowBounds;
    public final String packageName;
    public final int[] appInfoBytes;
    public final ContextHolder storage;
    public final String filesDirPath;
    public final String internalFilesPath;
    public final String cacheDirPath;
    public final String externalFilesPath;
    public final ActivityManager activityManager;
    public final PackageManager packageManager;
    public final WindowManager windowManager;
    public final PowerManager powerManager;
    public final Resources resources;
    public final ContentResolver contentResolver;
    public final DisplayManager displayManager;
    /**
     * Resource ids that getIconBitmap uses for indexes 1, 2 and 3, with cachedIdZero for index 0.
     * Only cachedIdThree gets a value here; the others stay 0 until other code sets them.
     */
    public int cachedIdOne;
    public int cachedIdTwo;
    public int cachedIdThree;
    public int cachedRotation;
    public final String signature;
    /**
     * Filled on the first getNormalizedSize call and never refreshed by this class, so later
     * rotations or resizes are not seen there.
     */
    public Point screenSize;
    public final ValueSupplier keyStore;
    /**
     * Starts at -1; isEmulator explains how other values answer it.
     */
    public int emulatorState;
    public int cachedIdZero;
    public List<ResolveInfo> launcherActivities;
    public final app.core.ValueSupplier sourceHolder;

    public DeviceInfo(Application application, PackageManager packageManager, WindowManager windowManager,
            PowerManager powerManager, ActivityManager activityManager, ContextHolder storage, byte[] keyBytes) {
        this.emulatorState = -1;
        this.packageManager = packageManager;
        this.windowManager = windowManager;
        this.powerManager = powerManager;
        this.displayManager = (DisplayManager) application.getSystemService("display");
        this.activityManager = activityManager;
        this.contentResolver = application.getContentResolver();
        this.storage = storage;
        this.filesDirPath = application.getApplicationContext().getFilesDir().getPath();
        File filesDir = application.getApplicationContext().getFilesDir();
        // Falls back to the first lookup's path when this second getFilesDir call returns null.
        this.internalFilesPath = (filesDir == null
                ? this.filesDirPath
                : filesDir.getPath());
        this.cacheDirPath = application.getApplicationContext().getCacheDir().getAbsolutePath();
        File externalFilesDir = application.getApplicationContext().getExternalFilesDir(null);
        // Null when external storage is unavailable, because getExternalFilesDir then returns
        // null.
        this.externalFilesPath = (externalFilesDir == null
                ? null
                : externalFilesDir.getAbsolutePath());
        this.resources = application.getResources();
        // The global actions' names, which a system step's row shows (LabelListItem).
        this.cachedRotation = 2130903050;
        // The icon of a text check's row in the image-check lists: the text steps' and conditions' icon.
        this.cachedIdThree = 2131231103;
        this.sourceHolder = new app.core.ValueSupplier(5, application);
        this.signature = (String) this.sourceHolder.get2();
        // Wraps the key bytes without reading them; getKeyString asks this supplier again on every
        // call.
        this.keyStore = new ValueSupplier(2, keyBytes);
        this.packageName = application.getPackageName();
        this.appInfo = application.getApplicationInfo();
        // Bytes of the application's className followed by its trimmed name, widened to ints.
        if (this.appInfo == null) {
            this.appInfoBytes = new int[0];
        } else {
            String className = this.appInfo.className;
            byte[] bytesA = (className != null ? className.getBytes() : new byte[0]);
            String name = this.appInfo.name;
            // A name that trims to empty adds no bytes, the same as a null name.
            byte[] bytesB = ((name == null || name.trim().length() <= 0) ? new byte[0] : this.appInfo.name.trim().getBytes());
            // Example: className "a.B" and name " C " give bytes 97, 46, 66 and then 67, so merged
            // is {97, 46, 66, 67}. A byte of 0x80 or above, which comes from a non-ASCII
            // character, widens to a negative int.
            int[] merged = new int[bytesA.length + bytesB.length];
            for (int i = 0; i < bytesA.length; i++) {
                merged[i] = bytesA[i];
            }
            for (int i = 0; i < bytesB.length; i++) {
                merged[bytesA.length + i] = bytesB[i];
            }
            this.appInfoBytes = merged;
        }
        PackageInfo packageInfo = null;
        try {
            // From API 33 the flags come from PackageCompat.getSigningPackageFlags(); below that
            // level only GET_PERMISSIONS is requested.
            if (Build.VERSION.SDK_INT >= 33) {
                packageInfo = packageManager.getPackageInfo(this.packageName, PackageCompat.getSigningPackageFlags());
            } else {
                packageInfo = packageManager.getPackageInfo(this.packageName, PackageManager.GET_PERMISSIONS);
            }
        } catch (Exception e) {
        }
        // Any failure, such as an unknown package, leaves packageInfo null, which makes both
        // versionName and requestedPermissions null.
        this.versionName = packageInfo == null ? null : packageInfo.versionName;
        if (packageInfo == null || packageInfo.requestedPermissions == null) {
            this.requestedPermissions = null;
        } else {
            this.requestedPermissions = new HashSet();
            this.requestedPermissions.addAll(Arrays.asList(packageInfo.requestedPermissions));
        }
    }

    public final String getVersionName() {
        return this.versionName;
    }

    @Override
    public final String getString(int i) {
        return this.resources.getString(i);
    }

    public final String getAppLabel() {
        // loadLabel falls back to the package name when the app defines no label.
        return String.valueOf(this.appInfo.loadLabel(this.packageManager));
    }

    public final int getColor(int i) {
        return ColorResources.resolveColor(this.storage.context, i);
    }

    public final Point getScreenSize() {
        // On API 30 and later, the right and bottom edges of the maximum window bounds serve as
        // width and height. Below that level, getRealSize includes the areas that system bars
        // take.
        if (Build.VERSION.SDK_INT >= 30) {
            Rect bounds = this.windowManager.getMaximumWindowMetrics().getBounds();
            return new Point(bounds.right, bounds.bottom);
        } else {
            Point point = new Point();
            this.windowManager.getDefaultDisplay().getRealSize(point);
            return point;
        }
    }

    public final Bitmap getIconBitmap(int i) {
        ContextHolder holder;
        // Indexes 0 to 3 load the drawable named by cachedIdZero to cachedIdThree and convert it
        // to a Bitmap; any other index returns null without loading anything.
        switch (i) {
            case 0:
                holder = this.storage;
                return Utils2.drawableToBitmap(ColorResources.DrawableLoader.load(holder.context, this.cachedIdZero));
            case 1:
                holder = this.storage;
                return Utils2.drawableToBitmap(ColorResources.DrawableLoader.load(holder.context, this.cachedIdOne));
            case 2:
                holder = this.storage;
                return Utils2.drawableToBitmap(ColorResources.DrawableLoader.load(holder.context, this.cachedIdTwo));
            case 3:
                holder = this.storage;
                return Utils2.drawableToBitmap(ColorResources.DrawableLoader.load(holder.context, this.cachedIdThree));
            default:
                return null;
        }
    }

    public final int[] getSafeInsets() {
        // Reports the system bars' insets from the maximum window metrics, in the order left, top,
        // right, bottom.
        if (Build.VERSION.SDK_INT >= 30) {
            Insets insets = this.windowManager.getMaximumWindowMetrics().getWindowInsets()
                    .getInsets(WindowInsets.Type.systemBars());
            int[] insetsArray = new int[4];
            insetsArray[0] = insets.left;
            insetsArray[1] = insets.top;
            insetsArray[2] = insets.right;
            insetsArray[3] = insets.bottom;
            return insetsArray;
        } else {
            // Derives the insets as the gap between the real screen size and windowBounds. With a
            // 1080x2340 screen and bounds (0, 80, 1080, 2200), the result is {0, 80, 0, 140}. When
            // windowBounds is null, every entry is 0.
            Point screen = getScreenSize();
            int top = 0;
            int right = screen.x;
            int bottom = screen.y;
            int left = 0;
            if (this.windowBounds != null) {
                top = this.windowBounds.top;
                right = this.windowBounds.right;
                bottom = this.windowBounds.bottom;
                left = this.windowBounds.left;
            }
            return new int[]{left, top, screen.x - right, screen.y - bottom};
        }
    }

    public final Point getNormalizedSize() {
        if (this.screenSize == null) {
            this.screenSize = getScreenSize();
        }
        // Orders the cached size so that x is never larger than y: a cached 2340x1080 becomes
        // 1080x2340. A new Point is returned in both cases, so callers cannot alter the cache.
        return (this.screenSize.x > this.screenSize.y
                ? new Point(this.screenSize.y, this.screenSize.x)
                : new Point(this.screenSize));
    }

    public final String getKeyString() {
        return (String) this.keyStore.get2();
    }

    /** The signing digest taken once at construction. */
    public final String getCachedString() {
        return this.signature;
    }

    /**
     * Returns the same string as getKeyString, read again from keyStore.
     */
    public final String getIdentityToken() {
        return getKeyString();
    }

    public final boolean isEmulator() {
        // Only the -1 state runs the Build checks below; any stored state answers directly and
        // gives true only when it is 1. The result of the checks is never written back into
        // emulatorState.
        switch (this.emulatorState != -1 ? 1 : 0) {
            case 0:
                // Brand and device must both start with "generic" to count. After that, a single
                // match among the fingerprint, hardware, model, manufacturer and product
                // substrings is enough to answer true.
                if (!Build.BRAND.startsWith("generic") || !Build.DEVICE.startsWith("generic")) {
                    if (!Build.FINGERPRINT.startsWith("generic") && !Build.FINGERPRINT.startsWith("unknown")) {
                        if (!Build.HARDWARE.contains("goldfish") && !Build.HARDWARE.contains("ranchu")) {
                            if (!Build.MODEL.contains("google_sdk") && !Build.MODEL.contains("Emulator")
                                    && !Build.MODEL.contains("Android SDK built for x86") && !Build.MANUFACTURER
                                            .contains("Genymotion")) {
                                if (!Build.PRODUCT.contains("sdk_google") && !Build.PRODUCT.contains("google_sdk")
                                        && !Build.PRODUCT.contains("sdk") && !Build.PRODUCT.contains("sdk_x86")
                                        && !Build.PRODUCT.contains("sdk_gphone64_arm64")
                                        && !Build.PRODUCT.contains("vbox86p") && !Build.PRODUCT.contains("emulator")
                                        && !Build.PRODUCT.contains("simulator")) {
                                    return false;
                                }
                            }
                        }
                    }
                }
                return true;
            case 1:
                if (this.emulatorState == 1) {
                    return true;
                }
                break;
        }
        return false;
    }

    /** True while the system runs in night (dark) mode. */
    public final boolean isNightMode() {
        return (resources.getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK)
                == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    public final boolean isPortrait() {
        Point screen = getScreenSize();
        // A square screen counts as not portrait, because x must be strictly less than y.
        if (screen.x < screen.y) {
            return true;
        }
        return false;
    }
}
