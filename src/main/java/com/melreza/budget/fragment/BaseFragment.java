package com.melreza.budget.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melreza.budget.R;
import com.melreza.budget.ui.BaseActivity;

/** A fragment whose toolbar becomes its activity's action bar; extras as in BaseActivity. */
public abstract class BaseFragment extends Fragment {
    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;
    @BindView(R.id.title)
    protected TextView mTitle;
    private Unbinder unbinder;

    protected abstract int getContentViewId();

    protected abstract void initView(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        BaseActivity.setToolbar((AppCompatActivity) getActivity(), mToolbar);
        initView(view);
        return view;
    }

    public void startActivity(Class<?> cls, Object... objects) {
        startActivity(BaseActivity.intent(getActivity(), cls, objects));
    }

    public void startActivity(int requestCode, Class<?> cls, Object... objects) {
        startActivityForResult(BaseActivity.intent(getActivity(), cls, objects), requestCode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
