package app.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.action.Action;
import app.action.ClickAction;
import app.action.FingerAction;
import app.action.GestureAction;
import app.action.ResourceAction;
import app.action.WaitAction;
import app.api2.UserSessionApi;
import app.editor.EditorViewModel;
import app.factory.AppComponent;
import app.model8.GroupRecord;
import app.model8.VersionRecord;
import app.node.ContainerNode;
import app.photo.RecordPickerView;
import app.ui2.SessionImageIndex;
import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.EditModeService;
import formelement.ElementSpec;
import formelement.RecorderElement;
import formelement.ValueMap;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/** Recording touches into a wait and a tap, named in the name dialog and stored by the edit session. */
@RunWith(RobolectricTestRunner.class)
public class RecorderTest {
    @Test
    public void aRecordedTapBecomesANamedRecordingOfTheEditedMacro() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
        AppComponent.ServiceComponent editMode = EMMApplication.instance.currentService;
        AppComponent graph = editMode.getComponent();
        UserSessionApi editor = editMode.stateStoreProvider.get();
        VersionRecord macro = new VersionRecord();
        editor.setState(macro);
        RecorderElement field = new RecorderElement();
        field.setLabel("Login");
        field.setKey("login");
        ValueMap values = new ValueMap();
        ElementSpec form = ElementSpec.ofLinked(Collections.singletonList(field), values, new SessionImageIndex(editor), "macro-1", 0, 0, 1.0, "Form", null, "rec");
        new FormViewBuilder(graph.nodeFactoryProvider.get(), graph.accountProvider.get()).bind(form);
        shadowOf(Looper.getMainLooper()).idle();
        RecordPickerView picker = ((FormViewBuilder.RecorderRenderer) ((FormViewBuilder.GroupRenderer) form.getExtra()).children.get(0)).recorder;
        RecordManager recorder = picker.recordManager.manager;

        // The field's record button hides the form and lays the recording popup over the screen,
        // with the recorder toolbar in a window of its own.
        picker.recordButton.performClick();
        assertTrue(recorder.recording);
        View popup = recorder.popupController.popup;
        View toolbar = recorder.toolbar.binding.root;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(toolbar.isAttachedToWindow());
        long down = SystemClock.uptimeMillis();
        popup.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120));
        popup.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, 200, 0));
        // The recorder toolbar's stop button.
        toolbar.findViewById(2131297670).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(recorder.recording);

        // Stopping asks for the recording's name, offering REC_<ms>; its OK names the recording
        // with the name typed, and the popup and the toolbar go.
        AlertDialog naming = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText nameField = findEditText(naming.getWindow().getDecorView());
        assertTrue(nameField.getText().toString().startsWith("REC_"));
        nameField.setText("Login tap");
        naming.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The edit session saves the recording on a background thread, then applies it on the main one.
        for (int i = 0; i < 250 && macro.getChildren().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(recorder.popupController.popup);
        assertFalse(toolbar.isAttachedToWindow());
        String name = picker.currentId;
        assertEquals("Login tap", name);

        // The edit session stores the recording: a wait of 500 ms, then a 120 ms tap where the finger was.
        ResourceAction record = (ResourceAction) macro.getChildren().get(0);
        assertEquals(name, record.getResourceName());
        GroupRecord group = null;
        for (ContainerNode node : ((EditorViewModel) editor).store.nodes.values()) {
            if (node instanceof GroupRecord) group = (GroupRecord) node;
        }
        assertEquals(name, group.getName());
        assertEquals(2, group.getActions().size());
        assertEquals("500", ((WaitAction) group.getActions().get(0)).getWaitTime());
        ClickAction tap = (ClickAction) group.getActions().get(1);
        assertEquals("120", tap.getHoldTime());
        assertEquals(new Point(100, 200), tap.getClickPoint().toPoint());

        // The form's OK hands the recording's name on as the field's value.
        AlertDialog formDialog = (AlertDialog) form.getResult();
        assertTrue(formDialog.isShowing());
        formDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(name, String.valueOf(values.getValueOr("login", null)));

        // A second recording offered under a name the macro's recordings already use is refused:
        // its field says so and the dialog stays.
        recorder.start();
        recorder.toolbar.binding.root.findViewById(2131297670).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(again.getWindow().getDecorView()).setText("LOGIN TAP");
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isShowing());
        assertEquals(1, macro.getChildren().size());
        assertNotNull(((com.google.android.material.textfield.TextInputLayout) findEditText(again.getWindow().getDecorView()).getParent().getParent()).getError());
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aTwoFingerDragBecomesAGestureWithAFingerEachAndAStraightPathKeepsItsEnds() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
        RecordManager recorder = EMMApplication.instance.currentService.recorderProvider.get();
        recorder.start();
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
        }
        // Two fingers go down at (0, 0) and (0, 300), move right in three steps of 50 px, and lift.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), MotionEvent.ACTION_UP};
        int[] x = {0, 0, 50, 100, 150, 150, 150};
        for (int step = 0; step < actions.length; step++) {
            int fingers = step == 0 || step == actions.length - 1 ? 1 : 2;
            for (int i = 0; i < 2; i++) {
                at[i].x = x[step];
                at[i].y = i * 300;
            }
            recorder.record(MotionEvent.obtain(t, t + step * 100L, actions[step], fingers, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        List<Action> items = recorder.trimResults();
        assertEquals(2, items.size());
        assertTrue(items.get(0) instanceof WaitAction);
        GestureAction gesture = (GestureAction) items.get(1);
        assertEquals(2, gesture.getActions().size());
        // A straight path keeps only its ends: one step to the far end, then the lift.
        FingerAction first = (FingerAction) gesture.getActions().get(0);
        assertEquals(2, first.getPoints().size());
    }
}
