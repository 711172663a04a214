/*
 * Screen where the logged-in user changes their password. updatePassword checks the three fields
 * in a fixed order and stops at the first problem with a message. The checks are: current password
 * present, new password present, confirmation present, new password 6–16 characters,
 * PasswordCheckUtil.isLetterDigit accepting it, and both new entries equal. Only when every check
 * passes does it post the old password, the new password and the confirmation with the c token.
 * The screen closes when the server returns success == 1.
 */
package com.jalnonor.charitypharmacy.ui;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.beans.UpdateDataBean;
import com.jalnonor.charitypharmacy.net.handler.GsonResponseHandler;
import com.jalnonor.charitypharmacy.net.okhttp.MyOkHttp;
import com.jalnonor.charitypharmacy.utils.PasswordCheckUtil;
import com.jalnonor.charitypharmacy.utils.newUtils.UIManager;
import com.jalnonor.charitypharmacy.utils.newUtils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 显示修改密码界面
 **/
public class UpdatePasswordActivity extends BaseUI {
    @BindView(R.id.update_current_password_tv)
    EditText update_current_password_tv;
    @BindView(R.id.update_new_password_tv)
    EditText update_new_password_tv;
    @BindView(R.id.update_new_password_again_tv)
    EditText update_new_password_again_tv;

    @Override
    protected void onCreate() {
        super.onCreate();
        setContentView(R.layout.activity_update_password);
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
        setTitle("修改密码");
    }

    @Override
    protected void prepareData() {

    }

    @Override
    public void onLoadOver() {

    }

    /**
     * 修改密码按钮点击事件
     */
    @OnClick(R.id.update_password_btn)
    public void updatePassword() {
        // The URL and token are prepared before validation and are simply unused when a check
        // fails.
        String url = getString(R.string.service_host_address).concat(getString(R.string.UpdatePassword));
        Map<String, String> param = new HashMap<>();
        param.put("c", MyApplication.getInstance().getC());
        //判断原密码
        if (TextUtils.isEmpty(update_current_password_tv.getText().toString().trim())) {
            makeText("请输入当前密码");
        } else {
            if (TextUtils.isEmpty(update_new_password_tv.getText().toString().trim())) {
                makeText("请输入新密码");
            } else {
                if (TextUtils.isEmpty(update_new_password_again_tv.getText().toString().trim())) {
                    makeText("请再次输入密码");
                } else {
                    // Length is measured after trimming: "abc12" (5) and a 17-character entry are
                    // both rejected, while "abc123" (6) passes on to the letter-and-digit check.
                    if (update_new_password_tv.getText().toString().trim().length() < 6 ||
                            update_new_password_tv.getText().toString().trim().length() > 16) {
                        makeText("密码为包含字母和数字的6-16个字符");
                    } else {
                        // This check shows the same message as the length check, so the user sees
                        // a single rule for both failures.
                        if (!PasswordCheckUtil.isLetterDigit(update_new_password_tv.getText().toString().trim())) {
                            makeText("密码为包含字母和数字的6-16个字符");
                        } else {
                            // Both entries are trimmed before comparison, so "abc123 " and
                            // "abc123" count as the same.
                            if (!update_new_password_tv.getText().toString().trim()
                                    .equals(update_new_password_again_tv.getText().toString().trim())) {
                                makeText("两次密码输入不一致");
                            } else {
                                // The trimmed values are what the server receives, matching what
                                // was validated.
                                param.put("oldpwd", update_current_password_tv.getText().toString().trim());
                                param.put("pwd", update_new_password_tv.getText().toString().trim());
                                param.put("confirmpwd", update_new_password_again_tv.getText().toString().trim());

                                //显示提示框
                                Utils.getUtils().showProgressDialog(getActivity(), "加载中");
                                MyOkHttp.get().post(getApplication(), url, param, new GsonResponseHandler<UpdateDataBean>() {
                                    @Override
                                    public void onSuccess(int statusCode, UpdateDataBean response) {
                                        //隐藏提示框
                                        Utils.getUtils().dismissDialog();
                                        if (response.getSuccess() == 1) {
                                            // makeText below still runs after finish, so the
                                            // server's message is shown on success as well as on
                                            // failure.
                                            finish();
                                        }
                                        makeText(response.getErrorMsg());
                                    }

                                    @Override
                                    public void onFailure(int statusCode, String error_msg) {
                                        //隐藏提示框
                                        Utils.getUtils().dismissDialog();
                                        // Transport failures get a fixed network hint instead of a
                                        // server message.
                                        makeText("请检查一下您的网络状态");
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
    }
}
