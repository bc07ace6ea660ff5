/*
 * Three entries, each pairing a constant with a string name held in metaName.
 */
package com.daltavia.signsdk.constants

enum class FosMetaData(val metaName: String) {
    APP_CORE("FosCoreApp"),
    TYPE("app_type"),
    FOS_PROVIDER("fos_auth_provider")
}
