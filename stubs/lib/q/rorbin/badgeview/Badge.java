// Stand-in for QBadgeView / badgeview (not served): a count badge bound to a target view.
package q.rorbin.badgeview;

public interface Badge {

    /** Shows number on the target; 0 hides the badge, a negative number shows a plain dot. */
    Badge setBadgeNumber(int number);
}
