/*
 * Shows the signed-in user's profile screen and lets the user change the picture, phone, password
 * and name, or open the other profile pages. initData wires the click handlers and calls
 * getUserData, which posts the stored "c" value to the profile address and fills the text views
 * from the reply. The phone and name from the last successful reply are cached in fields and
 * passed as extras when the edit screens open. The static isUpdate flag makes onResume load the
 * data again, and a picture picked through HomeActivity's image helper is shown at once and then
 * uploaded by updateUserIcon.
 */
package com.jalnonor.charitypharmacy.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.beans.BaseDataBean;
import com.jalnonor.charitypharmacy.beans.UserDataBean;
import com.jalnonor.charitypharmacy.net.handler.GsonResponseHandler;
import com.jalnonor.charitypharmacy.net.okhttp.MyOkHttp;
import com.jalnonor.charitypharmacy.pop.UserOutPop;
import com.jalnonor.charitypharmacy.ui.HomeActivity;
import com.jalnonor.charitypharmacy.ui.LoginActivity;
import com.jalnonor.charitypharmacy.ui.ProductScoreActivity;
import com.jalnonor.charitypharmacy.ui.ReadDetailsActivity;
import com.jalnonor.charitypharmacy.ui.SettingActivity;
import com.jalnonor.charitypharmacy.ui.StaffScoreActivity;
import com.jalnonor.charitypharmacy.ui.UpdateNameActivity;
import com.jalnonor.charitypharmacy.ui.UpdatePasswordActivity;
import com.jalnonor.charitypharmacy.ui.UpdatePhoneActivity;
import com.jalnonor.charitypharmacy.utils.NetWorksUtil;
import com.jalnonor.charitypharmacy.utils.PopIcon;
import com.jalnonor.charitypharmacy.utils.newUtils.CameraCallBack;
import com.jalnonor.charitypharmacy.utils.newUtils.UIManager;
import com.jalnonor.charitypharmacy.utils.newUtils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 *     @description：个人中心
 */
