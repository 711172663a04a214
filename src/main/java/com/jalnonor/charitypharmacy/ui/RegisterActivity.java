/*
 * Signs up a new account with a phone number, an SMS code and a password. Two text watchers move
 * focus forward once the phone field reaches 11 characters and the code field reaches 6.
 * sendPhoneVerifyCode asks the getCode endpoint for a code and starts a countdown on the send
 * button when the server accepts. register checks every field locally, posts tel, code and pwd to
 * the register endpoint, and on success returns to LoginActivity. Both back paths reopen
 * LoginActivity and pop this screen.
 */
package com.jalnonor.charitypharmacy.ui;

import android.content.Intent;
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
 * 注册
 */

public class RegisterActivity extends BaseUI {

    @BindView(R.id.register_phone_et)
    EditText register_phone_et;
    @BindView(R.id.register_send_code_tv)
    TextView register_send_code_tv;
    @BindView(R.id.register_code_et)
    EditText register_code_et;
    @BindView(R.id.register_password_et)
    EditText register_password_et;
    @BindView(R.id.register_affirm_password_et)
    EditText register_affirm_password_et;

    @Override
    protected void onCreate() {
        super.onCreate();
        setContentView(R.layout.activity_register);
    }

    /**
     * LoginActivity finished itself when it opened this screen, so leaving opens it again (plain
     * intent, no extras).
     */
    @Override
    protected void back() {
        // The login screen is started before this one is popped, so the app always keeps a screen
        // open.
        Intent intent_to_login = new Intent(RegisterActivity.this, LoginActivity.class);
        startActivity(intent_to_login);
        UIManager.getInstance().popActivity(getClass());
    }

    @Override
    protected void exit() {
        // Makes the hardware back key behave like the title bar back, instead of closing every
        // screen.
        back();
    }

    @Override
    protected void setControlBasis() {
        setTitle("注册");
    }

    @Override
    protected void prepareData() {

        // Only wires the two focus watchers. Nothing is loaded from the network here.
        verifyPhoneNumber();

        verifyPhoneAuthCode();

    }

    @Override
    public void onLoadOver() {

    }

    private void verifyPhoneNumber() {
        register_phone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // s is the whole text after each change. Typing the 11th digit or pasting an
                // 11-digit number moves focus. Deleting to 10 and typing again moves it once more.
                if (s.length() == 11) {
                    // 焦点转移去验证码
                    register_phone_et.clearFocus();
                    register_code_et.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void verifyPhoneAuthCode() {
        register_code_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The same rule applies to the code: focus jumps when the text reaches exactly 6
                // characters.
                if (s.length() == 6) {
                    // 验证码，焦点转移去密码
                    register_code_et.clearFocus();
                    register_password_et.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Checks network and phone format before sending. type "1" asks the getCode endpoint for a
     * registration code (refused for a number that already has an account).
     */
    @OnClick(R.id.register_send_code_tv)
    public void sendPhoneVerifyCode() {
        // The check runs before the phone number is validated, so offline users see only the
        // network message.
        if (!NetWorksUtil.isNetworkAvailable(getApplication())) {
            makeText("当前没有可用网络");
            return;
        }

        // The number is trimmed first, so surrounding spaces do not fail the check.
        if (!MyApplication.isMobileNumber(register_phone_et.getText().toString().trim())) {

            makeText("请输入正确的手机号");
            return;

        } else {

            String url = getResources().getString(R.string.service_host_address).concat(getResources().getString(R.string.getCode));

            Map<String,String> param = new HashMap<> ();

            // The number is trimmed again here, matching what was validated.
            param.put("tel", register_phone_et.getText().toString().trim() );
            param.put("type", "1" );

            MyOkHttp.get ().post(this.getApplicationContext(), url, param, new GsonResponseHandler<PhoneVerifyCodeBean>() {
                @Override
                public void onSuccess(int statusCode, PhoneVerifyCodeBean response) {

                    // Only success 1 starts the countdown. Any other value shows the server's
                    // reason.
                    if (response.getSuccess() == 1) {

                        // The 60 s countdown starts only after the server accepts, so a rejected
                        // request leaves the send button usable.
                        CustomCountDownTimer countDownTimer = new CustomCountDownTimer(register_send_code_tv, 60000, 1000);
                        // 60000 ms in steps of 1000 ms, which is 60 ticks on the send button.
                        countDownTimer.start();

                    } else {

                        makeText(response.getErrorMsg());

                    }

                }

                // Transport failures are silent here. No dialog was opened, so there is nothing to
                // close.
                @Override
                public void onFailure(int statusCode, String error_msg) {

                }
            } );

        }

    }

    @OnClick(R.id.register_submit_btn)
    public void register() {
        // The checks run in order: phone, code, password length, letters and digits, then the
        // confirmation. The first one that fails shows its message and stops the method.
        if (!MyApplication.isMobileNumber(register_phone_et.getText().toString().trim())) {

            makeText("请输入正确的手机号");
            return;

        }

        if (TextUtils.isEmpty(register_code_et.getText().toString().trim())) {

            makeText("请输入验证码");
            return;

        }

        // Length is counted after trimming, so " abc123 " counts as 6 and passes, while a
        // 5-character password stops here.
        if(register_password_et.getText().toString().trim().length()<6
                || register_password_et.getText().toString().trim().length()>16){
            makeText("密码为包含字母和数字的6-16个字符");
            return;
        }
        if (!PasswordCheckUtil.isLetterDigit(register_password_et.getText().toString().trim())) {
            makeText("密码为包含字母和数字的6-16个字符");
            return;
        }

        // Both fields are compared after trimming, so trailing spaces in only one of them still
        // count as a match.
        if (!register_password_et.getText().toString().trim().equals(register_affirm_password_et.getText().toString().trim())) {
            makeText("两次密码输入不一致");
            return;
        }

        String url = getResources().getString(R.string.service_host_address).concat(getResources().getString(R.string.registerInterface));

        Map<String,String> param = new HashMap<> ();

        param.put("tel", register_phone_et.getText().toString().trim() );
        param.put("code", register_code_et.getText().toString().trim() );
        // Only the password is sent; the confirmation is checked locally.
        param.put("pwd", register_password_et.getText().toString().trim() );

        // Both callbacks below close this dialog.
        Utils.getUtils ().showProgressDialog ( getActivity(), "注册中");

        MyOkHttp.get ().post(this.getApplicationContext(),url,param,new GsonResponseHandler<UpdateDataBean>() {
            @Override
            public void onSuccess(int statusCode, UpdateDataBean response) {

                Utils.getUtils ().dismissDialog ();

                // back() pops this screen before the toast is shown. makeText uses the application
                // context, so the message still appears on the login screen.
                if (response.getSuccess() == 1) {

                    // Back to the login screen, where the new account can log in.
                    back();

                }

                // The server message is shown on success as well as on failure.
                makeText(response.getErrorMsg());

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {

                // Network, HTTP and parse failures only close the dialog. The form keeps its
                // input.
                Utils.getUtils ().dismissDialog ();

            }
        } );
    }
}
