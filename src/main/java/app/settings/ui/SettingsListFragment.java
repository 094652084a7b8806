/*
 * Builds the grouped choice list for another settings screen from the ImageRequestOperation view
 * model. A null model gives an empty list. Otherwise fixed Record groups of ItemConfig entries
 * with keys "1" to "23" are emitted, and one of those groups is added only when no alias node of
 * type 100001 is found. The last group is then extended with one visible entry for each alias
 * update from the AppConfig of the delegate's UserSessionApi. With an alias present, updates for
 * which NodeUtils.isReachable toward the current alias returns true are left out.
 */
package app.settings.ui;

import app.billing.ui.EditTextDelegate;
import app.contract.RawItemList;
import app.core.ImageRequestOperation;
import app.data.DeviceInfo;
import app.factory2.ViewModelFactory;
import app.model.ItemConfig;
import app.model.Record;
import app.model3.ScreenBase;
import app.model5.Action;
import app.model5.ActionList;
import app.model5.Entity;
import app.api2.UserSessionApi;
import app.config2.AppConfig;
import app.settings.model.AliasSetting;
import app.settings.model.UserIdSetting;
import app.util2.NodeUtils;

import android.content.res.Resources;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SettingsListFragment extends BarrierChoiceScreen {
    public SettingsListFragment(int i) {
        super(i);
    }

    @Override
    public final String getTitle() {
        return getStringSafe(2131951698);
    }

    @Override
    public final ArrayList createChoices(ScreenBase screenBase) {
        // A null view model returns an empty list before any lookup, unlike the security screen,
        // which goes on with a null item list.
        if (screenBase == null) {
            return new ArrayList();
        }
        EditTextDelegate editTextDelegate = this.editTextDelegate;
        RawItemList rawItemList = ((ImageRequestOperation) screenBase).inputImage;
        ArrayList arrayList2 = new ArrayList();
        // Null when the item list holds no alias node of type 100001; then the group with keys "7"
        // to "9" is added and no update is excluded below.
        Entity aliasSetting = (AliasSetting) NodeUtils.ofType(100001, (Action) rawItemList);
        DeviceInfo deviceInfo = (DeviceInfo) editTextDelegate.host;
        Resources resources = deviceInfo.resources;
        String string = resources.getString(2131951741);
        Record record = new Record(2131231001, string);
        arrayList2.add(record);
        ArrayList children = record.children;
        // The first group holds keys "2" to "6", with "4" and "5" pinned.
        children.add(new ItemConfig(2131230942, String.valueOf(2), resources.getString(2131951654), resources.getString(2131951655)));
        children.add(new ItemConfig(2131231011, String.valueOf(3), resources.getString(2131951652), resources.getString(2131951653)));
        ItemConfig itemConfig = new ItemConfig(2131231103, String.valueOf(4), resources.getString(2131951656), resources.getString(2131951657));
        itemConfig.pinned = true;
        children.add(itemConfig);
        ItemConfig itemConfig2 = new ItemConfig(2131230952, String.valueOf(5), resources.getString(2131951650), resources.getString(2131951651));
        itemConfig2.pinned = true;
        children.add(itemConfig2);
        children.add(new ItemConfig(2131231095, String.valueOf(6), resources.getString(2131951672), resources.getString(2131951673)));
        if (aliasSetting == null) {
            String string2 = resources.getString(2131951749);
            Record record1 = new Record(2131230988, string2);
            arrayList2.add(record1);
            ArrayList arrayList4 = record1.children;
            arrayList4.add(new ItemConfig(2131230989, String.valueOf(7), resources.getString(2131951662), resources.getString(2131951663)));
            arrayList4.add(new ItemConfig(2131230990, String.valueOf(8), resources.getString(2131951660), resources.getString(2131951661)));
            arrayList4.add(new ItemConfig(2131230991, String.valueOf(9), resources.getString(2131951664), resources.getString(2131951665)));
        }
        String string3 = resources.getString(2131951803);
        Record record2 = new Record(2131231113, string3);
        arrayList2.add(record2);
        // A single-item group with key "10"; its header uses the same two resource ids as the key
        // "11" group of the security screen.
        record2.children.add(new ItemConfig(2131231114, String.valueOf(10), resources.getString(2131951676), resources.getString(2131951677)));
        String string4 = resources.getString(2131951731);
        Record record3 = new Record(2131230906, string4);
        arrayList2.add(record3);
        // children is reassigned to each new group in turn, so the dynamic entries at the end go
        // into the last group built here.
        children = record3.children;
        // Keys run 19, 18 and then 11 to 17, so position in the group does not follow key order.
        children.add(new ItemConfig(2131230954, String.valueOf(19), resources.getString(2131951674), resources.getString(2131951675)));
        children.add(new ItemConfig(2131231022, String.valueOf(18), resources.getString(2131951670), resources.getString(2131951671)));
        children.add(new ItemConfig(2131230909, String.valueOf(11), resources.getString(2131951832), resources.getString(2131951643)));
        children.add(new ItemConfig(2131231008, String.valueOf(12), resources.getString(2131951833), resources.getString(2131951644)));
        children.add(new ItemConfig(2131231040, String.valueOf(13), resources.getString(2131951836), resources.getString(2131951648)));
        children.add(new ItemConfig(2131230918, String.valueOf(14), resources.getString(2131951834), resources.getString(2131951646)));
        children.add(new ItemConfig(2131231088, String.valueOf(15), resources.getString(2131951835), resources.getString(2131951647)));
        children.add(new ItemConfig(2131231029, String.valueOf(16), resources.getString(2131951751), resources.getString(2131951645)));
        children.add(new ItemConfig(2131231081, String.valueOf(17), resources.getString(2131951785), resources.getString(2131951649)));
        string4 = resources.getString(2131953078);
        record3 = new Record(2131231048, string4);
        arrayList2.add(record3);
        children = record3.children;
        // Keys "1", "22", "20" and "21" are added in that order.
        children.add(new ItemConfig(2131230939, String.valueOf(1), resources.getString(2131951668), resources.getString(2131951669)));
        children.add(new ItemConfig(2131231058, String.valueOf(22), resources.getString(2131951948), resources.getString(2131951678)));
        children.add(new ItemConfig(2131231057, String.valueOf(20), resources.getString(2131953113), resources.getString(2131951666)));
        children.add(new ItemConfig(2131231093, String.valueOf(21), resources.getString(2131953181), resources.getString(2131951667)));
        string4 = resources.getString(2131951722);
        record3 = new Record(2131230922, string4);
        arrayList2.add(record3);
        children = record3.children;
        // Key "23": its first string is a format whose single argument is the group's own header
        // string.
        ItemConfig itemConfig3 = new ItemConfig(2131230922, String.valueOf(23), String.format(resources.getString(2131951851), new Object[]{resources.getString(2131951722)}), resources.getString(2131951658));
        children.add(itemConfig3);
        // The config comes from the delegate cast to UserSessionApi; a null config leaves the last
        // group holding only key "23".
        UserSessionApi rendererProvider = (UserSessionApi) editTextDelegate.delegate;
        AppConfig renderer = rendererProvider.getConfig();
        if (!(renderer == null)) {
            List<AliasSetting> updates = renderer.getUpdates();
            Set hashSet;
            // Without an alias the exclusion set stays empty, so every non-null update becomes an
            // entry.
            if (aliasSetting == null) {
                hashSet = new HashSet();
            } else {
                // Collect the user ids referenced by each alias
                ArrayMap arrayMap2 = new ArrayMap();
                for (AliasSetting usersSetting : updates) {
                    if (usersSetting == null) {
                        continue;
                    }
                    Set hashSet2 = new HashSet();

                    for (Action action : usersSetting.getActions()) {
                        ActionList castToRoot = NodeUtils.castToRoot(action);
                        if (castToRoot == null) {
                            continue;
                        }

                        for (Action rootSetting : castToRoot.getChildren()) {
                            if (rootSetting.defaultActionType() == 10000) {
                                UserIdSetting find = (UserIdSetting) NodeUtils.ofType(10000, rootSetting);

                                if (!(find == null || find.getUserId() == null)) {
                                    hashSet2.add(find.getUserId());
                                }
                            }
                        }
                    }
                    arrayMap2.put(usersSetting.getId(), hashSet2);
                }

                // Aliases for which the check against the current alias succeeds are left out
                hashSet = new HashSet();
                // A scratch set handed to NodeUtils.isReachable and cleared before each call, so
                // no call sees entries left from the previous one.
                HashSet hashSet3 = new HashSet();
                for (AliasSetting usersSetting2 : updates) {
                    if (usersSetting2 == null) {
                        continue;
                    }
                    hashSet3.clear();

                    // Example: with updates A and B and current alias C, if this returns true for
                    // (A, C) and false for (B, C), only B is listed below.
                    if (NodeUtils.isReachable(arrayMap2, hashSet3, usersSetting2.getId(), aliasSetting.getId())) {
                        hashSet.add(usersSetting2.getId());
                    }
                }
            }

            // Reads the updates again. Each non-null update whose id is not in the exclusion set
            // becomes an entry keyed by its own id, with its name and one shared resource string
            // as its texts.
            for (AliasSetting setting : renderer.getUpdates()) {
                if (!(setting == null || hashSet.contains(setting.getId()))) {
                    String id = setting.getId();
                    String name = setting.getName();
                    String string5 = resources.getString(2131951659);
                    ItemConfig itemConfig4 = new ItemConfig(2131230922, id, name, string5);
                    // visible is set only on these dynamic entries; ItemClickListener passes this
                    // flag to selectItem.
                    itemConfig4.visible = true;

                    children.add(itemConfig4);
                }
            }
        }
        return arrayList2;
    }

    @Override
    public final int getLayoutId() {
        return 206;
    }

    @Override
    public final ScreenBase getViewModel() {
        // createChoices casts its argument to ImageRequestOperation, so the class created here and
        // that cast must agree.
        return (ScreenBase) new ViewModelFactory(0).create(this, ImageRequestOperation.class);
    }
}
