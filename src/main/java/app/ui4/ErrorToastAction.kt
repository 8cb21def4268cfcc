package app.ui4

import android.app.Application
import android.widget.Toast
import com.dorravex.android.ui.CalendarViewModel

/**
 * Shows the generic error toast. Runs after loading appointments has failed.
 */
class ErrorToastAction(val viewModel: CalendarViewModel, completion: rw.f_2?) :
    tw.i_2(2, completion), Function2<Any?, Any?, Any?> {

    override fun i(result: Any?): Any? {
        jg.a_2.r2(result)
        // The application context is used, so the toast is not tied to any activity.
        val toast = Toast.makeText(
            viewModel.getApplication<Application>(),
            "Something went wrong, please try again",
            Toast.LENGTH_SHORT
        )
        toast.show()
        // Returns the toast, not Unit.
        return toast
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (b(scope as kotlinx.coroutines.d0_2, completion as rw.f_2) as ErrorToastAction).i(Unit)

    override fun b(value: Any?, completion: rw.f_2): rw.f_2 = ErrorToastAction(viewModel, completion)
}
