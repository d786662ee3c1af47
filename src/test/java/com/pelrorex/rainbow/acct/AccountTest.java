package com.pelrorex.rainbow.acct;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.BindBankCard;
import com.pelrorex.rainbow.activity.BindIdentify;
import com.pelrorex.rainbow.activity.BindPhone;
import com.pelrorex.rainbow.activity.ForgetPsw;
import com.pelrorex.rainbow.activity.Login;
import com.pelrorex.rainbow.activity.Main;
import com.pelrorex.rainbow.activity.ModifyHeadIcon;
import com.pelrorex.rainbow.activity.ModifyNickname;
import com.pelrorex.rainbow.activity.ModifyPsw;
import com.pelrorex.rainbow.activity.Register;
import com.pelrorex.rainbow.activity.SendCode;
import com.pelrorex.rainbow.activity.SetPswNickname;
import com.pelrorex.rainbow.activity.Setting;
import com.pelrorex.rainbow.activity.Sign;
import com.pelrorex.rainbow.activity.UserCenter;
import com.pelrorex.rainbow.activity.WebViewActivity;
import com.pelrorex.rainbow.bean.CommonBean;
import com.pelrorex.rainbow.bean.UserInfo;
import com.pelrorex.rainbow.fragment.MyFragment;
import com.yuanyuan.commons.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, each from the launcher against the stand-in. */
public class AccountTest extends AcctTestBase {

    /**
     * Tab 4 is the my page. Idling the main looper afterwards runs whatever the fragment posted on
     * opening, before the tests read its views.
     */
    private static MyFragment myPage(Main main) {
        MyFragment my = tab(main, 4);
        shadowOf(Looper.getMainLooper()).idle();
        return my;
    }

    private static UserCenter userCenter() throws Exception {
        return userCenterController().get();
    }

    /**
     * The tap on the account-centre row happens only after tv_name shows text, and the returned
     * controller lets a test pause and resume UserCenter.
     */
    private static ActivityController<UserCenter> userCenterController() throws Exception {
        Main main = startFromLauncher();
        MyFragment my = myPage(main);
        await(() -> ((TextView) my.getView().findViewById(R.id.tv_name)).getText().length() > 0);
        click(my.getView().findViewById(R.id.ll_zhanghuzhongxin));
        return nextController(main, UserCenter.class);
    }

    private static boolean logsIn(String name, String password) {
        return api().login(params(), name, password, "").toBlocking().single().isSuccess();
    }

    @Test
    public void logIn() throws Exception {
        UserInfo user = loginNewUser();
        logout();
        Main main = startFromLauncher();
        click(myPage(main).getView().findViewById(R.id.btn_login));
        Login login = next(main, Login.class);
        click(login, R.id.btn_login);
        // An empty form is rejected on the spot with a toast. The wrong password is rejected only
        // after a server round trip, which is why that case waits with awaitToast.
        assertEquals("请输入账号密码", toast());
        type(login, R.id.et_login_name, user.username);
        type(login, R.id.et_login_psw, "wrong99");
        click(login, R.id.btn_login);
        awaitToast("用户名或密码错误");
        type(login, R.id.et_login_psw, "abc123");
        click(login, R.id.btn_login);
        await(login::isFinishing);
        // Even the failed attempt must not have carried the password as a query parameter.
        assertNotInUrls("wrong99");
        assertEquals(user.username, me().username);
        // A login through the screen must also store the user name in the "username" preference.
        assertEquals(user.username, SPUtils.loadStringPreference(app(), "username", ""));
    }

