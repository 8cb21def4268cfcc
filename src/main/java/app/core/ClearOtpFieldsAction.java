/*
 * Coroutine body that clears the OTP entry by setting otpDigits on OtpViewModel to six empty
 * strings.
 */
package app.core;

import com.dorravex.android.ui.login.otp.OtpViewModel;

import app.coroutines.ArityContinuation;
import app.util.collections.CollectionUtils;
import continuations.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import results.ResultKt;

public final class ClearOtpFieldsAction extends ArityContinuation implements Function2 {
    public final OtpViewModel viewModel;

    public ClearOtpFieldsAction(OtpViewModel otpViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = otpViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh copy bound to the new continuation, while the view model is
        // shared.
        return new ClearOtpFieldsAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearOtpFieldsAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        // Six empty strings, so the cleared digit list still has six entries.
        String[] strArr = {"", "", "", "", "", ""};
        this.viewModel.otpDigits.setValue(CollectionUtils.asList(strArr));
        return Unit.INSTANCE;
    }
}
