/*
 * Robolectric tests drive the balance, card and transaction screens against the stub server's
 * store. Each test makes a fresh account with MineSupport.user, starts screens with start, fills
 * fields and clicks, then reads toasts, view texts and the user object. That object is the very
 * one MineSupport added to the store's users table, so the server's changes to coins and
 * withdrawable can be asserted on it directly. Failures are staged by wrapping an action in
 * TestSupport.serving with a handler that throws, and the usual answers return once that action
 * ends.
 */
package com.weltedor.hbprojectnet.mine;

import static com.weltedor.hbprojectnet.TestSupport.text;
import static com.weltedor.hbprojectnet.TestSupport.toast;
import static com.weltedor.hbprojectnet.TestSupport.waitUntil;
import static com.weltedor.hbprojectnet.mine.MineSupport.list;
import static com.weltedor.hbprojectnet.mine.MineSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.weltedor.hbprojectnet.AppTest;
import com.weltedor.hbprojectnet.MyApplication;
import com.weltedor.hbprojectnet.R;
import com.weltedor.hbprojectnet.TestSupport;
import com.weltedor.hbprojectnet.activity.BindCardActivity;
import com.weltedor.hbprojectnet.activity.EditCardActivity;
import com.weltedor.hbprojectnet.activity.LoginActivity;
import com.weltedor.hbprojectnet.activity.RechargeDepositActivity;
import com.weltedor.hbprojectnet.activity.SaleDetailsActivity;
import com.weltedor.hbprojectnet.activity.ShowCardActivity;
import com.weltedor.hbprojectnet.activity.TransactionActivity;
import com.weltedor.hbprojectnet.utils.Contants;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import stubserver.StubServer;

/** Balance and withdrawal, bank card, payment and transaction records. */
public class MoneyTest extends AppTest {


    /**
     * setup() runs the activity through create, start and resume, so its first requests are
     * already sent when this returns; a null intent starts the screen with no extras.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Used for both the bind and the edit screens, which share these view ids; the returned toast
     * is the one the OK click produces, whether from the screen's own check or from the server's
     * answer.
     */
    private static String bind(Activity a, String name, String number) throws Exception {
        ((EditText) a.findViewById(R.id.et_name_real_bind_card)).setText(name);
        ((EditText) a.findViewById(R.id.et_number_bind_card)).setText(number);
        return toast(() -> a.findViewById(R.id.tv_ok_bind_card).performClick());
    }

    /**
     * The amount goes into tv_deposit, which is an EditText whatever its name says.
     */
    private static String withdraw(RechargeDepositActivity a, String amount) throws Exception {
        ((EditText) a.findViewById(R.id.tv_deposit)).setText(amount);
        return toast(() -> a.findViewById(R.id.tv_ok_deposit).performClick());
    }

    /**
     * The OK button only opens a confirmation dialog; the withdrawal is asked for when that
     * dialog's positive button is clicked, so the toast is awaited around the second click.
     */
    private static String confirm(ShowCardActivity c) throws Exception {
        c.findViewById(R.id.tv_ok_show_card).performClick();
        // getLatestDialog is the dialog that the OK click just opened, cast to the support
        // AlertDialog to reach its buttons.
        return toast(() -> ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick());
    }

    /** The card screen, once the server has answered that there is no card (else that toast could be taken for the withdrawal's). */
    private static ShowCardActivity noCard(Intent intent, String said) throws Exception {
        // A one-element array lets the lambda hand out the started activity, since a lambda may
        // only capture locals that are effectively final.
        ShowCardActivity[] c = new ShowCardActivity[1];
        // Starting the screen makes it ask for the card, and the toast with that answer is
        // consumed here, so the next toast a test reads comes from the withdrawal.
        assertEquals(said, toast(() -> c[0] = start(ShowCardActivity.class, intent)));
        return c[0];
    }

    /** Sales pay1 .. payN paid for, one coin each, as the Assist tab's purchase records them. */
    private static void paid(JsonObject user, int n) {
        // Each row takes one coin from this user and carries detail and hid numbered by i; pubdate
        // grows with i, and the payments test expects the pay12 row at the top.
        for (int i = 1; i <= n; i++) {
            JsonObject pay = new JsonObject();
            pay.add("userid", user.get("userid"));
            pay.addProperty("detail", "购买项目共享" + i);
            pay.addProperty("gold_coin", "-1");
            pay.addProperty("pubdate", "2024-05-" + (10 + i));
            pay.addProperty("hid", "pay" + i);
            TestSupport.server().store.table("coin_log").add(pay);
        }
    }

