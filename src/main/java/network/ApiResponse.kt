/*
 * Because the class is sealed, a when over ApiSuccess and ApiError needs no else branch.
 */
package network

/** The result of a server call: its data, or the error that ended it. */
sealed class ApiResponse<T>

class ApiSuccess<T>(val data: T) : ApiResponse<T>()

class ApiError<T>(val error: Throwable) : ApiResponse<T>()
