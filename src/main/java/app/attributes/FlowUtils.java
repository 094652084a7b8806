/*
 * Static helpers for an action-script editor, grouped as follows: background jobs whose callbacks
 * arrive on the Android main thread, coordinate conversion through a ViewMapper, display labels
 * for actions, resources and form elements, and walks over action trees. The class has no fields
 * and shares no state, but several methods mutate what they are given: maps, hash sets, a
 * PackedCode's category, a GestureSetting's coordinate text, or the Point and Rect being mapped.
 * computeFitScale depends on computeAspectRatio, and computeScale and applyFileSettings both reach
 * it. computeBounds combines computeRect, computePoint, centerRectAt and setRectFromBox. The drag
 * resolvers use closestEdge and closestEdgeCode to pick a new edge code.
 */
package app.attributes;

import view.TextFormatter;

import view.TextFormatter;

import app.action.Action;
import app.action.BranchAction;
import app.action.ConditionAction;
import app.action.DeclareVariableAction;
import app.action.FindImageAction;
import app.action.FunctionAction;
import app.action.GroupAction;
import app.action.LogicalGroup;
import app.action.LoopAction;
import app.action.MultiDetectAction;
import app.action.ResourceAction;

import app.api2.SessionApi;
import app.api2.UserSessionApi;

import app.attributes.ClassDescriptor.MemberDescriptor;

import app.capture.PointOverlayPresenter;

import app.capture.listener.CaptureControllerContract;

import app.contract.LabelHolder;

import app.data.DeviceInfo;
import app.data.Matcher2;

import app.data2.PackedCode;
import app.data2.TouchPoint;

import app.expression.ExpressionVisitor;

import app.match.BaseAction;
import app.match.ParamValue;
import app.match.RectPointPair;

import app.model3.RowItem;

import app.model4.MacroRecord;

import app.model7.CompareOperator;
import app.model7.MediaType;
import app.model7.RunCondition;
import app.model7.RunMode;
import app.model7.TargetType;
import app.model7.WidgetType;

import app.model8.ScriptRecord;
import app.model8.SettingsRecord;
import app.model8.VersionRecord;

import app.parse.core.Interpreter;

import app.photo.TaskRunnable;

import app.registry.AppRegistry;

import app.rx.CallbackCompletableObserver;
import app.rx.CallbackConsumerObserver;

import android.scheduler.AndroidSchedulers;
import android.scheduler.HandlerScheduler;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.core.Completable;

import app.callback.ErrorCallback;

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn;
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;

import app.node.ContainerNode;
import app.node.CoordSource;
import app.node.GestureSetting;
import app.settings.ResourceResolver;

import app.strings.StringLookup;

import app.ui2.EncryptedImageCodec;

import app.util2.AppUtils;
import app.util2.Utils2;

import app.util4.Job;
import app.util4.ThrowingConsumer;

import cv.geometry.Rect2;

import formelement.BaseElement;
import formelement.GroupElement;
import formelement.TextViewElement;

import imagefilter2.Provider12;

import image.zoom.ViewMapper;
import image.zoom.ZoomState;

import tree.iterate.TreeIterator;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Stack;
import java.util.TimeZone;
import java.util.concurrent.Callable;

public final class FlowUtils {

    /**
     * Wraps the callable in a Single that runs on Schedulers.io() and is observed on the main
     * thread. The result, or any exception the callable throws, reaches onSuccess or onError on
     * that thread. The observer is subscribed before it is returned.
     */
    public static CallbackConsumerObserver runAsync(Callable callable,
                                                    final ThrowingConsumer onSuccess,
                                                    final ThrowingConsumer onError) {

        // run the callable on a background thread and
        // deliver the result on the main thread
        SingleSubscribeOn subscribed = new SingleSubscribeOn(new SingleFromCallable(callable),
                Schedulers.io());
        HandlerScheduler mainThread = AndroidSchedulers.mainThread();
        Single single = new SingleObserveOn(subscribed, mainThread);

        // The success callback comes first here, while subscribeAndObserve builds its observer
        // with the error callback first.
        CallbackConsumerObserver observer = new CallbackConsumerObserver(onSuccess, onError);

        // subscribe the consumer node
        single.subscribe(observer);

        return observer;
    }

