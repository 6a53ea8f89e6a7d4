// Stand-in for appcompat-v7's android.support.v7.app.NotificationCompat (dropped from the support library after 26.x;
// the build uses 28.0.0): the Builder the app calls, on the support-v4 NotificationCompat that 28.0.0 still has.
package android.support.v7.app;

import android.content.Context;

public class NotificationCompat extends android.support.v4.app.NotificationCompat {

    public static class Builder extends android.support.v4.app.NotificationCompat.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
