// Stand-in for the JPush SDK's JPushInterface (cn.jpush.android.api); no push server here, so the
// calls do nothing except setAlias, which answers its callback with success.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {

    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.api.action.NOTIFICATION_OPENED";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.api.action.MESSAGE_RECEIVED";
    public static final String EXTRA_ALERT = "cn.jpush.android.api.extra.ALERT";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.api.extra.NOTIFICATION_TITLE";
    public static final String EXTRA_TITLE = "cn.jpush.android.api.extra.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.api.extra.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.api.extra.EXTRA";

    public static void setDebugMode(boolean debugMode) {
    }

    public static void init(Context context) {
    }

    /**
     * 设置别名，结果在主线程回调（responseCode 0 = 成功）
     */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Answers 0 at once without any push server, unlike the JPush SDK, which can
                // report nonzero failure codes.
                callback.gotResult(0, alias, null);
            }
        });
    }

    public static void setPushNotificationBuilder(Integer notificationBuilderId, BasicPushNotificationBuilder builder) {
    }
}
