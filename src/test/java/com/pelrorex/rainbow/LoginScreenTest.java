/*
 * Builds the Login activity straight from an explicit Intent under Robolectric, taking it through
 * setup() to the resumed state. It then checks that the name and password fields are on screen and
 * that the login button has a click listener.
 */
package com.pelrorex.rainbow;

import android.content.Intent;
import android.widget.EditText;

import com.pelrorex.rainbow.activity.Login;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

/** The Login screen opens from an Intent with its layout and the views its ViewBinding binds. */
public class LoginScreenTest extends AppTestBase {

    @Test
    public void opensFromIntent() {
        Login login = Robolectric.buildActivity(Login.class, new Intent(app(), Login.class)).setup().get();
        EditText name = (EditText) login.findViewById(R.id.et_login_name);
        assertTrue(name.isShown());
        assertTrue(login.findViewById(R.id.et_login_psw).isShown());
        // hasOnClickListeners only proves a listener is attached; tapping the button is covered by
        // AccountTest.logIn.
        assertTrue(login.findViewById(R.id.btn_login).hasOnClickListeners());
    }
}
