/*
 * Launch screen that shows the cost form over the whole content area and offers an account entry
 * in the toolbar. That entry opens user settings when MyApp reports a login and the login screen
 * otherwise.
 */
package com.melreza.budget.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.melreza.budget.MyApp;
import com.melreza.budget.R;
import com.melreza.budget.fragment.CostFragment;

/** The launcher: the cost form, with the account in its toolbar menu. */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager brings back the existing CostFragment, so adding it
        // again would put a second copy on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new CostFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the item handled; any other item goes to the superclass.
        if (item.getItemId() == R.id.user) {
            startActivity(new Intent(this, MyApp.getApp().isLogin() ? UserSettingActivity.class : LoginActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