    /**
     * Closes the image only when the controller reports default mode. Any exception from the mode
     * check, the state lookup, acquiring or closing is swallowed, so callers never see a failure
     * from this call.
     */
    public static void closeImage(CaptureControllerContract captureController) {
        try {
            if (captureController.usesDefaultMode()) {
                Image image = captureController.currentState().acquireImage();
                if (image != null) {
                    image.close();
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Case-insensitive substring search over the resource names of rows whose value is a
     * ResourceAction. A blank query returns an empty list, not every row. The query is trimmed and
     * lower-cased with Locale.ROOT, but names are only lower-cased. For example, " btn " matches
     * "OkBTN". Null rows, rows of other value types and blank names are skipped, and matches keep
     * input order in a new list.
     */
    public static ArrayList<RowItem> filterByText(String str, ArrayList<RowItem> rowItems) {

        if (Utils2.isBlank(str)) {
            return new ArrayList();
        }

        String lowerCaseValue = str.trim().toLowerCase(Locale.ROOT);

        ArrayList results = new ArrayList();

        for (RowItem rowItem : rowItems) {

            if (rowItem == null) {
                continue;
            }

            Object value = rowItem.getValue();
            if (!(value instanceof ResourceAction)) {
                continue;
            }

            ResourceAction itemAction = (ResourceAction) value;

            if (Utils2.isBlank(itemAction.getResourceName())) {
                continue;
            }

            if (itemAction.getResourceName().toLowerCase(Locale.ROOT).contains(lowerCaseValue)) {
                results.add(rowItem);
            }
        }

        return results;
    }

    /**
     * Returns null for a null date. Otherwise it formats with the SHORT date style of the default
     * locale in the default time zone.
     */
    public static String formatDate(Date date) {

        if (date == null) {
            return null;
        }

        java.text.DateFormat dateFormat = DateFormat.getDateInstance(
                java.text.DateFormat.SHORT);

        dateFormat.setTimeZone(TimeZone.getDefault());

        return dateFormat.format(date);
    }

    /**
     * Builds the call text name.A().B(x, y), with A and B looked up by id. Null is returned only
     * when both arguments are blank, and a single blank argument becomes "0". For example, name
     * "p", str1 "" and str2 "5" give p.A().B(0, 5).
     */
    public static String buildTwoArgCall(StringLookup strings, String name, String str1, String str2) {

        if (Utils2.isBlank(str1) && Utils2.isBlank(str2)) {
            return null;
        }

        if (Utils2.isBlank(str1)) {
            str1 = "0";
        }

        if (Utils2.isBlank(str2)) {
            str2 = "0";
        }

        return name + "." + strings.lookup(166) + "()." + strings.lookup(239) + "(" + str1 + ", "
                + str2 + ")";
    }

    /**
     * Same shape as buildTwoArgCall, but the first segment comes from id 165 instead of 166. The
     * first two arguments default to "0". The last two are appended only if at least one of them
     * is non-blank, and a blank one is then written as the literal null. So "3", "", "", "7" gives
     * name.A().B(3, 0, null, 7), while "3" with the rest blank gives name.A().B(3, 0).
     */
    public static String buildFourArgCall(StringLookup strings, String name, String str1,
                                          String str2, String str3, String str4) {

        boolean isStr1Blank = Utils2.isBlank(str1);
        boolean isStr2Blank = Utils2.isBlank(str2);
        boolean isStr3Blank = Utils2.isBlank(str3);
        boolean isStr4Blank = Utils2.isBlank(str4);

        if (isStr1Blank && isStr2Blank && isStr3Blank && isStr4Blank) {
            return null;
        }

        if (isStr1Blank) {
            str1 = "0";
        }

        if (isStr2Blank) {
            str2 = "0";
        }

        StringBuilder sb = new StringBuilder();
        sb.append(name)
                .append('.')
                .append(strings.lookup(165))
                .append("().")
                .append(strings.lookup(239))
                .append("(")
                .append(str1)
                .append(", ")
                .append(str2);

        if (!isStr3Blank || !isStr4Blank) {
            if (isStr3Blank) {
                str3 = "null";
            }
            if (isStr4Blank) {
                str4 = "null";
            }
            sb.append(", ").append(str3).append(", ").append(str4);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Gives 1.0 when the session, its record, its settings or the device info is missing, and also
     * when the normalized width is not positive. Otherwise it fits the recorded original size to
     * the device's normalized size with computeFitScale, then divides by the normalized width to
     * get a per-pixel factor.
     */
    public static double computeScale(SessionApi session, DeviceInfo info) {
        if (session == null) {
            return 1.0d;
        }
        MacroRecord settings = session.getSession();
        if (settings == null || session.getSettings() == null || info == null) {
            return 1.0d;
        }
        Point normalizedSize = info.getNormalizedSize();
        double scale = 1.0d;
        if (normalizedSize.x > 0) {
            double targetScale = computeFitScale(settings.getOriginalX(), settings.getOriginalY(), normalizedSize.x, normalizedSize.y, settings.getCompareWidth());
            scale = targetScale / normalizedSize.x;
        }
        return scale;
    }

    /**
     * Returns null for a null condition. An empty condition yields a fixed resource string, and an
     * advanced one yields "if " plus its wrapped expression. Any other condition yields a resource
     * string followed by its evaluation against ev and scope. Both resource paths need a non-null
     * info.
     */
    public static String describeCondition(ConditionAction cond, DeviceInfo info, ExpressionVisitor ev, Object scope) {

        if (cond == null) {
            return null;
        }

        if (cond.isEmpty()) {
            return info.resources.getString(2131952161);
        } else if (cond.isAdvanced()) {
            return "if " + cond.getWrappedExpression();
        }

        return info.resources.getString(2131953051) + " " + cond.evaluate(ev, scope);
    }

    /**
     * Returns 1.0 when any dimension is zero. ratio1 is the long side over the short side of the
     * first size, so it is at least 1. ratio2 is y2/x2 as given, so a landscape second size gives
     * a value below 1.
     */
    public static double computeAspectRatio(int x1, int y1, int x2, int y2) {

        if (x1 == 0 || y1 == 0 || x2 == 0 || y2 == 0) {
            return 1.0d;
        }

        // choose the small screen side as width to standardize ratio to be greater than 1 always
        int smallSide = Math.min(x1, y1);
        double ratio1 = (double) Math.max(x1, y1) / (double) smallSide;
        double ratio2 = (double) y2 / (double) x2;

        boolean isRatio1Big = ratio1 > 1.7677777777777777;
        boolean isRatio2Big = ratio2 > 1.7677777777777777;

        // When both ratios exceed the threshold, the result is simply x2 over the first size's
        // short side. For example, 1080x1920 against 720x1280 gives 720/1080 ≈ 0.667.
        if (isRatio1Big && isRatio2Big) {
            return (double) x2 / (double) smallSide;
        }

        // Below the threshold, a height-derived width (side * 9 / 16) replaces the real width. A
        // ratio exactly equal to the threshold takes the else branch. For example, 1200x1600
        // against 1080x1920 gives 1080 / (1600*9/16 = 900) = 1.2.
        if (ratio2 < 1.7677777777777777) {
            ratio2 = y2 * 9.0 / 16.0;
        } else {
            ratio2 = x2;
        }

        if (ratio1 < 1.7677777777777777) {
            ratio1 = Math.max(x1, y1) * 9.0 / 16.0;
        } else {
            ratio1 = smallSide;
        }

        // compute device ratio
        return ratio2 / ratio1;
    }

    /**
     * Maps each comparison operator to its resolver string id. A null operator or resolver, or any
     * unlisted value, gives an empty string.
     */
    public static String operatorLabel(CompareOperator op, ResourceResolver resolver) {

        if (op == null || resolver == null) {
            return "";
        }

        switch (op) {
            case EQUAL:
                return resolver.resolve(2131952250);
            case NOTEQUAL:
                return resolver.resolve(2131952255);
            case GREATER:
                return resolver.resolve(2131952251);
            case LESS:
                return resolver.resolve(2131952253);
            case GREATEREQUAL:
                return resolver.resolve(2131952252);
            case LESSEQUAL:
                return resolver.resolve(2131952254);
            case CONTAINS:
                return resolver.resolve(2131952248);
            case STARTWITHS:
                return resolver.resolve(2131952256);
            case ENDWITHS:
                return resolver.resolve(2131952249);
            case REGEX:
                return resolver.resolve(2131953139);
            default:
                return "";
        }
    }

    /**
     * Codes 0 to 7 render as their own digits, so 3 becomes "3". Codes 8 to 17 are looked up by
     * id, and any other code becomes "". String.valueOf turns either the boxed int or the
     * looked-up value into the returned text.
     */
    public static String typeLabel(StringLookup lookup, int typeCode) {

        Object value;

        switch (typeCode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                value = typeCode;
                break;
            case 8:
                value = lookup.lookup(339);
                break;
            case 9:
                value = lookup.lookup(350);
                break;
            case 10:
                value = lookup.lookup(341);
                break;
            case 11:
                value = lookup.lookup(342);
                break;
            case 12:
                value = lookup.lookup(188);
                break;
            case 13:
                value = lookup.lookup(344);
                break;
            case 14:
                value = lookup.lookup(343);
                break;
            case 15:
                value = lookup.lookup(198);
                break;
            case 16:
                value = lookup.lookup(15);
                break;
            case 17:
                value = lookup.lookup(16);
                break;
            default:
                value = "";
                break;
        }

        return String.valueOf(value);
    }

    /**
     * Returns a screen rectangle only for actions in RunMode.NORMAL; every other case gives null.
     * Image or text templates go through computeRect. A color template becomes a square of side
     * scope around its mapped point, built by centerRectAt with a lower bound of -scope/2 and no
     * upper clipping.
     */
    public static Rect computeBounds(FindImageAction action, ViewMapper viewMapper, int scope) {
        if (action == null) {
            return null;
        }

        if (action.isImageOrTextType()) {
            if (action.getRunMode() == RunMode.NORMAL) {
                return computeRect(action, viewMapper);
            }
        } else if (action.isColorType()) {
            if (action.getColorTemplate().getRunMode() == RunMode.NORMAL) {
                Point point = computePoint(action.getColorTemplate(), viewMapper);
                if (point == null) {
                    return null;
                }
                Point display = viewMapper.getDisplayCenter();
                Rect rect = new Rect();
                Rect2 computeBox = centerRectAt(point, scope,
                        -scope / 2, Integer.MAX_VALUE, Integer.MAX_VALUE);
                // Moves the box left or up so its corner is at most the display point minus half
                // the scope. For example, scope 40 at point (10, 500) first gives left -10 and top
                // 480, and each is then reduced only if the display point is smaller.
                computeBox.x = Math.min(computeBox.x, display.x - scope / 2);
                computeBox.y = Math.min(computeBox.y, display.y - scope / 2);
                setRectFromBox(rect, computeBox);
                return rect;
            }
        }
        return null;
    }

    /**
     * Returns a new fixed-size list on each call in this exact order, not sorted. Arrays.asList
     * rejects add and remove.
     */
    public static List<Integer> getFontSizes() {
        return Arrays.asList(10, 22, 20, 18, 12);
    }

    /**
     * Returns null when labels or exclude is null. Otherwise it gathers every other holder's label
     * and returns label unchanged or with a " (n)" suffix. The set makeUnique adds to is local, so
     * nothing is reserved between calls.
     */
    public static String uniqueName(List<? extends LabelHolder> labels, LabelHolder exclude, String label) {

        HashSet<String> labelsSet = collectOtherNames(labels, exclude);
        if (labelsSet == null) {
            return null;
        }

        return makeUnique(label, labelsSet);
    }

    /**
     * Tries the plain name, then str + " (0)", " (1)" and so on, returning the first that is
     * absent. For example, "Tap" with {"Tap", "Tap (0)"} gives "Tap (1)". The result is added to
     * labels, so repeated calls on the same set give distinct names. A RuntimeException is thrown
     * only if every suffix up to Integer.MAX_VALUE is taken.
     */
    public static String makeUnique(String str, HashSet<String> labels) {

        if (!labels.contains(str)) {
            labels.add(str);
            return str;
        }

        int i = 0;
        do {
            String t = str + " (" + i + ")";
            if (!labels.contains(t)) {
                labels.add(t);
                return t;
            }
        } while (++i < Integer.MAX_VALUE);
        throw new RuntimeException();
    }

    public static Object sparseGet(SparseArray sparseArray, int key) {
        Object value = sparseArray.get(key);
        return value == null ? null : value;
    }

    /**
     * Returns originalScale unchanged when any size is zero, or when both sizes are taller than
     * the threshold ratio. Otherwise it rescales from the original short side to the target width
     * and divides by computeAspectRatio. For example, original 1200x1600 at scale 0.5 with target
     * 1080x1920 gives (0.5/1200*1080)/1.2 = 0.375.
     */
    public static double computeFitScale(int originalWidth, int originalHeight, int targetWidth,
                                            int targetHeight, double originalScale) {

        if (originalWidth == 0 || originalHeight == 0 || targetWidth == 0 || targetHeight == 0) {
            return originalScale;
        }

        // choose the small screen side as width to standardize ratio to be greater than 1 always
        int smallSide = Math.min(originalWidth, originalHeight);
        double ratio1 = (double) Math.max(originalWidth, originalHeight) / (double) smallSide;
        // The target ratio is height over width without normalizing, so a landscape target such as
        // 1920x1080 (0.5625) never counts as tall.
        double ratio2 = (double) targetHeight / (double) targetWidth;

        boolean isRatio1Big = ratio1 > 1.7677777777777777;
        boolean isRatio2Big = ratio2 > 1.7677777777777777;

        if (isRatio1Big && isRatio2Big) {
            return originalScale;
        }

        double aspectRatio = computeAspectRatio(originalWidth, originalHeight, targetWidth, targetHeight);
        return ((originalScale / (double) smallSide) * (double) targetWidth) / aspectRatio;
    }

    /**
     * Type code 2 appends the description: name "logo" with description "top bar" gives "logo -
     * top bar". Type code 0 with awsAware shows the description instead of the name. Other cases,
     * or a blank description, give just the resource name.
     */
    public static String buildLabel(ResourceAction resourceAction, boolean awsAware) {

        if (resourceAction == null) {
            return null;
        }

        int typeCode = resourceAction.getResourceType().getVal();

        if (typeCode == 2) {
            String resName = Utils2.isBlank(resourceAction.getDescription())
                    ? resourceAction.getResourceName()
                    : resourceAction.getResourceName() + " - " + resourceAction.getDescription();
            return resName;
        }

        if (typeCode == 0 && awsAware) {
            String resName = Utils2.isBlank(resourceAction.getDescription())
                    ? resourceAction.getResourceName()
                    : resourceAction.getDescription();
            return resName;
        }

        return resourceAction.getResourceName();
    }

    /**
     * Returns null for a null element. A TABLAYOUT shows only its description. A GROUP appends the
     * keys of its direct BaseElement children, leaving out text views, tab layouts and nested
     * groups, and it does not look inside nested groups. Any other element is passed to
     * TextFormatter with its description and a key or text.
     */
    public static String buildDisplayName(BaseElement element) {
        if (element == null) {
            return null;
        }
        if (element.getViewType() == WidgetType.TABLAYOUT) {
            return element.getDescription();
        } else if (element.getViewType() == WidgetType.GROUP) {
            List<Action> gp = ((GroupElement) element).getChildren();
            ArrayList<String> keys = new ArrayList<>();
            for (int i = 0; i < gp.size(); i++) {
                if (!BaseElement.class.isInstance(gp.get(i))) {
                    continue;
                }
                if (((BaseElement) gp.get(i)).getViewType() == WidgetType.TEXTVIEW
                        || ((BaseElement) gp.get(i)).getViewType() == WidgetType.TABLAYOUT
                        || ((BaseElement) gp.get(i)).getViewType() == WidgetType.GROUP) {
                    continue;
                }
                keys.add(((BaseElement) gp.get(i)).getKeyOrEmpty() == null ? ""
                        : ((BaseElement) gp.get(i)).getKeyOrEmpty());
            }
            String k = TextUtils.join(", ", keys);
            return element.getDescription()
                    + (Utils2.isBlank(k) ? "" : TextFormatter.wrap(" (", k, ")"));
        }

        // get the key or the text value of the element
        String keyOrText = "";

        if (element.getViewType() == WidgetType.TEXTVIEW) {
            keyOrText = ((TextViewElement) element).getText() == null
                    ? "" : ((TextViewElement) element).getText();
            // Text longer than 10 characters is cut to its first 10 plus "...". For example,
            // "Hello world!" becomes "Hello worl...".
            if (keyOrText.length() > 10) {
                keyOrText = keyOrText.substring(0, 10) + "...";
            }
        } else {
            keyOrText = element.getKeyOrEmpty();
        }

        return TextFormatter.format(element.getDescription(), " (", keyOrText, ")");
    }

    /**
     * The comparison is strict, so this is false on TIRAMISU itself and true only on later SDK
     * levels.
     */
    public static boolean isAboveAndroid13() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU;
    }

    /**
     * Returns null without scheduling anything when there are no items or the folder is blank.
     * Otherwise the photo TaskRunnable runs on an io thread, and the ui TaskRunnable (code 6) or
     * ErrorCallback (code 7) then runs on the main thread.
     */
    public static CallbackCompletableObserver createImageLoader(EncryptedImageCodec imageProcessor,
                                                                String folder,
                                                                ArrayList displayItems) {

        if (displayItems == null || displayItems.size() == 0 || Utils2.isBlank(folder)) {
            return null;
        }

        Job runnable = new TaskRunnable(imageProcessor,
                folder, displayItems);

        Job onSuccess = new app.ui.TaskRunnable(
                6, displayItems);

        ThrowingConsumer onError = new ErrorCallback(7);

        return subscribeAndObserve(runnable, onSuccess, onError);
    }

    /**
     * Converts x, y, width and height to left, top, right and bottom. For example, box (10, 20,
     * 30, 40) gives Rect(10, 20, 40, 60).
     */
    public static void setRectFromBox(Rect rect, Rect2 box) {
        rect.left = box.x;
        rect.top = box.y;
        rect.right = rect.left + box.width;
        rect.bottom = rect.top + box.height;
    }

    // Similarity based on the Levenshtein distance
    public static double similarity(String s1, String s2) {
        if (s1 == null || s2 == null) {
            throw new IllegalArgumentException();
        }
        int m = s1.length();
        int n = s2.length();
        if (m == 0) return n == 0 ? 1.0d : 0.0d;
        if (n == 0) return 0.0d;

        // The swap makes s1 the shorter string, so the single DP row has the shorter length plus
        // one.
        if (m > n) {
            final String tmp = s1;
            s1 = s2;
            s2 = tmp;
            m = n;
            n = s2.length();
        }

        final int[] p = new int[m + 1];

        int i, j, cost;
        for (i = 0; i <= m; i++) {
            p[i] = i;
        }

        for (j = 1; j <= n; j++) {
            // The row holds distances for the previous s2 prefix. upperleft keeps the diagonal
            // value p[i-1] from before it is overwritten.
            int upperleft = p[0];
            char t_j = s2.charAt(j - 1);
            p[0] = j;
            for (i = 1; i <= m; i++) {
                int upper = p[i];
                cost = s1.charAt(i - 1) == t_j ? 0 : 1;
                p[i] = Math.min(Math.min(p[i - 1] + 1, p[i] + 1),
                        upperleft + cost);
                upperleft = upper;
            }
        }

        // p[m] now holds the full edit distance between the two strings.
        return (Math.max(m, n) - p[m]) / (double) Math.max(m, n);
    }

    public static void applyFileSettings(Interpreter interpreter, Provider12 settings) {
        AppRegistry registry = (AppRegistry) interpreter.getRegistry();
        Point savedSize = registry.network.getNormalizedSize();

        // The stats fields are used by position here, not by their names. minDepth and maxDepth
        // take the file's width and height, and calls and depth take the saved normalized width
        // and height. computeFitScale reads them back in that order to get totalTime.
        interpreter.stats.label = settings.path;
        interpreter.stats.name = registry.prefs.getSubDirPath(settings.path);
        registry.prefs.getDirFor(settings.path).getAbsolutePath();

        Point actualSize = new Point(settings.x, settings.y);
        ZoomState zoomState = registry.ioExecutor;
        // setDimensions must run before getScale is read into stats.minTime.
        zoomState.setDimensions(actualSize, savedSize);

        interpreter.stats.minTime = zoomState.getScale();
        interpreter.stats.minDepth = settings.x;
        interpreter.stats.maxDepth = settings.y;
        interpreter.stats.calls = savedSize.x;
        interpreter.stats.depth = savedSize.y;
        interpreter.stats.totalTime = computeFitScale(
                interpreter.stats.minDepth, interpreter.stats.maxDepth, interpreter.stats.calls, interpreter.stats.depth, settings.scale);
        interpreter.stats.maxTime = 1.0d;
        interpreter.stats.lastTime = 1.0d;
        interpreter.stats.startLine = 3;
        interpreter.stats.endLine = settings.endLine;
        interpreter.stats.active = settings.active;
        interpreter.stats.recursive = false;
        interpreter.stats.sampled = settings.sampled;
        interpreter.stats.startColumn = settings.startColumn;
        interpreter.stats.endColumn = settings.endColumn;
    }

    /**
     * Reads a Point under key 104 with a null default. A null presenter throws
     * NullPointerException only when such a point is present.
     */
    public static void resolvePoint(PointOverlayPresenter presenter, AttributeBundle attributes) {
        Point point = attributes != null ? attributes.getObject(104, Point.class, null) : null;
        if (attributes != null) {
            attributes.getInt(117, 0);
        }
        if (point != null) {
            Objects.requireNonNull(presenter);
        }
    }

    /**
     * XORs each data byte with the key, repeating the key cyclically, and returns a new array the
     * length of data. For example, data {1,2,3} with key {1} gives {0,3,2}. Applying it again with
     * the same key gives back the original bytes. The key must be non-empty, because i % 0 throws
     * ArithmeticException.
     */
    public static byte[] xorBytes(byte[] data, byte[] key) {
        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = (byte) (data[i] ^ key[i % key.length]);
        }
        return result;
    }

    /**
     * Walks from start up through its parent chain and stops at the first parent that is not an
     * Action. Loops (type 18) and detect groups (type 29) add their FindImageAction members, keyed
     * by local id. Later ancestors overwrite earlier entries with the same id, but the map keeps
     * each id's first insertion position. Function (type 7) and LogicalGroup (type 30) values are
     * overwritten at each match, so the outermost match wins. Any non-NONE run condition, or a
     * type 5 node, sets methodAccessible.
     */
    public static ClassDescriptor collectTree(Action start) {
        if (start == null) {
            return ClassDescriptor.empty();
        }

        LinkedHashMap<String, MemberDescriptor> mods = new LinkedHashMap();
        LinkedHashMap<String, MultiDetectAction> groups = new LinkedHashMap();

        Action n = start;
        String methodIdentifier = null;
        LogicalGroup detectGroup = null;
        boolean methodAccessible = false;
        boolean isMethod = false;
        int parameters = 0;
        Action child;

        while (n != null) {
            if (n != null) {
                ContainerNode parent = n.getParent();
                Action parentAction = parent instanceof Action ? (Action) parent : null;
                // Despite its name, child holds the parent Action, and the loop moves upward to it
                // at the end of each pass.
                child = parentAction;
            } else {
                child = n;
            }

            if (n != null) {
                if (n.getType() == 18) {
                    LoopAction loop = (LoopAction) n;
                    FindImageAction body = loop.getBody();
                    if (body != null) {
                        if (body.getRunCondition() != RunCondition.NONE) {
                            methodAccessible = true;
                        }
                        // The flag records whether the body's success group is this loop node
                        // itself. Loop bodies get no group id as qualifier.
                        mods.put(body.getLocalId(), new MemberDescriptor(body, body.getSuccessGroup() == n, null));
                    }
                } else if (n.getType() == 29) {
                    GroupAction detectAction = (GroupAction) n;
                    MultiDetectAction mda = detectAction.getGroup();
                    if (mda != null) {
                        if (mda.getRunCondition() != RunCondition.NONE) {
                            methodAccessible = true;
                        }

                        // A fresh iterator over this group's logical group finds its type 13
                        // detect actions. Each one is tagged with the group id, and the flag
                        // records whether the group's parent action is this node.
                        TreeIterator iterator = new TreeIterator(Collections.singletonList(mda.getLogicalGroup()));
                        iterator.skippedKeys.add(28);
                        iterator.skippedKeys.add(18);

                        while (iterator.hasNext()) {
                            Action a = (Action) iterator.next();
                            if (a == null) {
                                continue;
                            }

                            if (a.getType() == 13) {
                                FindImageAction detectImageAction = (FindImageAction) a;
                                MemberDescriptor md = new MemberDescriptor(detectImageAction, mda.getParentAction() == n, mda.getId());
                                mods.put(detectImageAction.getLocalId(), md);
                            }
                        }

                        groups.put(mda.getId(), mda);
                    }

                } else if (n.getType() == 7) {

                    isMethod = true;
                    FunctionAction fn = (FunctionAction) n;
                    methodIdentifier = fn.getFunctionIdentifier();
                    parameters = fn.getFormalParameters().size();

                } else if (n.getType() == 30) {

                    detectGroup = (LogicalGroup) n;

                } else if (n.getType() == 5) {

                    methodAccessible = true;
                }
            }

            n = child;
        }

        return new ClassDescriptor(methodAccessible, isMethod, methodIdentifier,
                parameters, mods, groups, detectGroup);
    }

    /**
     * A null list does nothing, and null elements are skipped. With duplicate ids, the later
     * action replaces the earlier one in the map.
     */
    public static void putAllByKey(Map<String, ? super app.model5.Action> map,
                                   List<? extends app.model5.Action> list) {
        if (list == null) {
            return;
        }
        for (app.model5.Action action : list) {
            if (action != null) {
                map.put(action.getId(), action);
            }
        }
    }

    /**
     * A null record leaves the map untouched. Otherwise the map is cleared first, then refilled
     * from direct type 14 children only, keyed by resource id, with the last duplicate winning.
     */
    public static void fillNodeMap(Map<String, ResourceAction> map, VersionRecord sourceCode) {
        if (sourceCode == null) {
            return;
        }

        map.clear();
        List<Action> children = sourceCode.getChildren();

        for (Action child : children) {
            if (Objects.nonNull(child) && child.getType() == 14) {
                ResourceAction ra = (ResourceAction) child;
                map.put(ra.getResourceId(), ra);
            }
        }
    }

    /**
     * Picks the smallest of the three horizontal values and the smallest of the three vertical
     * values; on a tie the earlier argument wins. The horizontal pick (1, 5 or 4) is ORed with the
     * vertical pick (2, 10 or 8). For example, distLeft and distBottom being smallest give 5 | 8 =
     * 13.
     */
    public static int closestEdgeCode(int pointX, int distLeft, int distRight, int pointY,
                                      int distTop, int distBottom) {

        int horizontal;
        int minX = Math.min(Math.min(pointX, distLeft), distRight);
        int minY = Math.min(Math.min(pointY, distTop), distBottom);

        if (minX == pointX) {
            horizontal = 1;
        } else if (minX == distLeft) {
            horizontal = 5;
        } else {
            horizontal = 4;
        }

        if (minY == pointY) {
            return horizontal | 2;
        } else if (minY == distTop) {
            return horizontal | 10;
        } else {
            return horizontal | 8;
        }
    }

    /**
     * Measures x itself, its distance to w/2 and its distance to w, and does the same for y with
     * h. For example, point (100, 900) in 1080x1920 gives horizontal minimum 100 (code 1) and
     * vertical minimum |960-900| = 60 (code 10), so the result is 11.
     */
    public static int closestEdge(Point point, int w, int h) {
        int x = point.x;
        int distLeft = Math.abs(w / 2 - x);
        int distRight = Math.abs(w - point.x);
        int distTop = Math.abs(h / 2 - point.y);
        int distBottom = Math.abs(h - point.y);
        return closestEdgeCode(point.x, distLeft, distRight, point.y, distTop, distBottom);
    }

    /**
     * Builds the bounding box of the leading non-null rects and stops at the first null, so later
     * rects are ignored. It returns null for an empty array or a leading null. The seeds 9999 and
     * 0 bound the result: left and top never exceed 9999, and right and bottom never go below 0.
     * For example, (10,10,50,50) and (30,0,80,40) give (10,0,80,50).
     */
    public static Rect unionRects(Rect[] rects) {
        int l = 9999;
        int t = 9999;
        int r = 0;
        int b = 0;
        int popped = 0;

        for (Rect rect : rects) {
            if (rect == null) {
                break;
            }
            popped++;

            l = Math.min(rect.left, l);
            t = Math.min(rect.top, t);
            r = Math.max(rect.right, r);
            b = Math.max(rect.bottom, b);
        }

        if (popped > 0) {
            Rect area = new Rect(l, t, r, b);
            return area;
        }
        return null;
    }

    /**
     * Returns an empty list when descriptors are null or there is no session; sessionApi itself
     * must be non-null. Inaccessible members are skipped, and so are members with a blank
     * qualifier when adhocEval is set. Items are built without an image processor, so no image
     * bitmaps are decoded.
     */
    public static ArrayList buildItems(Collection<MemberDescriptor> descriptors,
                                       DeviceInfo deviceInfo, UserSessionApi sessionApi,
                                       boolean adhocEval) {
        ArrayList<ImageItem> items = new ArrayList<>();
        if (descriptors == null || sessionApi.getSession() == null) {
            return items;
        }
        for (MemberDescriptor md : descriptors) {
            if (!md.isAccessible()) {
                continue;
            }
            if (adhocEval && Utils2.isBlank(md.qualifier)) {
                continue;
            }
            ImageItem item = buildItem(md.element, deviceInfo, sessionApi, null);
            if (item == null) {
                continue;
            }
            items.add(item);
        }
        return items;
    }

    /**
     * Only direct type 7 entries become items, pairing the function identifier with its signature.
     */
    public static ArrayList collectNamedItems(List<Action> actions) {
        ArrayList b = new ArrayList();
        for (Action action : actions) {
            if (Objects.nonNull(action) &&
                    action.getType() == 7) {
                FunctionAction method = (FunctionAction) action;
                LabelItem item = new LabelItem(method.getFunctionIdentifier(), method.getSignature());
                b.add(item);
            }
        }
        return b;
    }

    public static ArrayList collectValueItems(List<ParamValue> params) {
        ArrayList b = new ArrayList();
        for (ParamValue param : params) {
            if (param == null) {
                continue;
            }
            LabelItem item;
            String name = param.getParam();
            if (name != null) {
                int index = name.indexOf('=');
                // A parameter is written name = default, so the label is the name before '='.
                if (index != -1) {
                    // For example, "count = 5" becomes "count". Blank results are skipped, and the
                    // name serves as both fields of the item.
                    name = name.substring(0, index).trim();
                }
            }
            if (Utils2.isBlank(name)) {
                continue;
            }
            item = new LabelItem(name, name);
            b.add(item);
        }
        return b;
    }

    /**
     * Depth-first walk using an explicit stack. Only type 15 elements are looked at. A matching
     * element is added and not descended into. A non-matching GROUP has its children pushed. Other
     * actions are dropped together with their subtrees.
     */
    public static ArrayList collectMatchingItems(SessionApi store, Matcher2 cond) {
        ArrayList b = new ArrayList();
        SettingsRecord pageComponent = store.getStore();

        if (pageComponent == null) {
            return b;
        }

        Stack<Action> s = new Stack();
        Utils2.pushAllReversed(s, pageComponent.getChildren());

        while (s.size() > 0) {
            Action action = s.pop();
            if (Objects.nonNull(action) && action.getType() == 15) {
                BaseElement b2 = (BaseElement) action;
                if (cond.test(b2)) {
                    LabelItem item = new LabelItem(b2.getSettingId(),
                            buildDisplayName(b2));
                    b.add(item);
                } else if (b2.getViewType() == WidgetType.GROUP) {
                    Utils2.pushAllReversed(s, ((GroupElement) b2).getChildren());
                }
            }
        }

        return b;
    }

    /**
     * Lists only the direct type 9 children of the configuration, pairing each variable identifier
     * with its name. A missing configuration gives an empty list.
     */
    public static ArrayList collectItems(SessionApi sessionApi) {
        ArrayList b = new ArrayList();
        ScriptRecord page = sessionApi.getConfiguration();
        if (page != null) {
            for (Action child : page.getChildren()) {
                if (Objects.nonNull(child) && child.getType() == 9) {
                    DeclareVariableAction dv = (DeclareVariableAction) child;
                    LabelItem item = new LabelItem(dv.getVariableIdentifier(), dv.getVariableName());
                    b.add(item);
                }
            }
        }
        return b;
    }

    /**
     * Maps the Point obtained from getPoint in place and returns that same object. Levels 0 and 1
     * normalize it, level 2 maps it by the packed category, and other levels skip this step. Every
     * level then applies mapPointForward.
     */
    public static Point applyPointAnchor(TouchPoint touchPoint, ViewMapper viewMapper) {
        Point point = touchPoint.getPoint();
        if (point == null) {
            return null;
        }
        int level = touchPoint.getPacked().getLevel();
        switch (level) {
            case 0:
            case 1:
                viewMapper.normalizePoint(point);
                break;
            case 2:
                viewMapper.mapPoint(touchPoint.getPacked().getCategory(), point);
                break;
        }
        viewMapper.mapPointForward(point);
        return point;
    }

    /**
     * Returns null when the coordinate text does not parse. FIXED and DYNAMIC normalize the point,
     * STICKY maps it by the saved edges, and every case then applies mapPointForward.
     */
    public static Point computePoint(GestureSetting settings, ViewMapper viewMapper) {
        Point point = AppUtils.parsePoint(settings.getCoordinateText());
        if (point == null) {
            return null;
        }
        switch (settings.getScaleType()) {
            case FIXED:
            case DYNAMIC:
                viewMapper.normalizePoint(point);
                break;
            case STICKY:
                viewMapper.mapPoint(settings.getEdges(), point);
                break;
            default:
                break;
        }
        viewMapper.mapPointForward(point);
        return point;
    }

    /**
     * Returns null when the text does not parse as a rect. Each scale type uses its own forward
     * mapping, and all of them end with rotateRectBack.
     */
    public static Rect computeRect(GestureSetting settings, ViewMapper viewMapper) {
        Rect rect = Utils2.parseRect(settings.getCoordinateText());
        if (rect == null) {
            return null;
        }

        switch (settings.getScaleType()) {
            case FIXED:
                viewMapper.mapRectForward(rect);
                break;
            case DYNAMIC:
                viewMapper.mapRectByDensity(rect);
                break;
            case STICKY:
                viewMapper.mapRectScaled(settings.getEdges(), rect);
                break;
            default:
                break;
        }
        viewMapper.rotateRectBack(rect);
        return rect;
    }

    /**
     * Returns null when any argument is null or the pair cannot supply both points. Only point1 is
     * mapped and returned; point2 serves as the bounds.
     */
    public static Point resolveDragPoint(RectPointPair pair1, PackedCode packedCode2, ViewMapper viewMapper) {
        if (packedCode2 == null || pair1 == null || viewMapper == null) {
            return null;
        }
        Point point1 = new Point();
        Point point2 = new Point();
        if (!pair1.readPoints(point1, point2)) {
            return null;
        }

        viewMapper.rotatePointWithBounds(point1, point2);
        // A new edge code set below is the one the point is then mapped by. Levels other than 0-2
        // leave point1 unmapped.
        switch (packedCode2.getLevel()) {
            case 0:
            case 1:
                viewMapper.rotateBackPoint(point1);
                break;

            case 2:
                Rect packedBounds = viewMapper.createRect(packedCode2.getCategory());
                // When point1 falls outside the category's bounds, packedCode2's edges are
                // overwritten in place. The edge code uses point2 as the width and height.
                if (!packedBounds.contains(point1.x, point1.y)) {
                    int distance = closestEdge(point1, point2.x, point2.y);
                    packedCode2.setCategory(distance);
                }
                viewMapper.mapPointScaled(packedCode2.getCategory(), point1);
                break;
        }
        return point1;
    }

    /**
     * Works on a copy, so point1 is left unchanged. The copy is mapped to display space, then
     * converted according to the scale type, and finally stored back into settings as its
     * coordinate text.
     */
    public static void updatePoint(GestureSetting settings,
                                   Point point1, ViewMapper viewMapper) {
        if (settings == null || point1 == null || viewMapper == null) {
            return;
        }

        Point point2 = new Point(point1);
        viewMapper.mapPointToDisplay(point2);

        switch (settings.getScaleType()) {
            case FIXED:
            case DYNAMIC:
                viewMapper.rotateBackPoint(point2);
                break;
            case STICKY:
                viewMapper.mapPointScaled(settings.getEdges(), point2);
                break;
            default:
                break;
        }
        settings.setCoordinateText(AppUtils.formatPoint(point2));
    }

    /**
     * Returns null when any argument is null or the pair cannot supply a rect and point. Level 0
     * inverts the mapping, level 1 applies rotation, and level 2 may rewrite the category before
     * scaling. Other levels return the rect after the first rotation only.
     */
    public static Rect resolveDragRect(RectPointPair pair1, PackedCode packedCode2, ViewMapper viewMapper) {
        if (packedCode2 == null || pair1 == null || viewMapper == null) {
            return null;
        }
        Rect rect1 = new Rect();
        Point point1 = new Point();
        if (!pair1.readRect(rect1, point1)) {
            return null;
        }
        viewMapper.rotateRectWithPoint(rect1, point1);
        int level = packedCode2.getLevel();
        switch (level) {
            case 0:
                viewMapper.mapRectInverse(rect1);
                break;
            case 1:
                viewMapper.mapRectWithRotation(rect1);
                break;
            case 2:
                Rect packedBounds = viewMapper.createRect(packedCode2.getCategory());
                if (!packedBounds.contains(rect1)) {
                    int dl = rect1.left;
                    int dt = rect1.top;
                    int l = rect1.width();
                    int t = rect1.height();
                    // The edge code compares the rect's left and top, the distances of its centre
                    // from point1's centre, and the distances of its right and bottom from point1.
                    // For example, left 100, width 200 and point1.x 1080 give 100, |540-100-100| =
                    // 340 and 780, which selects horizontal code 1.
                    int code = closestEdgeCode(dl, Math.abs((int) (point1.x / 2 - dl - l / 2)),
                            Math.abs(point1.x - dl - l), dt, Math.abs((int) (point1.y / 2 - dt - t / 2)),
                            Math.abs(point1.y - dt - t));
                    packedCode2.setCategory(code);
                }
                viewMapper.mapRectScaledRotated(packedCode2.getCategory(), rect1);
                break;
        }
        return rect1;
    }

    public static void updateRect(GestureSetting settings,
                                  Rect rect1, ViewMapper viewMapper) {
        if (settings == null || rect1 == null || viewMapper == null) {
            return;
        }
        // Unlike updatePoint, this mutates rect1 itself before formatting it into the settings.
        viewMapper.mapRectToDisplay(rect1);
        switch (settings.getScaleType()) {
            case FIXED:
                viewMapper.mapRectInverse(rect1);
                break;
            case DYNAMIC:
                viewMapper.mapRectWithRotation(rect1);
                break;
            case STICKY:
                viewMapper.mapRectScaledRotated(settings.getEdges(), rect1);
                break;
            default:
                break;
        }
        settings.setCoordinateText(Utils2.formatRect(rect1));
    }

    public static void copyToClipboard(Context context, CharSequence value) {

        // A null context does nothing, and nothing is copied if the clipboard service is
        // unavailable. The clip is stored as plain text under a fixed label.
        if (context == null) return;

        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);

        if (clipboard != null) {

            ClipData clip = ClipData.newPlainText("Macrorify", value);
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * Returns null when either argument is null. Null entries are skipped, and the target is
     * excluded by identity, so a different holder with the same label still counts. Duplicate
     * labels collapse, and a null label can be added.
     */
    public static HashSet<String> collectOtherNames(List<? extends LabelHolder> labels,
                                                    LabelHolder target) {

        if (labels == null || target == null) {
            return null;
        }

        HashSet<String> namesSet = new HashSet<>();
        for (LabelHolder label : labels) {

            if (label == null) {
                continue;
            }

            if (label == target) {
                continue;
            }

            namesSet.add(label.getLabel());
        }

        return namesSet;
    }

    public static CallbackCompletableObserver subscribeAndObserve(Job source, final Job onSuccess,
                                                                  final ThrowingConsumer onError) {

        // run the job on a background thread and
        // notify the callbacks on the main thread
        CompletableSubscribeOn subscribed = new CompletableSubscribeOn(new CompletableFromAction(source),
                Schedulers.io());
        HandlerScheduler mainThread = AndroidSchedulers.mainThread();
        Completable c = new CompletableObserveOn(subscribed, mainThread);

        // The error callback is passed first here, the reverse of runAsync's observer.
        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onSuccess);

        // subscribe the consumer node
        c.subscribe(observer);

        return observer;
    }

    /**
     * Returns null for a missing template value, a missing resource, a template type that is
     * neither text, image nor color, or a blank label. Otherwise the item is labeled "description
     * (label)". Extras 0 and 1 hold the image resource name and its getPerRef value, and both stay
     * null for colors and text.
     */
    public static ImageItem buildItem(FindImageAction action, DeviceInfo deviceInfo,
                                      UserSessionApi sessionApi, EncryptedImageCodec imageProcessor) {

        String id = action.getLocalId(), label = null, resourceId = null, categoryId = null;
        Bitmap imageHolder = null;

        // is the content an image / color rather than text
        if (!action.isAdvanced() && action.getTemplateType() != TargetType.TEXT) {
            if (action.getTemplateType() == TargetType.IMAGE
                    || action.getTemplateType() == TargetType.COLOR) {

                String resId = action.getTemplateValue();
                if (resId == null) {
                    return null;
                }

                ResourceAction resourceAction = sessionApi.getCookieJar(resId);
                if (resourceAction == null) {
                    return null;
                }

                // get the text representation of the image
                label = resourceAction.getResourceName();

                // get the image bitmap
                if (resourceAction.getResourceType() == MediaType.COLOR) {
                    imageHolder = createColorBitmap(resourceAction);
                } else if (resourceAction.getResourceType() == MediaType.IMAGE) {
                    resourceId = resourceAction.getResourceName();
                    categoryId = resourceAction.getPerRef();
                    // load the image
                    if (imageProcessor != null && sessionApi.getSession() != null) {
                        // The bitmap is decoded only when a processor and a session are both
                        // present. Otherwise an image item keeps a null bitmap.
                        imageHolder = imageProcessor.decodeImage(
                                sessionApi.getSession().getRelativePath(),
                                resourceId, categoryId);
                    }
                }
            }
        } else {
            // Advanced or text templates show their text with device icon 3 instead of a resource
            // image.
            label = action.isAdvanced() ? action.getAdvancedText() : action.getTemplateText();
            imageHolder = deviceInfo.getIconBitmap(3);
        }

        if (Utils2.isBlank(label)) {
            return null;
        }

        ImageItem item = new ImageItem(id,
                action.getDescription() + " (" + label + ")", imageHolder);
        item.putExtra(0, resourceId);
        item.putExtra(1, categoryId);
        return item;
    }

    /**
     * Places a scope-sized box centred on point and clamps it. The corner must be at least
     * offsetFrom and at most the limits, and the far edges are cut at the limits, so the box can
     * shrink. For example, point (100,100), scope 50, offsetFrom 0 and limits 120 and 1000 give
     * (75, 75, 45, 50).
     */
    public static Rect2 centerRectAt(Point point, int scope, int offsetFrom, int limitX, int limitY) {
        int left = Math.max(point.x - scope / 2, offsetFrom);
        int top = Math.max(point.y - scope / 2, offsetFrom);
        left = Math.min(left, limitX);
        top = Math.min(top, limitY);

        int right = left + scope;
        right = Math.min(right, limitX);

        int bottom = top + scope;
        bottom = Math.min(bottom, limitY);

        int w = right - left;
        int h = bottom - top;
        return new Rect2(left, top, w, h);
    }

    /**
     * Fills adhocList with the ids a run needs. These are the first non-null member, added once at
     * the first action that uses variables; the ids of every CoordSource in the tree and in the
     * success and fail groups of type 13 actions; and then the links of members already listed.
     * Nothing happens when the descriptor has no fields.
     */
    public static void collectDependencies(List<Action> actions, ClassDescriptor descriptor, HashSet<String> adhocList) {

        Collection<MemberDescriptor> mods = descriptor.fields.values();

        if (mods.size() <= 0) {
            return;
        }

        // first non-null member
        MemberDescriptor member = null;
        for (MemberDescriptor m : mods) {
            if (m != null) {
                member = m;
                break;
            }
        }

        boolean firstStandardTree = false;
        TreeIterator iterator = new TreeIterator(actions);
        iterator.skippedKeys.add(18);
        while (iterator.hasNext()) {

            Action action = (Action) iterator.next();
            if (action == null) {
                continue;
            }

            // the first member is added once, at the first action that uses variables
            if (member != null && !firstStandardTree) {
                if (action.usesVariables()) {
                    adhocList.add(member.element.getLocalId());
                    firstStandardTree = true;
                }
            }

            if (action instanceof CoordSource) {
                CoordSource coordSource = (CoordSource) action;
                for (BaseAction a : coordSource.getActions()) {
                    adhocList.add(a.getId());
                }
            }

            if (action.getType() == 13) {
                BranchAction branchAction = (FindImageAction) action;

                TreeIterator iterator2 = new TreeIterator(branchAction.getSuccessGroup().getChildren());
                while (iterator2.hasNext()) {
                    Action action2 = (Action) iterator2.next();
                    if (action2 == null) {
                        continue;
                    }
                    if (action2 instanceof CoordSource) {
                        CoordSource coordSource = (CoordSource) action2;
                        for (BaseAction a : coordSource.getActions()) {
                            adhocList.add(a.getId());
                        }
                    }
                }
                iterator2 = new TreeIterator(branchAction.getFailGroup().getChildren());

                while (iterator2.hasNext()) {
                    Action action2 = (Action) iterator2.next();
                    if (action2 == null) {
                        continue;
                    }
                    if (action2 instanceof CoordSource) {
                        CoordSource coordSource = (CoordSource) action2;
                        for (BaseAction a : coordSource.getActions()) {
                            adhocList.add(a.getId());
                        }
                    }
                }
            }
        }

        // for each collected member, add the members it links to
        for (MemberDescriptor m : mods) {

            if (!adhocList.contains(m.element.getLocalId())) {
                continue;
            }

            FindImageAction firstStandardTree2 = m.element;
            Action viewedAction = firstStandardTree2;

            List<BaseAction> links = firstStandardTree2.getChildActions();
            for (BaseAction baseAction : links) {
                String id = baseAction.getId();
                MemberDescriptor m2 = descriptor.fields.get(id);
                if (m2 != null) {
                    adhocList.add(baseAction.getId());
                }
            }

            // pick the body of the nearest enclosing loop if variables are used
            if (firstStandardTree2.usesVariables()) {
                // Climbs the parent chain until it reaches a type 18 loop, adds that loop's body
                // if present, and stops. If no loop encloses the member, nothing is added.
                while (viewedAction != null) {
                    ContainerNode c = viewedAction.getParent();
                    Action a2 = c instanceof Action ? ((Action) c) : null;
                    if (viewedAction.getType() != 18) {
                        viewedAction = a2;
                        continue;
                    }
                    LoopAction loopAction = (LoopAction) viewedAction;
                    FindImageAction viewed = loopAction.getBody();
                    if (viewed != null) {
                        adhocList.add(viewed.getLocalId());
                    }
                    break;
                }
            }
        }
    }

    /**
     * Returns null unless the resource is a color. A name that Color.parseColor rejects leaves the
     * pixel at 0, which is fully transparent, so a 1x1 bitmap is returned either way.
     */
    public static Bitmap createColorBitmap(ResourceAction resource) {
        if (resource == null ||
                resource.getResourceType() != MediaType.COLOR) {
            return null;
        }
        int pixel = 0;
        try {
            pixel = Color.parseColor(resource.getResourceName());
        } catch (Exception ex) {
        }
        return Bitmap.createBitmap(new int[]{pixel}, 1, 1, Bitmap.Config.ARGB_8888);
    }

    /**
     * Every non-null direct child is cast to ResourceAction, so any other action type throws
     * ClassCastException. Image and color names go into assetHashSet and record names into
     * recordHashSet. A null set skips its kind, names are lower-cased with Locale.ROOT only when
     * lowercase is set, and null names are added as null.
     */
    public static void collectAssetNames(VersionRecord page, HashSet<String> assetHashSet,
                                         HashSet<String> recordHashSet, boolean lowercase) {
        List<Action> actions = page.getChildren();

        for (Action action : actions) {
            if (action == null) {
                continue;
            }

            ResourceAction r = (ResourceAction) action;

            String resName = r.getResourceName();
            if (lowercase && resName != null) {
                resName = resName.toLowerCase(Locale.ROOT);
            }

            if (assetHashSet != null && (r.getResourceType() == MediaType.IMAGE
                    || r.getResourceType() == MediaType.COLOR)) {
                assetHashSet.add(resName);
            } else if (recordHashSet != null && r.getResourceType() == MediaType.RECORD) {
                recordHashSet.add(resName);
            }
        }
    }
}
