package app.homepage

import kotlinx.coroutines.CoroutineScope
import app.ui.layout.t3_2

class SessionRefresher(
    private val manager: t3_2
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        manager.c()
    }

}
