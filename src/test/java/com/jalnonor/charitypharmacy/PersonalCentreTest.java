/*
 * Exercises the personal centre tab of home and the screens it opens, each after signing in, with
 * checks against the test server's user records. Covered here are showing and changing the photo,
 * phone number, password and name, settings with about and feedback, and the prompt shown when the
 * session ends. Some tests leave a screen before its server reply arrives and pass if the late
 * reply causes no failure. The session test resets shared static flags on the fragments, so the
 * order in which those flags are set matters.
 */
package com.jalnonor.charitypharmacy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.fragment.ActionCenterFragment;
import com.jalnonor.charitypharmacy.fragment.FilesCenterFragment;
import com.jalnonor.charitypharmacy.fragment.PersonalCenterFragment;
import com.jalnonor.charitypharmacy.fragment.ProductCenterFragment;
import com.jalnonor.charitypharmacy.ui.AboutActivity;
import com.jalnonor.charitypharmacy.ui.AppFeedbackQuestionActivity;
import com.jalnonor.charitypharmacy.ui.HomeActivity;
import com.jalnonor.charitypharmacy.ui.LoginActivity;
import com.jalnonor.charitypharmacy.ui.SettingActivity;
import com.jalnonor.charitypharmacy.ui.UpdateNameActivity;
import com.jalnonor.charitypharmacy.ui.UpdatePasswordActivity;
import com.jalnonor.charitypharmacy.ui.UpdatePhoneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import server.Db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalCentreTest extends AppTestBase {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the newest popup from the application's shadow, which may still be one from an earlier
     * step, so callers check what it contains.
     */
    private static PopupWindow popup() {
        return shadowOf(app()).getLatestPopupWindow();
    }

    /** Home on the personal centre tab, its profile loaded. */
    private static ActivityController<HomeActivity> personalCentre(String tel) {
        // Signs in first, because home's profile request needs a session. Waiting until the shown
        // phone equals the given number means the profile reply has been applied.
        signIn(tel);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        click(home.findViewById(R.id.home_personal_center_ll));
        await(() -> tel.equals(text(home, R.id.personal_center_phone_show_tv)));
        return controller;
    }

    @Test
    public void showsProfileAndUploadsNewPhoto() throws Exception {
        ActivityController<HomeActivity> controller = personalCentre(STAFF);
        HomeActivity home = controller.get();
        assertEquals("张伟", text(home, R.id.personal_center_icon_username_tv));
        assertEquals("张伟", text(home, R.id.personal_center_name_show_tv));
        assertEquals("店员", text(home, R.id.personal_center_grade_show_tv));
        assertEquals("浙江省   杭州市", text(home, R.id.personal_center_region_show_tv));

        click(home.findViewById(R.id.personal_center_icon_iv));
        click(popup().getContentView().findViewById(R.id.tv_pop_ico_photo));
        // The photo choice opens a pick intent for a result, which is answered below with a file
        // written by the test.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = new File(app().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A small blank 40×40 PNG is enough to give the upload real bytes that can be compared
            // afterwards.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        synchronized (server) { // home is left before the upload is answered
            shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            controller.pause().stop().destroy();
        }
        // The header path changes only once the upload is stored. The stored bytes must match the
        // picked file exactly, and the success toast still appears even though home is already
        // destroyed.
        Db.User user = server.db.userByTel(STAFF);
        await(() -> user.header.startsWith("upload/"));
        assertArrayEquals(Files.readAllBytes(picked.toPath()), server.db.files.get(user.header));
        await(() -> "头像修改成功".equals(toast()));
    }

    @Test
    public void homeLeftBeforeTheProfileArrives() {
        signIn("18800000006");
        synchronized (server) { // the server stand-in answers once home is gone
            // Home is built, then paused, stopped and destroyed at once. Settle then lets the
            // profile reply arrive, and the test passes if handling it fails nothing.
            Robolectric.buildActivity(HomeActivity.class).setup().pause().stop().destroy();
        }
        settle();
    }

    @Test
    public void changesPhoneNumber() {
        String tel = "13800000002";
        HomeActivity home = personalCentre(tel).get();
        click(home.findViewById(R.id.personal_center_phone_tv));
        Activity update = follow(home);
        assertTrue(update instanceof UpdatePhoneActivity);
        assertEquals(tel, text(update, R.id.update_phone_show_tv));
        String newTel = "13700000011";
        type(update, R.id.update_phone_input_et, newTel);
        // Sending the code makes the server record one for the new number. The test reads it back
        // from there and types it in, as a user would from a text message.
        click(update.findViewById(R.id.update_phone_send_code_tv));
        await(() -> server.code(newTel) != null);
        type(update, R.id.update_phone_code_et, server.code(newTel));
        click(update.findViewById(R.id.update_phone_save_btn));
        await(update::isFinishing);
        assertEquals("手机号修改成功", toast());
        // User 2 is the account signed in above, so its stored number must now be the new one.
        assertEquals(newTel, server.db.user(2).tel);
    }

    @Test
    public void changesPassword() {
        String tel = "13800000003";
        HomeActivity home = personalCentre(tel).get();
        click(home.findViewById(R.id.personal_center_password_tv));
        Activity update = follow(home);
        assertTrue(update instanceof UpdatePasswordActivity);
        // A wrong current password is refused by the server, and the screen stays open for another
        // try. The fields are kept, so only the current password is retyped.
        type(update, R.id.update_current_password_tv, "abc999");
        type(update, R.id.update_new_password_tv, "pwd789");
        type(update, R.id.update_new_password_again_tv, "pwd789");
        click(update.findViewById(R.id.update_password_btn));
        await(() -> "原密码错误".equals(toast()));
        assertFalse(update.isFinishing());
        type(update, R.id.update_current_password_tv, "abc123");
        click(update.findViewById(R.id.update_password_btn));
        await(update::isFinishing);
        assertEquals("密码修改成功", toast());
        assertEquals("pwd789", server.db.userByTel(tel).password);
    }

    @Test
    public void passwordChecksRefuseBeforeSending() {
        signIn("18800000006");
        UpdatePasswordActivity update = launch(UpdatePasswordActivity.class);
        type(update, R.id.update_current_password_tv, "abc123");
        type(update, R.id.update_new_password_tv, "pwd789");
        // Both refusals are read with no wait: the mismatch is caught first, then "abcdefg" fails
        // for having no digit.
        type(update, R.id.update_new_password_again_tv, "pwd780");
        click(update.findViewById(R.id.update_password_btn));
        assertEquals("两次密码输入不一致", toast());
        type(update, R.id.update_new_password_tv, "abcdefg");
        type(update, R.id.update_new_password_again_tv, "abcdefg");
        click(update.findViewById(R.id.update_password_btn));
        assertEquals("密码为包含字母和数字的6-16个字符", toast());
    }

    @Test
    public void changesNameAndShowsItOnReturn() {
        ActivityController<HomeActivity> controller = personalCentre("15800000004");
        HomeActivity home = controller.get();
        click(home.findViewById(R.id.personal_center_name_tv));
        // Home is paused by hand before the name screen is followed, so the later resume acts as
        // the return to home. That resume makes home show the new name in both of its views.
        controller.pause();
        Activity update = follow(home);
        assertTrue(update instanceof UpdateNameActivity);
        assertEquals("刘洋", text(update, R.id.update_name_et));
        type(update, R.id.update_name_et, "刘小洋");
        click(update.findViewById(R.id.update_name_save_btn));
        await(update::isFinishing);
        assertEquals("刘小洋", server.db.userByTel("15800000004").truename);
        controller.resume();
        await(() -> "刘小洋".equals(text(home, R.id.personal_center_name_show_tv)));
        assertEquals("刘小洋", text(home, R.id.personal_center_icon_username_tv));
    }

    @Test
    public void settingsOpenAboutAndFeedback() {
        HomeActivity home = personalCentre("17700000005").get();
        click(home.findViewById(R.id.personal_center_setting_tv));
        Activity settings = follow(home);
        assertTrue(settings instanceof SettingActivity);
        click(settings.findViewById(R.id.setting_about_tv));
        Activity about = follow(settings);
        assertTrue(about instanceof AboutActivity);
        // About shows version 1.0.
        assertEquals("当前版本号：1.0", text(about, R.id.activity_about_version_show_tv));
        click(settings.findViewById(R.id.setting_feedback_tv));
        Activity feedback = follow(settings);
        assertTrue(feedback instanceof AppFeedbackQuestionActivity);
        // Feedback submits with no wait and closes itself at once after its toast.
        click(feedback.findViewById(R.id.feedback_advice_submit_data_tv));
        assertEquals("数据提交成功", toast());
        assertTrue(feedback.isFinishing());
    }

    /** The session ends on the server while the personal centre is open; it shows "登录异常" when it refreshes. */
    private static PopupWindow expire(ActivityController<HomeActivity> controller) {
        // The three content flags are cleared and the update flag is set before resuming. These
        // fields are static, so their values carry across activities and tests; the resume then
        // reloads the profile with no session behind it.
        ActionCenterFragment.isReadContent = FilesCenterFragment.isReadContent = ProductCenterFragment.isReadContent = false;
        server.db.sessions.clear();
        PersonalCenterFragment.isUpdate = true;
        controller.pause().resume();
        await(() -> popup() != null && popup().isShowing()
                && popup().getContentView().findViewById(R.id.useroutpop_ok_tv) != null);
        return popup();
    }

    @Test
    public void sessionExpiredPrompt() {
        ActivityController<HomeActivity> first = personalCentre(MANAGER);
        PopupWindow prompt = expire(first);
        // The prompt comes with the token already cleared to empty.
        assertEquals("", MyApplication.getInstance().getC());
        // Its confirm button closes the prompt and starts the login screen.
        click(prompt.getContentView().findViewById(R.id.useroutpop_ok_tv));
        assertFalse(prompt.isShowing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(first.get()).getNextStartedActivity().getComponent().getClassName());

        // A second home is opened to try the other button. Cancelling closes the prompt and
        // finishes both homes, including the first one, which is still alive.
        ActivityController<HomeActivity> second = personalCentre(MANAGER);
        prompt = expire(second);
        click(prompt.getContentView().findViewById(R.id.useroutpop_qx_tv));
        assertFalse(prompt.isShowing());
        assertTrue(first.get().isFinishing());
        assertTrue(second.get().isFinishing());
    }
}
