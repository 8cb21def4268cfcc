package network.error

// kind 1 builds an "Operation error" message without a cause; other kinds use the message as given
class OperationException(operationName: String, kind: Int, detail: Any?) :
    ApiException(if (kind != 1) operationName else "Operation error $operationName",
        if (kind != 1 && detail is Throwable) detail else null) {
        /**
         * Kept even for kind 1, where it is never the cause.
         */
        val detail = detail
    }
