/*
 * Collects feedback text, a shop name, a place and photos, then uploads them as multipart to the
 * endpoint chosen by the id extra. prepareData reads the ids and creates an ImageUtils whose
 * callback appends each new image path to productImageBeanList and refreshes the grid. Camera and
 * album results reach that callback through onActivityResult. submitFeedback checks the content,
 * builds the form fields and one file part per photo, and shows a progress dialog; it closes the
 * screen when the server answers success 1.
 */
package com.jalnonor.charitypharmacy.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.adapter.FeedbackQuestionAdapter;
import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.beans.BaseDataBean;
import com.jalnonor.charitypharmacy.beans.ProductImageBean;
import com.jalnonor.charitypharmacy.net.handler.GsonResponseHandler;
import com.jalnonor.charitypharmacy.net.okhttp.MyOkHttp;
import com.jalnonor.charitypharmacy.utils.PopIcon;
import com.jalnonor.charitypharmacy.utils.newUtils.CameraCallBack;
import com.jalnonor.charitypharmacy.utils.newUtils.ImageUtils;
import com.jalnonor.charitypharmacy.utils.newUtils.UIManager;
import com.jalnonor.charitypharmacy.utils.newUtils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 问题反馈：内容、店名、地点和最多5张图片。Exactly one of the "p_id", "a_id" and "f_id" extras
 * arrives and selects the endpoint.
 */
public class FeedbackQuestionActivity extends BaseUI {

    @BindView(R.id.feedback_question_content_et)
    EditText feedback_question_content_et;
    @BindView(R.id.feedback_question_trade_name_et)
    EditText feedback_question_trade_name_et;
    @BindView(R.id.feedback_question_address_et)
    EditText feedback_question_address_et;
    @BindView(R.id.feedback_question_gv)
    GridView feedback_question_gv;

    /**
     * A missing extra leaves null here. TextUtils.isEmpty treats null as empty, so submitFeedback
     * skips it.
     */
    private String p_id;
    private String a_id;
    private String f_id;

    /**
     * Shared with the adapter, which draws one cell per entry plus the "+" cell. The callback
     * appends to it and submitFeedback reads the paths by index.
     */
    private ArrayList<ProductImageBean> productImageBeanList = new ArrayList<>();
    private FeedbackQuestionAdapter feedbackQuestionAdapter;

    /**
     * This screen's own instance, so camera and album results come back here (see
     * onActivityResult) and not to HomeActivity.
     */
    private ImageUtils imageUtils;

    @Override
    protected void onCreate() {
        super.onCreate();
        setContentView(R.layout.activity_feedback_question);
    }

    @Override
    protected void back() {
        // Removes only this screen through UIManager.
        UIManager.getInstance().popActivity(getClass());
    }

    @Override
    protected void exit() {
        // Overriding exit() makes the hardware back key close just this screen, instead of
        // BaseUI's default of closing every screen.
        back();
    }

    @Override
    protected void setControlBasis() {
        setTitle("问题反馈");
    }

