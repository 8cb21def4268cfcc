/*
 * Names the four HTTP request methods GET, POST, PUT and DELETE, with no extra fields.
 */
package app.http;

public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}
