/*
 * Loads the settings screen by fetching the available languages and the channel's follow-up
 * schemas together, then keeps the view in step with the current user. The view is shown LOADING,
 * and both requests are zipped into one pair. User bindings are registered and schemas are passed
 * on only when the pair arrives. An error from either request closes the screen.
 */
package io.channel.plugin.android.feature.settings

import com.dordavel.channel.plugin.android.enumerate.LoadState
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.selector.UserSelector
import com.dordavel.rx.Observable

import io.channel.plugin.android.base.presenter.BasePresenter
import io.channel.plugin.android.extension.onComplete

class SettingsPresenter internal constructor(
    val view: SettingsContract.View
) : BasePresenter(), SettingsContract.Presenter {

    override fun init(channelId: String) {
        view.onChangedLoadState(LoadState.LOADING)

        val availableLanguages = Api.getApi().getAvailableLanguages()
        val profileSchemas = Api.getApi().getFollowUpSchemas(channelId)

        // zip emits only once both requests have produced a value, and the lambda pairs them so
        // the call block can destructure them.
        Observable.zip(availableLanguages, profileSchemas) { t1, t2 ->
            t1 to t2
        }.onComplete {
            view.onChangedLoadState(LoadState.IDLE)
        }.onError {
            // A failure in either request finishes the view rather than showing partial settings.
            view.finish()
        }.call { (languages, profileSchemas) ->
            UserSelector.bindUser { user ->
                view.onBindLanguageChange(user.language, languages)
            }.bind(this)

            UserSelector.bindUnsubscribeTexting { unsubscribeTexting ->
                view.onUnsubscribeTextingChanged(unsubscribeTexting)
            }.bind(this)

            UserSelector.bindUnsubscribeEmail { unsubscribeEmail ->
                view.onUnsubscribeEmailChanged(unsubscribeEmail)
            }.bind(this)

            // A missing schema list is sent as empty, so the view always receives a list.
            view.setFollowUpSchemas(profileSchemas.profileSchemas ?: emptyList())

        }.bind(this)
    }
}
