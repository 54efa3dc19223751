/*
 * Holds one borrow record that Gson fills from a JSON object, mapping each capitalized key named
 * in a @SerializedName annotation onto its camel-case property; implementing Serializable lets the
 * whole record be written out with Java serialization.
 */
package com.quatera.wallet.api.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, which Gson
 * calls before setting fields, so any key absent from the JSON keeps its default, for example
 * showAliPay stays 1 and state stays 0. CJUrl carries no annotation, so under Gson's default
 * naming it binds to the key "CJUrl" exactly as spelled.
 */
data class Borrow(
    @SerializedName("Id") var id:String?=null,
    @SerializedName("LateFee") var lateFee:Double=0.0,
    @SerializedName("AmerceLateFee") var amerceLateFee:Double=0.0,
    @SerializedName("RemainNum") var remainNum:Int=0,
    @SerializedName("BorrowAmount") var borrowAmount:Double=0.0,
    @SerializedName("ContinueAmount") var continueAmount:Double=0.0,
    @SerializedName("BorrowDate") var borrowDate:String?="",
    @SerializedName("FinalBackTime") var finalBackTime:String?=null,
    @SerializedName("IphoneVersion") var iphoneVersion:String?=null,
    @SerializedName("CanBack") var canBack:Boolean=false,
    @SerializedName("ManageAmount") var manageAmount: Double= 0.0,
    @SerializedName("SumAmount") var sumAmount:Double=0.0,
    @SerializedName("Interest") var interest: Double=0.0,
    @SerializedName("CanContinueBorrow") var canContinueBorrow:Boolean=false,
    @SerializedName("State") var state:Int=0,
    @SerializedName("StateMark") var stateMark:String?=null,//当前状态
    @SerializedName("EndDate") var endDate:String="",//最后还款日
    @SerializedName("DayAmount") var dayAmount:Double=0.0,
    @SerializedName("DaySumAmount") var daySumAmount:Double=0.0,
    @SerializedName("SumBackAmount") var sumBackAmount:Double=0.0,
    @SerializedName("AccountAmount") var accountAmount:Double=0.0,
    @SerializedName("OpenReNew") var openReNew:Int=0,//复借
    @SerializedName("OneDayAmount") var oneDayAmount: Double = 0.0,
    @SerializedName("ThreeDayAmount") var threeDayAmount:Double=0.0,
    @SerializedName("ShowAliPay") var showAliPay:Int= 1,
    @SerializedName("ShowHCPay") var showHCPay:Int=0,
    @SerializedName("HcUrl") var hcUrl:String?=null,
    @SerializedName("OpenCJPay") var openCJPay:Int=0,//1 为允许
    var CJUrl:String?=null
):Serializable
