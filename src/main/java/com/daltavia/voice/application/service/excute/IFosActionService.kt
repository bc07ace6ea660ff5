/*
 * Declares an empty class that has no state and no methods.
 */
package com.daltavia.voice.application.service.excute

class IFosActionService {
}
