package app.service;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LifecycleService;

import com.obrimex.mobile.activity.ActivityMain;

import app.capture.listener.WindowHost;
import app.dialog.DialogInfo;
import app.screen.ErrorView;

/**
 * Base of the capture, edit mode and play mode services: each runs in the foreground with a
 * notification of its own channel, which the subclass describes in its onCreate before calling
 * super.onCreate(). A service whose overlay could not be shown sets stopped and ends on its next
 * start command. It is a lifecycle owner, so what it shows can follow its view models' live data.
 */
public abstract class BaseForegroundService extends LifecycleService {
    public String channelId;
    public String channelName;
    public String channelDescription;
    public CharSequence notificationTitle;
    public CharSequence notificationText;
    public CharSequence tickerText;
    public int smallIcon;
    public NotificationCompat.Builder notificationBuilder;
    /** The screen's description from the graph, read by the overlays the service shows. */
    public Object displayInfo0;
    /** The window manager, handler and inflater the service's overlays use. */
    public WindowHost preferencesManager0;
    public boolean stopped;

    public abstract Class<? extends BaseForegroundService> getServiceClass();

    public abstract int getNotificationId();

    /** Where the service shows its errors; null when it shows none. */
    public abstract Object getStateHolder();

    /** The session the service drives; null when it drives none. */
    public abstract Object getController();

    /** The root of the overlay window the service shows, if any. */
    public View getWindowView() {
        return null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        super.onBind(intent);
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(channelDescription);
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
        // Touching the notification brings the app's main screen back.
        Intent open = new Intent(this, ActivityMain.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this, getNotificationId(), open, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(notificationTitle)
                .setContentText(notificationText)
                .setTicker(tickerText)
                .setSmallIcon(smallIcon)
                .setOngoing(true)
                .setContentIntent(contentIntent);
        Notification notification = notificationBuilder.build();
        startForeground(getNotificationId(), notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (stopped) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    /**
     * Shows what the service's state holder asks for while the service lives: messages as toasts,
     * dialogs in a window over the other apps (the service has no activity to show them in).
     */
    public void observeViewModel() {
        Object holder = getStateHolder();
        if (!(holder instanceof ErrorView)) {
            return;
        }
        ErrorView events = (ErrorView) holder;
        events.messageEvents.observe(this, event -> {
            String text = event.getContentIfNotHandled();
            if (text != null) {
                Toast.makeText(this, text, Toast.LENGTH_LONG).show();
            }
        });
        events.liveData.observe(this, event -> {
            Integer messageRes = event.getContentIfNotHandled();
            if (messageRes != null) {
                Toast.makeText(this, messageRes, Toast.LENGTH_LONG).show();
            }
        });
        events.dialogEvents.observe(this, event -> {
            DialogInfo info = event.getContentIfNotHandled();
            if (info != null) {
                showDialog(info);
            }
        });
    }

    private void showDialog(DialogInfo info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (info.titleRes > 0) {
            builder.setTitle(info.titleRes);
        } else if (info.title != null) {
            builder.setTitle(info.title);
        }
        if (info.messageRes != 0) {
            builder.setMessage(info.messageRes);
        } else if (info.message != null) {
            builder.setMessage(info.message);
        }
        if (info.customView != null) {
            builder.setView(info.customView);
        }
        builder.setPositiveButton(info.positiveTextRes != 0 ? info.positiveTextRes : android.R.string.ok, info.positiveListener);
        if (info.negativeTextRes != 0) {
            builder.setNegativeButton(info.negativeTextRes, info.negativeListener);
        }
        if (info.neutralTextRes != 0) {
            builder.setNeutralButton(info.neutralTextRes, info.neutralListener);
        }
        builder.setCancelable(!info.nonCancelable);
        builder.setOnDismissListener(info.onDismissListener);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
        dialog.show();
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }
}
