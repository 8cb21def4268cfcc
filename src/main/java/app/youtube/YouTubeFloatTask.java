/*
 * Runs a static player method with a stored float, chosen by action: 0, 1 and 2 call i, c and b on
 * a YouTubePlayerBridge, and any other value calls WebViewYouTubePlayer.b.
 */
package app.youtube;

import com.dordavel.channel.plugin.android.view.youtube.player.YouTubePlayerBridge;
import com.dordavel.channel.plugin.android.view.youtube.player.views.WebViewYouTubePlayer;

public final class YouTubeFloatTask implements Runnable {

    public final int action;
    public final float value;
    /**
     * Cast in run() to the type the action needs, so a target of the wrong type throws
     * ClassCastException only when the task runs.
     */
    public final Object target;


    public YouTubeFloatTask(float value, int action, Object target) {
        this.action = action;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                YouTubePlayerBridge.i((YouTubePlayerBridge) target, value);
                break;
            case 1:
                YouTubePlayerBridge.c((YouTubePlayerBridge) target, value);
                break;
            case 2:
                YouTubePlayerBridge.b((YouTubePlayerBridge) target, value);
                break;
            default:
                WebViewYouTubePlayer.b((WebViewYouTubePlayer) target, value);
                break;
        }
    }

}
