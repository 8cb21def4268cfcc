/*
 * Defines the two sides of the settings screen. The presenter is started with a channel id. The
 * view receives the load state, the user's language with the list of available languages, the
 * email and texting unsubscribe flags, and the follow-up schemas.
 */
package io.channel.plugin.android.feature.settings

import com.dordavel.channel.plugin.android.enumerate.LoadState
import com.dordavel.channel.plugin.android.model.rest.Language

import io.channel.plugin.android.base.contract.BaseActivityContract
import io.channel.plugin.android.base.contract.BasePresenterContract
import io.channel.plugin.android.model.api.ProfileSchema

interface SettingsContract {

    interface View : BaseActivityContract {

        fun onChangedLoadState(loadState: LoadState)

        fun onUnsubscribeEmailChanged(unsubscribeEmail: Boolean)

        fun onUnsubscribeTextingChanged(unsubscribeTexting: Boolean)

        fun onBindLanguageChange(userLanguage: String?, languages: List<Language>)

        fun setFollowUpSchemas(schemas: List<ProfileSchema>)
    }

    interface Presenter : BasePresenterContract {

        /**
         * The presenter implementation reports LOADING first and fetches the data for this
         * channel.
         */
        fun init(channelId: String)
    }
}
