/*
 * Hosts the app's main screen: a ViewPager of four pages driven by a bottom bar of four tabs, each
 * made of a layout, a radio button and a label that are kept in step with the selected page. On
 * setup it reads the text of a JPush notification in the launch extras to pick the opening page.
 * It starts a one-minute poll that fetches counts for three tabs and shows them as badges. It also
 * registers a receiver that turns custom push broadcasts into status-bar notifications. The poll
 * runs on a Timer thread but hands each tick to the static handler, so getNavigation runs on the
 * handler's thread; onRestart refetches counts when isFlush is set, and onDestroy stops the poll
 * and the receiver.
 */
package com.jalnonor.charitypharmacy.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.NotificationCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.adapter.HomeFragmentsPagerAdapter;
import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.beans.HomeNavigationNumberBean;
import com.jalnonor.charitypharmacy.broadcast.JPushUtil;
import com.jalnonor.charitypharmacy.net.handler.GsonResponseHandler;
import com.jalnonor.charitypharmacy.net.okhttp.MyOkHttp;
import com.jalnonor.charitypharmacy.utils.newUtils.ImageUtils;
import com.jalnonor.charitypharmacy.utils.newUtils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能:主窗口
 */

public class HomeActivity extends BaseUI implements View.OnClickListener {

    /**
     * Pages 0 to 3 are action, files, product and personal, matching the click mapping in onClick
     * and the styling branches in onPageSelected.
     */
    @BindView(R.id.home_show_vp)
    ViewPager home_show_vp;

    @BindView(R.id.home_action_center_tv)
    TextView home_action_center_tv;

    @BindView(R.id.home_files_center_tv)
    TextView home_files_center_tv;

    @BindView(R.id.home_product_center_tv)
    TextView home_product_center_tv;

    @BindView(R.id.home_personal_center_tv)
    TextView home_personal_center_tv;

    @BindView(R.id.home_action_center_ll)
    LinearLayout home_action_center_ll;

    @BindView(R.id.home_files_center_ll)
    LinearLayout home_files_center_ll;

    @BindView(R.id.home_product_center_ll)
    LinearLayout home_product_center_ll;

    @BindView(R.id.home_personal_center_ll)
    LinearLayout home_personal_center_ll;

    @BindView(R.id.home_action_center_rb)
    RadioButton home_action_center_rb;

    @BindView(R.id.home_files_center_rb)
    RadioButton home_files_center_rb;

    @BindView(R.id.home_product_center_rb)
    RadioButton home_product_center_rb;

    @BindView(R.id.home_personal_center_rb)
    RadioButton home_personal_center_rb;

    /**
     * Badge for the action tab: getNavigation shows it with activitySum when that count is above
     * zero and hides it otherwise. The personal tab has no badge.
     */
    @BindView(R.id.home_action_center_number_tv)
    TextView home_action_center_number_tv;

    @BindView(R.id.home_files_center_number_tv)
    TextView home_files_center_number_tv;

    @BindView(R.id.home_product_center_number_tv)
    TextView home_product_center_number_tv;

    /**
     * Static and replaced each time prepareData runs, so it holds the one built by the latest home
     * screen; onActivityResult forwards results to it.
     */
    public static ImageUtils imageUtils;


    @Override
    protected void back() {

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setContentView(R.layout.activity_home);
    }

    @Override
    protected void setControlBasis() {

    }

    /**
     * Drives the one-minute count poll; it is created in prepareData and cancelled in onDestroy.
     */
    private Timer timer;

    /**
     * onRestart refetches the counts only when this is true, then sets it back to false.
     */
    public static boolean isFlush = false;
    /**
     * Set true just before the first count request, and reset by whichever request callback
     * dismisses the progress dialog.
     */
    public static boolean isShowDialog = false;

    /**
     * Receives the poll's ticks; the message content is ignored, and each tick triggers
     * getNavigation on the thread the handler was created on.
     */
    public static Handler handler;

    @Override
    protected void prepareData() {

        // Stays -1 unless the launch extras carry a push alert that names a tab; -1 selects the
        // default product page further down.
        int showPosition = -1;

        // JPush自定义通知
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            // The empty-string default keeps the contains checks working when no alert is present.
            // The checks run in order, so an alert containing both 活动 and 产品 opens page 0.
            String message = bundle.getString(JPushInterface.EXTRA_ALERT, "");
            if (message.contains("活动")) {
                showPosition = 0;
            } else if (message.contains("通知")) {
                showPosition = 1;
            } else if (message.contains("产品")){
                showPosition = 2;
            }
        }

        // All four tab layouts share this activity as their click listener; onClick tells them
        // apart by view id.
        home_action_center_ll.setOnClickListener(this);
        home_files_center_ll.setOnClickListener(this);
        home_product_center_ll.setOnClickListener(this);
        home_personal_center_ll.setOnClickListener(this);

