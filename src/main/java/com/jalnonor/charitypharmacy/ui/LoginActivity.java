/*
 * Signs a user in with a mobile number and password. Input is checked on the device, then the
 * network, then the pair is posted to the login endpoint. On success it stores the returned value
 * c in MyApplication, sets the JPush alias to the number, opens HomeActivity and closes itself.
 * Links lead to registration, which also closes this screen, and to password recovery, which does
 * not.
 */
package com.jalnonor.charitypharmacy.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.beans.LoginDataBean;
import com.jalnonor.charitypharmacy.net.handler.GsonResponseHandler;
import com.jalnonor.charitypharmacy.net.okhttp.MyOkHttp;
import com.jalnonor.charitypharmacy.net.okhttp.utils.NetWorksUtils;
import com.jalnonor.charitypharmacy.utils.PasswordCheckUtil;
import com.jalnonor.charitypharmacy.utils.newUtils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 功能：登陆界面
 */

public class LoginActivity extends BaseUI {

    @BindView(R.id.login_username_et)
    EditText login_username_et;

    @BindView(R.id.login_password_et)
    EditText login_password_et;

    @Override
    protected void onCreate() {
        super.onCreate();
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void back() {

    }

    @Override
    protected void setControlBasis() {

    }

    @Override
    protected void prepareData() {
        // 输入满11位时校验手机号，通过后焦点移到密码框
        login_username_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs when the field reaches exactly 11 characters, for example on typing the
                // eleventh digit. The untrimmed length is tested, but the trimmed text is
                // validated; only a valid number moves focus, and a wrong one just shows a toast.
                if (s.length() == 11) {
                    if (!MyApplication.isMobileNumber(login_username_et.getText().toString().trim())) {
                        Toast.makeText(getApplicationContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    } else {
                        login_username_et.clearFocus();
                        login_password_et.requestFocus();
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns before any
     * request: username present, password present, password length 6 to 16 after trimming,
     * PasswordCheckUtil.isLetterDigit, then network available. A 5-character password such as
     * abc12 stops at the length check. The username is only checked for being non-empty here.
     */
    @OnClick(R.id.login_colset_btn)
    void login() {

        if (TextUtils.isEmpty(login_username_et.getText().toString().trim())) {
            Toast.makeText(getApplication(), "请输入用户名", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(login_password_et.getText().toString().trim())) {
            Toast.makeText(getApplication(), "请输入登录密码", Toast.LENGTH_SHORT).show();
            return;
        } else if (login_password_et.getText().toString().trim().length() < 6 || login_password_et.getText().toString().trim().length() > 16) {
            Toast.makeText(getApplication(), "密码为包含字母和数字的6-16个字符", Toast.LENGTH_SHORT).show();
            return;
        } else if (!PasswordCheckUtil.isLetterDigit(login_password_et.getText().toString().trim())) {
            Toast.makeText(getApplication(), "密码为包含字母和数字的6-16个字符", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!NetWorksUtils.isNetworkAvailable(this)) {
            Toast.makeText(getApplicationContext(), "当前没有可用网络", Toast.LENGTH_SHORT).show();
            return;
        }

        // 接口
        String url = getResources().getString(R.string.service_host_address).concat(getResources().getString(R.string.loginInterface));
        Map<String, String> postParams = new HashMap<>();
        // Both values are sent trimmed, matching the text that was validated.
        postParams.put("tel", login_username_et.getText().toString().trim());
        postParams.put("password", login_password_et.getText().toString().trim());

        // The dialog is dismissed in both callbacks.
        Utils.getUtils().showProgressDialog(this, "登录中");

        MyOkHttp.get().post(getApplicationContext(), url, postParams, new GsonResponseHandler<LoginDataBean>() {
            @Override
            public void onSuccess(int statusCode, LoginDataBean response) {
                Utils.getUtils().dismissDialog();
                if (response.getSuccess() == 1) {
                    // Stored before HomeActivity starts, because its count request posts this
                    // value from MyApplication.
                    MyApplication.getInstance().setC(response.getData().getC());
                    // The alias is the trimmed phone number. The callback discards the result, so
                    // login goes on whether or not the alias is set.
                    JPushInterface.setAlias(LoginActivity.this, login_username_et.getText().toString().trim(), new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {

                        }
                    });

                    Intent intent_to_home = new Intent(LoginActivity.this, HomeActivity.class);
                    startActivity(intent_to_home);

                    // Finishing removes the login screen, so back from home does not return here.
                    finish();
                } else {
                    // Any success value other than 1 shows the server's error message and keeps
                    // the user on this screen.
                    makeText(response.getErrorMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {

                Utils.getUtils().dismissDialog();
                // Failure shows a general network message, not the server's reason.
                Toast.makeText(getApplicationContext(), "请检查一下您的网络状态", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.operate_register_tv)
    void register() {

        Intent intent_to_register = new Intent(LoginActivity.this, RegisterActivity.class);
        startActivity(intent_to_register);
        // Unlike forgetPassword, this finishes the login screen.
        finish();
    }

    @OnClick(R.id.forget_password_tv)
    void forgetPassword() {
        Intent intent_to_forget_password = new Intent(LoginActivity.this, ForgetPasswordActivity.class);
        startActivity(intent_to_forget_password);
    }

    @Override
    public void onLoadOver() {

    }
}
