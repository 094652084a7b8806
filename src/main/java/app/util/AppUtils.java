/*
 * Static helpers for an Android app: switching night mode, loading and downscaling images,
 * building alert dialogs, hiding the keyboard, pasting indented text, firing settings, picker,
 * browser and screen-capture intents, and binding view trees. Many helpers start from a Context or
 * Fragment and resolve the EMMApplication through the getEmmApplication family; getApp,
 * getComponentOwner and getAppComponent build on that lookup to reach the component graph.
 * createAlertDialog uses getAppComponent for its window type when asked to show over system
 * overlays, and showMessageDialog feeds it. Several helpers return early on null input and swallow
 * exceptions, giving false or null instead of throwing.
 */
package app.util;

import app.attributes.AttributeBundle;
import app.base2.BaseViewModel;
import app.callbacks.ResultCallback;
import app.capture.listener.WindowController;
import app.check.ScreenStack;
import app.dialog.DialogInfo;
import app.factory.AppComponent;
import app.macro.ui.FragmentEventObserver;
import app.macro.ui.FragmentResultObserver;
import app.macro.ui.ResultObserver;
import app.service.BaseForegroundService;
import app.task.DispatchTask;
import app.tracking.MetricsFactory;
import app.ui6.BaseFragment;
import app.ui7.ProviderLookup;
import app.ui7.ScreenView;
import app.util2.Utils2;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.Browser;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;
import com.obrimex.mobile.activity.ActivityScreenCapture;
import com.obrimex.mobile.service.EditModeService;
import com.obrimex.mobile.service.PlayModeService;
import com.obrimex.mobile.service.ScreenCaptureService;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.LinkedList;

/**
 * Final holder of static helpers plus the ComponentOwner callback type; the class keeps no state
 * of its own.
 */
