package com.dorravex.model.api

/** A response model that decodes one item or a list of items from JSON text. */
abstract class BaseResponse {

    abstract fun deserialize(jsonString: String): BaseResponse

    abstract fun deserializeArray(jsonString: String): List<BaseResponse>
}
