/*
 * Handles a failed Volley request for the chat window: it logs the error and resets n on the view,
 * then, while the view still has a context, passes false, 3 and the HTTP status code to
 * ChatWindowView.a.
 */
package chat;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.livechatinc.inappchat.ChatWindowView;

public final class ChatErrorListener implements Response.ErrorListener {

    public final ChatWindowView view;

    public ChatErrorListener(ChatWindowView chatwindowview) {
        view = chatwindowview;
    }

    public final void onErrorResponse(VolleyError volleyerror) {
        Log.d("ChatWindowView", "Error response: " + volleyerror);
        view.n = false;
        // -1 is passed on when the error carries no networkResponse, so the view gets a code even
        // without an HTTP reply.
        int networkResponseCode = -1;
        if ( volleyerror.networkResponse != null )  {
            networkResponseCode = volleyerror.networkResponse.statusCode;
        }

        if ( view.f != null){
            volleyerror.getMessage();
        }
        if ( view.getContext() != null){
            volleyerror.getMessage();
            ChatWindowView.a(view, false, 3, networkResponseCode);
        }
    }
}
