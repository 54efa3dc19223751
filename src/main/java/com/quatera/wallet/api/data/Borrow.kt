package com.quatera.wallet.api.data

import java.io.Serializable

/**
 * Every field has a default, so the class gets a no-argument constructor and unset values are
 * zero, false, null or empty; any new field must also be Serializable.
 */
data class Borrow(
    var Id:String?=null,
    var LateFee:Double=0.0,
    var AmerceLateFee:Double=0.0,
    var RemainNum:Int=0,
    var BorrowAmount:Double=0.0,
    var ContinueAmount:Double=0.0,
    var BorrowDate:String?="",
    var FinalBackTime:String?=null,
    var IphoneVersion:String?=null,
    var CanBack:Boolean=false,
    var ManageAmount: Double= 0.0,
    var SumAmount:Double=0.0,
    var Interest: Double=0.0,
    var CanContinueBorrow:Boolean=false,
    var State:Int=0,
    var StateMark:String?=null,//当前状态
    var EndDate:String="",//最后还款日
    var DayAmount:Double=0.0,
    var DaySumAmount:Double=0.0,
    var SumBackAmount:Double=0.0,
    var AccountAmount:Double=0.0,
    var OpenReNew:Int=0,//复借
    var OneDayAmount: Double = 0.0,
    var ThreeDayAmount:Double=0.0,
    var ShowAliPay:Int= 1,
    var ShowHCPay:Int=0,
    var HcUrl:String?=null,
    var OpenCJPay:Int=0,//1 为允许
    var CJUrl:String?=null
):Serializable
