/*
 * Builds the grouped choice list for a settings screen. createChoices reads an item list from the
 * ProcessRequestOperation view model and looks up an alias node of type 100001 in it. It then
 * emits Record groups whose children are ItemConfig entries keyed by the strings "1" to "12". The
 * showOptional flag, raised in createView from the attribute bundle, adds a leading group, and a
 * missing alias adds two more entries. getViewModel creates the view model class that
 * createChoices casts its argument to.
 */
package app.settings.ui;

import app.attributes.AttributeBundle;
import app.billing.ui.EditTextDelegate;
import app.contract.RawItemList;
import app.core.ProcessRequestOperation;
import app.data.DeviceInfo;
import app.factory2.ViewModelFactory;
import app.model.ItemConfig;
import app.model.Record;
import app.model3.ScreenBase;
import app.model5.Action;
import app.settings.model.AliasSetting;
import app.util2.NodeUtils;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class SecuritySettingsFragment extends BarrierChoiceScreen {
    /**
     * When true, a leading one-item group with key "1" is added; createView only ORs into this
     * flag, so it does not go back to false there.
     */
    public boolean showOptional;

    public SecuritySettingsFragment(int i) {
        super(i);
    }

    @Override
    public final String getTitle() {
        return getStringSafe(2131952979);
    }

    @Override
    public final ArrayList createChoices(ScreenBase screenBase) {
        RawItemList rawItemList;
        // A null view model gives a null item list, which is still passed to NodeUtils.ofType
        // below.
        ProcessRequestOperation operation = (ProcessRequestOperation) screenBase;
        if (operation == null) {
            rawItemList = null;
        } else {
            rawItemList = operation.sourceImage;
        }
        EditTextDelegate editTextDelegate = this.editTextDelegate;
        boolean z = this.showOptional;
        ArrayList arrayList = new ArrayList();
        // Non-null when the list holds an alias node of type 100001; a null result adds the items
        // with keys "8" and "12" further down.
        AliasSetting ofType = (AliasSetting) NodeUtils.ofType(100001, (Action) rawItemList);

        // The resources come from the delegate's host, cast to DeviceInfo, and every string below
        // is read from them.
        DeviceInfo deviceInfo = (DeviceInfo) editTextDelegate.host;
        if (z) {
            Resources resources = deviceInfo.resources;
            String string = resources.getString(2131951789);
            Record record1 = new Record(2131231092, string);
            arrayList.add(record1);
            record1.children.add(new ItemConfig(2131231092, String.valueOf(1), resources.getString(2131951822), resources.getString(2131951823)));
        }
        Resources resources2 = deviceInfo.resources;
        String string2 = resources2.getString(2131953000);
        Record record = new Record(2131231068, string2);
        arrayList.add(record);
        ArrayList children = record.children;
        // Keys are appended in the order 2, 3, 5, 6, 4, so position in the group does not follow
        // key order; all of them except "2" are pinned.
        children.add(new ItemConfig(2131231011, String.valueOf(2), resources2.getString(2131951814), resources2.getString(2131951815)));
        ItemConfig itemConfig = new ItemConfig(2131231011, String.valueOf(3), resources2.getString(2131951812), resources2.getString(2131951813));
        itemConfig.pinned = true;
        children.add(itemConfig);
        ItemConfig itemConfig2 = new ItemConfig(2131231103, String.valueOf(5), resources2.getString(2131951818), resources2.getString(2131951819));
        ItemConfig itemConfig3 = itemConfig2;
        itemConfig3.pinned = true;
        children.add(itemConfig3);
        ItemConfig itemConfig4 = new ItemConfig(2131231103, String.valueOf(6), resources2.getString(2131951816), resources2.getString(2131951817));
        ItemConfig itemConfig5 = itemConfig4;
        itemConfig5.pinned = true;
        children.add(itemConfig5);
        ItemConfig itemConfig6 = new ItemConfig(2131230952, String.valueOf(4), resources2.getString(2131951810), resources2.getString(2131951811));
        ItemConfig itemConfig7 = itemConfig6;
        itemConfig7.pinned = true;
        children.add(itemConfig7);
        String string3 = resources2.getString(2131953078);
        Record record2 = new Record(2131231048, string3);
        arrayList.add(record2);
        ArrayList children2 = record2.children;
        children2.add(new ItemConfig(2131231106, String.valueOf(7), resources2.getString(2131951808), resources2.getString(2131951809)));
        // Added only when there is no alias, and it then sits between keys "7" and "9".
        if (ofType == null) {
            children2.add(new ItemConfig(2131230966, String.valueOf(8), resources2.getString(2131951806), resources2.getString(2131951807)));
        }
        children2.add(new ItemConfig(2131231060, String.valueOf(9), resources2.getString(2131951826), resources2.getString(2131951827)));
        children2.add(new ItemConfig(2131231050, String.valueOf(10), resources2.getString(2131951824), resources2.getString(2131951825)));

        String string4 = resources2.getString(2131951803);
        Record record3 = new Record(2131231113, string4);
        arrayList.add(record3);
        record3.children.add(new ItemConfig(2131230956, String.valueOf(11), resources2.getString(2131951830), resources2.getString(2131951831)));
        String string5 = resources2.getString(2131951799);
        Record record4 = new Record(2131230945, string5);
        arrayList.add(record4);
        // The last group is added even when the alias exists, and in that case it has no children.
        if (ofType == null) {
            ArrayList children3 = record4.children;
            ItemConfig itemConfig8 = new ItemConfig(2131230946, String.valueOf(12), resources2.getString(2131951828), resources2.getString(2131951829));
            ItemConfig itemConfig9 = itemConfig8;
            itemConfig9.pinned = true;
            children3.add(itemConfig9);
        }

        // Example: showOptional true and no alias give five groups with 1, 5, 4, 1 and 1 children,
        // each key "1" to "12" once; showOptional false with an alias gives four groups with 5, 3,
        // 1 and 0 children.
        return arrayList;
    }

    @Override
    public final int getLayoutId() {
        return 207;
    }

    @Override
    public final ScreenBase getViewModel() {
        // createChoices casts its argument to ProcessRequestOperation, so the class created here
        // and that cast must agree.
        return (ScreenBase) new ViewModelFactory(0).create(this, ProcessRequestOperation.class);
    }

    /**
     * A null bundle, or one without key 33, leaves the flag unchanged; the flag is updated before
     * the superclass view creation runs.
     */
    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, AttributeBundle attributeBundle) {
        // Once set, the optional section stays shown
        this.showOptional = this.showOptional || attributeBundle != null && attributeBundle.hasKey(33);
        return super.createView(layoutInflater, viewGroup, attributeBundle);
    }
}
