/*
 * Lists the requests the details screen sends to DetailsViewModel: set a package name, load app
 * details, page through comments, or call the download-increment endpoint.
 */
package com.daltavia.future.play.activity.details

import com.daltavia.kit.component.base.flow.UiEvent

sealed interface DetailsEvent : UiEvent {

	data class SearchApp(val packageName: String) : DetailsEvent
	data class CallGetGoodById(val packageName: String) : DetailsEvent

	/**
	 * rows, page and sord are forwarded unchanged to the repository's getAll.
	 */
	data class GetAll(val appId: String, val rows: Int, val page: Int, val sord: String) :
		DetailsEvent

	data class GetDownAppIncr(val appId: String) : DetailsEvent
}
