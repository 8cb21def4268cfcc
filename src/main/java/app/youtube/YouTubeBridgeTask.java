/*
 * Runs one of three static YouTubePlayerBridge methods on the stored bridge, chosen by action: 0
 * calls d, 1 calls e, and any other value calls k.
 */
package app.youtube;

import com.dordavel.channel.plugin.android.view.youtube.player.YouTubePlayerBridge;

public final class YouTubeBridgeTask implements Runnable {

    public final int action;
    public final YouTubePlayerBridge bridge;


    public YouTubeBridgeTask(YouTubePlayerBridge bridge, int action) {
        this.action = action;
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0 -> YouTubePlayerBridge.d(bridge);
            case 1 -> YouTubePlayerBridge.e(bridge);
            default -> YouTubePlayerBridge.k(bridge);
        }
    }
}
