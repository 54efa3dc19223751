/*
 * Holds details of a client app release, with every field mutable and starting as null or zero.
 */
package com.quatera.wallet.api.data

/**
 * A plain class that is not Serializable and gets no generated equals.
 */
class ClientVersion {
    var appId: String? = null
    var appMd5: String? = null
    var appPack: String? = null
    var appPath: String? = null
    var appSize: String? = null
    var appVername: String? = null
    var appVersion: Int = 0
    var forceVersion: Int = 0
    var forceFlag: Int = 0
    var versionMark: String? = null
    var createTime: Long = 0
}
