/*
 * Loader with two modes picked by kind: 0 hands back target as a View, and any other value treats
 * target as a DefaultListLoader and builds a list of launchable apps from the package manager. The
 * raw query result is also kept in that loader's settings.
 */
package app.ui4;

import app.attributes.ImageItem;

import app.capture2.DefaultListLoader;

import app.data.DeviceInfo;

import app.ui2.ResolveCompat;

import app.loader.ListLoaderBase;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public final class LauncherAppLoader extends ListLoaderBase {

    public final int kind;
    public final Object target;

    public LauncherAppLoader(int i, Object obj) {
        super(6);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object load() {
        // Only kind 0 returns target directly, as a cast to View; every other value takes the
        // launcher path.
        switch (this.kind) {
            case 0:
                return (View) this.target;
            default:
                DefaultListLoader defaultListLoader = (DefaultListLoader) this.target;
                DeviceInfo settings = defaultListLoader.settings;
                Intent intent = new Intent("android.intent.action.MAIN", null);
                intent.addCategory("android.intent.category.LAUNCHER");
                // From API 33 on, the flags come from ResolveCompat.getResolveAllFlags, and
                // earlier versions query with no flags. The result replaces
                // settings.launcherActivities.
                settings.launcherActivities = Build.VERSION.SDK_INT >= 33 ? settings.packageManager.queryIntentActivities(intent, ResolveCompat.getResolveAllFlags()) : settings.packageManager.queryIntentActivities(intent, 0);
                DeviceInfo deviceInfo = defaultListLoader.settings;
                List<ResolveInfo> list = deviceInfo.launcherActivities;
                // The TreeSet orders items by ImageItem's comparison and drops any that compare
                // equal, and the ArrayList keeps that order.
                TreeSet<ImageItem> treeSet = new TreeSet<>();
                for (ResolveInfo resolveInfo : list) {
                    // Entries without activity info are skipped, so the output can be shorter than
                    // the query result.
                    if (resolveInfo.activityInfo != null) {
                        ImageItem imageItem = new ImageItem(resolveInfo.activityInfo.packageName, resolveInfo.loadLabel(deviceInfo.packageManager).toString(), null);
                        // Keeps the ResolveInfo on the item under key 2.
                        imageItem.putExtra(2, resolveInfo);
                        treeSet.add(imageItem);
                    }
                }
                return new ArrayList(treeSet);
        }
    }
}
