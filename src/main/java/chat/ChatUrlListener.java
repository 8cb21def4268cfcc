/*
 * Turns a successful JSON reply into the chat page address and loads it in the view. The chat_url
 * template gets its license and group placeholders filled from the view's settings map, then the
 * platform, an optional visitor name and email, and any extra params are appended. A JSON or
 * encoding failure is printed and leaves str as it stood.
 */
package chat;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.livechatinc.inappchat.ChatWindowView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatUrlListener implements Response.Listener<JSONObject> {
    public final ChatWindowView view;

    public ChatUrlListener(ChatWindowView paramChatWindowView) {
        view = paramChatWindowView;
    }

    public final void onResponse(JSONObject response) {
        Log.d("ChatWindowView", "Response: " + response);
        int i = ChatWindowView.s;
        ChatWindowView chatWindowView = this.view;
        chatWindowView.getClass();
        String str = null;
        try {
            str = response.getString("chat_url");
            str = str.replace("{%license%}", chatWindowView.i.a().get("KEY_LICENCE_NUMBER"));
            str = str.replace("{%group%}", chatWindowView.i.a().get("KEY_GROUP_ID"));
            str = str + "&native_platform=android";
            if (chatWindowView.i.a().get("KEY_VISITOR_NAME") != null)
                str = str + "&name=" + URLEncoder.encode(chatWindowView.i.a().get("KEY_VISITOR_NAME"), "UTF-8").replace("+", "%20");
            if (chatWindowView.i.a().get("KEY_VISITOR_EMAIL") != null)
                str = str + "&email=" + URLEncoder.encode(chatWindowView.i.a().get("KEY_VISITOR_EMAIL"), "UTF-8");
            String str2 = ChatWindowView.b(chatWindowView.i.a());
            if (!TextUtils.isEmpty(str2))
                str = str + "&params=" + str2;
            if (!str.startsWith("http"))
                str = "https://" + str;
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
            localUnsupportedEncodingException.printStackTrace();
        }
        chatWindowView.n = true;
        // A missing chat_url leaves str null, so nothing loads; an encoding failure after the
        // replaces still loads the partly built str.
        if ((str != null) && (chatWindowView.getContext() != null)) {
            chatWindowView.a.loadUrl(str);
            chatWindowView.a.setVisibility(0);
        }
    }
}