public class PersonalCenterFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.personal_center_icon_iv)
    ImageView personal_center_icon_iv;
    @BindView(R.id.personal_center_icon_username_tv)
    TextView personal_center_icon_username_tv;
    @BindView(R.id.personal_center_phone_tv)
    TextView personal_center_phone_tv;
    @BindView(R.id.personal_center_phone_show_tv)
    TextView personal_center_phone_show_tv;
    @BindView(R.id.personal_center_password_tv)
    TextView personal_center_password_tv;
    @BindView(R.id.personal_center_password_show_tv)
    TextView personal_center_password_show_tv;
    @BindView(R.id.personal_center_name_tv)
    TextView personal_center_name_tv;
    @BindView(R.id.personal_center_name_show_tv)
    TextView personal_center_name_show_tv;
    @BindView(R.id.personal_center_region_tv)
    TextView personal_center_region_tv;
    @BindView(R.id.personal_center_region_show_tv)
    TextView personal_center_region_show_tv;
    @BindView(R.id.personal_center_grade_tv)
    TextView personal_center_grade_tv;
    @BindView(R.id.personal_center_grade_show_tv)
    TextView personal_center_grade_show_tv;
    @BindView(R.id.personal_center_read_details_tv)
    TextView personal_center_read_details_tv;
    @BindView(R.id.personal_center_staff_score_tv)
    TextView personal_center_staff_score_tv;
    @BindView(R.id.personal_center_product_score_tv)
    TextView personal_center_product_score_tv;
    @BindView(R.id.personal_center_setting_tv)
    TextView personal_center_setting_tv;
    @BindView(R.id.back)
    RelativeLayout back;
    /**
     * Last phone number from a successful load; it stays null until the first reply arrives, so a
     * tap before then sends a null extra.
     */
    private String phoneNumber;
    private String name;
    /**
     * Static, so it is shared by every instance and outlives this fragment. onResume reloads once
     * when it is true and then clears it, so setting it once causes exactly one reload.
     */
    public static boolean isUpdate = false;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    public PersonalCenterFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PersonalCenterFragment.
     */
    public static PersonalCenterFragment newInstance(String param1, String param2) {
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments are kept in a Bundle rather than in fields so that the platform can restore
        // them when it recreates the fragment; onCreate reads them back under the same keys.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View initView() {
        // Inflated with a null parent, so the returned view is not attached here; attaching it is
        // left to the caller.
        View root = View.inflate(getActivity(), R.layout.fragment_personal_center, null);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared only after the request starts, not when it succeeds, so a failed
        // reload is not retried on the next resume.
        if (isUpdate) {
            getUserData();
            isUpdate = false;
        }
    }

    @Override
    public void initData() {
        setFragmentTitle("个人中心");
        // The shared back view is hidden on this screen, but it is still used later as the anchor
        // for the sign-out popup.
        back.setVisibility(View.GONE);
        personal_center_icon_iv.setOnClickListener(this);
        personal_center_phone_tv.setOnClickListener(this);
        personal_center_phone_show_tv.setOnClickListener(this);
        personal_center_password_tv.setOnClickListener(this);
        personal_center_password_show_tv.setOnClickListener(this);
        personal_center_name_tv.setOnClickListener(this);
        personal_center_name_show_tv.setOnClickListener(this);
        personal_center_region_tv.setOnClickListener(this);
        personal_center_grade_tv.setOnClickListener(this);
        personal_center_read_details_tv.setOnClickListener(this);
        personal_center_staff_score_tv.setOnClickListener(this);
        personal_center_product_score_tv.setOnClickListener(this);
        personal_center_setting_tv.setOnClickListener(this);

        // Runs after the listeners are set, so the views can be tapped while the first request is
        // in flight and the cached phone and name are still null.
        getUserData();
    }

    /**
     * 获得用户数据
     */
    private void getUserData() {
        // When HomeActivity.isShowDialog is true, no progress dialog is opened here and the
        // success path does not close one either.
        if (!HomeActivity.isShowDialog) {
            Utils.getUtils().showProgressDialog(getActivity());
        }
        // Without a network the request is skipped and the dialog is dismissed at once, whatever
        // the isShowDialog flag says.
        if (!NetWorksUtil.isNetworkAvailable(getContext())) {
            Toast.makeText(getContext(), "当前没有可用网络", Toast.LENGTH_SHORT).show();
            Utils.getUtils().dismissDialog();
        } else {
            String url = getString(R.string.service_host_address).concat(getString(R.string.personalCenter));
            Map<String, String> param = new HashMap<>();
            param.put("c", MyApplication.getInstance().getC());
            MyOkHttp.get().post(getContext(), url, param, new GsonResponseHandler<UserDataBean>() {
                @Override
                public void onSuccess(int statusCode, UserDataBean response) {
                    if (!HomeActivity.isShowDialog) {
                        Utils.getUtils().dismissDialog();
                    }
                    // The screen may have been left before the answer came.
                    if (getActivity() == null) {
                        return;
                    }
                    if (response.getSuccess() == 1) {
                        // Both the memory cache and the disk cache are bypassed, so the header
                        // picture is fetched again on every load, and a new picture stored at the
                        // same address is not served from a stale copy.
                        Glide.with(getActivity())
                                .load(response.getData().getHeader())
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(personal_center_icon_iv);
                        phoneNumber = response.getData().getTel();
                        personal_center_phone_show_tv.setText(response.getData().getTel());
                        name = response.getData().getTruename();
                        personal_center_icon_username_tv.setText(response.getData().getTruename());
                        personal_center_name_show_tv.setText(response.getData().getTruename());
                        // The province and city are joined with three spaces; for example,
                        // province "A" and city "B" give "A   B".
                        personal_center_region_show_tv.setText
                                (response.getData().getProvince_name() + "   " + response.getData().getCity_name());
                        personal_center_grade_show_tv.setText(response.getData().getLevelname());

                        // 判断是否展示细节
                        if (response.getData().getShowRbac() == 0) {
                            personal_center_read_details_tv.setVisibility(View.GONE);
                            personal_center_staff_score_tv.setVisibility(View.GONE);
                            personal_center_product_score_tv.setVisibility(View.GONE);
                        }
                    } else if (response.getErrorMsg().equals("登录异常")) {
                        // The stored "c" value is cleared before the popup opens, so any request
                        // made afterwards is sent with an empty value.
                        MyApplication.getInstance().setC("");
                        UserOutPop userOutPop = new UserOutPop(back, getActivity(), R.layout.useroutpop);
                        userOutPop.showAsDropDownInstance();
                        userOutPop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    // Cancel closes the popup and then calls
                                    // UIManager.popAllActivity, while OK opens the login screen
                                    // before closing the popup.
                                    case R.id.useroutpop_qx_tv:
                                        userOutPop.dismiss();
                                        UIManager.getInstance().popAllActivity();
                                        break;
                                    case R.id.useroutpop_ok_tv:
                                        startActivity(new Intent(getActivity(), LoginActivity.class));
                                        userOutPop.dismiss();
                                        break;
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(int statusCode, String error_msg) {
                    // Here the dialog is dismissed even when isShowDialog meant this method never
                    // opened it.
                    Utils.getUtils().dismissDialog();
                }
            });
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        // Each label and its value view share one branch, so a tap on either opens the same
        // screen. The region and grade labels have listeners but no case here, so taps on them do
        // nothing.
        switch (v.getId()) {
            case R.id.personal_center_icon_iv:
                selectIcon(v);
                break;
            case R.id.personal_center_phone_tv:
            case R.id.personal_center_phone_show_tv:
                Intent intentPhone = new Intent(getActivity(), UpdatePhoneActivity.class);
                // This passes the phone number cached by the last successful getUserData call.
                intentPhone.putExtra("phoneNumber", phoneNumber);
                startActivity(intentPhone);
                break;
            case R.id.personal_center_password_tv:
            case R.id.personal_center_password_show_tv:
                Intent intentPassword = new Intent(getActivity(), UpdatePasswordActivity.class);
                startActivity(intentPassword);
                break;
            case R.id.personal_center_name_tv:
            case R.id.personal_center_name_show_tv:
                Intent intentName = new Intent(getActivity(), UpdateNameActivity.class);
                // This passes the name cached from getUserData's truename field.
                intentName.putExtra("name", name);
                startActivity(intentName);
                break;
            case R.id.personal_center_read_details_tv:
                Intent intent = new Intent(getActivity(), ReadDetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.personal_center_staff_score_tv:
                Intent intentone = new Intent(getActivity(), StaffScoreActivity.class);
                startActivity(intentone);
                break;
            case R.id.personal_center_product_score_tv:
                Intent intenttwo = new Intent(getActivity(), ProductScoreActivity.class);
                startActivity(intenttwo);
                break;
            case R.id.personal_center_setting_tv:
                Intent intentthra = new Intent(getActivity(), SettingActivity.class);
                startActivity(intentthra);
                break;
        }
    }

    /**
     * 选取头像
     */
    public void selectIcon(View v) {
        // The popup is anchored to the tapped view, and its hint state is turned off right after
        // it is shown.
        PopIcon popIcon = new PopIcon(v, getActivity());
        popIcon.showAsDropDown();
        popIcon.setIconHintShowState(false);
        popIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_pop_ico_camera:
                        // Camera and album both go through the image helper held statically by
                        // HomeActivity, and the result comes back through the callback registered
                        // below.
                        HomeActivity.imageUtils.openCamera();
                        break;
                    case R.id.tv_pop_ico_photo:
                        HomeActivity.imageUtils.openPhotoAlbum();
                        break;
                }
            }
        });
        // The callback is set on the shared helper each time the picker opens, so the latest call
        // to selectIcon decides where a picked image is delivered.
        HomeActivity.imageUtils.setCameraCallBack(new CameraCallBack() {
            @Override
            public void onCameraCallBack(String path) {
                // BitmapFactory.decodeFile returns null when the file cannot be decoded, which
                // would clear the preview, yet the upload below still runs with the same path.
                Bitmap bm = BitmapFactory.decodeFile(path);
                // The preview is shown locally before the upload finishes, so it is shown even if
                // the upload later fails.
                personal_center_icon_iv.setImageBitmap(bm);

                updateUserIcon(path);
            }
        });
    }

    /**
     * 上传图标
     *
     * @param iconPath
     */
    private void updateUserIcon(String iconPath) {
        // This posts a multipart request: "c" goes as a form field and the picture as a file part
        // under the key "icon".
        String url = getString(R.string.service_host_address).concat(getString(R.string.editHeader));
        Map<String, String> param = new HashMap<>();
        param.put("c", MyApplication.getInstance().getC());
        Map<String, File> file = new HashMap<>();
        file.put("icon", new File(iconPath));
        // This dialog always opens, whatever HomeActivity.isShowDialog says, and both callbacks
        // close it.
        Utils.getUtils().showProgressDialog(getActivity());
        MyOkHttp.get().upload(getContext(), url, param, file, new GsonResponseHandler<BaseDataBean>() {
            @Override
            public void onSuccess(int statusCode, BaseDataBean response) {
                Utils.getUtils().dismissDialog();
                // The server message is shown whether the upload succeeded or not. The application
                // context is used, so the toast does not need this fragment's activity.
                Toast.makeText(MyApplication.getInstance(), response.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // A failed upload only closes the dialog; the local preview set earlier stays in
                // place.
                Utils.getUtils().dismissDialog();
            }
        });
    }

}
