/*
 * Measures how far display cutouts reach in from each screen edge, returned as int arrays ordered
 * left, top, right, bottom. On API 29 and later, getWidths reads the platform DisplayCutout.
 * Earlier versions match Build.MANUFACTURER or Build.BRAND against four vendor keys, ask that
 * vendor's strategy for a notch rect, and put its height on the edge that the current rotation
 * points at. getHeights calls getWidths, grabs one captured frame scaled by 320 divided by the
 * screen width, and keeps an edge's value only where isEdgeBlank finds black pixels along that
 * edge. Two of the vendor strategies read system properties through the shared
 * SystemPropertyReader.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;

import app.api.LayoutProvider;
import app.bridge.ScriptValues;
import app.capture.listener.CaptureControllerContract;
import app.data.DeviceInfo;

import com.obrimex.mobile.core.viewmodels.floatVM.misc.ImageHelpers;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

import org.opencv.core.Mat;

public final class CutoutDetector implements LayoutProvider {
    public final DeviceInfo displayHost;
    public final CaptureControllerContract imageSource;
    /**
     * Lowercase vendor keys that getWidths checks in this order; the same strings key the
     * providers map.
     */
    public final String[] manufacturers;
    /**
     * Maps each vendor key to its LayoutProvider.RectProvider strategy.
     */
    public final HashMap providers;

    public CutoutDetector(Context context, DeviceInfo displayHost, CaptureControllerContract capture) {
        String[] names = {"huawei", "oppo", "vivo", "xiaomi"};
        this.manufacturers = names;
        this.displayHost = displayHost;
        this.imageSource = capture;
        this.providers = new HashMap();
        this.providers.put(names[0], new HuaweiCutoutStrategy(context));
        this.providers.put(names[1], new OppoCutoutStrategy(context));
        this.providers.put(names[2], new VivoCutoutStrategy(context));
        this.providers.put(names[3], new XiaomiCutoutStrategy(context));
    }

    /**
     * Reads the notch size from a vendor class loaded by reflection. Any failure, including that
     * class being absent, yields an empty array or false.
     */
    public static final class HuaweiCutoutStrategy implements LayoutProvider.RectProvider {
        public final Context context;

        public HuaweiCutoutStrategy(Context context) {
            this.context = context;
        }

        @Override
        public final Rect[] getRects(DeviceInfo displayHost) {
            try {
                Class<?> cls = this.context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
                // The first element of the returned array is used as the notch width and the
                // second as its height.
                int[] notchSize = (int[]) cls.getMethod("getNotchSize", null).invoke(cls, null);
                int notchWidth = notchSize[0];
                int notchHeight = notchSize[1];
                Point size = displayHost.getNormalizedSize();
                // Centres the notch horizontally. On a 1080-wide screen with a 200-wide notch,
                // left is (1080-200)>>1 = 440, so the rect spans 440..640 along the top.
                int left = (size.x - notchWidth) >> 1;
                return new Rect[]{new Rect(left, 0, notchWidth + left, notchHeight)};
            } catch (Exception e) {
                return new Rect[0];
            }
        }

        @Override
        public final boolean hasRects() {
            try {
                Class<?> cls = this.context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
                return (Boolean) cls.getMethod("hasNotchInScreen", null).invoke(cls, null);
            } catch (Exception e) {
                return false;
            }
        }
    }

    public static final class OppoCutoutStrategy implements LayoutProvider.RectProvider {
        public final Context context;

        public OppoCutoutStrategy(Context context) {
            this.context = context;
        }

        @Override
        public final Rect[] getRects(DeviceInfo disp) {
            try {
                // The value is split on commas and colons, so "10,0:90,80" becomes left 10, top 0,
                // right 90, bottom 80. An empty or non-numeric part throws and is swallowed. Any
                // count other than four falls through to the empty array.
                String[] parts = SystemPropertyReader.getProperty("ro.oppo.screen.heteromorphism").split("[,:]");
                int length = parts.length;
                int[] values = new int[length];
                for (int i = 0; i < parts.length; i++) {
                    values[i] = Integer.parseInt(parts[i]);
                }
                if (length == 4) {
                    Rect rect = new Rect();
                    rect.left = values[0];
                    rect.top = values[1];
                    rect.right = values[2];
                    rect.bottom = values[3];
                    return new Rect[]{rect};
                }
            } catch (Exception e) {
            }
            return new Rect[0];
        }

        @Override
        public final boolean hasRects() {
            return this.context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        }
    }

    /**
     * Calls android.os.SystemProperties.get by reflection. It returns the empty string when
     * loading the class, finding the method, constructing the instance or invoking it throws.
     */
    public static final class SystemPropertyReader {
        @SuppressLint({"PrivateApi"})
        public static String getProperty(String property) {
            String propertyValue = "";
            try {
                Class<?> cls = Class.forName("android.os.SystemProperties");
                Method method = cls.getMethod("get", String.class);
                Object instance = cls.getDeclaredConstructor(null).newInstance(null);
                propertyValue = (String) method.invoke(instance, property);
                return propertyValue;
            } catch (Exception e) {
            }
            return propertyValue;
        }
    }

    /**
     * Treats the whole status-bar strip as the cutout. The rect spans the full normalized width
     * and is as tall as the framework's status_bar_height dimension, or zero tall when that
     * resource is missing.
     */
    public static final class VivoCutoutStrategy implements LayoutProvider.RectProvider {
        public final Context context;

        public VivoCutoutStrategy(Context context) {
            this.context = context;
        }

        @Override
        public final Rect[] getRects(DeviceInfo displayHost) {
            try {
                if (hasRects()) {
                    Resources resources = this.context.getResources();
                    int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
                    return new Rect[]{new Rect(0, 0, displayHost.getNormalizedSize().x, identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0)};
                }
            } catch (Exception e) {
            }
            return new Rect[0];
        }

        @Override
        public final boolean hasRects() {
            try {
                Class<?> cls = this.context.getClassLoader().loadClass("android.util.FtFeature");
                for (Method method : cls.getDeclaredMethods()) {
                    if (method.getName().equalsIgnoreCase("isFeatureSupport")) {
                        // Invokes the first declared method whose name equals isFeatureSupport
                        // ignoring case, with the argument 32. Its Boolean result is the answer.
                        return (Boolean) method.invoke(cls, 32);
                    }
                }
            } catch (Exception e) {
            }
            return false;
        }
    }

    /**
     * Uses the framework notch_width and notch_height dimensions, centred the same way as the
     * Huawei rect. hasRects requires the ro.miui.notch property to equal "1".
     */
    public static final class XiaomiCutoutStrategy implements LayoutProvider.RectProvider {
        public final Context context;

        public XiaomiCutoutStrategy(Context context) {
            this.context = context;
        }

        @Override
        public final Rect[] getRects(DeviceInfo displayHost) {
            try {
                Resources resources = this.context.getResources();
                int widthId = resources.getIdentifier("notch_width", "dimen", "android");
                int heightId = resources.getIdentifier("notch_height", "dimen", "android");
                // getIdentifier returns 0 for a missing resource, so both dimensions must exist or
                // the array is empty.
                if (widthId > 0 && heightId > 0) {
                    int notchWidth = resources.getDimensionPixelSize(widthId);
                    int notchHeight = resources.getDimensionPixelSize(heightId);
                    Point size = displayHost.getNormalizedSize();
                    int left = (size.x - notchWidth) >> 1;
                    return new Rect[]{new Rect(left, 0, notchWidth + left, notchHeight)};
                }
            } catch (Exception e) {
            }
            return new Rect[0];
        }

        @Override
        public final boolean hasRects() {
            return SystemPropertyReader.getProperty("ro.miui.notch").equals("1");
        }
    }

    // True when every pixel of the column (sides 0, 2) or row (sides 1, 3) at the given inset is opaque black.
    public static boolean isEdgeBlank(Mat mat, int inset, int side, int width, int height, int offset) {
        int length = (side == 0 || side == 2) ? height : width;
        // For the right (2) and bottom (3) sides the base is the far edge minus twice the inset,
        // so adding the inset back below lands inset pixels in from that edge. For example, width
        // 320, inset 10 and side 2 give x = 300 + 10 = 310.
        int rightX = side == 2 ? width - (inset * 2) : 0;
        int bottomY = side == 3 ? height - (inset * 2) : 0;
        if (side == 2 || side == 3) {
            // Negating makes a positive offset always step toward the screen edge. With inset 10
            // and offset 1, the probe is at x 9 on the left and x 311 on a 320-wide right side.
            offset = -offset;
        }
        // A scratch buffer reused for every pixel read.
        byte[] pixel = new byte[4];
        Point point = null;
        for (int position = 0; position < length; position++) {
            if (side == 0 || side == 2) {
                point = new Point(rightX + inset - offset, position);
            } else if (side == 1 || side == 3) {
                point = new Point(position, bottomY + inset - offset);
            }
            // point stays null only for a side outside 0..3, and such a side reports not blank.
            if (point == null) {
                return false;
            }
            // -16777216 is 0xFF000000, opaque black in ARGB. The first pixel that differs ends the
            // scan.
            if (ScriptValues.pixelArgb(mat, point.x, point.y, pixel) != -16777216) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int[] getHeights() {
        CaptureControllerContract imageSource = this.imageSource;
        int[] widths = getWidths();
        int[] heights = new int[4];
        Mat mat = null;
        try {
            Point point = this.displayHost.getNormalizedSize();
            // Scale to a 320-pixel-wide working image; on a 1080-wide screen d is about 0.296.
            double d = 320.0d / point.x;
            for (int side = 0; side < widths.length; side++) {
                int width = widths[side];
                if (width != 0) {
                    // Half the scaled band puts the probe near the middle of the cutout strip. A
                    // 90-pixel inset on a 1080-wide screen becomes (int)(90*0.296/2) = 13.
                    int inset = (int) ((width * d) / 2.0d);
                    // The frame is captured and resized once, and only when an edge has a nonzero
                    // width. If all widths are zero, the zero array comes back without any
                    // capture.
                    if (mat == null) {
                        if (ScriptValues.prepareDevice(imageSource)) {
                            return null;
                        }
                        mat = imageSource.currentState().acquireFrame(3000);
                        if (mat == null) {
                            return null;
                        }
                        mat = ImageHelpers.resize(mat, null, d, 3);
                        if (mat == null) {
                            return null;
                        }
                    }
                    int matHeight = mat.rows();
                    int matWidth;
                    // Derives the logical image width from the row count and the screen aspect
                    // ratio, flipping the ratio when the frame is taller than wide. For a
                    // 1080x2400 screen and a 711-row portrait frame, this gives
                    // (int)(1080*711/2400.0) = 319.
                    if (matHeight > mat.cols()) {
                        matWidth = (int) (point.x * matHeight * 1.0 / point.y);
                    } else {
                        matWidth = (int) (point.y * matHeight * 1.0 / point.x);
                    }
                    // Both the probe line and its neighbour one pixel nearer the edge must be
                    // black before the edge's width is kept.
                    if (isEdgeBlank(mat, inset, side, matWidth, matHeight, 0) && isEdgeBlank(mat, inset, side, matWidth, matHeight, 1)) {
                        heights[side] = width;
                    }
                }
            }
            return heights;
        } finally {
            // Runs on the early null returns too, releasing whatever Mat the variable holds at
            // that point.
            if (mat != null) {
                mat.release();
            }
        }
    }

    @Override
    public final int[] getWidths() {
        // Display 0's safe insets are used directly; a null cutout means no insets.
        if (Build.VERSION.SDK_INT >= 29) {
            DisplayCutout cutout = this.displayHost.displayManager.getDisplay(0).getCutout();
            return cutout == null ? new int[]{0, 0, 0, 0} : new int[]{cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(), cutout.getSafeInsetBottom()};
        }
        try {
            // Keys are tried in order, and a vendor whose hasRects is false or whose rect array is
            // empty lets the loop move on to the next key.
            for (String manufacturer : this.manufacturers) {
                String name = Build.MANUFACTURER;
                // Build.BRAND is checked only when Build.MANUFACTURER is null or does not contain
                // the key.
                if ((name != null && name.toLowerCase(Locale.ENGLISH).contains(manufacturer)) || ((name = Build.BRAND) != null && name.toLowerCase(Locale.ENGLISH).contains(manufacturer))) {
                    LayoutProvider.RectProvider provider = (LayoutProvider.RectProvider) this.providers.get(manufacturer);
                    if (provider != null && provider.hasRects()) {
                        Rect[] rects = provider.getRects(this.displayHost);
                        if (rects.length > 0) {
                            Rect rect = rects[0];
                            if (rect != null) {
                                // Only the first rect's height is used, as the depth of the notch
                                // from its edge.
                                int height = rect.height();
                                // Rotation 0 places the notch on top, 1 on the left, 2 at the
                                // bottom and 3 on the right. For example, an 80-pixel notch at
                                // rotation 1 yields {80, 0, 0, 0}.
                                int rotation = this.displayHost.displayManager.getDisplay(0).getRotation();
                                if (rotation == 0) {
                                    return new int[]{0, height, 0, 0};
                                }
                                if (rotation == 1) {
                                    return new int[]{height, 0, 0, 0};
                                }
                                if (rotation == 2) {
                                    return new int[]{0, 0, 0, height};
                                }
                                if (rotation == 3) {
                                    return new int[]{0, 0, height, 0};
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // Any exception, no matching vendor, or a rotation outside 0..3 gives all zeros.
        return new int[4];
    }
}