    /**
     * The account has 50 coins, of which 30 may be withdrawn.
     */
    @Test
    public void withdrawalBindsACardFirstThenTakesTheMoney() throws Exception {
        JsonObject user = MineSupport.user(50, 30);
        RechargeDepositActivity a = start(RechargeDepositActivity.class, null);
        // The limit comes from the server's answer, so the test waits for it; until it arrives a
        // tap on OK does nothing, as accountScreenWaitsForItsFirstAnswers shows.
        waitUntil(() -> "30 元".equals(text(a, R.id.tv_most_money)));
        assertEquals("50 项目币", text(a, R.id.tv_balance));
        ((EditText) a.findViewById(R.id.tv_deposit)).setText("20");
        a.findViewById(R.id.tv_ok_deposit).performClick();

        // With no card bound, the first tap opens the bind screen instead of the card screen; next
        // checks the type of the started activity.
        BindCardActivity b = start(BindCardActivity.class, next(a, BindCardActivity.class));
        assertEquals("绑定成功", bind(b, "张三", "6222021234567890123"));
        // The bank name is shown from the card number's answer; this number gives 工商银行.
        assertEquals("工商银行", text(b, R.id.tv_bind_name_bind_card));
        next(b, ShowCardActivity.class);

        // With a card bound, the same tap with the amount still 20 now opens the card screen.
        a.findViewById(R.id.tv_ok_deposit).performClick();
        ShowCardActivity c = start(ShowCardActivity.class, next(a, ShowCardActivity.class));
        // The number is masked down to its last four digits, and the real name down to its first
        // character followed by a star.
        waitUntil(() -> "**** **** **** **** 0123".equals(text(c, R.id.tv_card_num)));
        assertEquals("张*", text(c, R.id.tv_name_real));
        assertEquals("工商银行", text(c, R.id.tv_bank_name));
        // Withdrawing 20 leaves 30 - 20 = 10 withdrawable and 50 - 20 = 30 coins.
        assertEquals("提现成功", confirm(c));
        assertEquals(10, user.get("app_tixian").getAsInt());
        assertEquals(30, user.get("score").getAsInt());

        TransactionActivity t = start(TransactionActivity.class, null);
        // The only ledger row is the withdrawal, with amount -20 and the balance after it, 30.
        View row = list(t.findViewById(android.R.id.content), R.id.rlv_transaction, 1).getChildAt(0);
        assertEquals("提现", TestSupport.text(row, R.id.tv_title_tran));
        assertEquals("-20", TestSupport.text(row, R.id.tv_money));
        assertEquals("余额：30", TestSupport.text(row, R.id.tv_balance_tran));
    }

    @Test
    public void withdrawalLimitsOnTheScreenAndOnTheServer() throws Exception {
        JsonObject user = MineSupport.user(30, 30);
        RechargeDepositActivity a = start(RechargeDepositActivity.class, null);
        waitUntil(() -> "30 元".equals(text(a, R.id.tv_most_money)));
        // These three are refused by the screen itself: an empty amount, 31 against the limit of
        // 30, and 0.
        assertEquals("请输入提现金额", withdraw(a, ""));
        assertEquals("超出可提现的金额", withdraw(a, "31"));
        assertEquals("输入金额有误，请重新输入", withdraw(a, "0"));

        // The card screen is opened straight away with an amount, so these checks are the
        // server's; 31 is above the withdrawable 30.
        assertEquals("已超出可提现金额", confirm(noCard(new Intent().putExtra("deposit", "31"), "失败")));
        //BindCardActivity opens the card screen without an amount
        assertEquals("必须是数字", confirm(noCard(null, "失败")));
        // Once newToken has run, the app's requests come back with the expired-login message, both
        // the card query at start and the withdrawal.
        TestSupport.server().store.newToken(user);
        assertEquals("登陆已过期，请重新登录", confirm(noCard(new Intent().putExtra("deposit", "5"), "登陆已过期，请重新登录")));
        // None of the refused requests changed the withdrawable amount.
        assertEquals(30, user.get("app_tixian").getAsInt());
    }

    @Test
    public void withdrawalBeyondTheCoinsHeldChangesNothing() throws Exception {
        //withdrawable 50 but 45 coins, as after a 5-coin purchase
        JsonObject user = MineSupport.user(45, 50);
        // 48 is within the withdrawable 50 but above the 45 coins held, and the server refuses it
        // all the same.
        assertEquals("已超出可提现金额", confirm(noCard(new Intent().putExtra("deposit", "48"), "失败")));
        assertEquals(50, user.get("app_tixian").getAsInt());
        assertEquals(45, user.get("score").getAsInt());
    }

