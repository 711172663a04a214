/*
 * Robolectric tests of the home screen: tab switching and unread badges, and the activity, notice
 * and product lists with paging, refresh, filter, search and brand choice. They also cover the
 * details screens with their read buttons and the push receivers. home signs a user in and builds
 * HomeActivity through a controller kept in homeController, so tests can pause, stop, restart or
 * recreate it around a details screen. Lists are driven with loadMore, pullDown and settle from
 * the base class. Rows are read either from holders laid out on screen or by binding every adapter
 * position.
 */
package com.jalnonor.charitypharmacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.ui.ActionDetailsActivity;
import com.jalnonor.charitypharmacy.ui.FeedbackQuestionActivity;
import com.jalnonor.charitypharmacy.ui.FilesDetailsActivity;
import com.jalnonor.charitypharmacy.ui.HomeActivity;
import com.jalnonor.charitypharmacy.ui.ProductDetailsActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, its three lists with their details screens, and push; each test signs in its own staff member. */
public class HomeJobsTest extends AppTestBase {

    /**
     * Kept so that tests and backHome can move home through its lifecycle, as a details screen
     * opening on top and closing again would.
     */
    private ActivityController<HomeActivity> homeController;

    private HomeActivity home(String tel) {
        signIn(tel);
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        // The action badge turning visible marks that the unread counts have arrived.
        await(() -> home.findViewById(R.id.home_action_center_number_tv).getVisibility() == View.VISIBLE);
        return home;
    }

    private XRecyclerView tab(HomeActivity home, int tab, int list) {
        click(home.findViewById(tab));
        XRecyclerView rv = home.findViewById(list);
        // A tab's list is loaded once its first page of 10 rows is in.
        await(() -> rows(rv) == 10);
        return rv;
    }