    @Override
    protected void prepareData() {
        p_id = getIntent().getStringExtra("p_id");
        a_id = getIntent().getStringExtra("a_id");
        f_id = getIntent().getStringExtra("f_id");

        // No crop: the photo is sent as it was taken or chosen.
        imageUtils = new ImageUtils(this, false, null);
        // The adapter is assigned a few lines below, but this callback can only fire after a grid
        // cell is tapped, so the adapter exists by then.
        imageUtils.setCameraCallBack(new CameraCallBack() {
            @Override
            public void onCameraCallBack(String imagePath) {
                ProductImageBean productImageBean = new ProductImageBean();
                productImageBean.setImagePath(imagePath);
                productImageBeanList.add(productImageBean);
                feedbackQuestionAdapter.notifyDataSetChanged();
            }
        });

        feedbackQuestionAdapter = new FeedbackQuestionAdapter(this, productImageBeanList);
        feedback_question_gv.setAdapter(feedbackQuestionAdapter);
        feedback_question_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the last cell, the "+" image, adds a photo; the adapter hides it once five
                // photos are there. Deleting is handled by the adapter.
                if (position == productImageBeanList.size()) {
                    // With two photos, positions 0 and 1 are photos and position 2 equals the list
                    // size, so only that cell opens the picker.
                    selectImage(view);
                }
            }
        });
    }

    /**
     * 选取图片：拍照或从相册选择
     */
    private void selectImage(View v) {
        // The menu is anchored to the tapped "+" cell. Ids other than the camera and album entries
        // are ignored.
        PopIcon popIcon = new PopIcon(v, this);
        popIcon.showAsDropDown();
        popIcon.setIconHintShowState(false);
        popIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_pop_ico_camera:
                        imageUtils.openCamera();
                        break;
                    case R.id.tv_pop_ico_photo:
                        imageUtils.openPhotoAlbum();
                        break;
                }
            }
        });
    }

    /**
     * 提交反馈
     */
    @OnClick(R.id.feedback_question_submit_tv)
    public void submitFeedback() {
        // Only the content is required. An empty shop name or place is sent as "".
        if (TextUtils.isEmpty(feedback_question_content_et.getText().toString().trim())) {
            makeText("请输入反馈内容");
            return;
        }
        // Same precedence as ShowFeedbackContentActivity: p_id, then a_id, then f_id.
        String url = "";
        Map<String, String> param = new HashMap<>();
        param.put("c", MyApplication.getInstance().getC());
        if (!TextUtils.isEmpty(p_id)) {
            url = getString(R.string.service_host_address).concat(getString(R.string.ProductFeedback));
            param.put("p_id", p_id);
        } else if (!TextUtils.isEmpty(a_id)) {
            url = getString(R.string.service_host_address).concat(getString(R.string.ActivityFeedback));
            param.put("a_id", a_id);
        } else if (!TextUtils.isEmpty(f_id)) {
            url = getString(R.string.service_host_address).concat(getString(R.string.FileFeedback));
            param.put("f_id", f_id);
        }
        // If no id is set, url stays "". MyOkHttp then rejects it as invalid and onFailure runs.
        param.put("pfeedcontent", feedback_question_content_et.getText().toString().trim());
        param.put("tradename", feedback_question_trade_name_et.getText().toString().trim());
        param.put("address", feedback_question_address_et.getText().toString().trim());
        // The photos go as the parts pfeedpic0, pfeedpic1, ... in the order they were added.
        Map<String, File> files = new HashMap<>();
        // Three photos give the keys pfeedpic0, pfeedpic1 and pfeedpic2. With no photos, only the
        // text fields are sent.
        for (int i = 0; i < productImageBeanList.size(); i++) {
            files.put("pfeedpic".concat(String.valueOf(i)), new File(productImageBeanList.get(i).getImagePath()));
        }
        // Both callbacks below close this dialog. They run on the main thread.
        Utils.getUtils().showProgressDialog(getActivity(), "提交中");
        MyOkHttp.get().upload(getApplicationContext(), url, param, files, new GsonResponseHandler<BaseDataBean>() {
            @Override
            public void onSuccess(int statusCode, BaseDataBean response) {
                Utils.getUtils().dismissDialog();
                // The server's message is shown whatever the outcome. The screen closes only when
                // success is 1, so a rejected submission keeps the entered text and photos.
                makeText(response.getErrorMsg());
                if (response.getSuccess() == 1) {
                    UIManager.getInstance().popActivity(FeedbackQuestionActivity.class);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Network, HTTP and parse failures close the dialog without showing a message.
                Utils.getUtils().dismissDialog();
            }
        });
    }

    @Override
    public void onLoadOver() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to imageUtils, which was set up in prepareData together with
        // the callback that adds the photo.
        imageUtils.onActivityResult(requestCode, resultCode, data);
    }
}
