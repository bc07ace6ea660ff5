/*
 * Implements IPersonalService and declares no members of its own, so all of its behaviour comes
 * from the interface.
 */
package com.daltavia.service.service_empty

import com.daltavia.service.services_impl.IPersonalService

class EmptyPersonalService : IPersonalService
