/*
 * Coroutine body that sets the appDownloadReward preference flag once, but only when the loyalty
 * config offers that reward. It reaches the LoyaltyService through the LoginViewModel and reads
 * the flag from its preference store. Only when the flag is unset and the info config's loyalty
 * info carries a non-null app download reward does it write the flag as true. invoke builds a
 * fresh instance bound to the same view model and runs the body at once; the body returns Unit
 * without suspending.
 */
package app.login;

import app.coroutines.ArityContinuation;
import app.di.InfoConfigRepository2;
import app.loyalty.LoyaltyService;
import app.prefs.PreferenceStore;
import app.product2.AppPreferences;
import com.dorravex.android.ui.login.LoginViewModel;
import com.dorravex.model.config.LoyaltyInfo;
import kotlin.coroutines.Continuation;
import injection.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import results.ResultKt;
import timber.log.Timber;

public final class AppDownloadRewardCoroutine extends ArityContinuation implements Function2<Object, Object, Object> {
    public final LoginViewModel viewModel;

    public AppDownloadRewardCoroutine(LoginViewModel loginViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AppDownloadRewardCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppDownloadRewardCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LoyaltyService loyaltyService = this.viewModel.loyaltyService;
        AppPreferences appPreferences = loyaltyService.appPreferences;
        // Marks the app download reward once, if the loyalty config offers one
        if (!((PreferenceStore) appPreferences).preferences.getBoolean("appDownloadReward", false)) {
            LoyaltyInfo loyaltyInfo = ((InfoConfigRepository2) loyaltyService.infoConfigRepository).getInfoConfig().getLoyaltyInfo();
            // A null LoyaltyInfo counts the same as a missing reward, so the flag stays false and
            // a later run checks again.
            if ((loyaltyInfo != null ? loyaltyInfo.getAppDownloadReward() : null) != null) {
                try {
                    ViewUtils.putBoolean(((PreferenceStore) appPreferences).preferences, "appDownloadReward", true);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