public final class AppUtils {
    /**
     * True below API 31 (VERSION_CODES.S, Android 12).
     */
    public static boolean isBeforeAndroid12() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S;
    }

    /**
     * Maps mode 0 to follow-system, 1 to light and 2 to dark, and returns true only when it
     * actually called setDefaultNightMode. A mode that already matches the current configuration
     * is skipped: mode 2 with night bits already YES returns false and changes nothing. Mode 0 is
     * skipped only when the night bits are UNDEFINED. A null context, any other mode or any
     * exception also gives false.
     */
    public static boolean applyNightMode(Context context, int mode) {
        if (context == null) {
            return false;
        }
        try {
            // Masking keeps only the night bits of uiMode, so the comparisons ignore the other
            // uiMode fields.
            final int currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            switch (mode) {
                case 0:
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_UNDEFINED) {
                        return false;
                    } else {
                        // -1, 1 and 2 are AppCompatDelegate's MODE_NIGHT_FOLLOW_SYSTEM,
                        // MODE_NIGHT_NO and MODE_NIGHT_YES.
                        AppCompatDelegate.setDefaultNightMode(-1);
                        return true;
                    }
                case 1:
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                        return false;
                    } else {
                        AppCompatDelegate.setDefaultNightMode(1);
                        return true;
                    }
                case 2:
                    if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
                        return false;
                    } else {
                        AppCompatDelegate.setDefaultNightMode(2);
                        return true;
                    }
                default:
                    return false;
            }
        } catch (Exception e1) {
            return false;
        }
    }

    /**
     * Fills a right triangle in the bottom-right corner whose legs are clickArea long, clamped at
     * the canvas edge. For a 200x100 canvas and clickArea 30, the points are (200,100), (170,100)
     * and (200,70). The path is reset first so one Path object can be reused on every draw.
     */
    public static void drawCornerTriangle(Canvas canvas, Path triangle, Paint paint, int clickArea) {
        triangle.reset();
        final int width = canvas.getWidth();
        final int height = canvas.getHeight();
        triangle.moveTo(width, height);
        triangle.lineTo(Math.max(0, width - clickArea), height);
        triangle.lineTo(width, Math.max(0, height - clickArea));
        triangle.close();
        canvas.drawPath(triangle, paint);
    }

    public static EMMApplication getEmmApplicationFromActivity(BaseForegroundService activity) {
        // Prefers getApplication() and falls back to the application context; the cast throws if
        // the result is not an EMMApplication.
        return (EMMApplication) (activity.getApplication() != null ? activity.getApplication() : activity.getApplicationContext());
    }

    public static EMMApplication getEmmApplication(Context context) {
        // The static instance wins when set, so the context is only consulted before it exists.
        return (EMMApplication) (EMMApplication.instance != null? EMMApplication.instance: context.getApplicationContext());
    }

    public static EMMApplication getEmmApplicationFromFragment(Fragment panelView) {
        try {
            // If requireActivity() throws for any reason, the application context from getContext() is used instead.
            return (EMMApplication) panelView.requireActivity().getApplication();
        } catch (Exception e) {
            return (EMMApplication) panelView.getContext().getApplicationContext();
        }
    }

    /** The application of the activity a screen of the main activity is shown in. */
    public static EMMApplication appOf(Fragment fragment) {
        return getEmmApplicationFromFragment(fragment);
    }

    /** Hands out a component; each caller casts it to the component type it expects. */
    public interface ComponentOwner {
        /**
         * Returns a plain Object so one interface can serve the app, fragment and view model
         * components.
         */
        Object getComponent();
    }

    /** The application's component graph, for code that holds only a context. */
    public static ComponentOwner getApp(Context context) {
        final EMMApplication application = getEmmApplication(context);
        // The method reference captures the application now but calls getAppComponent each time
        // getComponent runs.
        return application::getAppComponent;
    }

    /** A fragment component of the screen's own. */
    public static ComponentOwner getApp(Fragment fragment) {
        final EMMApplication application = getEmmApplicationFromFragment(fragment);
        // As with getApp(Context), getFragmentComponent is called lazily on each getComponent
        // call.
        return application::getFragmentComponent;
    }

    /** A view model component of the activity the screen is shown in. */
    public static ComponentOwner getComponentOwner(Fragment fragment) {
        final EMMApplication application = getEmmApplicationFromFragment(fragment);
        // Each getComponent call builds a new ViewModelComponent on whatever activity component
        // the application holds at that moment.
        return () -> application.getActivityComponent().new ViewModelComponent();
    }

    public static EMMApplication getApplicationFromFragment(Fragment fragment) {
        return getEmmApplicationFromFragment(fragment);
    }

    /**
     * Decodes the image at uri with ImageDecoder on API 28 and later, and through MediaStore below
     * that. A null activity or any decoding failure gives null, so callers must handle a missing
     * bitmap.
     */
    public static Bitmap loadBitmap(FragmentActivity activity, Uri uri) {
        if (activity == null) {
            return null;
        }
        Bitmap bitmap = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.Source source = ImageDecoder.createSource(activity.getContentResolver(), uri);
            try {
                bitmap = ImageDecoder.decodeBitmap(source, new HeaderDecodedListener());
            } catch (Exception ignored) {
            }
        } else {
            try {
                bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
            } catch (Exception ignored) {
            }
        }
        return bitmap;
    }

    public static CircularProgressDrawable createProgressDrawable(Context context, int color) {
        CircularProgressDrawable result = new CircularProgressDrawable(context);
        // Each setter redraws the drawable with the new stroke, radius and colour.
        final float progressStrokeWidth = context.getResources().getDimensionPixelSize(R.dimen.progress_bar_stroke_width);
        // Stroke width, centre radius and a single colour
        result.setStrokeWidth(progressStrokeWidth);
        result.setCenterRadius(context.getResources().getDimensionPixelSize(R.dimen.progress_bar_radius));
        result.setColorSchemeColors(color);
        return result;
    }

    /**
     * Builds a Material dialog from a DialogInfo, returning it unshown. Title: a titleRes other
     * than 0 and NO_ID wins, then a non-blank title string, then the error label; if titleRes is
     * NO_ID and the title is blank, the dialog has no title at all. The message resource likewise
     * beats the message string. A positive button is always added, defaulting to the yes label.
     * Negative and neutral buttons appear only when their listener is set.
     */
    public static AlertDialog createAlertDialog(Context context, DialogInfo dialogInfo, boolean filterSystemOverlay) {
        final MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context, 0);

        // Title
        if (dialogInfo.titleRes != 0 && dialogInfo.titleRes != View.NO_ID) {
            dialogBuilder.setTitle(dialogInfo.titleRes);
        } else if (!Utils2.isBlank(dialogInfo.title)) {
            dialogBuilder.setTitle(dialogInfo.title);
        } else if (dialogInfo.titleRes != View.NO_ID) {
            // Use label "error" by default.
            dialogBuilder.setTitle(R.string.alert_title_error);
        }

        // Message
        if (dialogInfo.messageRes != 0) {
            dialogBuilder.setMessage(dialogInfo.messageRes);
        } else if (!Utils2.isBlank(dialogInfo.message)) {
            dialogBuilder.setMessage(dialogInfo.message);
        }

        // Custom layout or view
        if (dialogInfo.layoutRes != 0) {
            // layoutRes takes precedence over customView; setting it drops any view set earlier.
            dialogBuilder.setView(dialogInfo.layoutRes);
        } else if (dialogInfo.customView != null) {
            dialogBuilder.setView(dialogInfo.customView);
        }

        // Positive button
        final int positiveTextRes = dialogInfo.positiveTextRes != 0 ? dialogInfo.positiveTextRes : R.string.yes;
        dialogBuilder.setPositiveButton(positiveTextRes, dialogInfo.positiveListener);

        // Negative button
        if (dialogInfo.negativeListener != null) {
            final int negativeTextRes = dialogInfo.negativeTextRes != 0 ? dialogInfo.negativeTextRes : R.string.no;
            dialogBuilder.setNegativeButton(negativeTextRes, dialogInfo.negativeListener);
        }

        // Neutral button
        if (dialogInfo.neutralListener != null) {
            final int neutralTextRes = dialogInfo.neutralTextRes != 0 ? dialogInfo.neutralTextRes : R.string.no;
            dialogBuilder.setNeutralButton(neutralTextRes, dialogInfo.neutralListener);
        }

        final AlertDialog dialog = dialogBuilder.create();

        // The window exists only after create(), so the type must be set here; the type comes from
        // the app component's WindowController.
        if (filterSystemOverlay) {
            // To allow dialog on system overlays
            final Window window = dialog.getWindow();
            final WindowController component = getAppComponent(context);
            window.setType(component.getWindowType());
        }

        // Set dismiss listener if available
        if (dialogInfo.onDismissListener != null) {
            dialog.setOnDismissListener(dialogInfo.onDismissListener);
        }

        // Both the back key and touches outside the dialog are blocked.
        if (dialogInfo.nonCancelable) {
            // Disable cancel
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        return dialog;
    }

    /**
     * The view's bounds in screen coordinates: a 100x50 view at screen position (10,40) gives
     * Rect(10, 40, 110, 90).
     */
    public static Rect getViewScreenRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int left = location[0];
        int top = location[1];
        int right = left + view.getWidth();
        int bottom = location[1] + view.getHeight();
        return new Rect(left, top, right, bottom);
    }

    /**
     * Downscales so the longer side is at most 512 px, keeping the aspect ratio. A 2048x1024 image
     * gives resize 4.0 and a 512x256 result. Images already within 512x512 are returned as
     * decoded, and a failed load gives null.
     */
    public static Bitmap loadScaledBitmap(FragmentActivity activity, Uri uri) {
        if (activity == null) {
            return null;
        }
        Bitmap result = null;
        final Bitmap original = loadBitmap(activity, uri);
        if (original != null) {
            if (original.getWidth() > 512 || original.getHeight() > 512) {
                // Resize to 512px max
                final double resize = Math.max(original.getHeight(), original.getWidth()) / 512d;
                final int newWidth = (int) Math.round(original.getWidth() / resize);
                final int newHeight = (int) Math.round(original.getHeight() / resize);
                result = Bitmap.createScaledBitmap(original, newWidth, newHeight, true);
                // The full-size bitmap is recycled once the scaled copy exists, so only the result
                // stays usable.
                original.recycle();
            } else {
                result = original;
            }
        }
        return result;
    }

    /**
     * Flag 1 selects the edit-mode service and 2 the play-mode service; any other flag gives null,
     * which callers must handle.
     */
    public static Class<? extends Service> getServiceClass(int flag) {
        if (flag == 1) {
            return EditModeService.class;
        } else if (flag == 2) {
            return PlayModeService.class;
        } else {
            return null;
        }
    }

    public static WindowController getAppComponent(Context context) {
        final EMMApplication application = getEmmApplication(context);
        // Goes through the component's provider on each call, instead of caching a
        // WindowController here.
        return ((AppComponent) application.getAppComponent()).windowControllerProvider.get();
    }

    /**
     * Does nothing if either argument is null; failures are swallowed so hiding the keyboard
     * cannot crash the caller.
     */
    public static void hideSoftKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        try {
            final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Uses the fragment's view lifecycle, so it must be called while the fragment has a view; the
     * observers then stop with that view. The dialog stream and both page streams each get their
     * own observer bound to owner.
     */
    public static void observeViewModel(Fragment owner, BaseViewModel viewModel) {
        viewModel.dialogLiveData.observe(owner.getViewLifecycleOwner(),
                new FragmentResultObserver(14, owner));

        viewModel.previousPageLiveData.observe(owner.getViewLifecycleOwner(),
                new ResultObserver(18, owner));
        viewModel.nextPageLiveData.observe(owner.getViewLifecycleOwner(),
                new FragmentEventObserver(14, owner));
    }

    /**
     * Inserts content at the cursor, indenting every line after the first with the whitespace that
     * opens the cursor's line. Example: with the line "    foo" before the cursor, the indent is
     * four spaces, and pasting "a\nb" inserts "a", a line separator, four spaces and "b". Null
     * view, content or text does nothing.
     */
    public static void pasteWithIndent(EditText view, String content) {
        if (view == null || content == null) {
            return;
        }
        final int android_p = 28;
        final Editable srcText = Build.VERSION.SDK_INT >= android_p ? view.getText() : view.getEditableText();
        if (srcText == null) {
            return;
        }
        final int position = view.getSelectionStart();
        // Detect indent
        final String indent;
        // Walking back from the character before the cursor, whitespace is prepended and any other
        // character resets the run, so what remains at the line break is the line's leading
        // whitespace. At position 0 the loop does not run and the indent is empty.
        final int i = position - 1;
        if (i < srcText.length()) {
            String lastLineIndent = "";
            for (int j = i; j >= 0; j--) {
                final char c = srcText.charAt(j);
                if (c == '\n' || c == '\r')
                    break;
                if (Character.isWhitespace(c)) {
                    lastLineIndent = c + lastLineIndent;
                } else {
                    lastLineIndent = "";
                }
            }
            indent = lastLineIndent;
        } else {
            indent = "";
        }
        String tmp = content;
        // And with indent
        if (!indent.isEmpty()) {
            StringBuilder inputStringBuilder = new StringBuilder();
            // readLine splits on \n, \r or \r\n, and lines are rejoined with the platform
            // separator, so the original separators are not kept.
            try (BufferedReader bufReader = new BufferedReader(new StringReader(tmp.toString()))) {
                String line;
                int lineNo = 0;
                while((line = bufReader.readLine()) != null) {
                    if (lineNo != 0) {
                        //add indent for all line except for first line
                        inputStringBuilder.append(System.lineSeparator()).append(indent);
                    }
                    inputStringBuilder.append(line);
                    lineNo++;
                }
            } catch (Exception ignored) {
            }
            tmp = inputStringBuilder.toString();
        }
        // Insert text
        srcText.insert(position, tmp);
    }

    /**
     * Hit-tests a square corner zone 1.2 times clickArea wide, larger than the drawn triangle, so
     * touches just outside it still count. For a 200 px wide view and clickArea 30, x must exceed
     * 164. A disabled corner always returns false.
     */
    public static boolean isTouchInCorner(View view, MotionEvent event, int clickArea, boolean disabled) {
        return !disabled && (event.getX() > (view.getWidth() - clickArea * 1.2)) && (event.getY() > (view.getHeight() - clickArea * 1.2));
    }

    /**
     * Opens the system details page for this app's own package, identified by a package: URI.
     */
    public static void openAppSettings(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
        myAppSettings.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(myAppSettings);
    }

    /**
     * Asks for any image through the document picker wrapped in a chooser; the result goes to the
     * launcher's registered callback. A failing launch is ignored.
     */
    public static void launchImagePicker(final ActivityResultLauncher<Intent> temp) {
        try {
            //Create intent to launch new Activity
            Intent intent = new Intent();
            //Set Type to IMAGES
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);

            final Intent theIntent = Intent.createChooser(intent, "Select Picture");
            temp.launch(theIntent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Creates the screen from the provider at index j, which must also be a BaseFragment or the
     * cast throws. The host and context are assigned before dismiss, createView and bind run, and
     * release is called last, just before the screen is returned.
     */
    public static ScreenView inflateAndBind(ProviderLookup lookup, int j, LayoutInflater inflater
            , AttributeBundle frame, ScreenStack screenStack) {
        final ScreenView screenView = lookup.getProvider(j).get().create();
        final BaseFragment fragment = (BaseFragment) screenView;

        fragment.host = screenStack;
        fragment.context = inflater.getContext();
        screenView.dismiss();
        screenView.view = screenView.createView(inflater, null, frame);
        screenView.bind();
        fragment.release();
        return screenView;
    }

    public static void openUrlInNewTab(Context context, String url) {
        // Always asks for a new tab and never adds the new-task flag.
        openUrl(context, url, true, false);
    }

    public static boolean openUrl(Context context, String url, boolean newTab, boolean fullScreen) {
        if (context == null || url == null) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (newTab) {
                intent.putExtra("create_new_tab", true);
            } else {
                intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
            }
            Uri uri = Uri.parse(url);
            // if url does not have a known scheme, add https
            intent.setData(Utils2.isBlank(uri.getScheme()) ? Uri.parse("https://" + url) : uri);
            if (fullScreen) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Null controller or view does nothing.
     */
    public static void attachToViewWhenReady(WindowController targetController, View targetView) {
        if (targetController == null || targetView == null) {
            return;
        }
        if (targetView.isAttachedToWindow()) {
            targetController.removeView(targetView);
        } else {
            // View.post on a detached view queues the task until the view is attached, so
            // removeView runs only once a window exists.
            DispatchTask task = new DispatchTask(targetView, 7, targetController);
            // Attached views are removed immediately. Detached ones are handled by the posted
            // task.
            targetView.post(task);
        }
    }

    /**
     * Resolves the theme's selectableItemBackground attribute to a resource and sets it as the
     * view's background; if the attribute does not resolve, the background is left as it was.
     */
    public static void applyRippleBackground(Context context, View targetView) {
        if (context == null) {
            return;
        }
        try {
            TypedValue outValue = new TypedValue();
            if (context.getTheme().resolveAttribute(R.attr.selectableItemBackground
                    , outValue, true)) {
                targetView.setBackgroundResource(outValue.resourceId);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Walks the view tree breadth-first from root and gives each ResultCallback view the object
     * for a consecutive index, starting at firstServiceIndex. Example: root's children are
     * callback A, a group B holding callback C, and callback D, with start 5; A gets 5, D gets 6
     * and C gets 7. Reordering views therefore changes the indices.
     */
    public static void bindChildViews(View root, MetricsFactory bindAdapter, int firstServiceIndex) {
        LinkedList<View> queue = new LinkedList<>();
        queue.add(root);
        while(queue.size() > 0) {
            View tempView = queue.poll();
            if (tempView instanceof ResultCallback) {
                final ResultCallback tempId = (ResultCallback) tempView;
                tempId.apply(bindAdapter.getOrCreate(firstServiceIndex));
                firstServiceIndex += 1;
            }
            if (tempView instanceof ViewGroup) {
                final ViewGroup layout = (ViewGroup) tempView;
                final int count = layout.getChildCount();
                if (count == 0)
                    continue;
                for(int j = 0; j < count; j++) {
                    queue.add(layout.getChildAt(j));
                }
            }
        }
    }

    /** A short message over whatever the user sees. */
    public static void showMessage(Context context, String message) {
        // Shows for Toast.LENGTH_SHORT.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a non-cancelable dialog titled with the screen-capture description; messageRes is used
     * as the dialog's layout, not as text. A null context shows nothing.
     */
    public static void showMessageDialog(Context context, int messageRes, boolean filterSystemOverlay) {
        if (context == null) {
            return;
        }
        DialogInfo.EventMessageBuilder builder = new DialogInfo.EventMessageBuilder();
        builder.titleRes = R.string.screen_cap_desc;
        builder.nonCancelable = true;
        // The callers pass a help layout, which the dialog shows as its view.
        builder.layoutRes = messageRes;
        final DialogInfo dialogInfo = new DialogInfo(builder);
        final AlertDialog dialog = createAlertDialog(context, dialogInfo, filterSystemOverlay);
        // Show
        dialog.show();
    }

    /**
     * With shouldShowForeground, the capture activity is started with FLAG_ACTIVITY_NEW_TASK,
     * which lets a non-activity context start it; otherwise the capture service is started with a
     * start extra. skipIntro adds the ImeCap flag and a false isEnabled adds NoTr.
     */
    public static void startScreenCapture(Context context, boolean skipIntro, boolean shouldShowForeground, boolean isEnabled) {
        // Qualified by package because it names a different AppUtils from this class.
        final Intent intent = app.util2.AppUtils.createIntent(context,  shouldShowForeground? ActivityScreenCapture.class: ScreenCaptureService.class);
        if (skipIntro) {
            intent.putExtra("ImeCap", true);
        }
        if (!isEnabled) {
            intent.putExtra("NoTr", true);
        }

        if (shouldShowForeground) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            intent.putExtra("EXTRA_SCREENCAPTURE_START", "EXTRA_SCREENCAPTURE_START");
            context.startService(intent);
        }
    }
}
