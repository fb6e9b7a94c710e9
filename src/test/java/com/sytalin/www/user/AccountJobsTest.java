/*
 * Robolectric tests drive the app's account screens end to end against the API replacement that
 * AppTest shares. They cover registration, password login, WeChat binding, rebinding on a new
 * device, password and pay-password changes, personal info, avatar upload, settings and feedback.
 * Each test reaches screens the way a user would, by clicking, and follow turns the last intent a
 * screen started into the next open activity. Phone numbers come from a static counter, so each
 * call gets a new number, and SMS codes are read back from the replacement after a screen's send
 * button asks for one. The tests observe their results through toasts, started activities, the
 * session InfoUtil stores, and direct HTTP calls to the replacement.
 */
package com.sytalin.www.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.sdk.android.feedback.impl.FeedbackActivity;
import com.rxxb.imagepicker.ui.ImageGridActivity;
import com.sytalin.www.R;
import com.sytalin.www.user.activity.AboutActivity;
import com.sytalin.www.user.activity.BindPhoneActivity;
import com.sytalin.www.user.activity.LoginActivity;
import com.sytalin.www.user.activity.NewHomeActivity;
import com.sytalin.www.user.activity.PasswordActivity;
import com.sytalin.www.user.activity.PayPasswordActivity;
import com.sytalin.www.user.activity.PayPopsActivity;
import com.sytalin.www.user.activity.PersonalActivity;
import com.sytalin.www.user.activity.RePhoneActivity;
import com.sytalin.www.user.activity.SetActivity;
import com.sytalin.www.user.activity.StartActivity;
import com.sytalin.www.user.fragment.LoginFragment;
import com.sytalin.www.user.fragment.RegFragment;
import com.sytalin.www.user.utils.InfoUtil;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Set;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2-7, 32, 33 and 35: sign-in, passwords and the personal screens. */
public class AccountJobsTest extends AppTest {

    /**
     * The counter is static, so it keeps rising across tests and no two freshPhone calls in a run
     * return the same number.
     */
    private static int numbers;

