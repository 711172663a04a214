// Stand-in for the JPush SDK's BasicPushNotificationBuilder (cn.jpush.android.api): holds the
// notification style fields the app sets.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;
    public String developerArg0;

    public BasicPushNotificationBuilder(Context context) {
    }
}
