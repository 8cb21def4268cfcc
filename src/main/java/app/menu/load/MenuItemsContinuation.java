/*
 * Carries the state of MenuLoader.loadMenuItems across suspension. i() stores the resumed value in
 * result, sets the sign bit of label, and calls loadMenuItems again with nulls and this object.
 */
package app.menu.load;

import com.dorravex.model.config.CategoryMenu;
import com.dorravex.model.shared.ImageConfig;
import com.dorravex.model.theme.base.LinkConfig;

import app.menu.data.MenuLoader;
import app.product2.AppConfig;

import java.util.Iterator;
import java.util.List;

import rw.f_2;

public final class MenuItemsContinuation extends tw.c_2 {

    /**
     * Set by i() to the value the continuation was resumed with, before loadMenuItems is called
     * again.
     */
    public Object result;

    public AppConfig repository;

    public String url;

    public List pageState;

    public Iterator iterator;

    public List groups;
    public List items;
    public List entries;

    public CategoryMenu menu;
    public String menuId;

    public String title;
    public String subtitle;
    public String caption;
    public LinkConfig linkConfig;
    public ImageConfig imageConfig;

    /**
     * Keeps its low bits when i() sets the sign bit; for example 2 becomes Integer.MIN_VALUE + 2,
     * which is -2147483646.
     */
    public int label;

    @Override
    public final Object i(Object value) {
        this.result = value;
        // Sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return MenuLoader.loadMenuItems(null, null, null, null, this);
    }

    public MenuItemsContinuation(f_2 completion) {
        super(completion);
    }
}