    /** Row i as the list shows it on screen. */
    private static View row(RecyclerView rv, int i) {
        // Scrolling and then idling lays the row out; without that,
        // findViewHolderForAdapterPosition returns null for a row off screen.
        rv.scrollToPosition(i);
        idle(0);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The names of all rows, as the list's adapter shows them. */
    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView rv) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binding a fresh holder for each position reads every row without scrolling. The
            // action, notice and product rows all carry the action_center_item_tv id.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            names.add(text(holder.itemView, R.id.action_center_item_tv));
        }
        return names;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int dot(View row) {
        return row.findViewById(R.id.action_center_item_read_mark_iv).getVisibility();
    }

    private static void filter(HomeActivity home, int choice) {
        click(home.findViewById(R.id.btn_all_file));
        // The filter button shows a popup window, and the choice is clicked inside its content
        // view.
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(choice));
    }

    /** Leaves the details screen by its back button, and home comes to the front again. */
    private void backHome(Activity details) {
        click(details.findViewById(R.id.back));
        assertTrue(details.isFinishing());
        // Restarting and resuming brings home to the front again; the tests then see its list and
        // badges reloaded.
        homeController.restart().resume();
    }

    private static void chooseBrand(HomeActivity home, String brand) {
        click(home.findViewById(R.id.product_center_choose_brand_btn));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Finds the brand's position among the dialog's items and clicks that item.
        shadowOf(picker).clickOnItem(Arrays.asList(shadowOf(picker).getItems()).indexOf(brand));
    }

    private static void search(HomeActivity home, String name) {
        ((EditText) home.findViewById(R.id.homeScreen_search_ev)).setText(name);
        click(home.findViewById(R.id.homeScreen_search_btn));
    }

    /** Draws one frame, which runs the scroll animations. */
    private static void frame(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Drawing the decor once runs a frame, so pending scroll animation steps are applied.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static void finishLoading(WebView page) {
        // Calls the page's WebViewClient as if loading had finished, with the URL that was last
        // loaded.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
    }

    private static void assertStarted(Activity from, Class<?> cls, String key, String id) {
        // Checks only the started intent's class and id extra; unlike follow, it does not launch
        // the screen.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra(key));
    }

    @Test
    public void homeTabsSwitchPagesAndBadgesCountUnread() {
        HomeActivity home = home(STAFF);
        // Unread counts for STAFF: 12 activities, 16 notices and 12 products.
        assertEquals("12", text(home, R.id.home_action_center_number_tv));
        assertEquals("16", text(home, R.id.home_files_center_number_tv));
        assertEquals("12", text(home, R.id.home_product_center_number_tv));
        ViewPager pager = home.findViewById(R.id.home_show_vp);
        // Home opens on pager item 2, the product tab.
        assertEquals(2, pager.getCurrentItem());
        int[] tabs = {R.id.home_action_center_ll, R.id.home_files_center_ll, R.id.home_product_center_ll, R.id.home_personal_center_ll};
        int[] marks = {R.id.home_action_center_rb, R.id.home_files_center_rb, R.id.home_product_center_rb, R.id.home_personal_center_rb};
        // Visits the personal tab first and ends back on products. Each click moves the pager to
        // that index and leaves only its own radio button checked.
        for (int i : new int[]{3, 0, 1, 2}) {
            click(home.findViewById(tabs[i]));
            assertEquals(i, pager.getCurrentItem());
            for (int j = 0; j < 4; j++) {
                assertEquals(i == j, ((RadioButton) home.findViewById(marks[j])).isChecked());
            }
        }
    }

    @Test
    public void activitiesCentrePagesAndDetailsConfirmRead() {
        Db.User user = server.db.userByTel("13800000003");
        HomeActivity home = home(user.tel);
        XRecyclerView rv = tab(home, R.id.home_action_center_ll, R.id.action_center_xRecyclerView);
        // Row 1 is still unread for this user, so its dot shows.
        assertEquals("会员日满减活动", text(row(rv, 1), R.id.action_center_item_tv));
        assertEquals(View.VISIBLE, dot(row(rv, 1)));
        // Loading more adds the last 2 of the 12 activities.
        loadMore(rv);
        await(() -> rows(rv) == 12);
        assertEquals("春节值班安排与促销", text(row(rv, 11), R.id.action_center_item_tv));

        click(row(rv, 1));
        // Home is paused and stopped as a covering screen would make it, so backHome can restart
        // it.
        homeController.pause().stop();
        Activity details = follow(home);
        assertTrue(details instanceof ActionDetailsActivity);
        await(() -> "会员日满减活动".equals(text(details, R.id.action_details_name_tv)));
        WebView page = details.findViewById(R.id.action_details_wb);
        // The page URL is the ActivityContent string followed by the activity id 2.
        assertEquals(app().getString(R.string.ActivityContent) + "2", shadowOf(page).getLastLoadedUrl());
        click(details.findViewById(R.id.action_details_click_read_tv));
        await(() -> "已阅".equals(text(details, R.id.action_details_click_read_tv)));
        // The read button records the read on the server and then shows the read label.
        assertTrue(server.db.hasRead("act", "2", user.id));

        View bottom = details.findViewById(R.id.action_details_scroll_to_bottom_rl);
        // Finishing the load shows the bottom bar with the feedback button, before any scrolling.
        finishLoading(page);
        await(() -> bottom.getVisibility() == View.VISIBLE);
        click(details.findViewById(R.id.action_details_question_feedback_tv));
        assertStarted(details, FeedbackQuestionActivity.class, "a_id", "2");

        // A page taller than the screen lets the ScrollView move, and idling lays it out at the
        // new height.
        page.setMinimumHeight(3000); // a page longer than the screen
        ScrollView scroll = details.findViewById(R.id.action_details_sv);
        idle(0);
        // Scrolling past the end stops at the largest offset, and the bottom bar stays visible
        // there.
        scroll.scrollTo(0, 5000);
        assertTrue(scroll.getScrollY() > 0);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        // The to-top button scrolls smoothly, so a second of idling and one drawn frame are needed
        // to reach 0.
        click(details.findViewById(R.id.action_details_to_top_tv));
        idle(1000);
        frame(details);
        assertEquals(0, scroll.getScrollY());

        backHome(details);
        // Back on home the list reloads its first page, and row 1, now read, has no dot.
        await(() -> rows(rv) == 10 && dot(row(rv, 1)) == View.GONE);
        loadMore(rv);
        await(() -> rows(rv) == 12);
        // Pulling down after loading more refreshes back to a single page of 10.
        pullDown(rv);
        await(() -> rows(rv) == 10);
    }

    @Test
    public void noticesCentreFiltersFilesAndCopiesTheDownloadLink() {
        Db.User user = server.db.userByTel("15800000004");
        HomeActivity home = home(user.tel);
        XRecyclerView rv = tab(home, R.id.home_files_center_ll, R.id.files_center_xRecyclerView);
        // Both pages of notices together hold all 16, including one that has no download.
        loadMore(rv);
        await(() -> rows(rv) == 16);
        assertTrue(names(rv).contains("关于加强处方药管理的通知"));

        // The files filter keeps only notices with a download link: 11 in all, so 10 on the first
        // page and 1 more on the next.
        filter(home, R.id.pop_file);
        await(() -> rows(rv) == 10 && !names(rv).contains("关于加强处方药管理的通知"));
        loadMore(rv);
        await(() -> rows(rv) == 11);
        List<String> files = new ArrayList<>();
        // The expected names are the server's notices in order, keeping those with a non-empty
        // download.
        for (Db.Item notice : server.db.notices) {
            if (!notice.download.isEmpty()) files.add(notice.name);
        }
        assertEquals(files, names(rv));

        click(row(rv, 0));
        Activity details = follow(home);
        assertTrue(details instanceof FilesDetailsActivity);
        // Row 0 opens the first notice, so its link is the server host followed by that notice's
        // download path.
        String link = app().getString(R.string.service_host_address) + server.db.notices.get(0).download;
        await(() -> link.equals(text(details, R.id.file_details_download_tv)));
        // Tapping the link copies it to the clipboard and shows a toast.
        click(details.findViewById(R.id.file_details_download_tv));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getText().toString());
        assertEquals("复制成功", toast());
        click(details.findViewById(R.id.file_details_click_read_tv));
        await(() -> "已阅".equals(text(details, R.id.file_details_click_read_tv)));
        assertTrue(server.db.hasRead("file", "1", user.id));

        // Choosing all notices again brings back the first page, with the notice that has no
        // download.
        filter(home, R.id.pop_all_notification);
        await(() -> rows(rv) == 10 && names(rv).contains("关于加强处方药管理的通知"));
    }

    @Test
    public void productCentreShowsQuizStatesSearchesAndConfirmsRead() {
        Db.User user = server.db.userByTel("17700000005");
        // Adds scores of 80 for product 1 and 40 for product 2 before home loads, and none for
        // product 3. The rows then read passed, failed and not tested.
        for (String[] attempt : new String[][]{{"1", "80"}, {"2", "40"}}) {
            Db.Attempt a = new Db.Attempt();
            a.pId = attempt[0];
            a.userId = user.id;
            a.score = Integer.parseInt(attempt[1]);
            server.db.attempts.add(a);
        }
        HomeActivity home = home(user.tel);
        XRecyclerView rv = home.findViewById(R.id.product_center_xRecyclerView);
        await(() -> rows(rv) == 10);
        assertEquals("已及格", text(row(rv, 0), R.id.action_center_item_passmark_tv));
        assertEquals("未及格", text(row(rv, 1), R.id.action_center_item_passmark_tv));
        assertEquals("未测试", text(row(rv, 2), R.id.action_center_item_passmark_tv));
        loadMore(rv);
        await(() -> rows(rv) == 12);

        // A name search narrows the list to the one product that matches.
        search(home, "板蓝根");
        await(() -> names(rv).equals(Arrays.asList("百草堂板蓝根颗粒")));
        // Choosing a brand lists all three of its products even after the search, because the
        // choice clears the search box.
        chooseBrand(home, "华济");
        await(() -> names(rv).equals(Arrays.asList("华济布洛芬缓释胶囊", "华济蒙脱石散", "华济电子体温计")));

        // Row 1 of that list is product 8, whose id the page URL, the read record and the feedback
        // intent all carry.
        click(row(rv, 1));
        Activity details = follow(home);
        assertTrue(details instanceof ProductDetailsActivity);
        await(() -> "华济蒙脱石散".equals(text(details, R.id.product_details_name_tv)));
        WebView page = details.findViewById(R.id.product_details_wb);
        assertEquals(app().getString(R.string.ProductContent) + "8", shadowOf(page).getLastLoadedUrl());
        click(details.findViewById(R.id.product_details_click_read_tv));
        await(() -> "已阅".equals(text(details, R.id.product_details_click_read_tv)));
        assertTrue(server.db.hasRead("pro", "8", user.id));
        click(details.findViewById(R.id.product_details_question_feedback_tv));
        assertStarted(details, FeedbackQuestionActivity.class, "p_id", "8");
    }

    @Test
    public void loadMoreStopsAskingAfterTheLastPageUntilTheListStartsOver() {
        // Each list is paged to its end, then asked once more and given time to settle.
        HomeActivity home = home("18800000006");
        int[][] lists = {{R.id.home_action_center_ll, R.id.action_center_xRecyclerView, 12},
                {R.id.home_files_center_ll, R.id.files_center_xRecyclerView, 16},
                {R.id.home_product_center_ll, R.id.product_center_xRecyclerView, 12}};
        List<XRecyclerView> views = new ArrayList<>();
        for (int[] list : lists) {
            XRecyclerView rv = tab(home, list[0], list[1]);
            loadMore(rv);
            await(() -> rows(rv) == list[2]);
            loadMore(rv);
            settle();
            views.add(rv);
        }
        click(home.findViewById(R.id.home_files_center_ll));
        // Filtering starts the notices list over at 10 rows, so paging works again, this time up
        // to 11.
        filter(home, R.id.pop_file);
        await(() -> rows(views.get(1)) == 10);
        loadMore(views.get(1));
        await(() -> rows(views.get(1)) == 11);
        loadMore(views.get(1));
        settle();
        // The filtered notices list now ends at 11 rows, which is the count expected below.
        lists[1][2] = 11;

        // The session token is kept so that its staying the same can show no request was answered
        // after the sessions are cleared.
        String c = MyApplication.getInstance().getC();
        server.db.sessions.clear(); // a request from now on would end the session ("登录异常")
        for (int i = 0; i < lists.length; i++) {
            click(home.findViewById(lists[i][0]));
            loadMore(views.get(i));
            settle();
            assertEquals(lists[i][2], rows(views.get(i)));
        }
        // The counts and the token are unchanged, so none of the three lists asked again.
        assertEquals(c, MyApplication.getInstance().getC());
    }

    @Test
    public void loadMoreThatFailsAsksForTheSamePageAgain() {
        String tel = "13800000003";
        HomeActivity home = home(tel);
        // The current network is kept so it can be put back after the offline try.
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        int[][] lists = {{R.id.home_action_center_ll, R.id.action_center_xRecyclerView, 12},
                {R.id.home_files_center_ll, R.id.files_center_xRecyclerView, 16},
                {R.id.home_product_center_ll, R.id.product_center_xRecyclerView, 12}};
        for (int[] list : lists) {
            XRecyclerView rv = tab(home, list[0], list[1]);
            List<String> changes = new ArrayList<>();
            // The observer logs every change and insert on the adapter, to show that the failed
            // loads added or altered nothing.
            rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeChanged(int start, int count) {
                    changes.add("changed " + start + "+" + count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    changes.add("inserted " + start + "+" + count);
                }
            });
            // First failure: there is no network at all.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            loadMore(rv);
            settle();
            shadowOf(connectivity).setActiveNetworkInfo(network);
            // Second failure: the server is down. startServer then starts a fresh one, so signIn
            // must register the session again.
            server.stop();
            server = null;
            loadMore(rv);
            settle();
            startServer();
            signIn(tel);
            loadMore(rv);
            // The third try still asks for page 2. The only change logged is one insert at 10 of
            // the remaining rows, such as 10+2 for 12 activities.
            await(() -> rows(rv) == list[2]);
            assertEquals(Arrays.asList("inserted 10+" + (list[2] - 10)), changes);
        }
    }

    @Test
    public void emptyCatalogueListsNothing() {
        // The products are set aside and put back at the end, because the server and its data are
        // shared by every test in this class.
        List<Db.Item> products = new ArrayList<>(server.db.products);
        server.db.products.clear();
        HomeActivity home = home("17700000005");
        // With no row count to wait for, settle gives the empty answer time to arrive.
        settle();
        assertEquals(0, rows(home.findViewById(R.id.product_center_xRecyclerView)));
        server.db.products.addAll(products);
    }

    @Test
    public void brandPickerListsOnlyThatBrand() {
        HomeActivity home = home("13800000002");
        XRecyclerView rv = home.findViewById(R.id.product_center_xRecyclerView);
        await(() -> rows(rv) == 10);
        ((EditText) home.findViewById(R.id.homeScreen_search_ev)).setText("钙");
        chooseBrand(home, "康宁");
        await(() -> names(rv).equals(Arrays.asList("康宁维生素C片", "康宁钙片", "康宁鱼油软胶囊")));
        assertEquals("康宁", text(home, R.id.product_center_choose_brand_btn));
        assertEquals("", text(home, R.id.homeScreen_search_ev));
        search(home, "鱼油");
        await(() -> names(rv).equals(Arrays.asList("康宁鱼油软胶囊")));
        // A search with no match in this brand empties the list and toasts.
        search(home, "板蓝根");
        await(() -> rows(rv) == 0);
        assertEquals("没有找到相关产品", toast());
        // The all choice brings back the whole first page.
        chooseBrand(home, "全部");
        await(() -> rows(rv) == 10);
    }

    @Test
    public void unreadBadgeGoesDownAfterARead() {
        Db.User user = server.db.userByTel("13800000002");
        // Marks notices 1 to 15 read, leaving only the first unread, hence a badge of 1.
        for (Db.Item notice : server.db.notices.subList(1, 16)) {
            read("file", notice.id, user.id);
        }
        HomeActivity.isFlush = false;
        HomeActivity home = home(user.tel);
        assertEquals("1", text(home, R.id.home_files_center_number_tv));
        int[][] cases = {{R.id.home_action_center_ll, R.id.action_center_xRecyclerView, R.id.action_details_click_read_tv},
                {R.id.home_files_center_ll, R.id.files_center_xRecyclerView, R.id.file_details_click_read_tv}};
        for (int[] tab : cases) {
            click(home.findViewById(tab[0]));
            XRecyclerView rv = home.findViewById(tab[1]);
            await(() -> rows(rv) > 0);
            // Reads the first row of each tab. After returning, the action badge drops to 11 and
            // the notices badge, now at 0, is hidden.
            click(row(rv, 0));
            homeController.pause().stop();
            Activity details = follow(home);
            click(details.findViewById(tab[2]));
            await(() -> "已阅".equals(text(details, tab[2])));
            backHome(details);
        }
        await(() -> "11".equals(text(home, R.id.home_action_center_number_tv)));
        await(() -> home.findViewById(R.id.home_files_center_number_tv).getVisibility() == View.GONE);
        // The product count is untouched by reads in the other tabs.
        assertEquals("12", text(home, R.id.home_product_center_number_tv));
    }

    @Test
    public void openedNotificationLandsOnTheTabItNames() {
        signIn(STAFF);
        // Opening a notification with this alert text starts HomeActivity, which opens on pager
        // item 1 with the notices radio button checked.
        app().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app().getPackageName())
                .putExtra(JPushInterface.EXTRA_ALERT, "您有一条新的通知，请查看"));
        idle(0);
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        HomeActivity home = launch(HomeActivity.class, started);
        assertEquals(1, ((ViewPager) home.findViewById(R.id.home_show_vp)).getCurrentItem());
        assertTrue(((RadioButton) home.findViewById(R.id.home_files_center_rb)).isChecked());

        // one with a title and no text opens home on its usual tab
        app().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app().getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "慈善药房"));
        idle(0);
        // Launches home with the second intent that was started.
        home = launch(HomeActivity.class, shadowOf(app()).getNextStartedActivity());
        assertEquals(2, ((ViewPager) home.findViewById(R.id.home_show_vp)).getCurrentItem());
    }

    @Test
    public void pollUpdatesTheHomeScreenMadeAnew() {
        Db.User user = server.db.userByTel("17700000005");
        home(user.tel);
        // Recreating builds a new HomeActivity, and the static handler's poll must update that new
        // one.
        homeController.recreate();
        HomeActivity home = homeController.get();
        await(() -> home.findViewById(R.id.home_action_center_number_tv).getVisibility() == View.VISIBLE);
        int unread = Integer.parseInt(text(home, R.id.home_action_center_number_tv));
        // Marks the first unread activity read directly on the server, so only a fresh poll can
        // lower the badge by one.
        for (Db.Item act : server.db.activities) {
            if (!server.db.hasRead("act", act.id, user.id)) {
                read("act", act.id, user.id);
                break;
            }
        }
        HomeActivity.handler.sendEmptyMessage(0); // the minute's poll
        await(() -> String.valueOf(unread - 1).equals(text(home, R.id.home_action_center_number_tv)));
    }

    @Test
    public void customMessageWhileHomeIsInFrontIsNotified() {
        home(STAFF);
        // While home is in front, a custom message is posted as a notification with the message as
        // its text.
        sendMessage("今晚八点盘点库存");
        assertEquals(Arrays.asList("今晚八点盘点库存"), notified());
        // Once home is paused, a second message posts nothing new.
        homeController.pause();
        sendMessage("明天早会取消");
        assertEquals(Arrays.asList("今晚八点盘点库存"), notified());
    }

    private static List<String> notified() {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> texts = new ArrayList<>();
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // Collects the text of every posted notification from its extras.
            texts.add(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
        return texts;
    }

    private static void sendMessage(String message) {
        // Broadcasts a push message to this package, then idles so the receiver's work runs.
        app().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app().getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, message));
        idle(0);
    }
}
