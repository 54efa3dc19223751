package com.quatera.wallet.api.data

import java.io.Serializable

data class UserState(
        var userCert: Int = 0,//个人资料
        var addrCert: Int = 0,//联系人
        var bankCert: Int = 0,//银行卡
        var operatorsCert: Int = 0,//运营商
        var taobaoCert: Int = 0,//淘宝
        var alipayCert: Int = 0,//支付宝
        var zmxyCert: Int = 0,//芝麻信用
        var scoreFinished: Int = 0,//2 为评分完成
        var isRejected: Int = 0,
        var stateMark: String? = null
) : Serializable
