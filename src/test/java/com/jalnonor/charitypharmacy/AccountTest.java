/*
 * Robolectric tests that drive the account screens against the ApiServer started by AppTestBase:
 * one registers a new number and logs in with it, and the other resets a forgotten password. Each
 * screen is reached by a click and follow, fields are filled with type, and the stored password is
 * then checked in the server's database.
 */
package com.jalnonor.charitypharmacy;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnonor.charitypharmacy.ui.ForgetPasswordActivity;
import com.jalnonor.charitypharmacy.ui.HomeActivity;
import com.jalnonor.charitypharmacy.ui.LoginActivity;
import com.jalnonor.charitypharmacy.ui.RegisterActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestBase {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void registersAndLogsInWithTheNewAccount() {
        LoginActivity login = launch(LoginActivity.class);
        click(login.findViewById(R.id.operate_register_tv));
        Activity register = follow(login);
        assertTrue(register instanceof RegisterActivity);
        String tel = "13700000009";
        type(register, R.id.register_phone_et, tel);
        click(register.findViewById(R.id.register_send_code_tv));
        // The code request runs off the main thread, so the test waits until the server has
        // recorded a code for this number and then reads it back as the user would read the SMS.
        await(() -> server.code(tel) != null);
        type(register, R.id.register_code_et, server.code(tel));
        type(register, R.id.register_password_et, "new123");
        type(register, R.id.register_affirm_password_et, "new123");
        click(register.findViewById(R.id.register_submit_btn));
        Activity again = follow(register);
        assertTrue(again instanceof LoginActivity);
        // Registration returns to login by starting a new login screen and finishing itself.
        assertTrue(register.isFinishing());
        assertEquals("注册成功，请登录", toast());
        assertEquals("new123", server.db.userByTel(tel).password);

        // The same new password is accepted on the fresh login screen, which then opens home.
        type(again, R.id.login_username_et, tel);
        type(again, R.id.login_password_et, "new123");
        click(again.findViewById(R.id.login_colset_btn));
        assertTrue(follow(again) instanceof HomeActivity);
    }

    @Test
    public void resetsForgottenPassword() {
        LoginActivity login = launch(LoginActivity.class);
        click(login.findViewById(R.id.forget_password_tv));
        Activity forget = follow(login);
        assertTrue(forget instanceof ForgetPasswordActivity);
        String tel = "13800000002";
        type(forget, R.id.forget_password_phone_et, tel);
        TextView send = forget.findViewById(R.id.forget_password_send_code_tv);
        click(send);
        // The send button turns disabled once the code request is accepted and the resend
        // countdown starts.
        await(() -> !send.isEnabled());
        assertEquals("60秒后重发", send.getText().toString());
        // Moving the main looper's clock on by 30 seconds takes the countdown from 60 to 30, and
        // the button stays disabled the whole time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30秒后重发", send.getText().toString());
        assertFalse(send.isEnabled());

        // The code is taken from the server's record, and the form is submitted before the
        // countdown ends.
        type(forget, R.id.forget_password_code_et, server.code(tel));
        type(forget, R.id.forget_password_new_password_et, "new456");
        type(forget, R.id.forget_password_affirm_new_password_et, "new456");
        click(forget.findViewById(R.id.update_phone_save_btn));
        // A reset ends by finishing this screen rather than opening another, so the test waits for
        // that instead of calling follow.
        await(forget::isFinishing);
        assertEquals("密码重置成功", toast());
        assertEquals("new456", server.db.userByTel(tel).password);
    }
}
