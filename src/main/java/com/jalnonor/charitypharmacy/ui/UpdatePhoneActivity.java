/*
 * Lets the user replace the account's phone number: it shows the current number taken from the
 * "phoneNumber" intent extra, checks the new number as it is typed, asks the server for a
 * verification code and then submits the new number with that code. prepareData fills the display
 * and installs the input watcher, while the two click handlers are reached through the generated
 * view binding. Sending a code needs an available network and a valid mobile number, and a
 * successful request starts a 60-second countdown on the send button. Saving posts "c", "tel" and
 * "code", and on success raises PersonalCenterFragment.isUpdate and finishes.
 */
package com.jalnonor.charitypharmacy.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.beans.PhoneVerifyCodeBean;
import com.jalnonor.charitypharmacy.beans.UpdateDataBean;
import com.jalnonor.charitypharmacy.fragment.PersonalCenterFragment;
import com.jalnonor.charitypharmacy.net.handler.GsonResponseHandler;
import com.jalnonor.charitypharmacy.net.okhttp.MyOkHttp;
import com.jalnonor.charitypharmacy.utils.CustomCountDownTimer;
import com.jalnonor.charitypharmacy.utils.NetWorksUtil;
import com.jalnonor.charitypharmacy.utils.newUtils.UIManager;
import com.jalnonor.charitypharmacy.utils.newUtils.Utils;

import java.util.HashMap;
import java.util.Map;

public class UpdatePhoneActivity extends BaseUI {

    @BindView(R.id.update_phone_show_tv)
    TextView update_phone_show_tv;
    @BindView(R.id.update_phone_input_et)
    EditText update_phone_input_et;
    @BindView(R.id.update_phone_send_code_tv)
    TextView update_phone_send_code_tv;
    @BindView(R.id.update_phone_code_et)
    EditText update_phone_code_et;


    @Override
    protected void onCreate() {
        super.onCreate();
        setContentView(R.layout.activity_update_phone);
    }

    @Override
    protected void back() {
        // Closes the screen through UIManager's activity stack, and exit() delegates here so both
        // paths close it the same way.
        UIManager.getInstance().popActivity(this.getClass());
    }

    @Override
    protected void exit() {
        back();
    }

    @Override
    protected void setControlBasis() {
        setTitle("更换手机号");
    }

    @Override
    protected void prepareData() {
        // getStringExtra returns null when the extra is absent, so the display may end up empty.
        String phoneNumber = getIntent().getStringExtra("phoneNumber");
        update_phone_show_tv.setText(phoneNumber);
        // The watcher is attached only once, here; calling this again would add a second listener.
        verifyPhoneNumber();
    }

    @OnClick(R.id.update_phone_send_code_tv)
    public void sendPhoneVerifyCode() {
        // The network check comes before number validation, so with no network the user sees only
        // the network message.
        if (!NetWorksUtil.isNetworkAvailable(getApplication())) {
            makeText("当前没有可用网络");
            return;
        }
        if (!MyApplication.isMobileNumber(update_phone_input_et.getText().toString().trim())) {
            makeText("请输入正确的手机号");
            return;
        }
        // The request URL is the host string resource with the endpoint resource appended.
        String url = getResources().getString(R.string.service_host_address).concat(getResources().getString(R.string.getCode));
        Map<String, String> param = new HashMap<>();
        param.put("tel", update_phone_input_et.getText().toString().trim());
        param.put("type", "3");
        MyOkHttp.get().post(getApplicationContext(), url, param, new GsonResponseHandler<PhoneVerifyCodeBean>() {
            @Override
            public void onSuccess(int statusCode, PhoneVerifyCodeBean response) {
                if (response.getSuccess() == 1) {
                    // 60000 ms total with 1000 ms ticks gives 60 ticks, and each successful
                    // request creates and starts a new timer.
                    CustomCountDownTimer customCountDownTimer = new CustomCountDownTimer(update_phone_send_code_tv, 60000, 1000);
                    customCountDownTimer.start();
                } else {
                    makeText(response.getErrorMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {

            }
        });
    }

    /**
     * Left empty; this screen takes no action when loading completes.
     */
    @Override
    public void onLoadOver() {

    }

    private void verifyPhoneNumber() {
        update_phone_input_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check runs only when the raw text is exactly 11 characters, so 10 or 12
                // characters raise neither a toast nor a focus move; a valid 11-digit entry moves
                // focus to the code field.
                if (s.length() == 11) {
                    String phoneNumber = update_phone_input_et.getText().toString().trim();
                    if (!MyApplication.isMobileNumber(phoneNumber)) {
                        makeText("请输入正确的手机号");
                    } else {
                        update_phone_input_et.clearFocus();
                        update_phone_code_et.requestFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick(R.id.update_phone_save_btn)
    public void changePhone() {
        // Validation is repeated here because the watcher only warns and does not block entry.
        if (!MyApplication.isMobileNumber(update_phone_input_et.getText().toString().trim())) {
            makeText("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(update_phone_code_et.getText().toString().trim())) {
            makeText("请输入验证码");
            return;
        }

        String url = getResources().getString(R.string.service_host_address).concat(getResources().getString(R.string.UpdateTel));

        Map<String, String> param = new HashMap<>();
        param.put("c", MyApplication.getInstance().getC());
        param.put("tel", update_phone_input_et.getText().toString().trim());
        param.put("code", update_phone_code_et.getText().toString().trim());

        // Both callbacks dismiss this dialog first, so it closes whatever the outcome.
        Utils.getUtils().showProgressDialog(getActivity(), "修改中");
        MyOkHttp.get().post(getApplication(), url, param, new GsonResponseHandler<UpdateDataBean>() {
            @Override
            public void onSuccess(int statusCode, UpdateDataBean response) {
                Utils.getUtils().dismissDialog();
                if (response.getSuccess() == 1) {
                    // Sets the static flag on PersonalCenterFragment before this screen finishes.
                    PersonalCenterFragment.isUpdate = true;
                    finish();
                }
                // The server's message is shown whether or not success equals 1.
                makeText(response.getErrorMsg());
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Utils.getUtils().dismissDialog();
                // Any transport failure produces the same generic network message, whatever the
                // status code.
                makeText("请检查一下您的网络状态");
            }
        });

    }
}
