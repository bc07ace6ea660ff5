/*
 * Holds total and current positions and derives a whole-number percentage.
 */
package com.daltavia.futurespace.data

data class MediaSeekData(val total:Long,val current:Long){
    val mediaProgress: Int
       get() {
           // For example, current 250 and total 1000 give 25.0f, which becomes 25.
           return (current * 100.0f / total).toInt()
       }
}
