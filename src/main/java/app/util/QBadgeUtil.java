/*
 * Shows or updates a number badge on a view. The badge object is stored in the view's tag, so
 * later calls find and reuse it instead of stacking new badges.
 */
package app.util;

import android.content.Context;
import android.view.View;

import q.rorbin.badgeview.QBadgeView;

public class QBadgeUtil {
    public static void addCountBadge(View tabView, int count, Context context) {
        // A badge is created only when none is stored and the count is nonzero, so a first call
        // with zero does nothing. The badge's own tag keeps the target view's id.
        if (tabView.getTag() == null && count != 0) {
            QBadgeView badgeView = new QBadgeView(context);
            badgeView.setClickable(false);
            badgeView.bindTarget(tabView).setBadgeNumber(count);
            badgeView.setTag(tabView.getId());
            tabView.setTag(badgeView);
        } else if (tabView.getTag() != null) {
            // Any non-null tag is cast to QBadgeView, so the target view's tag must not hold
            // anything else.
            QBadgeView badgeView = (QBadgeView) tabView.getTag();
            if (count == 0) {
                badgeView.hide(false);
            } else {
                badgeView.setBadgeNumber(count);
            }
        }
    }

    /**
     * Same flow as the three-argument version. Padding and text size are applied only when the
     * badge is first created, not on later updates.
     */
    public static void addCountBadge(View tabView, int count, Context context, int dp, float textSize) {
        if (tabView.getTag() == null && count != 0) {
            QBadgeView badgeView = new QBadgeView(context);
            badgeView.setClickable(false);
            badgeView.setPadding(dp, dp, dp, dp);
            badgeView.setBadgeTextSize(textSize, true);
            badgeView.bindTarget(tabView).setBadgeNumber(count);
            badgeView.setTag(tabView.getId());
            tabView.setTag(badgeView);
        } else if (tabView.getTag() != null) {
            QBadgeView badgeView = (QBadgeView) tabView.getTag();
            if (count == 0) {
                badgeView.hide(false);
            } else {
                badgeView.setBadgeNumber(count);
            }
        }
    }
}
