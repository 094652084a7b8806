/*
 * Adapter whose two Object fields, host and delegate, hold different types depending on the
 * constructor, and each method casts them to the types its role needs. The EditText constructor
 * pairs an EditText with an EmojiEditTextHelper for the key listener, input connection and enable
 * methods. The Context constructor pairs an n3_2 with a BillingLogSink for the five logEvent
 * methods. onMessage expects a DeviceInfo host and an ActionConsumer delegate, getOrCreateItems an
 * empty instance, and putCache an ArrayMap delegate. Outside the logEvent methods, which catch
 * every Throwable, calling a method built for another role throws ClassCastException.
 */
package app.billing.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import app.actions.ActionConsumer;
import app.attrs.StyleableIds;
import app.data.DeviceInfo;
import app.loader2.StatusListener;
import app.output.ScriptOutput;
import app.parse.core.ClassType;
import app.script.FrameData;
import app.script.StringLibrary;

import billinglog.BillingLogSink;
import billinglog.BillingLogger;
import androidx.collection.ArrayMap;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;
import com.bumptech.glide.util.MultiClassKey;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;

import com.google.android.gms.internal.play_billing.F0_2;
import com.google.android.gms.internal.play_billing.b3_2;
import com.google.android.gms.internal.play_billing.e3_2;
import com.google.android.gms.internal.play_billing.i3_2;
import com.google.android.gms.internal.play_billing.n3_2;
import com.google.android.gms.internal.play_billing.u3_2;
import com.google.android.gms.internal.play_billing.v3_2;
import com.google.android.gms.internal.play_billing.y3_2;
import com.google.android.gms.internal.play_billing.z3_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EditTextDelegate implements BillingLogger, StatusListener, ScriptOutput {
    public Object host;
    public Object delegate;

    public EditTextDelegate(Object host, Object delegate) {
        this.host = host;
        this.delegate = delegate;
    }

    public EditTextDelegate(EditText editText) {
        this.host = editText;
        this.delegate = new EmojiEditTextHelper(editText);
    }

    /**
     * The order differs from the other constructors: the runnable becomes delegate and the dialog
     * becomes host.
     */
    public EditTextDelegate(StartupRunnable runnable, AlertDialog dialog) {
        this.delegate = runnable;
        this.host = dialog;
    }

    /**
     * Host keeps the n3_2 info that each logEvent method passes to the entry builder, and delegate
     * keeps the sink that receives the entries.
     */
    public EditTextDelegate(Context context, n3_2 info) {
        BillingLogSink sink = new BillingLogSink();

        try {
            TransportRuntime.initialize(context);
            // The transport is named PLAY_BILLING_LIBRARY and serializes each v3_2 entry with its
            // toByteArray under the proto encoding.
            sink.transport = TransportRuntime.getInstance().newFactory(CCTDestination.LEGACY_INSTANCE)
                    .getTransport("PLAY_BILLING_LIBRARY", v3_2.class, Encoding.of("proto"), v3_2::toByteArray);
        } catch (Throwable e) {
            // logging stays off when the transport cannot be set up
            sink.disabled = true;
        }

        this.delegate = sink;
        this.host = info;
    }

    /**
     * Leaves host and delegate null, which is the state getOrCreateItems checks for before
     * building its list.
     */
    public EditTextDelegate() {
    }

    /**
     * Returns the helper's wrapper around the given listener, so the delegate must be the
     * EmojiEditTextHelper from the EditText constructor.
     */
    public KeyListener wrapKeyListener(KeyListener listener) {
        return ((EmojiEditTextHelper) this.delegate).getKeyListener(listener);
    }

    public InputConnection wrapInputConnection(InputConnection connection, EditorInfo info) {
        return ((EmojiEditTextHelper) this.delegate).onCreateInputConnection(connection, info);
    }

    /**
     * Defaults to enabled when the attribute is absent; the TypedArray is recycled in finally even
     * if reading throws, and the flag is applied only after that.
     */
    public void readAttributes(AttributeSet attrs, int defStyleAttr) {
        EditText editText = (EditText) this.host;
        Context context = editText.getContext();
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.ImageAttrs, defStyleAttr, 0);
        boolean enabled = true;

        try {
            // attribute that turns emoji processing on or off
            int index = 14;
            if (array.hasValue(index)) {
                enabled = array.getBoolean(index, true);
            }
        } finally {
            array.recycle();
        }

        this.setEnabled(enabled);
    }

    public void setEnabled(boolean enabled) {
        // the helper unregisters the watcher's init callback before the flag flips, and on enabling
        // refreshes the text with the current load state
        ((EmojiEditTextHelper) this.delegate).setEnabled(enabled);
    }

    /**
     * Builds one v3_2 entry from the host info and the event and passes it to the sink. Any
     * Throwable, including a wrong cast, is reported under the BillingLogger tag, so logging never
     * throws to the caller. A null event is dropped.
     */
    public void logEventOne(b3_2 event) {
        if (event != null) {
            try {
                u3_2 builder = v3_2.y();
                n3_2 info = (n3_2)this.host;
                builder.m(info);
                builder.l();
                v3_2.s((v3_2)builder.i, event);
                BillingLogSink sink = (BillingLogSink)this.delegate;
                sink.log((v3_2)builder.i());
            } catch (Throwable e) {
                F0_2.g("BillingLogger", "Unable to log.", e);
            }

        }
    }

    public void logEventTwo(e3_2 event) {
        if (event != null) {
            try {
                u3_2 builder = v3_2.y();
                n3_2 info = (n3_2)this.host;
                builder.m(info);
                builder.l();
                v3_2.t((v3_2)builder.i, event);
                BillingLogSink sink = (BillingLogSink)this.delegate;
                sink.log((v3_2)builder.i());
            } catch (Throwable e) {
                F0_2.g("BillingLogger", "Unable to log.", e);
            }

        }
    }

    /**
     * Unlike logEventOne, there is no null check here, so the event is passed on as given.
     */
    public void logEventThree(i3_2 event) {
        try {
            u3_2 builder = v3_2.y();
            n3_2 info = (n3_2)this.host;
            builder.m(info);
            builder.l();
            v3_2.u((v3_2)builder.i, event);
            BillingLogSink sink = (BillingLogSink)this.delegate;
            v3_2 entry = (v3_2)builder.i();
            sink.log(entry);
        } catch (Throwable e) {
            F0_2.g("BillingLogger", "Unable to log.", e);
        }

    }

    public void logEventFour(y3_2 event) {
        try {
            // The sink is cast before the entry is built, so a wrong delegate type fails first,
            // still inside the catch.
            BillingLogSink sink = (BillingLogSink)this.delegate;
            u3_2 builder = v3_2.y();
            n3_2 info = (n3_2)this.host;
            builder.m(info);
            builder.l();
            v3_2.w((v3_2)builder.i, event);
            sink.log((v3_2)builder.i());
        } catch (Throwable e) {
            F0_2.g("BillingLogger", "Unable to log.", e);
        }

    }

    public void logEventFive(z3_2 event) {
        if (event != null) {
            try {
                u3_2 builder = v3_2.y();
                n3_2 info = (n3_2)this.host;
                builder.m(info);
                builder.l();
                v3_2.x((v3_2)builder.i, event);
                BillingLogSink sink = (BillingLogSink)this.delegate;
                sink.log((v3_2)builder.i());
            } catch (Throwable e) {
                F0_2.g("BillingLogger", "Unable to log.", e);
            }

        }
    }

    /**
     * Id 1 is ignored. Id 2 always sends a fixed resource string whatever the message. Other ids
     * forward the message, or a second resource string when it is null: onMessage(3, null) sends
     * that second string, and onMessage(3, "x") sends "x".
     */
    @Override
    public void onMessage(int id, String message){
        if (id != 1) {
            ActionConsumer consumer = (ActionConsumer) delegate;
            DeviceInfo data = (DeviceInfo) host;
            if (id == 2) {
                String errmessage = data.resources.getString(2131952154);
                consumer.accept(errmessage);
            } else if (message == null) {
                String errmessage = data.resources.getString(2131952179);
                consumer.accept(errmessage);
            } else {
                consumer.accept(message);
            }
        }
    }

    /**
     * Builds the list only on the first call while host is null. Element 0 is a FrameData named
     * Con holding out and in values, and element 1 is a StringLibrary that is also kept in
     * delegate. Later calls return the same list.
     */
    public List getOrCreateItems() {
        if (host == null) {
            ArrayList<Object> st = new ArrayList<>();
            host = (Object) st;
            ClassType data = new FrameData("Con", null, null);
            data.values = new HashMap<>();
            data.values.put("out", new FrameData.Out("out"));
            data.values.put("in", new FrameData.In("in"));
            st.add(data);
            st.add(delegate = (Object) new StringLibrary());
        }
        return (List) host;
    }

    public void putCache(Class k1, Class k2, Class k3, List v1) {
        // Locking on the map itself makes concurrent puts take turns; the list is stored under one
        // MultiClassKey made from the three classes.
        synchronized ((ArrayMap) this.delegate) {
            ((ArrayMap) this.delegate).put(new MultiClassKey(k1, k2, k3), v1);
        }
    }
}
