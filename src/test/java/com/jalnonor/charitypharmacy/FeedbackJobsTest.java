/*
 * Tests of the feedback flow reached from the details screens. One submits feedback with a picked
 * photo and then views it, one checks that nothing opens once the session has ended, and one
 * checks that blank text is refused before any request. Each test signs in STAFF through
 * AppTestBase, moves between screens with click and follow, and checks what the ApiServer database
 * holds.
 */
package com.jalnonor.charitypharmacy;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnonor.charitypharmacy.beans.ProductImageBean;
import com.jalnonor.charitypharmacy.ui.ActionDetailsActivity;
import com.jalnonor.charitypharmacy.ui.FeedbackQuestionActivity;
import com.jalnonor.charitypharmacy.ui.FilesDetailsActivity;
import com.jalnonor.charitypharmacy.ui.ProductDetailsActivity;
import com.jalnonor.charitypharmacy.ui.ShowFeedbackContentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.Db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackJobsTest extends AppTestBase {

    /**
     * Reads the current text of a TextView by id.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The view of the window opened last (here PopIcon's popup). */
    private static View topWindow(int id) {
        // Robolectric's WindowManagerGlobal keeps every window root in mViews in the order they
        // were added, so the last one is the popup just shown; that popup is not in any activity's
        // view tree.
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                FeedbackJobsTest.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> roots = ReflectionHelpers.getField(global, "mViews");
        return roots.get(roots.size() - 1).findViewById(id);
    }

    @Test
    public void givesFeedbackWithAPhotoThenSeesIt() throws Exception {
        // The user id is kept so the saved feedback can be looked up on the server afterwards.
        int user = signIn(STAFF).id;
        // p_id picks product 2, and waiting for its name makes sure the details answer has arrived
        // before feedback is asked for.
        Activity details = launch(ProductDetailsActivity.class, new Intent(app(), ProductDetailsActivity.class).putExtra("p_id", "2"));
        await(() -> text(details, R.id.product_details_name_tv).equals("康宁钙片"));
        // No feedback exists yet for this product, so this button opens the form; the same button
        // later opens the saved feedback instead.
        click(details.findViewById(R.id.product_details_question_feedback_tv));
        Activity form = follow(details);
        assertTrue(form instanceof FeedbackQuestionActivity);
        type(form, R.id.feedback_question_content_et, "钙片包装有破损");
        type(form, R.id.feedback_question_trade_name_et, "康宁药房西湖店");
        type(form, R.id.feedback_question_address_et, "杭州市西湖区");

        GridView grid = form.findViewById(R.id.feedback_question_gv);
        // The grid starts with a single cell for adding a photo; tapping it opens the popup, and
        // its photo choice starts an ACTION_PICK for a result.
        await(() -> grid.getChildCount() == 1);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        click(topWindow(R.id.tv_pop_ico_photo));
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A small file is written and handed back as the picked Uri. The grid then grows to two
        // cells: the photo, plus the cell for adding another.
        byte[] photo = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        File file = File.createTempFile("picked", ".png");
        Files.write(file.toPath(), photo);
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        await(() -> grid.getAdapter().getCount() == 2);

        click(form.findViewById(R.id.feedback_question_submit_tv));
        await(form::isFinishing);
        assertEquals("反馈提交成功", toast());
        // The server keeps the feedback under its kind, item id and user; its joined text fields
        // must match what was typed.
        Db.Feedback given = server.db.feedback("pro", "2", user);
        assertEquals("钙片包装有破损 康宁药房西湖店 杭州市西湖区", given.pfeedcontent + " " + given.tradename + " " + given.address);
        // Uploaded bytes are stored under the path recorded in the feedback, so they must equal
        // the picked file byte for byte.
        assertArrayEquals(photo, server.db.files.get(given.pfeedpic.get(0)));

        // Now that feedback exists, the same button opens the read-only view.
        click(details.findViewById(R.id.product_details_question_feedback_tv));
        Activity shown = follow(details);
        assertTrue(shown instanceof ShowFeedbackContentActivity);
        await(() -> text(shown, R.id.show_feedback_content_tv).equals("内容：钙片包装有破损"));
        // The date shown is the one the server stored, after its label.
        assertEquals("时间：" + given.pfeeddate, text(shown, R.id.show_feedback_date_tv));
        assertEquals("店名：康宁药房西湖店", text(shown, R.id.show_feedback_trade_name_tv));
        assertEquals("地点：杭州市西湖区", text(shown, R.id.show_feedback_address_tv));
        GridView images = shown.findViewById(R.id.show_feedback_image_gv);
        assertEquals(1, images.getAdapter().getCount());
        // the photo and its preview load from the server stand-in
        await(() -> images.getChildCount() == 1);
        ImageView cell = images.getChildAt(0).findViewById(R.id.product_image);
        await(() -> cell.getDrawable() != null);
        click(cell);
        Activity preview = follow(shown);
        ArrayList<ProductImageBean> previewed = preview.getIntent().getParcelableArrayListExtra("productImageBeanList");
        // The preview gets a list whose image path is the server host followed by the stored
        // picture path.
        assertEquals(app().getString(R.string.service_host_address) + given.pfeedpic.get(0), previewed.get(0).getImagePath());
        ViewPager pager = preview.findViewById(R.id.product_image_preview_vp);
        // A drawable on the pager's first page shows that the full image was fetched.
        await(() -> ((ImageView) pager.getChildAt(0)).getDrawable() != null);
    }

    @Test
    public void feedbackAskedForAfterTheSessionEndedOpensNothing() {
        // Each row holds a details screen, the extra key for its item id and its feedback button,
        // and each screen is given item 1.
        Object[][] screens = {{ActionDetailsActivity.class, "a_id", R.id.action_details_question_feedback_tv},
                {FilesDetailsActivity.class, "f_id", R.id.file_details_question_feedback_tv},
                {ProductDetailsActivity.class, "p_id", R.id.product_details_question_feedback_tv}};
        for (Object[] screen : screens) {
            signIn(STAFF);
            Class<? extends Activity> cls = (Class<? extends Activity>) screen[0];
            Activity details = launch(cls, new Intent(app(), cls).putExtra((String) screen[1], "1"));
            // Clearing sessions makes the server reject the token the app still holds, so the
            // feedback check ends with the session-error toast.
            server.db.sessions.clear();
            click(details.findViewById((Integer) screen[2]));
            await(() -> "登录异常".equals(toast()));
            // The details screen started nothing.
            assertNull(shadowOf(details).getNextStartedActivity());
            // Reset so the next screen's wait sees its own toast, not the one just shown.
            ShadowToast.reset();
        }
    }

    @Test
    public void emptyTextIsRefusedBeforeAnyRequest() {
        signIn(STAFF);
        Activity form = launch(FeedbackQuestionActivity.class, new Intent(app(), FeedbackQuestionActivity.class).putExtra("p_id", "3"));
        type(form, R.id.feedback_question_trade_name_et, "康宁药房西湖店");
        // Both an empty string and spaces alone are refused with the prompt, so the content is
        // trimmed before it is checked.
        for (String content : new String[]{"", "   "}) {
            type(form, R.id.feedback_question_content_et, content);
            click(form.findViewById(R.id.feedback_question_submit_tv));
            assertEquals("请输入反馈内容", toast());
        }
        // No dialog appeared and the form is still open, so nothing was submitted.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(form.isFinishing());
    }
}