    @Test
    public void cardIsBoundOnceAndChangedByEditCard() throws Exception {
        MineSupport.user(0, 0);
        // Confirms that the new account has no card before it binds one.
        noCard(null, "失败");
        BindCardActivity b = start(BindCardActivity.class, null);
        assertEquals("请输入真实姓名", bind(b, "", "6222021234567890"));
        assertEquals("绑定成功", bind(b, "张三", "6222021234567890"));
        // A second bind on a fresh screen is refused once a card exists; only the edit screen may
        // change it.
        assertEquals("您已绑定，不能重复绑定", bind(start(BindCardActivity.class, null), "王五", "6228481234560000"));

        ShowCardActivity c = start(ShowCardActivity.class, null);
        waitUntil(() -> "**** **** **** **** 7890".equals(text(c, R.id.tv_card_num)));
        c.findViewById(R.id.tv_edit_bind).performClick();
        EditCardActivity e = start(EditCardActivity.class, next(c, EditCardActivity.class));
        assertEquals("修改成功", bind(e, "李四", "6228481234565555"));
        // The new number gives 农业银行, and the card screen that is opened next shows the new card
        // and name.
        assertEquals("农业银行", text(e, R.id.tv_bind_name_bind_card));
        ShowCardActivity shown = start(ShowCardActivity.class, next(e, ShowCardActivity.class));
        waitUntil(() -> "**** **** **** **** 5555".equals(text(shown, R.id.tv_card_num)));
        assertEquals("李*", text(shown, R.id.tv_name_real));
        assertEquals("农业银行", text(shown, R.id.tv_bank_name));
    }

    @Test
    public void paymentsArePagedAndTheLedgerKeepsTheRunningBalance() throws Exception {
        // 88 coins with 12 one-coin payments on record.
        JsonObject user = MineSupport.user(88, 0);
        paid(user, 12);
        RechargeDepositActivity a = start(RechargeDepositActivity.class, null);
        View pays = MineSupport.tab(a, 0);
        // The first page holds 10 rows; a load-more adds the other 2, and one more load-more only
        // says there is nothing left.
        RecyclerView rv = list(pays, R.id.rlv_reword_fragment, 10);
        BGARefreshLayout more = (BGARefreshLayout) pays.findViewById(R.id.bga_reword_fragment);
        more.beginLoadingMore();
        list(pays, R.id.rlv_reword_fragment, 12);
        assertEquals("没有更多数据了", toast(more::beginLoadingMore));
        // The newest payment, pay12, is the top row, and its click passes its hid to the sale
        // details screen.
        assertEquals("购买项目共享12", TestSupport.text(rv.getChildAt(0), R.id.tv_title_pay));
        assertEquals("-1", TestSupport.text(rv.getChildAt(0), R.id.tv_coin_pay));
        rv.getChildAt(0).findViewById(R.id.ll_item_pay).performClick();
        assertEquals("pay12", next(a, SaleDetailsActivity.class).getStringExtra("hid"));

        TransactionActivity t = start(TransactionActivity.class, null);
        RecyclerView tr = list(t.findViewById(android.R.id.content), R.id.rlv_transaction, 10);
        // Balances run backwards through the ledger: the newest row shows the current 88, and the
        // row before it shows 89, the balance before that one-coin payment.
        assertEquals("余额：88", TestSupport.text(tr.getChildAt(0), R.id.tv_balance_tran));
        assertEquals("余额：89", TestSupport.text(tr.getChildAt(1), R.id.tv_balance_tran));

        TestSupport.server().store.newToken(user);
        // The payments tab's refresh reports the expired login after the token is changed.
        assertEquals("登录已过期，请重新登录", toast(() -> ((BGARefreshLayout) pays.findViewById(R.id.bga_reword_fragment)).beginRefreshing()));
    }

    @Test
    public void shortCardAndNameShowAndAFailedWithdrawalSaysSo() throws Exception {
        MineSupport.user(10, 10);
        // A four-digit number is too short to mask and is shown whole, while a one-character name
        // still gets its star.
        assertEquals("绑定成功", bind(start(BindCardActivity.class, null), "张", "1234"));
        ShowCardActivity c = start(ShowCardActivity.class, new Intent().putExtra("deposit", "5"));
        waitUntil(() -> "1234".equals(text(c, R.id.tv_card_num)));
        assertEquals("张*", text(c, R.id.tv_name_real));
        // Only the withdrawal endpoint fails, so the card is already shown and the confirm alone
        // meets the network error.
        TestSupport.serving(Contants.MINE_GO_DEPOSIT, r -> {
            throw new IOException("down");
        }, () -> assertEquals("网络异常", confirm(c)));
    }

