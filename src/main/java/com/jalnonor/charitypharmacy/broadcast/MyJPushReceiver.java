/*
 * Routes two kinds of JPush broadcast. An opened notification starts HomeActivity carrying the
 * push extras. A custom message is re-sent under HomeActivity.MESSAGE_RECEIVED_ACTION for the home
 * screen to pick up. Any other action is ignored.
 */
package com.jalnonor.charitypharmacy.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.jalnonor.charitypharmacy.ui.HomeActivity;

/**
 * 接收 JPush 的广播：打开通知时进入首页，自定义消息转给首页的 MessageReceiver。
 */
public class MyJPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // 用户点击了通知：带上通知内容打开首页，首页按内容选择标签
            Intent homeIntent = new Intent(context, HomeActivity.class);
            // Copies every extra of the JPush intent, so HomeActivity sees the same keys that
            // JPush delivered.
            homeIntent.putExtras(intent);
            // NEW_TASK is needed because a receiver's context is not an Activity; CLEAR_TOP closes
            // activities above an existing HomeActivity instead of stacking another.
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(homeIntent);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // 自定义消息：首页在前台时才转发
            if (HomeActivity.isForeground) {
                // Messages that arrive while isForeground is false reach no one, because nothing
                // stores them.
                String message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
                String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
                Intent msgIntent = new Intent(HomeActivity.MESSAGE_RECEIVED_ACTION);
                msgIntent.putExtra(HomeActivity.KEY_MESSAGE, message);
                // Extras are attached only when they are non-blank, so the receiving side must
                // treat a missing KEY_EXTRAS as having no extras.
                if (!JPushUtil.isEmpty(extras)) {
                    msgIntent.putExtra(HomeActivity.KEY_EXTRAS, extras);
                }
                context.sendBroadcast(msgIntent);
            }
        }

    }

}
