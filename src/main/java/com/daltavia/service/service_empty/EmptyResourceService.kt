/*
 * Implements IResourceService. Each call returns a new plain Fragment with no arguments.
 */
package com.daltavia.service.service_empty

import androidx.fragment.app.Fragment
import com.daltavia.service.services_impl.IResourceService

class EmptyResourceService : IResourceService {
    override fun createBlackNetworkFragment(): Fragment {
        return Fragment()
    }
}
