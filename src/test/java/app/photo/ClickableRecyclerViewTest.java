package app.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A list reports the adapter position of the row clicked, unless the list itself takes the click. */
@RunWith(RobolectricTestRunner.class)
public class ClickableRecyclerViewTest {

    private static final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }

    private static ClickableRecyclerView laidOut(ClickableRecyclerView list) {
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new Rows());
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        return list;
    }

    @Test
    public void aClickedRowReportsItsPosition() {
        ClickableRecyclerView list = laidOut(new ClickableRecyclerView(RuntimeEnvironment.getApplication(), null));
        List<Integer> clicked = new ArrayList<>();
        list.onItemClickListener = (parent, view, position) -> clicked.add(position);

        list.getChildAt(2).performClick();
        list.getChildAt(0).performClick();

        assertEquals(List.of(2, 0), clicked);
        assertFalse(list.getChildAt(1).performLongClick());
    }

    @Test
    public void aListThatTakesTheClickKeepsItFromTheListener() {
        ClickableRecyclerView list = laidOut(new ClickableRecyclerView(RuntimeEnvironment.getApplication(), null) {
            @Override
            public boolean interceptItemClick(View view, int position) {
                return position == 1;
            }

            @Override
            public boolean interceptItemLongClick(View view, int position) {
                return true;
            }
        });
        List<Integer> clicked = new ArrayList<>();
        list.onItemClickListener = (parent, view, position) -> clicked.add(position);

        list.getChildAt(1).performClick();
        list.getChildAt(2).performClick();

        assertEquals(List.of(2), clicked);
        assertTrue(list.getChildAt(0).performLongClick());
    }
}
