/*
 * Drives the manager's statistics screens against the test server's in-memory db, after seeding
 * quiz attempts and reads and signing in as the manager. The tests walk each screen's list rows,
 * follow row clicks to the per-item staff screens, and check counts, names, paging, filters and
 * refreshes against the seed. Most checks wait on the list's adapter reaching an expected row
 * count, because rows arrive with server replies. The last test checks that a failed request ends
 * the loading state and reports back on the main thread.
 */
package com.jalnonor.charitypharmacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnonor.charitypharmacy.beans.BaseDataBean;
import com.jalnonor.charitypharmacy.net.handler.GsonResponseHandler;
import com.jalnonor.charitypharmacy.net.okhttp.MyOkHttp;
import com.jalnonor.charitypharmacy.ui.ProductScoreActivity;
import com.jalnonor.charitypharmacy.ui.ProductTestStaffScoreActivity;
import com.jalnonor.charitypharmacy.ui.ReadDetailsActivity;
import com.jalnonor.charitypharmacy.ui.StaffReadDetailsActivity;
import com.jalnonor.charitypharmacy.ui.StaffScoreActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ManagerJobsTest extends AppTestBase {

    @Before
    public void seed() {
        // Seeds only when no attempts exist yet, so the rows are not added twice to a db that
        // already holds them. The seed gives product 1 three attempts from two users (user 1
        // scores 40 and 80, user 3 scores 100), activity 1 two readers and product 1 one reader.
        if (server.db.attempts.isEmpty()) {
            attempt("1", 1, 40);
            attempt("1", 1, 80);
            attempt("1", 3, 100);
            read("act", "1", 1);
            read("act", "1", 2);
            read("pro", "1", 1);
        }
        signIn(MANAGER);
    }

    /**
     * Each attempt gets the same fixed date, so nothing here depends on the clock.
     */
    private static void attempt(String pId, int user, int score) {
        Db.Attempt a = new Db.Attempt();
        a.pId = pId;
        a.userId = user;
        a.score = score;
        a.date = 1500000000L;
        server.db.attempts.add(a);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns only once the adapter exists and holds exactly the given number of rows, so a caller
     * may also pass 0 to wait for an empty result.
     */
    private static RecyclerView list(Activity a, int id, int rows) {
        RecyclerView rv = a.findViewById(id);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    /**
     * A holder exists only for a laid-out row, so the list is scrolled to the position first and
     * the lookup is waited on.
     */
    private static View row(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        await(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The texts of view id in every row, space separated. */
    private static String column(RecyclerView rv, int id) {
        // Rows are read in adapter order, so the joined string also checks ordering. An empty
        // adapter gives an empty string.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(rv, i).findViewById(id)).getText().toString());
        }
        return String.join(" ", texts);
    }

    /**
     * The item click on the dialog is handled through the main looper, so it is idled before the
     * caller checks the list.
     */
    private static void pickLevel(Activity a, int item) {
        click(a.findViewById(R.id.staff_score_choose_grade_btn));
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void readStatisticsAndWhoHasRead() {
        Activity stats = launch(ReadDetailsActivity.class);
        // From the seed, activity 1 was read by users 1 and 2 out of 7 staff, giving 2/7. Product
        // 1 has one reader (1/7), and no file has any (0/7).
        RecyclerView acts = list(stats, R.id.read_details_action_XRecyclerView, 12);
        assertEquals("夏季防暑用品推广活动", ((TextView) row(acts, 0).findViewById(R.id.product_name_tv)).getText());
        assertEquals("2/7", ((TextView) row(acts, 0).findViewById(R.id.product_progress_tv)).getText());
        click(stats.findViewById(R.id.read_details_product_btn));
        assertEquals("已阅：1/7", ((TextView) row(list(stats, R.id.read_details_product_XRecyclerView, 12), 0).findViewById(R.id.product_progress_tv)).getText());
        click(stats.findViewById(R.id.read_details_files_btn));
        assertEquals("已阅：0/7", ((TextView) row(list(stats, R.id.read_details_files_XRecyclerView, 16), 0).findViewById(R.id.product_progress_tv)).getText());

        // The row click opens the per-activity screen. Its two button labels carry the read and
        // unread counts, 2 and 5, which add up to the 7 staff.
        click(row(acts, 0));
        Activity staff = follow(stats);
        assertTrue(staff instanceof StaffReadDetailsActivity);
        await(() -> text(staff, R.id.staff_read_details_btn).equals("已阅人员（2）"));
        assertEquals("未阅人员（5）", text(staff, R.id.staff_read_details_no_btn));
        assertEquals("张伟 李娜", column(list(staff, R.id.staff_read_details_XRecyclerView, 2), R.id.read_staff_name));
        click(staff.findViewById(R.id.staff_read_details_no_btn));
        assertEquals("王芳 刘洋 陈静 赵磊 周敏", column(list(staff, R.id.staff_no_read_details_XRecyclerView, 5), R.id.read_staff_name));
    }

    /** The list behind the button comes ten at a time, and starts over on a refresh. */
    private static XRecyclerView pages(Activity a, int button, int id) {
        // Page size is ten: the first load shows 10 rows and one load-more adds the 11th. A second
        // load-more adds nothing, which is checked after settling rather than by waiting.
        click(a.findViewById(button));
        XRecyclerView rv = a.findViewById(id);
        await(() -> rows(rv) == 10);
        loadMore(rv);
        await(() -> rows(rv) == 11);
        loadMore(rv);
        settle();
        assertEquals(11, rows(rv));
        // A pull-down drops back to the first page of 10, and paging again reaches 11.
        pullDown(rv);
        await(() -> rows(rv) == 10);
        loadMore(rv);
        await(() -> rows(rv) == 11);
        return rv;
    }

    @Test
    public void whoHasReadAndWhoTookTheQuizComeInPages() {
        // 15 more staff, 9 of whom have read activity 1 and taken product 1's quiz: 11 people on each side
        List<Db.User> extra = new ArrayList<>();
        // Users get ids 100 to 114, and only the first nine read and attempt. That gives 2 + 9 =
        // 11 readers and 5 + 6 = 11 non-readers, so each of the four lists runs to exactly two
        // pages.
        for (int i = 0; i < 15; i++) {
            Db.User u = new Db.User();
            u.id = 100 + i;
            u.tel = "137000001" + (10 + i);
            u.truename = "员工" + i;
            u.lid = 1;
            extra.add(u);
            if (i < 9) {
                read("act", "1", u.id);
                attempt("1", u.id, 60);
            }
        }
        server.db.users.addAll(extra);
        List<ActivityController<?>> screens = new ArrayList<>();
        List<XRecyclerView> lists = new ArrayList<>();
        // Both staff screens are built directly with the item id in their intent, rather than
        // through a row click, so their controllers can be destroyed later.
        screens.add(Robolectric.buildActivity(StaffReadDetailsActivity.class, new Intent(app(), StaffReadDetailsActivity.class).putExtra("a_id", "1")).setup());
        Activity staff = (Activity) screens.get(0).get();
        lists.add(pages(staff, R.id.staff_read_details_btn, R.id.staff_read_details_XRecyclerView));
        lists.add(pages(staff, R.id.staff_read_details_no_btn, R.id.staff_no_read_details_XRecyclerView));
        screens.add(Robolectric.buildActivity(ProductTestStaffScoreActivity.class, new Intent(app(), ProductTestStaffScoreActivity.class).putExtra("p_id", "1")).setup());
        Activity testers = (Activity) screens.get(1).get();
        lists.add(pages(testers, R.id.staff_test_score_btn, R.id.staff_test_XRecyclerView));
        lists.add(pages(testers, R.id.staff_no_test_score_btn, R.id.staff_no_test_XRecyclerView));
        // The extra users are taken off once paging is checked, so the three overview lists below
        // count only the seeded staff.
        server.db.users.removeAll(extra);

        // a refresh pulled just before its screen is left comes to nothing
        screens.add(Robolectric.buildActivity(ReadDetailsActivity.class).setup());
        Activity stats = (Activity) screens.get(2).get();
        int[][] tabs = {{R.id.read_details_action_btn, R.id.read_details_action_XRecyclerView},
                {R.id.read_details_product_btn, R.id.read_details_product_XRecyclerView},
                {R.id.read_details_files_btn, R.id.read_details_files_XRecyclerView}};
        for (int[] tab : tabs) {
            click(stats.findViewById(tab[0]));
            XRecyclerView rv = stats.findViewById(tab[1]);
            await(() -> rows(rv) > 0);
            lists.add(rv);
        }
        // All seven lists, four paged and three overview, are refreshed before any reply is
        // handled. Then every screen is paused, stopped and destroyed, and settle lets the late
        // replies arrive; the test passes if none of them fails.
        for (XRecyclerView rv : lists) {
            pullDown(rv);
        }
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        settle();
    }

    @Test
    public void staffScoresWithSearchAndLevel() {
        StaffScoreActivity scores = launch(StaffScoreActivity.class);
        // The seven staff come back ordered so that the two names checked here lead the list, and
        // the first row's total is 10.
        RecyclerView rv = list(scores, R.id.staff_score_XRecyclerView, 7);
        assertTrue(column(rv, R.id.staff_name_tv).startsWith("王芳 张伟"));
        assertEquals("综合：10", ((TextView) row(rv, 0).findViewById(R.id.staff_progress_tv)).getText());

        ((EditText) scores.findViewById(R.id.staff_score_search_ev)).setText("15800000004");
        click(scores.findViewById(R.id.staff_score_search_btn));
        assertEquals("刘洋", column(list(scores, R.id.staff_score_XRecyclerView, 1), R.id.staff_name_tv));

        // Item 3 picks a level held by a different single person. The search box is cleared and
        // the button shows the picked level's label.
        pickLevel(scores, 3);
        // still one row until the level's answer arrives
        await(() -> "周敏".equals(column(list(scores, R.id.staff_score_XRecyclerView, 1), R.id.staff_name_tv)));
        assertEquals("区域经理", text(scores, R.id.staff_score_choose_grade_btn));
        assertEquals("", text(scores, R.id.staff_score_search_ev));
    }

    @Test
    public void levelFilter() {
        StaffScoreActivity scores = launch(StaffScoreActivity.class);
        list(scores, R.id.staff_score_XRecyclerView, 7);
        // Item 2 keeps the two staff whose grade column matches.
        pickLevel(scores, 2);
        assertEquals("店长 店长", column(list(scores, R.id.staff_score_XRecyclerView, 2), R.id.staff_grade_tv));
        // the level still applies to a name search: 李娜 is not a 店长
        ((EditText) scores.findViewById(R.id.staff_score_search_ev)).setText("李娜");
        click(scores.findViewById(R.id.staff_score_search_btn));
        // No one matches both the level and the name, so the list empties and a toast explains it.
        list(scores, R.id.staff_score_XRecyclerView, 0);
        assertEquals("没有找到相关人员", toast());
        // Item 0 brings back all seven.
        pickLevel(scores, 0);
        list(scores, R.id.staff_score_XRecyclerView, 7);
        // a refresh puts the level back to all for the next search
        pickLevel(scores, 2);
        list(scores, R.id.staff_score_XRecyclerView, 2);
        pullDown(scores.findViewById(R.id.staff_score_XRecyclerView));
        list(scores, R.id.staff_score_XRecyclerView, 7);
        ((EditText) scores.findViewById(R.id.staff_score_search_ev)).setText("李娜");
        click(scores.findViewById(R.id.staff_score_search_btn));
        assertEquals("李娜", column(list(scores, R.id.staff_score_XRecyclerView, 1), R.id.staff_name_tv));
    }

    @Test
    public void productQuizResults() {
        Activity products = launch(ProductScoreActivity.class);
        RecyclerView rv = list(products, R.id.product_score_XRecyclerView, 10);
        assertEquals("康宁维生素C片", ((TextView) row(rv, 0).findViewById(R.id.product_name_tv)).getText());
        // Two of the seven staff took product 1's quiz. 2/7 is about 28.6% and is shown as 28%,
        // not 29%.
        assertEquals("完成进度：28%", ((TextView) row(rv, 0).findViewById(R.id.product_progress_tv)).getText());

        click(row(rv, 0));
        Activity staff = follow(products);
        assertTrue(staff instanceof ProductTestStaffScoreActivity);
        await(() -> text(staff, R.id.staff_test_score_btn).equals("已做题人员（2）"));
        assertEquals("未做题人员（5）", text(staff, R.id.staff_no_test_score_btn));
        // User 1 has two attempts with a best of 80, and user 3 has one with 100. That is where
        // the counts "2 1" and the best scores "80 100" come from.
        RecyclerView took = list(staff, R.id.staff_test_XRecyclerView, 2);
        assertEquals("张伟 王芳", column(took, R.id.staff_test_name_tv));
        assertEquals("2 1", column(took, R.id.staff_test_count_tv));
        assertEquals("80 100", column(took, R.id.staff_test_best_score_tv));
        click(staff.findViewById(R.id.staff_no_test_score_btn));
        assertEquals("李娜 刘洋 陈静 赵磊 周敏", column(list(staff, R.id.staff_no_test_XRecyclerView, 5), R.id.staff_no_test_name_tv));
    }

    @Test
    public void unreachableServerEndsInFailure() {
        // The server is stopped before the screen opens, so its first request fails.
        server.stop();
        server = null;
        Activity products = launch(ProductScoreActivity.class);
        // The progress dialog is up while the request is pending and must be dismissed on failure.
        // The list gets no adapter and the screen stays open.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(((RecyclerView) products.findViewById(R.id.product_score_XRecyclerView)).getAdapter());
        assertFalse(products.isFinishing());

        Looper[] calledOn = new Looper[1];
        // A bare request to the same host checks where the failure callback runs. It records the
        // looper it was called on, which must be the main one.
        MyOkHttp.get().post(app(), app().getString(R.string.service_host_address) + "Navigation", null, new GsonResponseHandler<BaseDataBean>() {
            @Override
            public void onSuccess(int statusCode, BaseDataBean response) {
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                calledOn[0] = Looper.myLooper();
            }
        });
        await(() -> calledOn[0] != null);
        assertEquals(Looper.getMainLooper(), calledOn[0]);
    }
}
