/*
 * Holds one option's name with its value and display-detail maps.
 */
package app.state

data class MultipleOptionsState(
    val optionName: String,
    val optionValues: Map<String, *>,
    val optionDisplayDetails: Map<*, *>,
)
