/*
 * Builds log text for an sdk instance's registration, sync and tracking calls: a method-name
 * prefix picked by kind, followed by the owner's tag. Kind 1 returns a new ModuleComponent for the
 * owner's sdk instance instead, so the result type is Any.
 */
package app.action

import component.ModuleComponent

class RegistrationLogMessage(val owner: CardSizeWrap, val kind: Int) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> " addObserver() : " + owner.tag
            // Callers passing kind 1 get an object rather than text, so they cannot treat every
            // result as a String.
            1 -> ModuleComponent(owner.sdkInstance)
            2 -> " registerActivityLifecycle() : " + owner.tag
            3 -> " registerProcessLifecycleObserver() : " + owner.tag
            4 -> " registerProcessLifecycleObserver() : Observer already registered." + owner.tag
            5 -> " registerProcessLifecycleObserver() : SDK not initialised on main thread. Moving to main thread to register." + owner.tag
            6 -> " registerProcessLifecycleObserver() : " + owner.tag
            7 -> " setUniqueId() : " + owner.tag
            8 -> " setUserAttribute() : " + owner.tag
            9 -> " syncConfig() : " + owner.tag
            10 -> " syncConfig() : " + owner.tag
            else -> " trackEvent() : " + owner.tag
        }
}
