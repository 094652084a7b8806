package input;

import android.content.Context;

/**
 * The label of a forum thread's tag: 0 general, 1 announcement, 2 off topic, 3 release notes, the
 * same texts and order of colours the forum's category badges use. An unknown tag reads as general.
 */
public final class InputTypeHelper {
    private InputTypeHelper() {
    }

    public static String getStatusText(Context context, int tag) {
        int textRes;
        switch (tag) {
            case 1:
                textRes = 2131952035;
                break;
            case 2:
                textRes = 2131952034;
                break;
            case 3:
                textRes = 2131952036;
                break;
            default:
                textRes = 2131952033;
                break;
        }
        return context.getString(textRes);
    }
}
