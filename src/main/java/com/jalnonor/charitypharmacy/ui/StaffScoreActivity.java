/*
 * Screen that lists staff members' combined scores and lets the user narrow the list by staff
 * level or by search text. prepareData sets up the XRecyclerView and starts two requests at once:
 * one fills two parallel level lists, and one loads the initial score list. chooseStaffGrade and
 * searchStaffInfo later read both level lists through the shared levelPosition index. Every
 * successful response replaces the list with a new StaffScoreAdapter rather than appending to it.
 * If a search reports "登录异常", loginError clears the stored c token and offers either to log in
 * again or to close every activity.
 */
package com.jalnonor.charitypharmacy.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.adapter.StaffScoreAdapter;
import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.beans.StaffLevelBean;
import com.jalnonor.charitypharmacy.beans.StaffScoreBean;
import com.jalnonor.charitypharmacy.net.handler.GsonResponseHandler;
import com.jalnonor.charitypharmacy.net.okhttp.MyOkHttp;
import com.jalnonor.charitypharmacy.pop.UserOutPop;
import com.jalnonor.charitypharmacy.utils.newUtils.UIManager;
import com.jalnonor.charitypharmacy.utils.newUtils.Utils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 显示店内员工评分界面
 **/
public class StaffScoreActivity extends BaseUI {
    @BindView(R.id.staff_score_choose_grade_btn)
    TextView staff_score_choose_grade_btn;//选择等级按钮
    @BindView(R.id.staff_score_search_ev)
    EditText staff_score_search_ev;//搜索框
    @BindView(R.id.staff_score_XRecyclerView)
    XRecyclerView staff_score_XRecyclerView;//员工评分列表
    @BindView(R.id.back)
    RelativeLayout back;//返回按钮

    //页码数初始化为1
    int pageCount = 1;

    /**
     * Rebuilt on each successful response and set on the list again, so it only ever shows the
     * latest result set.
     */
    private StaffScoreAdapter staffScoreAdapter;
    /**
     * Holds the list from the most recent response; a search clears the old list before replacing
     * it.
     */
    private List<StaffScoreBean.DataBean> dataList;

    /**
     * Kept index-aligned with staffNameList: entry i here is the lid for name i, because both are
     * appended in the same loop in getStaffLevel.
     */
    private ArrayList<String> staffLevelList = new ArrayList<>();//员工等级ID集合
    private ArrayList<String> staffNameList = new ArrayList<>();//员工等级名称集合
    /**
     * -1 means no level is chosen (the button shows "全部"); otherwise it is the picker index into
     * staffNameList and staffLevelList.
     */
    private int levelPosition = -1;//员工等级条目位置
    /**
     * 给一个标识，当为true时，控制editText添加文字，当为false时，控制editText清空
     */
    boolean isAddText = true;

    @Override
    protected void onCreate() {
        super.onCreate();
        setContentView(R.layout.activity_staff_score);
    }

    @Override
    protected void back() {
        UIManager.getInstance().popActivity(getClass());
    }

    @Override
    protected void exit() {
        // Exit takes the same path as back.
        back();
    }

    @Override
    protected void setControlBasis() {
        setTitle("人员综合分数");
    }

    @Override
    protected void prepareData() {
        // The list scrolls vertically, one score entry per row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        staff_score_XRecyclerView.setLayoutManager(layoutManager);
        //下拉刷新转圈样式设置
        staff_score_XRecyclerView.setRefreshProgressStyle(22);
        //上拉加载转圈样式设置
        staff_score_XRecyclerView.setLoadingMoreProgressStyle(7);
        //在下拉刷新动画设置向下箭头图标
        staff_score_XRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);

        //设置加载更多是否启动
        staff_score_XRecyclerView.setLoadingMoreEnabled(false);//默认为true
        // Both callbacks run their work 1000 ms later on MyApplication.handler, so the progress
        // animation shows before the list changes.
        staff_score_XRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                MyApplication.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh resets the filters (level back to "全部", empty search box) and
                        // returns to page 1.
                        hintKbTwo();
                        //等级选择恢复为全部
                        staff_score_choose_grade_btn.setText("全部");
                        // Resetting to -1 means a later search sends no lid unless a level is
                        // picked again.
                        levelPosition = -1;
                        //清空搜索框
                        staff_score_search_ev.setText("");

