/*
 * Static helpers that each store one value and return the Bundle they used. Nesting builds a
 * single bundle: putIntValue("id", 3, putStringValue("name", "a")) returns one Bundle that holds
 * both keys.
 */
package obnovel.utils.app;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Bundle builders: each put returns the bundle it put into, a new one unless a bundle is given,
 * so calls can be nested.
 */
public class BundleUtil {

    public static Bundle putStringValue(String key, String value) {
        // Hands off to the three-argument form with a fresh Bundle; the int, long, Serializable
        // and Parcelable pairs follow the same pattern.
        return putStringValue(key, value, new Bundle());
    }

    public static Bundle putStringValue(String key, String value, Bundle bundle) {
        // A key that is already present is overwritten.
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle putIntValue(String key, int value) {
        return putIntValue(key, value, new Bundle());
    }

    public static Bundle putIntValue(String key, int value, Bundle bundle) {
        bundle.putInt(key, value);
        return bundle;
    }

    public static Bundle putLongValue(String key, long value) {
        return putLongValue(key, value, new Bundle());
    }

    public static Bundle putLongValue(String key, long value, Bundle bundle) {
        bundle.putLong(key, value);
        return bundle;
    }

    public static Bundle putSerializableValue(String key, Serializable value) {
        return putSerializableValue(key, value, new Bundle());
    }

    public static Bundle putSerializableValue(String key, Serializable value, Bundle bundle) {
        bundle.putSerializable(key, value);
        return bundle;
    }

    public static Bundle putParcelableValue(String key, Parcelable value) {
        return putParcelableValue(key, value, new Bundle());
    }

    public static Bundle putParcelableValue(String key, Parcelable value, Bundle bundle) {
        bundle.putParcelable(key, value);
        return bundle;
    }

    /**
     * Has no form that takes an existing bundle, so it always returns a new Bundle holding only
     * this list.
     */
    public static Bundle putParcelableArray(String key, ArrayList<? extends Parcelable> value) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(key, value);
        return bundle;
    }
}
