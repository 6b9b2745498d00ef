/*
 * Robolectric tests of the running app. One starts MainActivity against the local server and
 * checks the cost form's default region, area and layout. The other saves a user and reads it
 * back.
 */
package com.melreza.budget;

import android.widget.TextView;

import com.melreza.budget.pojo.User;
import com.melreza.budget.ui.MainActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startsOnTheCostForm() throws Exception {
        Server.start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TextView region = Server.view(activity, R.id.region);
        // The region text is filled only after the server answers, so the test waits for it before
        // reading the fields.
        Server.await(() -> region.getText().length() > 0);
        assertEquals("深圳", region.getText().toString());
        assertEquals("80", Server.<TextView>view(activity, R.id.area).getText().toString());
        assertEquals("2室1厅1厨1卫1阳台", Server.<TextView>view(activity, R.id.type).getText().toString());
    }

    @Test
    public void savedUserReadsBackWithItsPassword() throws Exception {
        User user = new User();
        user.setPhone("13800000000");
        user.setPassword("secret");
        MyApp app = MyApp.getApp();
        app.saveUser(user);
        // The stored password must differ from the plain text, so it is kept encoded.
        assertNotEquals("secret", app.getSharedPreferences("budgetlitelogin", 0).getString("password", null));
        // Clearing the cached _user forces getUser to read back from the preferences, so the
        // checks below test the stored copy, including decoding the password.
        Field cached = MyApp.class.getDeclaredField("_user");
        cached.setAccessible(true);
        cached.set(app, null);
        assertEquals("13800000000", app.getUser().getPhone());
        assertEquals("secret", app.getUser().getPassword());
    }
}
