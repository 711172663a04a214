/*
 * Logs in by typing into the login screen's two fields and pressing its button, then checks the
 * result. A good password opens home, finishes the login screen and leaves a server session for
 * the staff user. A wrong password shows the server's message, and bad input is refused on the
 * device before any session exists.
 */
package com.jalnonor.charitypharmacy;

import android.app.Activity;
import android.widget.EditText;

import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.ui.HomeActivity;
import com.jalnonor.charitypharmacy.ui.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {

    private LoginActivity typeIn(String tel, String password) {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_username_et)).setText(tel);
        ((EditText) login.findViewById(R.id.login_password_et)).setText(password);
        click(login.findViewById(R.id.login_colset_btn));
        return login;
    }

    @Test
    public void logsInAndOpensHome() {
        LoginActivity login = typeIn(STAFF, "abc123");
        Activity home = follow(login);
        assertTrue(home instanceof HomeActivity);
        assertTrue(login.isFinishing());
        String c = MyApplication.getInstance().getC();
        // The session map is keyed by the token the app keeps, so this ties that token to the
        // staff user's id.
        assertEquals(server.db.userByTel(STAFF).id, (int) server.db.sessions.get(c));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        typeIn(STAFF, "abc999");
        // The message comes with the server's reply, so it is awaited rather than read at once.
        await(() -> "账号或密码错误".equals(toast()));
    }

    @Test
    public void checksBeforeSending() {
        // These toasts are read straight after the click with no wait, so the checks run before
        // any request. "ab12" fails on length, "abcdefg" on having no digit, and the empty session
        // map confirms nothing got through.
        typeIn("", "abc123");
        assertEquals("请输入用户名", toast());
        typeIn(STAFF, "ab12");
        assertEquals("密码为包含字母和数字的6-16个字符", toast());
        typeIn(STAFF, "abcdefg");
        assertEquals("密码为包含字母和数字的6-16个字符", toast());
        assertTrue(server.db.sessions.isEmpty());
    }
}
