/*
 * Acts as one callback object for many listener interfaces and routes each call to a target whose
 * type depends on the interface and, for accept and dispatch, on the integer kind. The constructor
 * only stores kind and target. Each callback casts target to the type it expects, so a dispatcher
 * must be built with a target that matches the callback it will receive, or the cast throws
 * ClassCastException. accept and dispatch switch on kind, and each has a default branch that takes
 * every kind not listed. Most branches copy a result into the target's fields, then raise change
 * notifications or stop a running state.
 */
package app.core;

import action.queue.ActionQueue;

import app.api2.ResultListener;
import app.api2.SessionApi;
import app.api2.UserSessionApi;
import app.attributes.FlowUtils;
import app.attributes.ImageItem;
import app.badge.CountState;
import app.capture.CaptureController;
import app.capture.InAppReviewRequester;
import app.capture.listener.ColorController;
import app.data.Mapper;
import app.data.model.HomeResponse;
import app.detail.ColorPickerPresenter;
import app.detail.FieldListScreen;
import app.detail.ImagePresenter;
import app.detail.SystemViewModel;
import app.event.CaptureEvent;
import app.format.DebugTextFormatter;
import app.imageviewer.ImageViewModel;
import app.link.LinkWatcher;
import app.match.RectPointPair;
import app.model.RequestSession;
import app.model3.ListPresenter;
import app.model3.RowItem;
import app.model7.OperandType;
import app.model8.SettingsRecord;
import app.notice.NoticePresenter;
import app.pick.RowPickListener;
import app.picker.FolderViewModel;
import app.presenter.ItemViewModel;
import app.prefs2.Settings2;
import app.refresh.RefreshHandler;
import app.runtime.task.ControllerHolder;
import app.event.ItemEvent;
import app.data2.ActionSetting;
import app.data2.TouchLocation;
import app.task.DataLoader;
import app.ui.AutoOffController;
import app.ui.MainViewModel;
import app.ui.ScreenOffPresenter;
import app.ui2.RetryScheduler;
import app.upload.UploadViewModel;
import app.util.AppUtils;
import app.util2.Utils2;
import app.util4.ThrowingConsumer;

import com.obrimex.mobile.activity.ActivityMain;
import com.obrimex.mobile.fragment.ImportImageFragment;
import com.obrimex.mobile.fragment.MacroListFragment;
import com.obrimex.mobile.fragment.MacroUploadFragment;
import com.obrimex.mobile.fragment.NewEditMacroFragment;
import com.obrimex.mobile.fragment.PrefAppFragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.OpenableColumns;

