package D;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import com.obrimex.mobile.service.EditModeService;

/**
 * The shrinker's merged Runnable, built as new a_2(kind, target): kind 16 shows the edit mode's
 * tutorial once the edit session is ready (EditModeService); kind 22 writes the app's baseline
 * profile for the context, some seconds after start (the profile installer's own job).
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16:
                ((EditModeService) target).tutorialManager.showTutorial(1L);
                return;
            case 22:
                ProfileInstaller.writeProfile((Context) target);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
