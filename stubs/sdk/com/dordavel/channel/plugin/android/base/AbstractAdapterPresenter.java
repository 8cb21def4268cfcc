// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the base of its list presenters: the screen, the list adapter as view and as model, and the
// binders the presenter holds (named ones for the requests it runs), all released with it.
package com.dordavel.channel.plugin.android.base;

import com.dordavel.channel.plugin.android.bind.BindAction;
import com.dordavel.channel.plugin.android.bind.Binder;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

public abstract class AbstractAdapterPresenter<V, AV, AM> implements BasePresenterContract {
    protected final V view;
    protected final AV adapterView;
    protected final AM adapterModel;
    private final List<Binder> binders = new ArrayList<>();
    private final EnumMap<BindAction, Binder> actions = new EnumMap<>(BindAction.class);

    protected AbstractAdapterPresenter(V view, AV adapterView, AM adapterModel) {
        this.view = view;
        this.adapterView = adapterView;
        this.adapterModel = adapterModel;
    }

    protected void bind(Binder binder) {
        binders.add(binder);
    }

    public void bind(BindAction action, Binder binder) {
        Binder previous = actions.put(action, binder);
        if (previous != null && previous != binder) previous.unbind();
    }

    protected boolean isRunning(BindAction action) {
        Binder binder = actions.get(action);
        return binder != null && binder.isRunning();
    }

    @Override
    public void release() {
        for (Binder binder : binders) binder.unbind();
        binders.clear();
        for (Binder binder : actions.values()) binder.unbind();
        actions.clear();
    }
}
