/*
 * Hands the given URL to the callback unchanged and synchronously.
 */
package com.daltavia.future.home.fragment.media_page.page

fun fetchHlsUrlCallback (onHlsReady: (String) -> Unit,  mediaVideoUrl: String){
    onHlsReady.invoke(mediaVideoUrl)
}
