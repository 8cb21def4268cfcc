/*
 * Carries the state of MenuLoader.loadMenu across suspension. i() stores the resumed value, sets
 * the sign bit of label, and calls loadMenu again with two nulls and this object.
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

public final class MenuLoadContinuation extends tw.c_2 {

    /**
     * Set by i() to the value the continuation was resumed with, before loadMenu runs again.
     */
    public Object result;

    public AppConfig repository;

    public String menuId;
    public String url;

    public List pageState;

    public Iterator iterator;

    public CategoryMenu menu;
    public List groups;
    public List items;

    public String title;
    public String subtitle;
    public LinkConfig linkConfig;
    public ImageConfig imageConfig;

    /**
     * OR-ing in the sign bit keeps the low bits; for example 1 becomes Integer.MIN_VALUE + 1,
     * which is -2147483647.
     */
    public int label;

    @Override
    public final Object i(Object value) {
        this.result = value;
        // Sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return MenuLoader.loadMenu(null, null, this);
    }

    public MenuLoadContinuation(f_2 completion) {
        super(completion);
    }
}
