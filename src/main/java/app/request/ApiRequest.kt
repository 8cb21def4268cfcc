package app.request

import android.app.Application
import app.di.AppComponent
import app.di.ComponentFragment

/**
 * The view-model factory parts of an activity's component (Hilt's internal factory factory): the
 * application, the names of the injectable view models and the builder of their component, or
 * (second form) that builder itself over the application and retained components.
 */
class ApiRequest {
    var application: Application? = null
    var viewModelNames: Set<String> = emptySet()
    var viewModelComponentBuilder: ApiRequest? = null
    var singletonComponent: AppComponent? = null
    var retainedComponent: ComponentFragment? = null
    val kind: Int

    constructor(application: Application, viewModelNames: Set<String>, viewModelComponentBuilder: ApiRequest, kind: Int) {
        this.application = application
        this.viewModelNames = viewModelNames
        this.viewModelComponentBuilder = viewModelComponentBuilder
        this.kind = kind
    }

    constructor(singletonComponent: AppComponent, retainedComponent: ComponentFragment, kind: Int, extra: Int) {
        this.singletonComponent = singletonComponent
        this.retainedComponent = retainedComponent
        this.kind = kind
    }
}
