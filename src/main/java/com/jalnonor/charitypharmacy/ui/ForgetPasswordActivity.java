/*
 * Resets a password by phone. Two text watchers move the focus forward once the phone number
 * reaches 11 characters and the code reaches 6. A send-code tap checks the network and the number,
 * posts the number with type "2", and starts a countdown on the send button if the server accepts.
 * A save tap validates the number, the code, a 6–16 character letter-and-digit password and a
 * matching confirmation, then posts the number, code and password and closes the screen on
 * success. Both taps are wired by ForgetPasswordActivity_ViewBinding.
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
import com.jalnonor.charitypharmacy.net.handler.GsonResponseHandler;
import com.jalnonor.charitypharmacy.net.okhttp.MyOkHttp;
import com.jalnonor.charitypharmacy.utils.CustomCountDownTimer;
import com.jalnonor.charitypharmacy.utils.NetWorksUtil;
import com.jalnonor.charitypharmacy.utils.PasswordCheckUtil;
import com.jalnonor.charitypharmacy.utils.newUtils.UIManager;
import com.jalnonor.charitypharmacy.utils.newUtils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码
 */

public class ForgetPasswordActivity extends BaseUI {

    @BindView(R.id.forget_password_phone_et)
    EditText forget_password_phone_et;
    @BindView(R.id.forget_password_send_code_tv)
    TextView forget_password_send_code_tv;
    @BindView(R.id.forget_password_code_et)
    EditText forget_password_code_et;
    @BindView(R.id.forget_password_new_password_et)
    EditText forget_password_new_password_et;
    @BindView(R.id.forget_password_affirm_new_password_et)
    EditText forget_password_affirm_new_password_et;

    @Override
    protected void onCreate() {
        super.onCreate();
        setContentView(R.layout.activity_forget_password);
    }

    @Override
    protected void back() {
        UIManager.getInstance().popActivity(getClass());
    }

    @Override
    protected void exit() {
        back();
    }

    @Override
    protected void setControlBasis() {
        setTitle("忘记密码");
    }

    @Override
    protected void prepareData() {

        verifyPhoneNumber();

        verifyPhoneAuthCode();

    }

    @Override
    public void onLoadOver() {

    }

    private void verifyPhoneNumber() {
        forget_password_phone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Fires whenever the text length becomes exactly 11, whether by typing the
                // eleventh digit, pasting, or deleting down to 11.
                if (s.length() == 11) {
                    // 焦点转移去验证码
                    forget_password_phone_et.clearFocus();
                    forget_password_code_et.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void verifyPhoneAuthCode() {
        forget_password_code_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same rule for the code: reaching exactly 6 characters moves the focus to the
                // new-password field.
                if (s.length() == 6) {
                    // 验证码，焦点转移去新密码
                    forget_password_code_et.clearFocus();
                    forget_password_new_password_et.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.forget_password_send_code_tv)
    public void sendPhoneVerifyCode() {
        // The network check comes before the number check, so with no network the user sees only
        // the network message.
        if (!NetWorksUtil.isNetworkAvailable(getApplication())) {
            makeText("当前没有可用网络");
            return;
        }

        if (!MyApplication.isMobileNumber(forget_password_phone_et.getText().toString().trim())) {

            makeText("请输入正确的手机号");
            return;

        } else {

            String url = getResources().getString(R.string.service_host_address).concat(getResources().getString(R.string.getCode));

            Map<String,String> param = new HashMap<> ();

            param.put("tel", forget_password_phone_et.getText().toString().trim() );
            param.put("type", "2" );

            MyOkHttp.get ().post(this.getApplicationContext(), url, param, new GsonResponseHandler<PhoneVerifyCodeBean>() {
                @Override
                public void onSuccess(int statusCode, PhoneVerifyCodeBean response) {

                    if (response.getSuccess() == 1) {

                        // The timer is given the send-code view, a 60000 ms total and a 1000 ms
                        // interval, which makes 60 ticks.
                        CustomCountDownTimer countDownTimer = new CustomCountDownTimer(forget_password_send_code_tv, 60000, 1000);
                        countDownTimer.start();

                    } else {

                        makeText(response.getErrorMsg());

                    }

                }

                // No dialog was shown for this request, so a failure just ends with no message.
                @Override
                public void onFailure(int statusCode, String error_msg) {

                }
            } );

        }

    }

    @OnClick(R.id.update_phone_save_btn)
    public void setPassword() {
        if (!MyApplication.isMobileNumber(forget_password_phone_et.getText().toString().trim())) {

            makeText("请输入正确的手机号");
            return;

        }

        if (TextUtils.isEmpty(forget_password_code_et.getText().toString().trim())) {

            makeText("请输入验证码");
            return;

        }

        // Uses the trimmed length. For example, "abc12" has 5 characters and is rejected, and 17
        // characters are also rejected.
        if(forget_password_new_password_et.getText().toString().trim().length()<6
                || forget_password_new_password_et.getText().toString().trim().length()>16){
            makeText("密码为包含字母和数字的6-16个字符");
            return;
        }
        // The letter-and-digit rule is checked separately but shows the same message as the length
        // check.
        if (!PasswordCheckUtil.isLetterDigit(forget_password_new_password_et.getText().toString().trim())) {
            makeText("密码为包含字母和数字的6-16个字符");
            return;
        }

        // Both values are trimmed before comparing, so they differ only if their inner characters
        // differ.
        if (!forget_password_new_password_et.getText().toString().trim().equals(forget_password_affirm_new_password_et.getText().toString().trim())) {
            makeText("两次密码输入不一致");
            return;
        }

        String url = getResources().getString(R.string.service_host_address).concat(getResources().getString(R.string.UpdatePsd));

        Map<String,String> param = new HashMap<> ();

        param.put("tel", forget_password_phone_et.getText().toString().trim() );
        param.put("code", forget_password_code_et.getText().toString().trim() );
        // The trimmed password is what gets sent.
        param.put("pwd", forget_password_new_password_et.getText().toString().trim() );

        Utils.getUtils ().showProgressDialog ( getActivity(), "重置中");

        MyOkHttp.get ().post(this.getApplicationContext(),url,param,new GsonResponseHandler<UpdateDataBean>() {
            @Override
            public void onSuccess(int statusCode, UpdateDataBean response) {

                Utils.getUtils ().dismissDialog ();

                // finish is called on success, but the server's message below is still shown in
                // both cases.
                if (response.getSuccess() == 1) {

                    finish();

                }

                makeText(response.getErrorMsg());

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {

                Utils.getUtils ().dismissDialog ();
                // Only a transport failure shows the network message; a server rejection is shown
                // through getErrorMsg in onSuccess.
                makeText("请检查一下您的网络状态");

            }
        } );
    }
}
