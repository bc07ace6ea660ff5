/*
 * Paged query body filtering orders by status, date range and keyword.
 */
package com.daltavia.module.api.data.mall

/**
 * Only orderStatus, pageIndex and pageSize are required; every other filter and sort field may be
 * null.
 */
data class ToPurchaseOrderBody(
    val endDate: String?,
    val keyWrod: String?,
    val orderBy: String?,
    val orderStatus: String,
    val pageIndex: Int,
    val pageSize: Int,
    val sort: String?,
    val startDate: String?
)
