/*
 * A TextView whose text and hint can be given as resource keys, from XML attributes or setTextKey,
 * and resolved through ResUtils for the current Language. While attached to a window it binds to
 * language settings via SettingsSelector and re-resolves the keys on each change, then unbinds on
 * detach. Setting literal text clears the text key, so a later language change does not overwrite
 * it. With the isHtml attribute, key-resolved strings are rendered as HTML.
 */
package com.dordavel.channel.plugin.android.view.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.selector.SettingsSelector;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.Utils;

public class CHTextView extends AppCompatTextView {
    /**
     * Stored in init; ResUtils needs it to resolve keys.
     */
    private Context context;
    /**
     * Applies only to key-resolved text through setContent; the public setText overloads bypass
     * it.
     */
    private boolean isHtml;

    private String textKey;
    private String hintTextKey;

    private Binder binder;

    public CHTextView(Context context) {
        super(context, null);
        init(context, null);
    }

    public CHTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public CHTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet);
    }

    /**
     * Attributes are read only when an AttributeSet is given, and the TypedArray is recycled even
     * if reading fails. In edit mode no language binder exists, so the key is resolved once with a
     * null language.
     */
    @Initializer
    private void init(Context context, AttributeSet attributeSet) {
        this.context = context;

        if (attributeSet != null) {
            TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.CHTextView);
            try {
                textKey = a.getString(R.styleable.CHTextView_ch_tv_textKey);
                hintTextKey = a.getString(R.styleable.CHTextView_ch_tv_hintKey);
                isHtml = a.getBoolean(R.styleable.CHTextView_ch_tv_isHtml, false);
            } finally {
                a.recycle();
            }
        }

        if (isInEditMode())
            super.setText(ResUtils.getString(context, null, textKey));
    }

    /**
     * A null textKey means literal text was set, which is left untouched; the hint is refreshed
     * only when both context and hint key exist.
     */
    private void onLanguageChanged(Language language) {
        if (textKey != null)
            setTextKey(language, textKey);

        if (context != null && hintTextKey != null)
            setHint(ResUtils.getString(context, hintTextKey));
    }

    private void setContent(String content) {
        if (isHtml && content != null)
            super.setText(Utils.getHtmlFormattedText(content));
        else
            super.setText(content);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // Kept so onDetachedFromWindow can unbind; skipped in edit mode, which has no settings
            // store to follow.
            binder =
                SettingsSelector.bindLanguage(language -> onLanguageChanged(language));
        }
    }

    @Override public void onDetachedFromWindow() {
        // Unbinding before the superclass detach stops language callbacks from reaching a detached
        // view.
        if (binder != null) {
            binder.unbind();
            binder = null;
        }
        super.onDetachedFromWindow();
    }

    public void setText(String content) {
        // Dropping the key stops later language changes from replacing this literal text.
        textKey = null;
        super.setText(content);
    }

    public void setText(Spanned content) {
        textKey = null;
        super.setText(content);
    }

    /**
     * Resolves the key with the language currently in SettingsStore; a null key is stored and
     * leaves the text unchanged.
     */
    public void setTextKey(String key) {
        this.textKey = key;
        setTextKey(SettingsStore.get().language.get(), key);
    }

    private void setTextKey(Language language, String key) {
        if (key != null) {
            String resourceString = ResUtils.getString(context, language, key);
            setContent(resourceString);
        }
    }
}