import androidx.preference.Preference;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.play.core.review.ReviewInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class ActionDispatcher implements ColorController.RegionCallback, RowPickListener, ResultListener, ThrowingConsumer, SwipeRefreshLayout.OnRefreshListener, androidx.activity.result.ActivityResultCallback, Preference.OnPreferenceChangeListener, ColorController.ListCallback, OnCompleteListener, Mapper, ShapeAppearanceModel.CornerSizeUnaryOperator
{

  /**
   * Selects the branch in accept and dispatch. Any value not listed there goes to the default
   * branch, which casts target to ListPresenter in accept and to SystemViewModel in dispatch.
   */
  public final int kind;
  /**
   * The object the callbacks act on. Its runtime type must match the cast in whichever callback or
   * branch runs.
   */
  public final Object target;

  public ActionDispatcher (int kind, Object target)
  {
    this.kind = kind;
    this.target = target;
  }

  /**
   * When the task succeeds, stores the ReviewInfo result and stamps the request time in wall-clock
   * milliseconds. A failed task leaves both fields as they were.
   */
  @Override
  public void onComplete (final Task result)
  {
    final InAppReviewRequester self = (InAppReviewRequester) target;
    if (result.isSuccessful())
    {
      self.reviewInfo = (ReviewInfo) result.getResult();
      self.lastRequestTime = System.currentTimeMillis();
    }
  }

  /**
   * Flushes the queue only when the flag is true; the item list is not read.
   */
  @Override
  public void onListChanged (final List items, boolean b)
  {
    if (b)
    {
      final ActionQueue self = (ActionQueue) target;
      final ActionQueue q = self;
      if (q != null)
      {
        q.flushAll();
      }
    }
  }

  /**
   * Copies the pending region's code into the page state, turns the selected rect and point into a
   * drag rect, and writes that rect back. The finally block always sets detail mode to the
   * confirmed flag and stops the scheduler, even on an early return or an exception.
   */
  @Override
  public void onRegionSelected (final Object data, final Point env)
  {
    final Rect rect = (Rect) data;
    final OverlayPresenter self = (OverlayPresenter) target;

    final UserSessionApi api = self.scheduler;
    boolean confirmed = false;

    try
    {
      final TouchLocation source = self.pageState;
      // If either state is missing, the method returns with confirmed still false, so detail mode
      // is switched off.
      if ((source == null) || (self.pendingState == null))
      {
        return;
      }
      // The code must be copied first, because resolveDragRect reads it from the source region on
      // the next lines.
      source.getRectRegion().getCode().setRaw (self.pendingState.getRectRegion().getCode().getRaw());
      final RectPointPair rectProps = RectPointPair.fromRect (rect, env);
      Rect rect2 = FlowUtils.resolveDragRect (rectProps, source.getRectRegion().getCode(), self.drawer);
      // A null rect means no drag region could be resolved. Nothing is written and confirmed stays
      // false.
      if (rect2 == null)
      {
        return;
      }
      else
      {
        // The rect goes through formatRect and then parseRect, so the stored value is the parsed
        // form of the text. The equality check skips writing when the value is the same.
        final String packageName = Utils2.formatRect (rect2);
        final TouchLocation show = self.pageState;
        if ((show != null) && (!Objects.equals (show.getRectRegion().getRect(), Utils2.parseRect (packageName))))
        {
          show.getRectRegion().setRect (Utils2.parseRect (packageName));
        }
        // The notification fires even when the rect was already equal.
        self.notifyChanged (73);
        confirmed = true;
      }
    }
    finally
    {
      self.setDetailMode (confirmed);
      api.setRunning (false);
    }
  }

  /**
   * The value must be a String; any other type fails the cast.
   */
  @Override
  public Object map (Object value)
  {
    String text = (String) value;
    return DebugTextFormatter.wrapBrackets (text);
  }

  /**
   * Kind 9: a pull on a list's refresh layout reloads the presenter's list. A refresh asked for
   * too soon after the last one only stops the indicator.
   */
  @Override
  public void onRefresh ()
  {
    ((app.screen.BasePresenter) target).loader.refresh (false);
  }

  @Override
  public void accept (final Object arg)
  {
    switch (kind)
    {
    case 3:
    {
      // Kind 3 takes a Throwable argument and reports it as a load failure.
      final DataLoader self = (DataLoader) target;
      self.callback.onLoadFailed ((Throwable) arg);
      // busy is cleared after the error is reported and before onLoadFinished, so the finished handler
      // sees the loader idle.
      self.busy = false;
      self.callback.onLoadFinished();
      break;
    }
    case 4:
    {
      // Kind 4 stops the session and ignores the argument.
      RequestSession self = (RequestSession) target;
      self.stop();
      break;
    }
    case 5:
    {
      // Kind 5: state 2 sets shown to true and state 1 sets it to false. Any other state leaves
      // shown unchanged.
      final Integer state = (Integer) arg;
      final MainViewModel self = (MainViewModel) target;

      int i = state;
      if (i == 2)
      {
        self.shown.setValue (Boolean.TRUE);
      }
      else if (state.intValue() == 1)
      {
        self.shown.setValue (Boolean.FALSE);
      }
      break;
    }
    // Kind 6 shows a fixed string-resource message and ignores the argument.
    case 6:
    {
      ((app.player.MessageViewModel) target).showMessage (2131952210);
      break;
    }
    case 7:
    {
      // Kind 7 selects index 3 when the requested-permission set is null or empty, or when it
      // holds any of the six permissions listed below. For example, a set holding only INTERNET
      // leaves the selection alone, and a set holding CAMERA selects 3.
      final AutoOffController self = (AutoOffController) target;

      Set<String> permissions = self.settings.device.requestedPermissions;
      SessionApi api = self.navigator;

      if (permissions != null && !permissions.isEmpty())
      {
        if (permissions.contains (Manifest.permission.READ_LOGS) ||
          permissions.contains (Manifest.permission.BLUETOOTH) ||
          permissions.contains (Manifest.permission.BLUETOOTH_ADMIN) ||
          permissions.contains (Manifest.permission.WRITE_SETTINGS) ||
          permissions.contains (Manifest.permission.READ_EXTERNAL_STORAGE) ||
          permissions.contains (Manifest.permission.CAMERA))
        {
          api.setSelectedIndex (3);
        }
      }
      else
      {
        api.setSelectedIndex (3);
      }
      break;
    }
    case 8:
    {
      final ControllerHolder self = (ControllerHolder) target;
      self.getController().refresh();
      break;
    }
    case 11:
    {
      // Kind 11 shows a snackbar, then clears the loading flag. The fragment must be attached to
      // an ActivityMain for the cast to hold.
      MacroListFragment self = (MacroListFragment) target;
      ActivityMain a = (ActivityMain) self.getActivity();
      a.showSnackbar (2131952842);
      self.loading = false;
      break;
    }
    case 15:
    {
      ((RefreshHandler) target).content.reload();
      break;
    }
    case 16:
    {
      NoticePresenter self = (NoticePresenter) target;

      int i = self.resources.getValue (2131952848);
      self.view.show (i);
      break;
    }
    case 18:
    {
      // Kind 18, state 1 records elapsedRealtime, a monotonic clock that clock changes don't
      // affect, resets the retry count to 1 and schedules a retry. State 3 cancels the retry, and
      // other states do nothing.
      final Integer state = (Integer) arg;
      final RetryScheduler self = (RetryScheduler) target;

      if (state.intValue() == 1)
      {
        self.lastLoadTime = SystemClock.elapsedRealtime();
        self.retryCount = 1;
        self.scheduleRetry();
      }
      else if (state.intValue() == 3)
      {
        self.cancelRetry();
      }
      break;
    }
    case 19:
    {
      LinkWatcher self = (LinkWatcher) target;
      self.listener.onChanged();
      break;
    }
    case 20:
    {
      CountState self = (CountState) target;
      self.applyState ((HomeResponse) arg);
      break;
    }
    case 22:
    {
      // Kind 22 finishes the owning controller, passing null for all three arguments.
      CaptureController.DelayedCheck self = (CaptureController.DelayedCheck) target;

      CaptureController owner = self.controller;
      owner.finish (null, null, null);
      break;
    }
    case 24:
    {
      final Integer state = (Integer) arg;
      // Kind 24: state 1 hides the picker and state 2 shows it. A new CaptureEvent is posted for
      // every state, including any other value.
      final ColorPickerPresenter self = (ColorPickerPresenter) target;
      if (state.intValue() == 1)
      {
        self.setVisible (false);
      }
      else if (state.intValue() == 2)
      {
        self.setVisible (true);
      }
      self.resultLiveData.setValue (CaptureEvent.create());
      break;
    }
    case 25:
    {
      // Kind 25 ignores a null record. Otherwise it applies the record's content and then
      // notifies.
      final SettingsRecord record = (SettingsRecord) arg;
      final FieldListScreen self = (FieldListScreen) target;

      if (record != null)
      {
        self.setContent (record.getContent());
        self.notifyChanged (60);
      }
      break;
    }
    case 27:
    {
      // Kind 27 stores the same bitmap as both source and result and raises two notifications. A
      // null bitmap changes nothing.
      final Bitmap bitmap = (Bitmap) arg;
      ImagePresenter self = (ImagePresenter) target;

      if (bitmap != null) {
        self.sourceBitmap = bitmap;
        self.resultBitmap = bitmap;
        self.notifyChanged (137);
        self.notifyChanged (211);
      }
      break;
    }
    default:
    {
      // Every kind not listed above is treated as an item-added event, so the argument must be an
      // ItemEvent.
      final ListPresenter self = (ListPresenter) target;

      self.onItemAdded ((ItemEvent) arg);
      break;
    }
    }
  }

  /**
   * Converts an absolute corner size into a fraction of the shorter side of the target RectF. For
   * example, a 200×100 rect with a 25-pixel corner gives 25/100 = 0.25. A RelativeCornerSize is
   * returned unchanged. A zero-width or zero-height rect makes the float division yield an
   * infinite or NaN ratio rather than throwing.
   */
  @Override
  public CornerSize apply (CornerSize defaultRatio)
  {
    final RelativeCornerSize defaultRatio1;
    if (!(defaultRatio instanceof RelativeCornerSize))
    {
      RectF image = (RectF) target;
      float r = image.width();
      float r2 = image.height();
      float d2 = Math.min (r, r2);
      float d = defaultRatio.getCornerSize (image) / d2;
      defaultRatio1 = new RelativeCornerSize (d);
    }
    else
    {
      defaultRatio1 = (RelativeCornerSize) defaultRatio;
    }
    return defaultRatio1;
  }

  @Override
  public boolean onPreferenceChange (final Preference preference, final Object data)
  {
    final PrefAppFragment self = (PrefAppFragment) target;

    // String.valueOf turns null into "null", which fails to parse, so the change is rejected with
    // false.
    String str = String.valueOf (data);
    boolean b = false;
    int i;
    try
    {
      i = Integer.parseInt (str);
    }
    catch (Exception e)
    {
      return b;
    }

    // Only a changed theme is written and answered true; the activity is recreated only when
    // applying night mode reports success.
    if (i != self.appSettings.prefs.getInt (0, "pref_theme"))
    {
      Settings2 s = self.appSettings;
      Integer v = i;
      s.prefs.putValue ("pref_theme", v);

      // Night mode is applied from the value just read back from prefs. For example, with 1 stored
      // and "2" chosen, 2 is written, applied, and the method returns true.
      boolean applied = AppUtils.applyNightMode (self.requireContext(),
        self.appSettings.prefs.getInt (0, "pref_theme"));
      if (applied)
      {
        self.requireActivity().recreate();
      }
      b = true;
    }

    return b;
  }

  /**
   * Handles only the result code -1, which is Activity.RESULT_OK. A file URI takes its last path
   * segment as the display name; a content URI takes it from a DISPLAY_NAME query. Any exception
   * during the lookup, such as a URI with no scheme, leaves the name null.
   */
  @Override
  public void onActivityResult (final Object result)
  {
    final androidx.activity.result.ActivityResult self = (androidx.activity.result.ActivityResult) result;
    final ImportImageFragment fragment = (ImportImageFragment) target;
  
    if (self.getResultCode() == -1)
    {
      final Intent intent = self.getData();
      if (intent != null)
      {
        final Context context = fragment.requireContext();
        final Uri uri = intent.getData();
        String displayName = null;
        Cursor cursor = null;
        try {
          if (uri != null) {
            if (uri.getScheme().equals ("file")) {
              displayName = uri.getLastPathSegment();
            } else if (uri.getScheme().equals ("content")) {
              cursor = context.getContentResolver().query (uri, null, null, null, null);
              if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex (OpenableColumns.DISPLAY_NAME);
                if (column != -1) {
                  displayName = cursor.getString (column);
                }
              }
            }
          }
        } catch (Exception e) {
          displayName = null;
        } finally {
          // The cursor is closed here so it is released on both the success and the exception
          // path.
          if (cursor != null) {
            cursor.close();
          }
        }
        // strip extension
        String label = null;
        if (displayName != null) {
          try {
            int length = displayName.length();
            for (int index = 0; index < length; index++) {
              // a name holding a NUL character gets no label
              if (displayName.charAt (index) == '\0') {
                throw new IllegalArgumentException();
              }
            }
            // The last dot counts only if no path separator comes after it. "cat.png" gives "cat",
            // "a.v1/img" keeps the whole name, and ".hidden" gives an empty label.
            int dot = displayName.lastIndexOf ('.');
            if (Math.max (displayName.lastIndexOf ('/'), displayName.lastIndexOf ('\\')) > dot) {
              dot = -1;
            }
            if (dot == -1) {
              label = displayName;
            } else {
              label = displayName.substring (0, dot);
            }
          } catch (Exception e) {}
        }
        // The bitmap is loaded whether or not a label was found, and a missing label is stored as
        // an empty string. If the bitmap or the view model is null, nothing is updated.
        final Bitmap loaded = AppUtils.loadBitmap (fragment.getActivity(), intent.getData());
        if (loaded != null)
        {
          ImageViewModel viewModel = fragment.viewModel;
          if (viewModel != null)
          {
            viewModel.loading = false;
            viewModel.bitmap = loaded;
            viewModel.label = label == null ? "" : label;
            viewModel.notifyPropertyChanged (259);
            viewModel.notifyPropertyChanged (176);
          }
        }
      }
    }
  }

  /**
   * Finishes the controller with 1 and ignores the row.
   */
  @Override
  public void onResult (final RowItem row)
  {
    final ActionMenuController self = (ActionMenuController) target;
    final ActionMenuController ctrl = self;
    ctrl.finish (1);
  }

  /**
   * Every branch acts only when data is an ImageItem. id is not read.
   */
  @Override
  public void dispatch (final int id, final Object data)
  {
    switch (kind)
    {
    case 0:
    {
      final AppIconPresenter self = (AppIconPresenter) target;
      final AppIconPresenter self2 = self;

      {
        // Kind 0 sets the parameter to the item title only if it differs, but always notifies and
        // reloads the icon.
        if (data instanceof ImageItem)
        {
          ImageItem i = (ImageItem) data;
          String packageName = i.title;

          ActionSetting show = self2.appInfo;
          if ((show != null) && (!Objects.equals (show.getParameter(), packageName)))
          {
            self2.appInfo.setParameter (packageName);
          }
          self2.notifyChanged (199);
          self2.loadIcon();
        }
      }
      break;
    }
    case 12:
    {
      final MacroUploadFragment self = (MacroUploadFragment) target;

      if (data instanceof ImageItem)
      {
        UploadViewModel show = self.viewModel;
        if (show != null)
        {
          Bitmap icon = ((ImageItem) data).icon;
          show.bitmapElement.setBitmap (icon, true);
        }
      }
      break;
    }
    case 13:
    {
      final NewEditMacroFragment self = (NewEditMacroFragment) target;
      final NewEditMacroFragment t = self;

      // Kind 13 reads a ResolveInfo from the item's extra slot 2. The label is written when it is
      // not equal to the current one, and the icon when it is a different object; each write is
      // followed by its notification. The package path is set even when the coordinator is null.
      if (data instanceof ImageItem)
      {
        app.picker.ImagePresenter show = t.viewModel;
        if (show != null)
        {
          ResolveInfo info = (ResolveInfo) ((ImageItem) data).getExtra (2);
          FolderViewModel p = show.model;
          ItemViewModel a = p.coordinator;
          if (a != null)
          {
            String v = info.loadLabel (p.source.packageManager).toString();
            if (!Objects.equals (a.url, v))
            {
              a.url = v;
              a.s (13);
            }
            Drawable drawable = info.loadIcon (p.source.packageManager);
            ItemViewModel root = p.coordinator;
            if ((root != null) && (root.placeholder != drawable))
            {
              root.placeholder = drawable;
              root.s (11);
            }
          }
          ActivityInfo ai = info.activityInfo;
          if (ai != null)
          {
            String pkg = ai.packageName;
            p.path = pkg;
          }
        }
      }
      break;
    }
    default:
    {
      // The default branch sets the first argument type to STRING, then the value text. When value
      // is non-null, notification 334 fires twice.
      final SystemViewModel self = (SystemViewModel) target;
      final SystemViewModel self2 = self;

      if (data instanceof ImageItem)
      {
        int type = OperandType.STRING.getVal();
        if (self2.value != null)
        {
          self2.value.setFirstArgumentType (OperandType.from (type));
          self2.notifyChanged (334);
        }
        String text = ((ImageItem) data).title;
        self2.setValueText (text);
        self2.notifyChanged (334);
        self2.notifyChanged (333);
      }
      break;
    }
    }
  }

}
