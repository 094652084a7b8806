/*
 * Callback object that implements many unrelated interfaces, with each method casting the single
 * target field to a different type. Which methods work depends on what target holds: a Settings2
 * for the changelog dialog, a Continuation for the Retrofit callbacks, a ProxyBillingActivityV2
 * for the activity result, an ArrayPool for stream encoding, a Constructor for create, and a
 * SparseLongArray for throttle. A method whose expected type does not match target throws
 * ClassCastException. The no-argument constructor prepares target for throttle, and the int
 * constructor leaves it null.
 */
package app.model;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseLongArray;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import app.capture.listener.DialogCallback;
import app.prefs2.Settings2;
import app.util3.ObjectSource;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import clock.CacheClock;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.F0_2;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import holder.Holder;
import install.InstallCallbacksDelegate;
import install.InstallListener;
import lifecycle.LifecycleEvent;
import targets.ResultCallback;
import targets.Target;
import values.Factory;
import values.ValueHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class DialogState
        implements
        ActivityResultCallback,
        DialogCallback,
        Callback,
        ResultCallback,
        Encoder,
        InstallListener,
        ObjectSource,
        Factory,
        Holder {

    public Object target;

    public DialogState(Object target) {
        this.target = target;
    }

    @Override
    public boolean showIfNeeded(Context context, boolean force) {
        Settings2 settings;
        // Without a context no dialog can be built, so nothing is shown and false is returned.
        if (context == null) {
            return false;
        }
        // force shows the dialog every time and leaves the stored preference untouched.
        if (force) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, 0);
            builder.setTitle(context.getText(2131953214));
            builder.setView(2131493134);
            builder.create().show();
            return true;
        }
        settings = (Settings2) target;
        // The value stored under ChangelogVer is compared with 35; at 35 or more the dialog is
        // skipped.
        if (settings.prefs.getInt(0, "ChangelogVer") >= 35) {
            return false;
        }
        // Writing 35 before showing makes the dialog appear once: the next non-forced call reads
        // 35 and returns false.
        settings.prefs.putValue("ChangelogVer", 35);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, 0);
        builder.setTitle(context.getText(2131953214));
        builder.setView(2131493134);
        builder.create().show();
        return true;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        // The throwable is wrapped in a Kotlin failure result, so the waiting coroutine resumes
        // with that exception.
        Object failure = ResultKt.createFailure(th);
        ((Continuation) target).resumeWith(failure);
    }

    /**
     * Reaches the install listener through target's delegate and reports completion; target must
     * be a CacheClock whose delegate is an InstallCallbacksDelegate.
     */
    @Override
    public void onSuccess(Object obj) {
        ((InstallCallbacksDelegate) ((CacheClock) target).delegate).listener.onComplete();
    }

    @Override
    public void onEvent(LifecycleEvent event) {
    }

    /**
     * Forwards the result of the billing proxy activity. The code taken from the result intent is
     * sent with the intent's extras to the activity's ResultReceiver if one is set, and it is
     * logged when the result is not OK or the code is nonzero. Finally the activity is finished.
     */
    @Override
    public void onActivityResult(Object obj) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        Intent data = ((ActivityResult) obj).getData();
        final int responseCodeFromIntent = F0_2.c(data, "ProxyBillingActivityV2").a;
        final ResultReceiver resultReceiver = proxyBillingActivityV2.D;
        if (resultReceiver != null) {
            Bundle extras = null;
            // A result with no intent still notifies the receiver, with null extras.
            if (data != null) {
                extras = data.getExtras();
            }
            resultReceiver.send(responseCodeFromIntent, extras);
        }
        final int resultCode = ((ActivityResult) obj).getResultCode();
        // -1 is Activity.RESULT_OK, so only an OK result with code 0 skips the log line.
        if (resultCode != -1 || responseCodeFromIntent != 0) {
            F0_2.f("ProxyBillingActivityV2",
                    "External offer dialog finished with resultCode: " + resultCode
                            + " and billing's responseCode: " + responseCodeFromIntent);
        }
        // Reached whether or not a receiver exists and whether or not the log ran.
        proxyBillingActivityV2.finish();
    }

    /**
     * Returns target whatever the request is.
     */
    @Override
    public Object provide(Target request) {
        return target;
    }

    /**
     * The Retrofit Response itself is the resume value, so the coroutine receives it for error
     * HTTP statuses as well as for successful ones.
     */
    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        ((Continuation) this.target).resumeWith(response);
    }

    @Override
    public Object getValue() {
        return ((ValueHolder) this.target).getValue();
    }

    /**
     * A non-String target throws ClassCastException, and a null target returns null.
     */
    @Override
    public String asString() {
        return (String) this.target;
    }

    /**
     * Copies the input stream into the file through a buffer borrowed from the Glide ArrayPool.
     * Returns true only when the copy loop reached end of stream and the file closed without
     * error; an IOException makes it return false instead of throwing.
     */
    @Override
    public boolean encode(Object obj, File file, Options options) {
        InputStream inputStream = (InputStream) obj;
        ArrayPool pool = (ArrayPool) target;
        // Buffer of 65536 bytes; the finally block puts it back into the pool on every path.
        byte[] buffer = (byte[]) pool.get(65536, byte[].class);
        boolean success = false;
        OutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                // read returns -1 at end of stream; a read of zero bytes writes nothing and the
                // loop continues.
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            // Closing inside the try makes a close failure count as an encode failure; the second
            // close in finally has no effect on a stream that is already closed.
            fileOutputStream.close();
            success = true;
        } catch (IOException e) {
            // 3 is Log.DEBUG, so the failure is logged only when debug logging is on for this tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            pool.put(buffer);
        }
        return success;
    }

    @Override
    public Object create() {
        Constructor<?> constructor = (Constructor<?>) this.target;
        try {
            // A null varargs array passes zero arguments, so target must be a no-argument
            // constructor.
            return constructor.newInstance(null);
        }
        catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        }
        catch (InvocationTargetException e) {
            // The exception thrown inside the constructor, not the reflection wrapper, becomes the
            // cause.
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
        }
        catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Enforces a minimum gap measured from the first recorded call. The first call stores
     * elapsedRealtime under key 0 and returns, and later calls sleep until minIntervalMs have
     * passed since that stored time. The stored time is not updated here: with 1000 ms, a call 300
     * ms after the first sleeps 700 ms, and any call 1000 ms or more after it returns at once.
     */
    public void throttle(long minIntervalMs) throws InterruptedException {
        boolean firstCall;
        SparseLongArray sparseLongArray = (SparseLongArray) this.target;
        if (sparseLongArray.indexOfKey(0) < 0) {
            firstCall = true;
        } else {
            firstCall = false;
        }
        // elapsedRealtime is monotonic and keeps counting during deep sleep, so wall-clock changes
        // do not affect the gap.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (firstCall) {
            sparseLongArray.put(0, elapsedRealtime);
            return;
        }
        long elapsed = elapsedRealtime - sparseLongArray.get(0);
        if (elapsed < minIntervalMs) {
            Thread.sleep(minIntervalMs - elapsed);
        }
    }

    /**
     * Prepares target for throttle.
     */
    public DialogState() {
        target = new SparseLongArray();
    }

    /**
     * Leaves target null; the argument is not used.
     */
    public DialogState(int unused) {
    }
}
