package obnovel.model;

import android.databinding.BaseObservable;

/**
 * Base of the bound models and entities: notifyChange() refreshes every binding that shows it.
 */
public class BaseData extends BaseObservable {
}