                        //页码刷新为1
                        pageCount = 1;
                        // The request is asynchronous, so refreshComplete below stops the
                        // pull-down spinner before this response arrives; the progress dialog
                        // covers the wait instead.
                        getStaffScoreNetData();
                        staff_score_XRecyclerView.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // Only reachable if loading more is enabled, and prepareData turns it off.
                MyApplication.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageCount++;
                        getStaffScoreNetData();
                    }
                }, 1000);
            }
        });

        //开始时先获取等级和分数数据
        getStaffLevel();
        // Runs in parallel with getStaffLevel; the two responses can arrive in either order.
        getStaffScoreNetData();
    }

    /**
     * 用于获取网络数据
     */
    private void getStaffScoreNetData() {
        // The endpoint is the host string resource followed by the path resource; the search and
        // level requests build their URLs the same way.
        String url = getString(R.string.service_host_address).concat(getString(R.string.CompareScoreList));
        Map<String, String> param = new HashMap<>();
        // "c" is the login token kept by MyApplication; the search and password-change requests
        // also send it.
        param.put("c", MyApplication.getInstance().getC());

        //提示框
        Utils.getUtils().showProgressDialog(getActivity(), "加载中");
        MyOkHttp.get().post(getApplication(), url, param, new GsonResponseHandler<StaffScoreBean>() {
            @Override
            public void onSuccess(int statusCode, StaffScoreBean response) {
                //隐藏提示框
                Utils.getUtils().dismissDialog();
                // Only success == 1 is handled. A null or empty data list leaves the previous
                // adapter and rows on screen, and any other status changes nothing except
                // dismissing the dialog.
                if (response.getSuccess() == 1) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        dataList = response.getData();
                        staffScoreAdapter = new StaffScoreAdapter(dataList);
                        staff_score_XRecyclerView.setAdapter(staffScoreAdapter);
                    }
                    //设置加载更多完成
                    staff_score_XRecyclerView.loadMoreComplete();
                }

            }

            // A network failure only closes the dialog; the list keeps whatever it showed before.
            @Override
            public void onFailure(int statusCode, String error_msg) {
                //隐藏提示框
                Utils.getUtils().dismissDialog();
            }
        });
    }

    @Override
    public void onLoadOver() {

    }

    /**
     * 获取等级列表
     */
    private void getStaffLevel() {
        //装备设置之前，需要做清空列表的处理，不然会有重复的数据
        staffNameList.clear();
        staffLevelList.clear();

        String url = getString(R.string.service_host_address).concat(getString(R.string.GetLevel));
        // Sent with no parameters, so unlike the other requests it carries no c token.
        MyOkHttp.get().post(getApplication(), url, null, new GsonResponseHandler<StaffLevelBean>() {
            @Override
            public void onSuccess(int statusCode, StaffLevelBean response) {
                if (response.getSuccess() == 1) {
                    // Each level adds its name and its lid in the same iteration, which keeps the
                    // two lists at equal length and aligned by index.
                    for (StaffLevelBean.DataBean dataBean : response.getData()) {
                        staffNameList.add(dataBean.getLevelname());
                        staffLevelList.add(String.valueOf(dataBean.getLid()));
                    }
                }
            }

            // On failure both lists stay empty, so chooseStaffGrade shows "获取信息失败" instead of a
            // picker.
            @Override
            public void onFailure(int statusCode, String error_msg) {

            }
        });
    }

    /**
     * 选择等级按钮点击事件
     */
    @OnClick(R.id.staff_score_choose_grade_btn)
    public void chooseStaffGrade() {
        // The keyboard is hidden first so it does not cover the picker.
        hintKbTwo();
        // Both lists are empty while the level request has not succeeded, either because it is
        // still pending or because it failed.
        if (staffNameList.size() == 0 && staffLevelList.size() == 0) {
            makeText("获取信息失败");
        } else {
            // A new single-column picker is built on every click, so it always reflects the
            // current contents of staffNameList.
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    levelPosition = options1;
                    staff_score_choose_grade_btn.setText(staffNameList.get(options1));
                    // With isAddText false, searchStaffInfo clears the search box and leaves out
                    // "message", so picking a level searches by level alone. The flag is read only
                    // before the request is posted, so restoring it right after the call is
                    // enough.
                    isAddText = false;
                    //选择完等级后直接搜索相关内容显示用户
                    searchStaffInfo();
                    isAddText = true;
                }
            }).build();
            // Only the first column is filled, so options2 and options3 are not used.
            pvOptions.setPicker(staffNameList);
            pvOptions.show();
        }
    }

    /**
     * 点击EditText外部的屏幕隐藏输入键盘
     */
    private void hintKbTwo() {
        // Hides the soft keyboard only when the input method is active and a focused view with a
        // window token exists; otherwise nothing happens, which avoids dereferencing a null focus
        // or token.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 搜索按钮点击事件
     */
    @OnClick(R.id.staff_score_search_btn)
    public void searchStaffInfo() {
        //隐藏输入法
        hintKbTwo();

        String url = getString(R.string.service_host_address).concat(getString(R.string.CompareSearch));
        Map<String, String> param = new HashMap<>();
        param.put("c", MyApplication.getInstance().getC());
        if (levelPosition < 0 && TextUtils.isEmpty(staff_score_search_ev.getText().toString().trim())) {
            Toast.makeText(getActivity(), "请选择职称或输入文字进行搜索", Toast.LENGTH_SHORT).show();
        } else if (levelPosition > 0) {
            param.put("lid", staffLevelList.get(levelPosition));
        }
        // True on the search-button path: the trimmed box text is sent as "message", and it is
        // sent even when empty. False only while the level picker triggers the search; then the
        // box is emptied instead.
        if (isAddText) {
            param.put("message", staff_score_search_ev.getText().toString().trim());
        } else {
            staff_score_search_ev.setText("");
        }
        //显示提示框
        Utils.getUtils().showProgressDialog(getActivity(), "搜索中");
        MyOkHttp.get().post(getActivity(), url, param, new GsonResponseHandler<StaffScoreBean>() {
            @Override
            public void onSuccess(int statusCode, StaffScoreBean response) {
                //隐藏提示框
                Utils.getUtils().dismissDialog();
                // On success == 1 with data, the grey background comes back and the rows are
                // replaced. With empty data the old rows stay, but setNoMore below still runs.
                if (response.getSuccess() == 1) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        //加载背景色设置为原色
                        staff_score_XRecyclerView.setBackgroundColor(Color.rgb(243, 243, 243));
                        if (dataList != null) {
                            dataList.clear();
                        }
                        dataList = response.getData();
                        staffScoreAdapter = new StaffScoreAdapter(dataList);
                        staff_score_XRecyclerView.setAdapter(staffScoreAdapter);
                    }
                    //设置这个表示当前获取的数据不能再进行加载 （这个方法是调用上拉加载的时候）
                    staff_score_XRecyclerView.setNoMore(true);
                    staff_score_XRecyclerView.loadMoreComplete();
                } else {
                    // This exact server message means the session is no longer valid; loginError
                    // then asks the user to log in again.
                    if (response.getErrorMsg().equals("登录异常")) {
                        loginError();//登录异常，需要退出当前账号重新登录，适用于请求接口的时候
                    }
                    // Any non-success result shows the background image behind a list that is
                    // emptied next.
                    staff_score_XRecyclerView.setBackgroundResource(R.mipmap.background);
                    // The list is emptied or created, and a new adapter is set, so results from an
                    // earlier search do not stay visible next to the error toast.
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    } else {
                        dataList.clear();
                    }
                    staffScoreAdapter = new StaffScoreAdapter(dataList);
                    staff_score_XRecyclerView.setAdapter(staffScoreAdapter);
                    Toast.makeText(StaffScoreActivity.this.getActivity(), response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // Only dismisses the dialog; no message is shown and the current rows stay.
            @Override
            public void onFailure(int statusCode, String error_msg) {
                //隐藏提示框
                Utils.getUtils().dismissDialog();
            }
        });
    }

    /**
     * 登录异常处理方案
     */
    private void loginError() {
        // Clearing the token means later requests from any screen go out without a valid c until
        // the user logs in again.
        MyApplication.getInstance().setC("");

        // The popup is anchored to the back button view.
        final UserOutPop userOutPop = new UserOutPop(back, StaffScoreActivity.this.getActivity(), R.layout.useroutpop);
        userOutPop.showAsDropDownInstance();
        userOutPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // Cancel closes the popup and then every activity held by UIManager.
                    case R.id.useroutpop_qx_tv:
                        userOutPop.dismiss();
                        UIManager.getInstance().popAllActivity();
                        break;
                    // Confirm opens LoginActivity and then closes the popup; this screen stays on
                    // the stack underneath.
                    case R.id.useroutpop_ok_tv:
                        startActivity(new Intent(StaffScoreActivity.this.getActivity(), LoginActivity.class));
                        userOutPop.dismiss();
                        break;
                }
            }
        });
    }
}
