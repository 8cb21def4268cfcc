package sk

import com.jakewharton.rxrelay3.PublishRelay

/** A publish relay (RxRelay's PublishRelay): accept(value) hands each value to the current observers. */
typealias e_2<T> = PublishRelay<T>

/** A new publish relay, as the callers create one: e_2<T>(). */
fun <T : Any> e_2(): e_2<T> = PublishRelay.create()
