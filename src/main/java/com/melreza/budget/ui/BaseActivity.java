package com.melreza.budget.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melreza.budget.R;
import com.melreza.budget.utils.GsonUtils;

/**
 * A screen with the toolbar layout at its top: back navigation, its title in mTitle. Extras go by
 * position as JSON: startActivity(cls, a, b) is read back by getObject(A.class) and getObject(B.class, 1).
 */
public abstract class BaseActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;
    @BindView(R.id.title)
    protected TextView mTitle;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        setToolbar(this, mToolbar);
        initView();
    }

    /** makes toolbar the activity's action bar, without its own title, and its navigation go back */
    public static void setToolbar(final AppCompatActivity activity, Toolbar toolbar) {
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mTitle != null) mTitle.setText(title);
    }

    public static Intent intent(Context context, Class<?> cls, Object... objects) {
        Intent intent = new Intent(context, cls);
        for (int i = 0; i < objects.length; i++) {
            intent.putExtra("data" + i, GsonUtils.defaultGson().toJson(objects[i]));
        }
        return intent;
    }

    public void startActivity(Class<?> cls, Object... objects) {
        startActivity(intent(this, cls, objects));
    }

    public <T> T getObject(Class<T> cls) {
        return getObject(cls, 0);
    }

    public <T> T getObject(Class<T> cls, int index) {
        return GsonUtils.defaultGson().fromJson(getIntent().getStringExtra("data" + index), cls);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