    /** A phone number no account has yet. */
    private static String freshPhone() {
        // The result is eleven digits starting with 1, so it passes the phone check; the first
        // call gives 17800000001.
        return String.format("1780000%04d", ++numbers);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String toast() {
        // Only the latest toast counts, so each check reads the message left by the last action
        // that showed one.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The login screen, reached as a first-time user reaches it: from the launcher. */
    private Activity loginScreen() {
        return follow(open(StartActivity.class));
    }

    private Activity personal(Activity home) {
        // Clicking ll_wode on home makes home start the personal screen, which follow then opens.
        click(home.findViewById(R.id.ll_wode));
        return follow(home);
    }

    /** Opens Personal from home and clicks {@code id} there; returns Personal. */
    private Activity personalClick(Activity home, int id) {
        Activity personal = personal(home);
        click(personal.findViewById(id));
        return personal;
    }

    private static Fragment fragment(Activity host, Class<? extends Fragment> type) {
        // Searches the fragments the support FragmentManager holds right now; the first instance
        // of the type wins, and finding none fails the test.
        for (Fragment f : ((FragmentActivity) host).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Asks for an SMS code with the screen's button and types the code the replacement sent. */
    private void smsCode(View root, String phone) {
        click(root.findViewById(R.id.bt_yzm));
        // A refused code request fails the test here, before any code is read.
        assertEquals("发送成功", toast());
        type(root, R.id.et_yzm, server.smsCode(phone));
    }

    /** Picks {@code image} in the image picker the screen opened, and hands the result back. */
    private void pick(Activity from, File image) {
        // Takes the picker's launch off the plain started-activity queue so a later follow on this
        // screen does not reopen it; the for-result entry read next carries the same request.
        shadowOf(from).getNextStartedActivity();
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        // Opens the picker with the screen's own intent, so it sees the options the screen asked
        // for.
        Activity picker = open(ImageGridActivity.class, request.intent);
        // The picker's first content child is taken as its ListView, and its items are compared as
        // absolute path strings.
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getCount(); i++) {
            // Every row whose item equals the file's path is clicked; if none matches, nothing is
            // picked.
            if (image.getAbsolutePath().equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
        // Hands the picker's result code and intent back to the screen as onActivityResult
        // receives them, and settle then lets the resulting upload finish.
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    /** A small PNG on external storage, where the picker looks. */
    private static File png(String name) throws Exception {
        // Builds a 16x16 RGB image and encodes it as a real PNG in memory before writing it out.
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        img.setRGB(3, 3, 0xFF7200);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        File f = new File(Environment.getExternalStorageDirectory(), name);
        // Files.write replaces any file of the same name, so repeated calls with one name leave
        // the latest bytes.
        Files.write(f.toPath(), b.toByteArray());
        return f;
    }

    private static String post(String path, String token) throws Exception {
        // Calls the replacement directly, outside the app, with the token as a form field, and
        // returns the raw response body.
        return new OkHttpClient().newCall(new Request.Builder().url(server.url() + path)
                .post(new FormBody.Builder().add("token", token).build()).build()).execute().body().string();
    }

    // ---------------------------------------------------------------- job 2

    @Test
    public void registerWithSmsCode() {
        Activity login = loginScreen();
        click(login.findViewById(R.id.ll_one));
        View reg = fragment(login, RegFragment.class).getView();
        String phone = freshPhone();
        type(reg, R.id.et_zh, phone);
        smsCode(reg, phone);
        type(reg, R.id.et_mm, "reg12345");
        click(reg.findViewById(R.id.bt_dl));
        // Registration makes the login screen start one screen that in turn starts home, hence the
        // two follows; the second login proves the password was stored.
        assertTrue(follow(follow(login)) instanceof NewHomeActivity);
        assertTrue(login(phone, "reg12345") instanceof NewHomeActivity);
    }

    @Test
    public void registrationRefusesTakenAndMalformedNumbers() {
        Activity login = loginScreen();
        View reg = fragment(login, RegFragment.class).getView();
        String taken = freshPhone();
        // The account is created on the replacement beforehand, so the number is already taken
        // when the screen asks for a code.
        server.newAccount(taken, "abc12345", 0);
        type(reg, R.id.et_zh, taken);
        click(reg.findViewById(R.id.bt_yzm));
        assertEquals("手机号码已注册", toast());
        // No code may be issued for a taken number, so the replacement holds none for it.
        assertNull(server.smsCode(taken));
        // The three cases are an empty field, ten digits, and eleven digits starting with 2; each
        // must fail the phone check.
        for (String bad : new String[]{"", "1380013800", "23800138000"}) {
            // Resetting the toasts means each assertion sees only this attempt's toast; a stale
            // one would match even if nothing was shown.
            ShadowToast.reset();
            type(reg, R.id.et_zh, bad);
            click(reg.findViewById(R.id.bt_yzm));
            assertEquals("手机号码不合法！", toast());
        }
        // The last bad number, 23800138000, is still in the field, so submitting with a code and a
        // password filled in must still refuse it and start nothing.
        type(reg, R.id.et_yzm, "123456");
        type(reg, R.id.et_mm, "reg12345");
        click(reg.findViewById(R.id.bt_dl));
        assertEquals("手机号码不合法！", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** Leaving the registration screen during the code countdown stops the countdown's timer. */
    @Test
    public void registrationCountdownStopsWhenLeft() throws Exception {
        // These are the threads alive before the test, so only threads started afterwards are
        // checked.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        // The activity is built here rather than through open, so the test holds the controller
        // and can destroy the screen itself.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        View reg = fragment(login.get(), RegFragment.class).getView();
        String phone = freshPhone();
        type(reg, R.id.et_zh, phone);
        smsCode(reg, phone);
        // Takes the activity to the end of its lifecycle while the code countdown is still
        // running.
        login.pause().stop().destroy();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its threads "Timer-N" by default, so new threads with that
            // prefix are taken as the countdown's.
            if (!before.contains(t) && t.getName().startsWith("Timer")) {
                // Waits up to two seconds for each such thread to end; one still alive fails the
                // test.
                t.join(2000);
                assertFalse(t.isAlive());
            }
        }
    }

    // ---------------------------------------------------------------- job 3

    @Test
    public void logInWithPassword() {
        String phone = freshPhone();
        // The third argument is the balance, 0 here, so only the login path matters.
        server.newAccount(phone, "abc12345", 0);
        Activity login = loginScreen();
        // Searching from the decor view reaches the login fragment's fields inside the activity.
        type(login.getWindow().getDecorView(), R.id.et_zh, phone);
        type(login.getWindow().getDecorView(), R.id.et_mm, "abc12345");
        click(login.findViewById(R.id.bt_dl));
        assertTrue(follow(follow(login)) instanceof NewHomeActivity);
    }

    @Test
    public void loginRefusesWrongPasswordAndBadNumbers() {
        String phone = freshPhone();
        server.newAccount(phone, "abc12345", 0);
        Activity login = loginScreen();
        View root = login.getWindow().getDecorView();
        // Each row holds a number, a password and the expected toast: a wrong password, an
        // unregistered number, a nine-digit number, and a three-character password.
        String[][] cases = {
                {phone, "abc12346", "密码错误"},
                {freshPhone(), "abc12345", "手机号码未注册"},
                {"138001380", "abc12345", "手机号码不合法！"},
                {phone, "abc", "密码不合法！"},
        };
        for (String[] c : cases) {
            type(root, R.id.et_zh, c[0]);
            type(root, R.id.et_mm, c[1]);
            click(login.findViewById(R.id.bt_dl));
            // The number and password label the assertion, so a failure shows which row broke.
            assertEquals(c[0] + "/" + c[1], c[2], toast());
        }
        // None of the attempts may start another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        // Nor may any attempt leave a stored login behind.
        assertFalse(InfoUtil.getLogin());
    }

    /** The login button follows both fields, also when their first character is deleted. */
    @Test
    public void loginButtonFollowsTheFields() {
        View root = fragment(loginScreen(), LoginFragment.class).getView();
        EditText account = (EditText) root.findViewById(R.id.et_zh);
        EditText password = (EditText) root.findViewById(R.id.et_mm);
        account.setText("13800138000");
        password.setText("abc12345");
        // After the delete the account field holds ten digits, yet the button stays enabled: it
        // reacts to the fields holding text, not to a valid number.
        account.getText().delete(0, 1);
        assertTrue(root.findViewById(R.id.bt_dl).isEnabled());
        password.getText().delete(0, 1);
        assertTrue(root.findViewById(R.id.bt_dl).isEnabled());
        // Only an empty field disables the button.
        password.setText("");
        assertFalse(root.findViewById(R.id.bt_dl).isEnabled());
    }

    @Test
    public void loginScreenLeavesVolumeKeysToTheSystem() {
        // A false return means the screen did not consume volume-up, so the key goes on to the
        // system.
        assertFalse(loginScreen().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    // ---------------------------------------------------------------- job 4

    @Test
    public void weChatLoginBindsAPhone() {
        Activity login = loginScreen();
        click(login.findViewById(R.id.iv_wx));
        Activity bind = follow(login);
        // A WeChat user with no bound phone is sent to the bind screen first.
        assertTrue(bind instanceof BindPhoneActivity);
        View root = bind.getWindow().getDecorView();
        String phone = freshPhone();
        type(root, R.id.et_zh, phone);
        smsCode(root, phone);
        click(bind.findViewById(R.id.bt_dl));
        // Binding needs only the number and SMS code; two follows then reach home.
        assertTrue(follow(follow(bind)) instanceof NewHomeActivity);
        // The bound number becomes the session's stored telephone.
        assertEquals(phone, InfoUtil.getTelephone());

        // the same WeChat user, now bound, goes straight home
        Activity again = open(LoginActivity.class);
        click(again.findViewById(R.id.iv_wx));
        assertTrue(follow(follow(again)) instanceof NewHomeActivity);
    }

    @Test
    public void bindPhoneBackspaceKeepsSubmitWhileFieldsHoldText() {
        Activity bind = open(BindPhoneActivity.class);
        View submit = bind.findViewById(R.id.bt_dl);
        // Each pass refills both fields and then removes the last character of one of them, so
        // each field is checked on its own while the other is full.
        for (int id : new int[]{R.id.et_zh, R.id.et_yzm}) {
            type(bind.getWindow().getDecorView(), R.id.et_zh, "13800138000");
            type(bind.getWindow().getDecorView(), R.id.et_yzm, "123456");
            Editable text = ((EditText) bind.findViewById(id)).getText();
            text.delete(text.length() - 1, text.length());
            assertTrue(submit.isEnabled());
        }
    }

    // ---------------------------------------------------------------- job 5

    @Test
    public void loginFromANewDeviceBindsIt() {
        String phone = freshPhone();
        server.newAccount(phone, "abc12345", 0);
        // Ties the account to a different device id, so logging in here leads to the rebind screen
        // instead of home.
        server.bindDevice(phone, "another-phone");
        Activity login = loginScreen();
        type(login.getWindow().getDecorView(), R.id.et_zh, phone);
        type(login.getWindow().getDecorView(), R.id.et_mm, "abc12345");
        click(login.findViewById(R.id.bt_dl));
        Activity rebind = follow(login);
        assertTrue(rebind instanceof RePhoneActivity);
        // No session is stored until rebinding succeeds.
        assertFalse(InfoUtil.getLogin());
        View root = rebind.getWindow().getDecorView();
        smsCode(root, phone);
        String code = server.smsCode(phone);
        // Types a code that is sure to differ from the real one: 111111 if the real code is
        // 000000, otherwise 000000.
        type(root, R.id.et_yzm, code.equals("000000") ? "111111" : "000000");
        click(rebind.findViewById(R.id.tv_su));
        assertEquals("绑定失败", toast());
        type(root, R.id.et_yzm, code);
        click(rebind.findViewById(R.id.tv_su));
        assertEquals("绑定成功", toast());
        // Success finishes the rebind screen, and the login screen then continues through two
        // follows to home.
        assertTrue(rebind.isFinishing());
        assertTrue(follow(follow(login)) instanceof NewHomeActivity);
    }

    // ---------------------------------------------------------------- job 6

    @Test
    public void forgottenPasswordIsReset() {
        String phone = freshPhone();
        // A balance of 8 appears as 8.00 on the personal screen once the reset has logged the user
        // in.
        server.newAccount(phone, "abc12345", 8);
        Activity login = loginScreen();
        click(login.findViewById(R.id.bt_wj));
        Activity reset = follow(login);
        assertTrue(reset instanceof PasswordActivity);
        View root = reset.getWindow().getDecorView();
        // A fresh number has no account, so the request for a code is refused.
        type(root, R.id.et_zh, freshPhone());
        click(reset.findViewById(R.id.bt_yzm));
        assertEquals("手机号码未注册", toast());
        type(root, R.id.et_zh, phone);
        smsCode(root, phone);
        type(root, R.id.et_mm, "new12345");
        type(root, R.id.et_emm, "new12345");
        click(reset.findViewById(R.id.bt_dl));
        assertEquals("修改成功", toast());
        Activity home = follow(follow(reset));
        assertTrue(home instanceof NewHomeActivity);
        // The reset logs the user straight in, and Personal shows the balance with two decimals.
        assertTrue(texts(personal(home).getWindow().getDecorView()).contains("8.00"));
        // Opening Personal used up home's started intent, so home must have launched nothing else.
        assertNull(shadowOf(home).getNextStartedActivity());

        Activity again = open(LoginActivity.class);
        type(again.getWindow().getDecorView(), R.id.et_zh, phone);
        type(again.getWindow().getDecorView(), R.id.et_mm, "abc12345");
        click(again.findViewById(R.id.bt_dl));
        // The old password no longer works after the reset.
        assertEquals("密码错误", toast());
        assertTrue(login(phone, "new12345") instanceof NewHomeActivity);
    }

    @Test
    public void passwordIsChangedFromSettings() {
        // newUser sets phone, and iv_right on Personal leads to settings.
        Activity set = follow(personalClick(newUser(0), R.id.iv_right));
        click(set.findViewById(R.id.bt_ty));
        Activity change = follow(set);
        // The screen opened by bt_ty is recognised by its title text rather than by its class.
        assertTrue(texts(change.getWindow().getDecorView()).contains("修改密码"));
        View root = change.getWindow().getDecorView();
        // The number is filled in from the session, so the test never types it here.
        assertEquals(phone, ((TextView) root.findViewById(R.id.et_zh)).getText().toString());
        smsCode(root, phone);
        type(root, R.id.et_mm, "chg12345");
        type(root, R.id.et_emm, "chg12345");
        click(change.findViewById(R.id.bt_dl));
        assertTrue(follow(follow(change)) instanceof NewHomeActivity);
        assertTrue(login(phone, "chg12345") instanceof NewHomeActivity);
    }

    // ---------------------------------------------------------------- job 7

    @Test
    public void payPasswordGuardsBalancePayments() {
        // The account starts with a balance of 50 for the balance payment below.
        Activity home = newUser(50);
        Activity set = follow(personalClick(home, R.id.iv_right));
        click(set.findViewById(R.id.bt_zf));
        Activity pay = follow(set);
        assertTrue(pay instanceof PayPasswordActivity);
        View root = pay.getWindow().getDecorView();
        smsCode(root, phone);
        type(root, R.id.et_mm, "135790");
        type(root, R.id.et_emm, "135790");
        click(pay.findViewById(R.id.bt_dl));
        assertEquals("修改成功", toast());
        assertTrue(pay.isFinishing());

        String order = server.newBoxOrder(phone, "B001", "g1");
        // The property is set only around the scan click and cleared in finally, so no later test
        // sees it.
        System.setProperty("sytalin.scan", "boxorder/" + order);
        try {
            click(home.findViewById(R.id.ll_saoyisao));
        } finally {
            System.clearProperty("sytalin.scan");
        }
        Activity orderScreen = follow(home);
        click(orderScreen.findViewById(R.id.tv_pay));
        Activity sheet = follow(orderScreen);
        click(sheet.findViewById(R.id.ll_yue));
        click(sheet.findViewById(R.id.bt_pay));
        Activity password = follow(sheet);
        // Paying this way from the sheet leads to the pay-password screen.
        assertTrue(password instanceof PayPopsActivity);
        // 135791 differs from the 135790 set above only in the last digit.
        type(password.getWindow().getDecorView(), R.id.ed_tt, "135791");
        // No button is pressed: settle lets whatever the typing set off run until its toast
        // appears.
        settle();
        assertEquals("支付密码错误", toast());
    }

    @Test
    public void passwordConfirmationsMustMatch() {
        Activity set = follow(personalClick(newUser(0), R.id.iv_right));
        // The login-password screen (bt_ty) and the pay-password screen (bt_zf) go through the
        // same check.
        for (int button : new int[]{R.id.bt_ty, R.id.bt_zf}) {
            click(set.findViewById(button));
            Activity change = follow(set);
            View root = change.getWindow().getDecorView();
            smsCode(root, phone);
            type(root, R.id.et_mm, "135790");
            // The confirmation differs from the password in its last digit.
            type(root, R.id.et_emm, "135791");
            click(change.findViewById(R.id.bt_dl));
            assertEquals("两次密码不一致！", toast());
            // A mismatch keeps the screen open.
            assertFalse(change.isFinishing());
        }
        // The original password still logs in, so neither screen changed it.
        assertTrue(login(phone, "abc12345") instanceof NewHomeActivity);
    }

    // ---------------------------------------------------------------- job 32

    @Test
    public void personalInfoAndAvatar() throws Exception {
        // A balance of 12.5 must appear as 12.50, and the one coupon as 1个.
        Activity home = newUser(12.5);
        server.giveCoupon(phone);
        Activity personal = personal(home);
        assertTrue(personal instanceof PersonalActivity);
        assertTrue(texts(personal.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(phone, "12.50", "1个")));

        File image = png("avatar.png");
        ImageView avatar = (ImageView) personal.findViewById(R.id.iv_pho);
        Drawable before = avatar.getDrawable();
        // Clicking the avatar starts the image picker for a result, which pick then answers.
        click(avatar);
        pick(personal, image);
        assertEquals("修改成功", toast());
        // The new picture arrives asynchronously, so the loop polls up to 100 times, 50 ms apart
        // (about five seconds), until the drawable changes.
        for (int i = 0; i < 100 && avatar.getDrawable() == before; i++) {
            Thread.sleep(50);
            settle();
        }
        assertTrue(avatar.getDrawable() != before);
        // The stored head-image URL must point at the replacement's /face/ path.
        assertTrue(InfoUtil.getHeadImgUrl().startsWith(server.url() + "/face/"));
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(InfoUtil.getHeadImgUrl()).build()).execute().body().bytes();
        // The bytes served back must be exactly the PNG that was picked.
        assertArrayEquals(Files.readAllBytes(image.toPath()), served);
    }

    // ---------------------------------------------------------------- job 33

    @Test
    public void settingsAboutCacheAndLogout() throws Exception {
        Activity home = newUser(0);
        Activity set = follow(personalClick(home, R.id.iv_right));
        assertTrue(set instanceof SetActivity);
        click(set.findViewById(R.id.bt_gy));
        Activity about = follow(set);
        assertTrue(about instanceof AboutActivity);
        assertTrue(texts(about.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("关于我们", "版本号：1.0")));

        click(set.findViewById(R.id.bt_hc));
        assertEquals("清除成功！", toast());

        // The token is saved before logout so the server can be asked about it afterwards.
        String token = InfoUtil.getToken();
        click(set.findViewById(R.id.bt_pf));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog finishes settings and makes home start the login screen.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(set.isFinishing());
        assertTrue(follow(home) instanceof LoginActivity);
        assertFalse(InfoUtil.getLogin());
        // The old token now gets errorCode 2 from the account endpoint.
        assertTrue(post("/api/user/GetUserAccount", token).contains("\"errorCode\":2"));
    }

    @Test
    public void avatarIsChangedFromSettings() throws Exception {
        Activity set = follow(personalClick(newUser(0), R.id.iv_right));
        File image = png("me.png");
        click(set.findViewById(R.id.bt_tx));
        pick(set, image);
        assertEquals("修改成功", toast());
        String uploaded = InfoUtil.getHeadImgUrl();
        assertTrue(uploaded.startsWith(server.url() + "/face/"));

        // logged out and in again, the picture comes back with the session
        click(set.findViewById(R.id.bt_pf));
        // Confirms the logout dialog, which clears the stored login as settingsAboutCacheAndLogout
        // shows.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        personal(login(phone, "abc12345"));
        assertEquals(uploaded, InfoUtil.getHeadImgUrl());
    }

    // ---------------------------------------------------------------- job 35

    @Test
    public void feedbackOpens() {
        // rl_fack on Personal launches the feedback library's FeedbackActivity.
        Activity personal = personalClick(newUser(0), R.id.rl_fack);
        assertTrue(follow(personal) instanceof FeedbackActivity);
    }
}
