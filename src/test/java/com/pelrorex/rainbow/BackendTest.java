/*
 * Registers a new mobile number through the app's API client, logs in with it and reads the
 * profile back, taking each observable's single result with a blocking wait. The SMS code the
 * server recorded for that number feeds the registration, and the login result is made the app's
 * current user before the profile is read.
 */
package com.pelrorex.rainbow;

import com.pelrorex.rainbow.bean.UserInfo;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's ApiService, as CommonModule builds it, against the backend stand-in. */
public class BackendTest extends AppTestBase {

    @Test
    public void registerLogInAndReadInfoBack() {
        String mobile = newMobile();
        // The code has to be sent first, because the next call reads back the code the server
        // issued for this exact number.
        assertTrue(api().sendMobile(params(), mobile, "1", "60000").toBlocking().single().isSuccess());
        UserInfo reg = api().doRegister(params(), mobile, server.lastSmsCode(mobile), "reader" + mobile.substring(7),
                "pass123", "", null).toBlocking().single();
        assertTrue(reg.errorMessage, reg.isSuccess());

        UserInfo login = api().login(params(), mobile, "pass123", null).toBlocking().single();
        assertTrue(login.errorMessage, login.isSuccess());
        // A session is digits, a bar, then the rest; other tests split at the bar and use the
        // leading digits as the user's id.
        assertTrue(login.clientUserSession.matches("\\d+\\|.+"));
        AppApplication.getInstance().setCurrentUser(login);

        UserInfo info = api().getUserInfo(params()).toBlocking().single();
        assertTrue(info.isSuccess());
        assertEquals("reader" + mobile.substring(7), info.username);
    }
}
