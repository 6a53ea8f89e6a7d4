package obnovel.utils.app;

import android.os.Bundle;

/**
 * Chained bundle builder: putBundleInt adds a value and continues the chain; putInt adds the last
 * value and returns the finished Bundle.
 */
public class FastBundle {
    private final Bundle bundle = new Bundle();

    public FastBundle putBundleInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public Bundle putInt(String key, int value) {
        bundle.putInt(key, value);
        return bundle;
    }
}
