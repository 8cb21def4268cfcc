// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the lounge's answer: the media types the lounge shows; set() puts it into the stores.
package com.dordavel.channel.plugin.android.model.repo;

import java.util.List;

public class LoungeChatsRepo {
    private final List<String> loungeMediaTypes;

    public LoungeChatsRepo(List<String> loungeMediaTypes) {
        this.loungeMediaTypes = loungeMediaTypes;
    }

    public List<String> getLoungeMediaTypes() {
        return loungeMediaTypes;
    }

    public void set() {
    }
}
