/*
 * Holds one TagsApi instance so it can be passed as a single value.
 */
package app.tags2

class ApiHolder(val api: TagsApi)
