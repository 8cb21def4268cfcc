package kn

/**
 * The shrunk GraphQL client's name for the error a failed call carries (FailureResponse.error):
 * GraphError wraps it.
 */
typealias k_2 = Exception
