/*
 * Runnable that holds an installations instance and a flag and, when run, passes both to one of
 * two static methods chosen by mode.
 */
package app.installations;

import com.google.firebase.installations.FirebaseInstallations;

public final class InstallationsTask implements Runnable {
    public final FirebaseInstallations installations;
    public final int mode;
    public final boolean flag;

    public InstallationsTask(FirebaseInstallations installations, boolean flag, int mode) {
        this.mode = mode;
        this.installations = installations;
        this.flag = flag;
    }


    @Override
    public final void run() {
        final int mode = this.mode;
        final boolean flag = this.flag;
        final FirebaseInstallations installations = this.installations;
        // Mode 0 calls c; every other value, not just 1, calls d.
        switch (mode) {
            case 0:
                FirebaseInstallations.c(installations, flag);
                return;
            default:
                FirebaseInstallations.d(installations, flag);
        }
    }
}