        // Crop settings for a square 1:1 frame with 300 by 300 output. They reach ImageUtils only
        // below API 24 (Android 7.0), where the else branch passes this intent.
        Intent intent = new Intent();
        // 裁剪框比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 输出图片大小
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUtils = new ImageUtils(getActivity(), true, null);
        } else {
            imageUtils = new ImageUtils(getActivity(), true, intent);
        }

        // A throw from any step in this block is printed and the rest of the block is skipped, but
        // the pager setup below still runs.
        try {
            // Made anew for each home screen, so the poll updates the one on show.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    getNavigation();
                }
            };
            timer = new Timer();
            // A delay of 0 makes the first tick fire at once, so with the direct call below the
            // counts are requested twice at start. After that it ticks every 60000 ms, one minute.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread, so it only posts a message and leaves the
                    // network call and view updates to the handler.
                    handler.sendEmptyMessage(0);
                }
            }, 0, 60000);
            // The dialog is dismissed by getNavigation's success or failure callback, whichever
            // request answers first.
            Utils.getUtils().showProgressDialog(this, "加载中");
            isShowDialog = true;
            getNavigation();

            // 注册广播接收器
            registerMessageReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter supplies the four pages; their order must match the indexes used by onClick,
        // onPageSelected and the push routing above.
        HomeFragmentsPagerAdapter fragmentsPagerAdapter = new HomeFragmentsPagerAdapter(getSupportFragmentManager());
        home_show_vp.setAdapter(fragmentsPagerAdapter);
        home_show_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each branch passes the selected tab's radio button and label first and the other
                // three after. The order of the other three does not matter, since they all get
                // the same style.
                if (position == 0) {
                    setCurrentRadioButtonStyle(home_action_center_rb, home_files_center_rb, home_product_center_rb,
                            home_personal_center_rb);
                    setCurrentTextStyle(home_action_center_tv, home_files_center_tv, home_product_center_tv,
                            home_personal_center_tv);
                } else if (position == 1) {
                    setCurrentRadioButtonStyle(home_files_center_rb, home_action_center_rb, home_product_center_rb,
                            home_personal_center_rb);
                    setCurrentTextStyle(home_files_center_tv, home_action_center_tv, home_product_center_tv,
                            home_personal_center_tv);
                } else if (position == 2) {
                    setCurrentRadioButtonStyle(home_product_center_rb, home_files_center_rb, home_action_center_rb,
                            home_personal_center_rb);
                    setCurrentTextStyle(home_product_center_tv, home_files_center_tv, home_action_center_tv,
                            home_personal_center_tv);
                } else if (position == 3) {
                    setCurrentRadioButtonStyle(home_personal_center_rb, home_product_center_rb, home_files_center_rb,
                            home_action_center_rb);
                    setCurrentTextStyle(home_personal_center_tv, home_product_center_tv, home_files_center_tv,
                            home_action_center_tv);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // setCurrentItem only reports a page change when the index differs from the current one. A
        // fresh pager is already on page 0, so routing to page 0 fires no onPageSelected and the
        // tab is styled by hand here. Pages 1 and 2 are styled by the listener.
        if (showPosition >= 0) {
            home_show_vp.setCurrentItem(showPosition);
            if (showPosition == 0) {
                setCurrentRadioButtonStyle(home_action_center_rb, home_files_center_rb, home_product_center_rb,
                        home_personal_center_rb);
                setCurrentTextStyle(home_action_center_tv, home_files_center_tv, home_product_center_tv,
                        home_personal_center_tv);
            }
        } else {
            // With no push routing, the product page opens and the listener styles its tab.
            home_show_vp.setCurrentItem(2);
        }



    }

    /**
     * Posts the session value c from MyApplication and shows the returned counts as badges on the
     * action, product and files tabs.
     */
    private void getNavigation() {
        String url = getString(R.string.service_host_address).concat(getString(R.string.Navigation));
        Map<String, String> postParams = new HashMap<>();
        postParams.put("c", MyApplication.getInstance().getC());
        MyOkHttp.get().post(getApplication(), url, postParams, new GsonResponseHandler<HomeNavigationNumberBean>() {
            @Override
            public void onSuccess(int statusCode, HomeNavigationNumberBean response) {
                Utils.getUtils().dismissDialog();
                isShowDialog = false;
                // Badges change only when success is 1; any other result leaves them as they were,
                // though the dialog is still dismissed.
                if (response.getSuccess() == 1) {
                    // Each count is parsed with Integer.valueOf, which throws on text that is not
                    // a decimal integer. For an activitySum of "3" the badge shows 3; for "0" it
                    // is hidden.
                    if (Integer.valueOf(response.getData().getActivitySum()) > 0) {
                        home_action_center_number_tv.setVisibility(View.VISIBLE);
                        home_action_center_number_tv.setText(response.getData().getActivitySum());
                    } else {
                        home_action_center_number_tv.setVisibility(View.GONE);
                    }

                    if (Integer.valueOf(response.getData().getProductSum()) > 0) {
                        home_product_center_number_tv.setVisibility(View.VISIBLE);
                        home_product_center_number_tv.setText(response.getData().getProductSum());
                    } else {
                        home_product_center_number_tv.setVisibility(View.GONE);
                    }

                    if (Integer.valueOf(response.getData().getFileSum()) > 0) {
                        home_files_center_number_tv.setVisibility(View.VISIBLE);
                        home_files_center_number_tv.setText(response.getData().getFileSum());
                    } else {
                        home_files_center_number_tv.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // A failed request leaves the badges unchanged; only the dialog state is reset.
                Utils.getUtils().dismissDialog();
                isShowDialog = false;
            }
        });
    }

    @Override
    public void onLoadOver() {

    }

    @Override
    public void onClick(View v) {

        // 底部导航栏点击时切换的不是 Fragment 而是 ViewPager
        switch (v.getId()) {
            // Only the page changes here; the tab highlight follows through onPageSelected.
            case R.id.home_action_center_ll:
                home_show_vp.setCurrentItem(0);
                break;
            case R.id.home_files_center_ll:
                home_show_vp.setCurrentItem(1);
                break;
            case R.id.home_product_center_ll:
                home_show_vp.setCurrentItem(2);
                break;
            case R.id.home_personal_center_ll:
                home_show_vp.setCurrentItem(3);
                break;
        }
    }

    /**
     * 设置底部导航栏的文字颜色，第一个参数为当前页，其余为其他页.
     */
    private void setCurrentTextStyle(TextView current_textview, TextView other_textview1, TextView other_textview2, TextView other_textview3) {

        // The selected label gets rgb(186, 27, 33) and the other three go back to black.
        current_textview.setTextColor(Color.rgb(186, 27, 33));
        other_textview1.setTextColor(Color.BLACK);
        other_textview2.setTextColor(Color.BLACK);
        other_textview3.setTextColor(Color.BLACK);

    }

    /**
     * Checks the current tab's radio button and clears the other three, so exactly one of the four
     * is checked after each call.
     */
    private void setCurrentRadioButtonStyle(RadioButton current_radio, RadioButton other_radio_one, RadioButton other_radio_two, RadioButton other_radio_three) {

        current_radio.setChecked(true);
        other_radio_one.setChecked(false);
        other_radio_two.setChecked(false);
        other_radio_three.setChecked(false);

    }


    /**
     * True only between onResume and onPause of a home screen; it is static so other code can read
     * whether the home screen is in front.
     */
    public static boolean isForeground = false;

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the screen comes back from a stopped state, and refreshes the counts only if a
        // refresh was requested.
        if (isFlush) {
            getNavigation();
            isFlush = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The poll and the receiver end with this screen; a new one starts its own.
        timer.cancel();
        unregisterReceiver(mMessageReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every result to the latest ImageUtils, with no check of requestCode here.
        imageUtils.onActivityResult(requestCode, resultCode, data);
    }

    // for receive custom message


    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    /**
     * Extra keys that MESSAGE_RECEIVED_ACTION broadcasts use for the message text and its extras.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";


    /**
     * Registered at runtime by registerMessageReceiver and removed in onDestroy. It is an inner
     * class so it can call notifyShow on this activity.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Intents with any other action are ignored.
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String messge = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                if (!JPushUtil.isEmpty(extras)) {
                    showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                }
                notifyShow(messge);
            }

        }
    }


    private MessageReceiver mMessageReceiver;

    /**
     * Runs once per prepareData. The filter matches only MESSAGE_RECEIVED_ACTION, and its priority
     * affects only ordered broadcasts.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        // 设置广播接收器的优先级
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);

        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter);
    }


    /**
     * Registers a JPush notification style under builder id 1: launcher icon, cleared when tapped,
     * default sound. It then shows a toast.
     */
    private void setStyleBasic() {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(HomeActivity.this);
        builder.statusBarDrawable = R.mipmap.ic_launcher;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //设置为点击后自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND;  //设置为铃声
        builder.developerArg0 = "";
        JPushInterface.setPushNotificationBuilder(1, builder);
        Toast.makeText(getApplication(), "Basic Builder - 1", Toast.LENGTH_SHORT).show();
    }

    /**
     * Every call uses notification id 1, so a new message replaces the one already in the status
     * bar instead of adding another. The title is the app name.
     */
    private void notifyShow(String msg) {
        NotificationManager manager = (NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(getApplication());
        notiBuilder
                .setContentText(msg)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name));  //设置通知栏标题
        notiBuilder.setDefaults(Notification.DEFAULT_SOUND); //设置为铃声
        manager.notify(1, notiBuilder.build());

    }
}