    @Test
    public void accountScreenWaitsForItsFirstAnswers() throws Exception {
        // Both first answers of the account screen fail: the limit and the payments page.
        paid(MineSupport.user(50, 30), 11);
        AtomicInteger failed = new AtomicInteger();
        StubServer.Handler down = r -> {
            failed.incrementAndGet();
            throw new IOException("down");
        };
        AtomicReference<RechargeDepositActivity> a = new AtomicReference<>();
        TestSupport.serving(Contants.MINE_DEPOSIT, down, () -> TestSupport.serving(Contants.MINE_PAY_RECORD, down, () -> {
            // Only one toast is read while starting, though both requests fail.
            assertEquals("网络异常", toast(() -> a.set(start(RechargeDepositActivity.class, null))));
            // Two failures mean that both endpoints have been asked once.
            waitUntil(() -> failed.get() == 2);
            BGARefreshLayout pays = (BGARefreshLayout) MineSupport.tab(a.get(), 0).findViewById(R.id.bga_reword_fragment);
            assertEquals("网络异常", toast(pays::beginRefreshing));
            // A failed refresh still returns the layout to IDLE, so it does not stay spinning.
            assertEquals(BGARefreshLayout.RefreshStatus.IDLE, pays.getCurrentRefreshStatus());
        }));
        //no limit yet: the tap does nothing; no first page: load-more asks nothing
        ((EditText) a.get().findViewById(R.id.tv_deposit)).setText("5");
        a.get().findViewById(R.id.tv_ok_deposit).performClick();
        // Without a limit from the server, the tap starts no screen at all.
        assertNull(shadowOf(a.get()).getNextStartedActivity());
        ((BGARefreshLayout) MineSupport.tab(a.get(), 0).findViewById(R.id.bga_reword_fragment)).beginLoadingMore();
        // Lets the looper run so that any request load-more might send would be answered while the
        // test is still running.
        TestSupport.idle(500);
    }

    @Test
    public void accountScreenAsksForALoginAndMayBeLeftBeforeItsAnswers() throws Exception {
        // With no saved login, the account screen sends the user to the login screen.
        MyApplication.saveLogin(null);
        next(start(RechargeDepositActivity.class, null), LoginActivity.class);
        MineSupport.user(0, 0);
        AtomicReference<ActivityController<RechargeDepositActivity>> c = new AtomicReference<>();
        // Starts the screen, then pauses, stops and destroys it, with the answers of the payments
        // and deposit endpoints coming only after it has been left.
        TestSupport.answeredAfterLeaving(() -> c.set(Robolectric.buildActivity(RechargeDepositActivity.class).setup()),
                () -> c.get().pause().stop().destroy(), Contants.MINE_PAY_RECORD, Contants.MINE_DEPOSIT);
    }

    @Test
    public void transactionsAskEachPageOnceAndAFailedOneAgain() throws Exception {
        // 45 ledger rows make four full pages of 10 and a last page of 5.
        paid(MineSupport.user(45, 0), 45);
        View v = start(TransactionActivity.class, null).findViewById(android.R.id.content);
        RecyclerView rv = list(v, R.id.rlv_transaction, 10);
        BGARefreshLayout more = (BGARefreshLayout) v.findViewById(R.id.bga_transaction);
        TestSupport.serving(Contants.MINE_TRANSACTION_RECORD, r -> {
            throw new IOException("down");
        }, () -> assertEquals("网络异常", toast(more::beginRefreshing)));
        // A failed refresh ends in IDLE, as on the account screen.
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, more.getCurrentRefreshStatus());

        // route gives the stub's usual handler, so the wrappers below can count requests and still
        // answer normally.
        StubServer.Handler served = TestSupport.server().route(Contants.MINE_TRANSACTION_RECORD);
        AtomicInteger asked = new AtomicInteger();
        TestSupport.serving(Contants.MINE_TRANSACTION_RECORD, r -> {
            asked.incrementAndGet();
            return served.answer(r);
        }, () -> {
            more.beginLoadingMore();
            more.beginLoadingMore();
            //the main looper stands still, so these calls alone may ask
            Thread.sleep(1000);
            // Two load-more calls made back to back send a single request for the next page.
            assertEquals(1, asked.get());
            //the list's end, once reached, may ask the page after it too
            waitUntil(() -> rv.getAdapter().getItemCount() >= 20);
        });

        //a later page fails once; going on to the end (the layout hides its loading view after 300 ms) shows every row
        AtomicBoolean failed = new AtomicBoolean();
        // Only the first request in this block fails; loadMoreUntil keeps loading more, so the
        // failed page is asked for again and all 45 rows arrive.
        TestSupport.serving(Contants.MINE_TRANSACTION_RECORD, r -> {
            if (failed.getAndSet(true)) {
                return served.answer(r);
            }
            throw new IOException("down");
        }, () -> TestSupport.loadMoreUntil(more, () -> rv.getAdapter().getItemCount() == 45));
    }
}
