// Stand-in for the reactive library that the Channel.io chat SDK carries relocated under com.dordavel.rx
// (its own screens call Observable.zip): the name hands on to the served RxJava Observable.
package com.dordavel.rx

typealias Observable<T> = io.reactivex.rxjava3.core.Observable<T>