    @Test
    public void registerWithSmsCode() throws Exception {
        UserInfo inviter = loginNewUser();
        logout();
        Main main = startFromLauncher();
        click(myPage(main).getView().findViewById(R.id.btn_register));
        Register reg = next(main, Register.class);
        String mobile = newMobile();
        type(reg, R.id.et_mobile, mobile);
        click(reg, R.id.btn_get_code);
        awaitToast("验证码发送成功，请查收");
        // While the countdown runs, the get-code button stays disabled, so a second code cannot be
        // requested.
        runCodeTimer(reg);
        assertFalse(reg.findViewById(R.id.btn_get_code).isEnabled());
        type(reg, R.id.et_code, server.lastSmsCode(mobile));
        type(reg, R.id.et_user_name, "r" + mobile.substring(3));
        type(reg, R.id.et_psw, "abc123");
        // split takes a regex, so the pipe is escaped. The first piece of the inviter's session
        // string is used as the invite code.
        type(reg, R.id.et_invite_code, inviter.clientUserSession.split("\\|")[0]);
        // The first tap on iv leaves the agreement unticked, as the toast below expects; the
        // second tap ticks it again.
        click(reg, R.id.iv);
        click(reg, R.id.btn_register);
        assertEquals("请阅读并同意协议！", toast());
        click(reg, R.id.iv);
        click(reg, R.id.btn_register);
        await(() -> me() != null);
        assertNotInUrls("abc123");
        assertEquals("r" + mobile.substring(3), me().username);
        // The new account also accepts the mobile number as its login name.
        assertTrue(logsIn(mobile, "abc123"));
    }

    @Test
    public void registerInTwoSteps() throws Exception {
        Main main = startFromLauncher();
        String mobile = newMobile();
        // SendCode is built directly with the mobile extra, skipping the first registration
        // screen.
        SendCode step1 = Robolectric.buildActivity(SendCode.class,
                new Intent(main, SendCode.class).putExtra("mobile", mobile)).setup().get();
        click(step1, R.id.btn_send_again);
        await(() -> server.lastSmsCode(mobile) != null);
        type(step1, R.id.et_code, server.lastSmsCode(mobile));
        click(step1, R.id.btn_submit_code);
        shadowOf(Looper.getMainLooper()).idle();
        // The code check replies on another thread; SetPswNickname is only started once that reply
        // reaches the main looper.
        await(() -> shadowOf(step1).peekNextStartedActivity() != null);
        SetPswNickname step2 = next(step1, SetPswNickname.class);
        type(step2, R.id.et_nickname, "t" + mobile.substring(3));
        type(step2, R.id.et_psw, "abc123");
        // The two passwords differ on purpose, so the local mismatch check fires before anything
        // is sent.
        type(step2, R.id.et_psw_again, "abc124");
        type(step2, R.id.et_invite_code, "10000");
        click(step2, R.id.btn_ok);
        assertEquals("密码不一致，请重新输入！", toast());
        type(step2, R.id.et_psw_again, "abc123");
        click(step2, R.id.btn_ok);
        await(() -> me() != null);
        assertEquals("t" + mobile.substring(3), me().username);
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        UserInfo user = loginNewUser();
        // The mobile number comes from the "username" preference, which loginNewUser filled
        // through saveUserData.
        String mobile = SPUtils.loadStringPreference(app(), "username", "");
        logout();
        Main main = startFromLauncher();
        click(myPage(main).getView().findViewById(R.id.btn_login));
        Login login = next(main, Login.class);
        click(login, R.id.tv_forget_psw);
        ForgetPsw forget = next(login, ForgetPsw.class);
        type(forget, R.id.et_binded_phone, mobile);
        type(forget, R.id.et_nickname, user.username);
        click(forget, R.id.btn_send_again);
        awaitToast("发送成功");
        type(forget, R.id.et_code, server.lastSmsCode(mobile));
        click(forget, R.id.btn_sure);
        confirm();
        next(forget, Login.class);
        // After a reset the old password stops working, and the latest SMS code sent to the number
        // becomes the password.
        assertFalse(logsIn(mobile, "abc123"));
        assertTrue(logsIn(mobile, server.lastSmsCode(mobile)));
    }

