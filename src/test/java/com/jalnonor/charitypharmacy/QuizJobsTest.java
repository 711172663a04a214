/*
 * Drives the product quiz screens under Robolectric and checks the results against the server's
 * database (server.db). The sheet, options and answer helpers work the five-question answer sheet
 * in TestActivity: they wait for it to bind, scroll a question into view, then click options by
 * index. Each test signs a user in first, so the attempts the app submits are stored under that
 * user's id and read back through server.db.attempts. Time moves forward only when the main looper
 * is idled, which is how the ten-minute timer is checked and then run out.
 */
package com.jalnonor.charitypharmacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalnonor.charitypharmacy.beans.ProductImageBean;
import com.jalnonor.charitypharmacy.ui.HomeActivity;
import com.jalnonor.charitypharmacy.ui.ProductDetailsActivity;
import com.jalnonor.charitypharmacy.ui.QuizActivity;
import com.jalnonor.charitypharmacy.ui.TestActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;

import androidx.test.platform.app.InstrumentationRegistry;
import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuizJobsTest extends AppTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the adapter is set and holds five questions, the count both quizzes opened here
     * have, so callers can ask for positions 0 to 4.
     */
    private static RecyclerView sheet(TestActivity test) {
        RecyclerView rv = test.findViewById(R.id.test_XRecyclerView);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 5);
        return rv;
    }

    /**
     * Scrolling first makes RecyclerView bind the question's view holder, which is null while the
     * row is off screen; the holder's option ListView is then returned.
     */
    private static ListView options(RecyclerView rv, int question) {
        rv.scrollToPosition(question);
        await(() -> rv.findViewHolderForAdapterPosition(question) != null);
        return rv.findViewHolderForAdapterPosition(question).itemView.findViewById(R.id.test_selector);
    }

    /**
     * Clicks options by child index, in the order given; an index with no child view gives null
     * from getChildAt and a NullPointerException on findViewById.
     */
    private static void answer(RecyclerView rv, int question, int... picks) {
        ListView list = options(rv, question);
        for (int pick : picks) {
            click(list.getChildAt(pick).findViewById(R.id.test_ll));
        }
    }

    /**
     * Starts TestActivity straight from the product id, without going through product details or
     * the quiz page.
     */
    private static TestActivity openTest(String pId) {
        Intent intent = new Intent(app(), TestActivity.class).putExtra("p_id", pId);
        return launch(TestActivity.class, intent);
    }

    @Test
    public void takesTheQuizFromProductDetails() {
        int user = signIn(STAFF).id;
        Activity details = launch(ProductDetailsActivity.class, new Intent(app(), ProductDetailsActivity.class).putExtra("p_id", "1"));
        await(() -> text(details, R.id.product_details_name_tv).equals("康宁维生素C片"));
        click(details.findViewById(R.id.tv_task_guide));
        QuizActivity quiz = (QuizActivity) follow(details);
        await(() -> text(quiz, R.id.quiz_frequency_tv).equals("次数：0"));
        assertEquals("最好成绩：0", text(quiz, R.id.quiz_best_grade_tv));
        assertTrue(text(quiz, R.id.quiz_test_explain_tv).startsWith("本次考试共5道题目"));

        click(quiz.findViewById(R.id.quiz_start));
        TestActivity test = (TestActivity) follow(quiz);
        RecyclerView rv = sheet(test);
        // Idling the main looper for 30 seconds moves Robolectric's clock, so the label drops from
        // 10:00 to 09:30.
        assertEquals("剩余时间 10:00", text(test, R.id.test_timer));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("剩余时间 09:30", text(test, R.id.test_timer));
        // the last question is answered first, and a choice added to it after the others keeps the first
        answer(rv, 4, 0);
        answer(rv, 0, 0, 1);
        answer(rv, 1, 0);
        answer(rv, 2, 0, 1, 3);
        answer(rv, 3, 0);
        answer(rv, 4, 2);
        assertTrue(((RadioButton) options(rv, 4).getChildAt(0).findViewById(R.id.test_rb)).isChecked());
        // the third question's options are pictures from the server stand-in; a tap opens the preview
        ImageView picture = options(rv, 2).getChildAt(1).findViewById(R.id.test_content_iv);
        await(() -> picture.getDrawable() != null);
        click(picture);
        // The tapped picture opens another activity, whose intent carries the picture list under
        // productImageBeanList; its first entry is a full URL on service_host_address.
        ArrayList<ProductImageBean> previewed = follow(test).getIntent().getParcelableArrayListExtra("productImageBeanList");
        assertEquals(app().getString(R.string.service_host_address) + "img/answer-kiwi.png", previewed.get(0).getImagePath());
        // the first question went out of view and back: its choice is still shown
        ListView first = options(rv, 0);
        assertTrue(((RadioButton) first.getChildAt(1).findViewById(R.id.test_rb)).isChecked());
        assertFalse(((RadioButton) first.getChildAt(0).findViewById(R.id.test_rb)).isChecked());

        click(test.findViewById(R.id.test_commit_data_tv));
        await(test::isFinishing);
        // A toast of 100 means every question's chosen set matched its key, so the picks above are
        // a full answer key for product 1.
        assertEquals("本次考试得分：100分", toast());
        // get(0) is the attempt just made, because the quiz page showed 次数：0 before it.
        assertEquals(100, server.db.attempts("1", user).get(0).score);

        // The test then waits for the count to update after onRestart, since the quiz page is
        // still open behind the test.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(quiz);
        await(() -> text(quiz, R.id.quiz_frequency_tv).equals("次数：1"));
        assertEquals("最好成绩：100", text(quiz, R.id.quiz_best_grade_tv));
    }

    @Test
    public void attemptsAreNumberedNewestFirstWhereverTheListIsScrolled() {
        int user = signIn("13800000003").id;
        // Score and date are both i, so the newest attempt (date 12) also scores 12, and newest
        // first puts 12 at position 0 and 1 at position 11.
        for (int i = 1; i <= 12; i++) {
            Db.Attempt a = new Db.Attempt();
            a.pId = "1";
            a.userId = user;
            a.score = i;
            a.date = i;
            server.db.attempts.add(a);
        }
        QuizActivity quiz = launch(QuizActivity.class, new Intent(app(), QuizActivity.class).putExtra("p_id", "1"));
        RecyclerView list = quiz.findViewById(R.id.quiz_show_data_XRecyclerView);
        await(() -> list.getAdapter() != null);
        // Position 11 is read first and position 0 after scrolling back, so both ends are checked
        // after a scroll; at position i the number and score are both 12 - i, e.g. 第12次 and 成绩：12分
        // at the top.
        for (int i : new int[]{11, 0}) {
            list.scrollToPosition(i);
            await(() -> list.findViewHolderForAdapterPosition(i) != null);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals("第" + (12 - i) + "次", ((TextView) row.findViewById(R.id.activity_test_xrv_item_count_tv)).getText().toString());
            assertEquals("成绩：" + (12 - i) + "分", ((TextView) row.findViewById(R.id.activity_test_xrv_item_grade_tv)).getText().toString());
        }
    }

    @Test
    public void scoreAndPassMark() {
        int user = signIn("13800000002").id;
        TestActivity test = openTest("2");
        RecyclerView rv = sheet(test);
        // an option chosen and at once taken back is not submitted, and is not shown checked either
        View choice = options(rv, 0).getChildAt(0).findViewById(R.id.test_ll);
        choice.performClick();
        choice.performClick();
        // One second of idling lets any work the two clicks posted run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(((RadioButton) options(rv, 0).getChildAt(0).findViewById(R.id.test_rb)).isChecked());
        answer(rv, 2, 1);
        answer(rv, 3, 0);
        // nothing more is answered; when the time runs out the answers given are submitted
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        await(test::isFinishing);
        // 35 is what product 2's key gives for the answers to the third and fourth questions
        // alone.
        assertEquals(35, server.db.attempts("2", user).get(0).score);

        test = openTest("1");
        rv = sheet(test);
        answer(rv, 0, 1);
        answer(rv, 1, 0);
        answer(rv, 2, 0, 1);
        answer(rv, 3, 0);
        answer(rv, 4, 0, 2);
        click(test.findViewById(R.id.test_commit_data_tv));
        await(test::isFinishing);
        // 80 rather than 100: unlike the first test, the third question gets 0 and 1 without 3,
        // and the fifth gets 0 and 2 in one go.
        assertEquals(80, server.db.attempts("1", user).get(0).score);

        HomeActivity home = launch(HomeActivity.class);
        RecyclerView list = home.findViewById(R.id.product_center_xRecyclerView);
        // Waiting for position 2's holder makes sure the first three rows are bound before they
        // are read.
        await(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(2) != null);
        String[] marks = new String[3];
        for (int i = 0; i < 3; i++) {
            marks[i] = ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.action_center_item_passmark_tv)).getText().toString();
        }
        // In position order this matches 80 on product 1 (passed), 35 on product 2 (failed) and no
        // attempt on a third product.
        assertEquals("已及格 未及格 未测试", String.join(" ", marks));
    }
}
