package app.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.databinding.Observable;

import app.attributes.AttributeBundle;
import formelement.ImagePickerElement;
import formelement.TextViewElement;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The form text element editor: the screen hands its arguments in, the holder edits the element. */
@RunWith(RobolectricTestRunner.class)
public class BaseItemHolderTest {

    private static AttributeBundle argsWith(Object item) {
        AttributeBundle args = new AttributeBundle();
        args.put(1, item);
        return args;
    }

    @Test
    public void screenArgumentsLoadTheElementAndItsTitleIsEdited() {
        BaseItemHolder holder = new BaseItemHolder(null);
        TextViewElement element = new TextViewElement();
        element.setDescription("old");
        // The screen hands its arguments in under setParameters; they reach onItemLoaded.
        holder.setParameters(argsWith(element));
        assertSame(element, holder.getItem());
        assertSame(element, holder.getSelectionSource());
        assertEquals("old", holder.getItemTitle());

        List<Integer> changes = new ArrayList<>();
        holder.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changes.add(propertyId);
            }
        });
        holder.setItemTitle("new");
        assertEquals("new", element.getDescription());
        assertEquals(1, changes.size());
        assertEquals(319, (int) changes.get(0));
        // An unchanged title notifies nothing.
        holder.setItemTitle("new");
        assertEquals(1, changes.size());
    }

    @Test
    public void argumentsWithoutAnElementKeepTheHeldOne() {
        BaseItemHolder holder = new BaseItemHolder(null);
        TextViewElement element = new TextViewElement();
        holder.setAttributes(argsWith(element));
        holder.setParameters(null);
        holder.setParameters(new AttributeBundle());
        // Another form element (still type 15) is not a text element and is ignored.
        holder.setParameters(argsWith(new ImagePickerElement()));
        assertSame(element, holder.getItem());
    }

    @Test
    public void textHolderTakesOnlyImagePickers() {
        TextItemHolder holder = new TextItemHolder(null);
        holder.setParameters(argsWith(new TextViewElement()));
        assertNull(holder.getItem());
        assertNull(holder.getItemTitle());
        ImagePickerElement picker = new ImagePickerElement();
        holder.setParameters(argsWith(picker));
        assertSame(picker, holder.getItem());
    }
}
