/*
 * Sealed base for the library's unchecked exceptions, so a when over it can cover both
 * message-only subtypes exhaustively.
 */
package com.welvonia.semanticlibrary.exception

sealed class FosException(
    message: String
) : RuntimeException(message) {
    class FosDevException(message: String) : FosException(message)
    class FosNullException(message: String) : FosException(message)
}
