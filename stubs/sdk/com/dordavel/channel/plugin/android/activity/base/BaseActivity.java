// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the base of its screens: the screen builds itself in onCreate(), reads its string extras by key,
// binds a presenter and binders that are released with it, and shows a progress dialog.
package com.dordavel.channel.plugin.android.activity.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.base.BasePresenterContract;
import com.dordavel.channel.plugin.android.bind.Binder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    private final List<Binder> binders = new ArrayList<>();
    private BasePresenterContract presenter;
    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        if (!onCreate()) finish();
    }

    /** Builds the screen; false closes it. */
    public abstract boolean onCreate();

    protected void init(int layoutId) {
        setContentView(layoutId);
    }

    public String getString(String key) {
        return getIntent().getStringExtra(key);
    }

    protected GlobalNavigation initNavigation() {
        return new GlobalNavigation(this);
    }

    protected void bindPresenter(BasePresenterContract presenter) {
        this.presenter = presenter;
        presenter.init();
    }

    public void bind(Binder binder) {
        binders.add(binder);
    }

    @SuppressWarnings("deprecation")
    public void showProgress(String message) {
        hideProgress();
        progress = new ProgressDialog(this);
        progress.setMessage(message);
        progress.show();
    }

    public void hideProgress() {
        if (progress != null) progress.dismiss();
        progress = null;
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        if (presenter != null) presenter.release();
        for (Binder binder : binders) binder.unbind();
        binders.clear();
        super.onDestroy();
    }
}
