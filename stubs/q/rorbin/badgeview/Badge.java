// Stand-in for BadgeView: a number badge shown on a view.
package q.rorbin.badgeview;

public interface Badge {
    Badge setBadgeNumber(int badgeNum);
}
