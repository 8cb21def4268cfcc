// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// a subscription to a store or a running request. A binder bound to a presenter or an activity is
// released with it; unbind() stops it.
package com.dordavel.channel.plugin.android.bind;

import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.base.AbstractAdapterPresenter;

public class Binder {
    private boolean running = true;
    private Runnable onUnbind;

    public Binder() {
    }

    public Binder(Runnable onUnbind) {
        this.onUnbind = onUnbind;
    }

    public boolean isRunning() {
        return running;
    }

    public void unbind() {
        if (!running) return;
        running = false;
        if (onUnbind != null) onUnbind.run();
    }

    public Binder bind(AbstractAdapterPresenter<?, ?, ?> presenter, BindAction action) {
        presenter.bind(action, this);
        return this;
    }

    public Binder bind(io.channel.plugin.android.base.presenter.BasePresenter presenter) {
        presenter.bind(this);
        return this;
    }

    public Binder bind(BaseActivity activity) {
        activity.bind(this);
        return this;
    }
}
