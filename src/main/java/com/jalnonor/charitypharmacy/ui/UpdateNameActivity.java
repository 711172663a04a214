/*
 * Lets the user change their real name. prepareData fills the field from the "name" extra. The
 * save click trims the input, rejects empty text, and posts it as truename together with c. A
 * success value of 1 sets PersonalCenterFragment.isUpdate and closes the screen through UIManager.
 * The server message appears either way, while a transport failure only closes the progress
 * dialog.
 */
package com.jalnonor.charitypharmacy.ui;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.beans.UpdateDataBean;
import com.jalnonor.charitypharmacy.fragment.PersonalCenterFragment;
import com.jalnonor.charitypharmacy.net.handler.GsonResponseHandler;
import com.jalnonor.charitypharmacy.net.okhttp.MyOkHttp;
import com.jalnonor.charitypharmacy.utils.newUtils.UIManager;
import com.jalnonor.charitypharmacy.utils.newUtils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改姓名
 */
public class UpdateNameActivity extends BaseUI {

    @BindView(R.id.update_name_et)
    EditText update_name_et;

    @Override
    protected void onCreate() {
        super.onCreate();
        setContentView(R.layout.activity_update_name);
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
        setTitle("修改姓名");
    }

    @Override
    protected void prepareData() {
        // The current name comes from the "name" intent extra; it may be null if the personal
        // centre had not loaded yet, which leaves the field empty.
        String name = getIntent().getStringExtra("name");
        update_name_et.setText(name);
    }

    @Override
    public void onLoadOver() {

    }

    @OnClick(R.id.update_name_save_btn)
    public void updateName() {
        // Trimming first makes input of only spaces count as empty, e.g. "   " becomes "".
        if (TextUtils.isEmpty(update_name_et.getText().toString().trim())) {
            makeText("请输入姓名");
            return;
        }

        String url = getString(R.string.service_host_address).concat(getString(R.string.UpdateName));

        Map<String, String> param = new HashMap<>();
        param.put("c", MyApplication.getInstance().getC());
        // Trimmed again, so the name sent matches the text that passed the check, e.g. " Li " is
        // sent as "Li".
        param.put("truename", update_name_et.getText().toString().trim());

        Utils.getUtils().showProgressDialog(getActivity(), "修改中");
        MyOkHttp.get().post(getApplication(), url, param, new GsonResponseHandler<UpdateDataBean>() {
            @Override
            public void onSuccess(int statusCode, UpdateDataBean response) {
                Utils.getUtils().dismissDialog();
                if (response.getSuccess() == 1) {
                    // Set before the screen closes, so the flag is already in place when the
                    // previous screen returns.
                    PersonalCenterFragment.isUpdate = true;
                    UIManager.getInstance().popActivity(UpdateNameActivity.class);
                }
                // The server message is shown on success as well as on failure.
                makeText(response.getErrorMsg());
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // No message is shown; the field keeps the typed name so save can be tapped again.
                Utils.getUtils().dismissDialog();
            }
        });
    }
}