    @Test
    public void accountCentreUploadsAlbumAvatar() throws Exception {
        loginNewUser();
        UserCenter center = userCenter();
        assertEquals(me().username, ((TextView) center.findViewById(R.id.tv_nickname)).getText().toString());
        click(center, R.id.ll_head_icon);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.llAlbum));
        Intent pick = shadowOf(center).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = File.createTempFile("photo", ".png");
        try (InputStream in = new URL(server.baseUrl() + "img/photo.png").openStream()) {
            Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        shadowOf(center).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        await(() -> me().imgUrl.contains("/upload/"));
        assertEquals(me().imgUrl, api().getUserInfo(params()).toBlocking().single().imgUrl);
    }

    @Test
    public void changePassword() throws Exception {
        loginNewUser();
        UserCenter center = userCenter();
        click(center, R.id.ll_modify_psw);
        ModifyPsw modify = next(center, ModifyPsw.class);
        type(modify, R.id.et_psw, "abc123");
        type(modify, R.id.et_new_psw, "new456");
        type(modify, R.id.et_psw_again, "new457");
        click(modify, R.id.btn_modify_psw);
        assertEquals("两次输入的密码不一致", toast());
        type(modify, R.id.et_psw_again, "new456");
        click(modify, R.id.btn_modify_psw);
        await(modify::isFinishing);
        // After the mismatch was rejected, the accepted new password must work for login and
        // replace the stored "password" preference.
        assertNotInUrls("new456");
        assertTrue(logsIn(me().username, "new456"));
        assertEquals("new456", SPUtils.loadStringPreference(app(), "password", ""));
    }

    @Test
    public void changeNickname() throws Exception {
        String mobile = newMobile();
        api().sendMobile(params(), mobile, "1", "60000").toBlocking().single();
        UserInfo user = api().doRegister(params(), mobile, server.lastSmsCode(mobile), "", "abc123", "", "").toBlocking().single();
        AppApplication.getInstance().setCurrentUser(user);
        ActivityController<UserCenter> controller = userCenterController();
        UserCenter center = controller.get();
        click(center, R.id.ll_nickname);
        ModifyNickname modify = next(center, ModifyNickname.class);
        assertEquals("m-" + mobile, ((TextView) modify.findViewById(R.id.et_nickname)).getText().toString());
        type(modify, R.id.et_nickname, "n" + mobile.substring(3));
        click(modify, R.id.btn_sure);
        await(modify::isFinishing);
        // UserCenter shows the new nickname only after a pause and resume. The new nickname then
        // also works as a login name.
        controller.pause().resume();
        assertEquals("n" + mobile.substring(3), ((TextView) center.findViewById(R.id.tv_nickname)).getText().toString());
        assertTrue(logsIn("n" + mobile.substring(3), "abc123"));
    }

    @Test
    public void pickPresetAvatar() throws Exception {
        loginNewUser();
        Main main = startFromLauncher();
        ModifyHeadIcon pick = Robolectric.buildActivity(ModifyHeadIcon.class, new Intent(main, ModifyHeadIcon.class)).setup().get();
        GridView grid = (GridView) pick.findViewById(R.id.gridView);
        // The grid's items arrive asynchronously; the wait ensures that index 2 exists before it
        // is clicked.
        await(() -> grid.getAdapter().getCount() > 2);
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        click(pick, R.id.btn_sure);
        await(pick::isFinishing);
        assertTrue(me().imgUrl.endsWith("img/avatar/2.png"));
        assertEquals(me().imgUrl, api().getUserInfo(params()).toBlocking().single().imgUrl);
    }

    @Test
    public void bindIdentityBankCardAndPhone() throws Exception {
        // An agent's new user has nothing bound; the new password comes by SMS.
        assertTrue(setUser("推广站长", "123456"));
        // doAddUser, called as the agent, creates the new user, and that user's password comes
        // from the SMS sent to its number.
        String mobile = newMobile();
        CommonBean added = api().doAddUser(params(), mobile, "b" + mobile.substring(3)).toBlocking().single();
        assertTrue(added.errorMessage, added.isSuccess());
        assertTrue(setUser(mobile, server.lastSmsCode(mobile)));
        UserCenter center = userCenter();
        click(center, R.id.ll_bank_name);
        // Binding a bank card before identity is refused with a toast, and the app opens
        // BindIdentify instead.
        assertEquals("绑定银行卡需实名认证，请先进行实名认证", toast());
        BindIdentify identify = next(center, BindIdentify.class);
        type(identify, R.id.et_true_name, "张三");
        // A 17-digit id number is rejected locally; the 18-digit one below is accepted.
        type(identify, R.id.et_id_number, "11010119900307123");
        click(identify, R.id.btn_sure);
        assertEquals("身份证号格式不正确", toast());
        type(identify, R.id.et_id_number, "110101199003071234");
        click(identify, R.id.btn_sure);
        await(identify::isFinishing);
        assertTrue(me().bindingIdentify);

        // With identity bound, the same row now opens BindBankCard; the dialog's first bank is
        // chosen.
        click(center, R.id.ll_bank_name);
        BindBankCard card = next(center, BindBankCard.class);
        click(card, R.id.llBankName);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        type(card, R.id.et_card_number, "6222020200112233");
        type(card, R.id.et_card_number_again, "6222020200112233");
        type(card, R.id.et_name, "张三");
        click(card, R.id.btn_sure);
        await(card::isFinishing);
        assertTrue(me().isBankBind);

        click(center, R.id.ll_bind_phone);
        BindPhone phone = next(center, BindPhone.class);
        // A four-digit number fails the mobile format check before any code is sent.
        type(phone, R.id.et_bind_phone, "1234");
        click(phone, R.id.btn_get_code);
        assertEquals("手机号码格式不正确", toast());
        type(phone, R.id.et_bind_phone, mobile);
        click(phone, R.id.btn_get_code);
        awaitToast("验证码发送成功，请查收");
        type(phone, R.id.et_code, server.lastSmsCode(mobile));
        click(phone, R.id.btn_sure);
        await(phone::isFinishing);
        UserInfo info = api().getUserInfo(params()).toBlocking().single();
        assertTrue(info.bindingIdentify && info.isBankBind && info.isMobileBind);
    }

    /**
     * The current user is replaced by the reply even when the login fails; the return value tells
     * the two cases apart.
     */
    private static boolean setUser(String name, String password) {
        UserInfo user = api().login(params(), name, password, "").toBlocking().single();
        AppApplication.getInstance().setCurrentUser(user);
        return user.isSuccess();
    }

    @Test
    public void dailySignIn() throws Exception {
        loginNewUser();
        // Identity and bank card are bound through ApiService before the app starts, and the test
        // waits for my page to pick up isBankBind before tapping sign.
        assertTrue(api().bindIdentify(params(), "张三", "110101199003071234").toBlocking().single().isSuccess());
        assertTrue(api().bindBankCard(params(), "张三", "工商银行", "6222020200112233").toBlocking().single().isSuccess());
        Main main = startFromLauncher();
        MyFragment my = myPage(main);
        await(() -> me().isBankBind);
        click(my.getView().findViewById(R.id.tv_sign));
        Sign sign = next(main, Sign.class);
        TextView tvSign = (TextView) sign.findViewById(R.id.tv_sign);
        await(() -> me().username.equals(((TextView) sign.findViewById(R.id.tv_nickname)).getText().toString()));
        click(tvSign);
        await(() -> "已签到".equals(tvSign.getText().toString()));
        assertEquals("签到成功！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        assertFalse(api().signIn(params()).toBlocking().single().isSuccess());

        // Left before the page's reply comes (the stand-in held meanwhile): the closed screen is not filled in.
        ActivityController<Sign> left;
        synchronized (server) {
            left = Robolectric.buildActivity(Sign.class, new Intent(main, Sign.class)).setup();
            left.pause().stop().destroy();
        }
        // settle() runs only after the lock is released, so the reply can reach only a destroyed
        // screen. An empty tv_nickname shows it was dropped.
        settle();
        assertEquals("", text(left.get(), R.id.tv_nickname));
    }

    @Test
    public void settingsPagesAndLogout() throws Exception {
        loginNewUser();
        Main main = startFromLauncher();
        click(myPage(main).getView().findViewById(R.id.ibn_setting));
        Setting setting = next(main, Setting.class);
        click(setting, R.id.cb_yaoyiyao);
        // The preference default is true, so reading false shows that the tap actually wrote the
        // setting.
        assertFalse(SPUtils.loadBooleanPreference(app(), "dakaiyaodongxuanhao", true));
        click(setting, R.id.tv_help_center);
        WebViewActivity help = next(setting, WebViewActivity.class);
        assertEquals(server.baseUrl() + "h5/help", shadowOf((android.webkit.WebView) help.findViewById(R.id.webview)).getLastLoadedUrl());
        click(setting, R.id.tv_exit_login);
        confirm();
        assertTrue(setting.isFinishing());
        assertNull(me());
        // The default here is "x", so getting "" shows that logout stored an empty password rather
        // than leaving the key absent.
        assertEquals("", SPUtils.loadStringPreference(app(), "password", "x"));
    }
}
