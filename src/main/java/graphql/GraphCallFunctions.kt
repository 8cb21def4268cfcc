package graphql

import app.items.ItemModel
import app.records.Record
import kn.FailureResponse

/**
 * The two steps of a storefront GraphQL call that app.widget.TagFilterFunctions holds among its
 * merged lambdas (kinds 4 and 5), for the call classes: [retryCondition] tells whether a result may
 * be retried (it is a failure), [toG1Model] reads an answer's data object as the mutation root.
 */
object GraphCallFunctions {
    @JvmField
    val retryCondition: Function1<Any?, Any?> = { result -> result is FailureResponse }

    @JvmField
    val toG1Model: Function1<Any?, Any?> = { data -> ItemModel((data as Record).model) }
}
