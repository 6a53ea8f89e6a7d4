package obnovel.utils.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Opens screens. overlay opens one on top of the current one; startForResult opens one whose
 * result comes back to onActivityResult of the given activity or fragment. The bundle, when
 * given, becomes the intent's extras.
 */
public class JumpUtil {

    public static void overlay(Context context, Class<?> target) {
        overlay(context, target, null);
    }

    public static void overlay(Context context, Class<?> target, Bundle bundle) {
        Intent intent = new Intent(context, target);
        if (bundle != null) intent.putExtras(bundle);
        // Outside an activity a new screen needs its own task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, Class<?> target, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, target);
        if (bundle != null) intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Fragment fragment, Class<?> target, int requestCode, Bundle bundle) {
        Intent intent = new Intent(fragment.getContext(), target);
        if (bundle != null) intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }
}
