/*
 * Groups PlayHomeApi's endpoints under one type without adding any.
 */
package com.daltavia.module.api.method

interface PlayApi: PlayHomeApi {
}
