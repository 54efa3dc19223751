/*
 * Declares the server routes that Retrofit turns into client calls, one method per route, all sent
 * as POST. Most methods are form-encoded and send the caller's map as form fields; applyBorrow,
 * applyRong and submitCert instead send multipart parts built from RequestBody values. Every
 * method returns a Flowable of the shared Response wrapper, typed to the payload the reply is
 * decoded into. The Retrofit instance therefore needs an RxJava 2 call adapter and a converter for
 * that wrapper, and with that adapter no request is sent until the Flowable is subscribed. Each
 * path starts with a slash, so Retrofit resolves it from the root of the base URL's host and drops
 * any path the base URL carries.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.AlipayCertMsg
import com.quatera.wallet.api.data.Article
import com.quatera.wallet.api.data.ArticleList
import com.quatera.wallet.api.data.AuthConfig
import com.quatera.wallet.api.data.Bank
import com.quatera.wallet.api.data.BankCheckResult
import com.quatera.wallet.api.data.BankData
import com.quatera.wallet.api.data.BankO
import com.quatera.wallet.api.data.Banner
import com.quatera.wallet.api.data.Borrow
import com.quatera.wallet.api.data.BorrowCount
import com.quatera.wallet.api.data.BorrowData
import com.quatera.wallet.api.data.BorrowInfo
import com.quatera.wallet.api.data.BorrowInfoJH
import com.quatera.wallet.api.data.ClientVersion
import com.quatera.wallet.api.data.Config
import com.quatera.wallet.api.data.DepositRate
import com.quatera.wallet.api.data.LateFeeLog
import com.quatera.wallet.api.data.PayRequest
import com.quatera.wallet.api.data.PhoneProduct
import com.quatera.wallet.api.data.Region
import com.quatera.wallet.api.data.Response
import com.quatera.wallet.api.data.User
import com.quatera.wallet.api.data.UserAuth
import com.quatera.wallet.api.data.UserCert
import com.quatera.wallet.api.data.UserData
import com.quatera.wallet.api.data.UserState

import io.reactivex.Flowable

import okhttp3.RequestBody

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

/**
 * Apis Service
 */
interface ApiService {

    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("/api/user/getuserinfo")
    fun getUserInfo(@FieldMap params: Map<String, String?>): Flowable<Response<User>>

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("/api/user/Login")
    fun login(@FieldMap params: Map<String, String?>): Flowable<Response<User>>


    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("/api/user/register")
    fun register(@FieldMap params: Map<String, String?>): Flowable<Response<Any>>

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("/api/user/getcode")
    fun getcode(@FieldMap params: Map<String, String?>): Flowable<Response<Any>>

    /**
     * 忘记密码重置
     */
    @FormUrlEncoded
    @POST("/api/user/resetpass")
    fun resetPass(@FieldMap params: Map<String, String?>): Flowable<Response<Any>>


    /**
     * 添加银行卡
     */
    @FormUrlEncoded
    @POST("/api/userbank/addbank")
    fun addBank(@FieldMap params: Map<String, String?>): Flowable<Response<Any>>

    @Multipart
    @POST("/api/Loan/ApplyBorrow")
    fun applyBorrow(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Flowable<Response<Any>>

    /**
     * Same multipart shape as applyBorrow, but posted to the ApplyRong route; the reply carries no
     * typed payload.
     */
    @Multipart
    @POST("/api/Loan/ApplyRong")
    fun applyRong(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Flowable<Response<Any>>

    /**
     * 去还款
     */
    @FormUrlEncoded
    @POST("/api/loan/BackBorrow")
    fun backBorrow(@FieldMap params: Map<String, String?>): Flowable<Response<PayRequest>>

    /**
     * 取消推送
     */
    @FormUrlEncoded
    @POST("/api/index/CancelJPushCode")
    fun cancelJPushCode(@FieldMap params: Map<String, String?>): Flowable<Response<Any>>

    /**
     * check 银行卡卡号
     */
    @FormUrlEncoded
    @POST("/api/userbank/checkBankNo")
    fun checkBankNo(@FieldMap params: Map<String, String?>): Flowable<Response<BankCheckResult>>

    @FormUrlEncoded
    @POST("/api/loan/ContinueBorrow")
    fun continueBorrow(@FieldMap params: Map<String, String?>): Flowable<Response<Any>>

    /**
     * 删除银行卡
     */
    @FormUrlEncoded
    @POST("/api/userbank/delBank")
    fun delBank(@FieldMap params: Map<String, String?>): Flowable<Response<Any>>

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("/api/index/feedback")
    fun feedBack(@FieldMap params: Map<String, String?>): Flowable<Response<Any>>

    /**
     * 获取荣E借广告
     */
    @FormUrlEncoded
    @POST("/api/index/GetAdRong")
    fun getAdRong(@FieldMap params: Map<String, String?>): Flowable<Response<BorrowInfoJH>>

    /**
     * Reply decodes into AlipayCertMsg; this route sits under /api/index, while the Alipay code
     * request in sendZhiFuBaoCode goes to /api/UserCert.
     */
    @FormUrlEncoded
    @POST("/api/index/GetAlipayCertMsg")
    fun getAlipayCertMsg(@FieldMap params: Map<String, String?>): Flowable<Response<AlipayCertMsg>>

    /**
     * 获取运营后台文章内容
     */

    @FormUrlEncoded
    @POST("/api/index/GetArticleDetail")
    fun getArticleDetail(@FieldMap params: Map<String, String?>): Flowable<Response<Article>>

    /**
     * 获取运营后台文章列表
     */
    @FormUrlEncoded
    @POST("/api/index/GetArticleList")
    fun getArticleList(@FieldMap params: Map<String, String?>): Flowable<Response<ArticleList>>

    /**
     * 获取认证参数
     */
    @FormUrlEncoded
    @POST("/api/index/getsdkconfig")
    fun getAuthSdkConfig(@FieldMap params: Map<String, String?>): Flowable<Response<AuthConfig>>

    /**
     * 获取银行卡信息
     */
    @FormUrlEncoded
    @POST("/api/userbank/getbankdata")
    fun getBankData(@FieldMap params: Map<String, String?>): Flowable<Response<BankData>>

    /**
     * 获取银行列表
     */
    @FormUrlEncoded
    @POST("/api/userbank/getbanklist")
    fun getBankList(@FieldMap params: Map<String, String?>): Flowable<Response<BankO>>

    /**
     * 获取banner
     */
    @FormUrlEncoded
    @POST("/api/index/getbanner")
    fun getBanner(@FieldMap params: Map<String, String?>): Flowable<Response<Banner>>

    /**
     * Payload is a bare Double, so the reply's data must be a number the converter can read.
     * getBorrowInfo uses a similar route under /api/index with a BorrowInfo payload instead.
     */
    @FormUrlEncoded
    @POST("/api/user/GetBorrowAmount")
    fun getBorrowAmount(@FieldMap params: Map<String, String?>): Flowable<Response<Double>>


    /**
     * 借款次数
     */

    @FormUrlEncoded
    @POST("/api/loan/GetBorrowCount")
    fun getBorrowCount(@FieldMap params: Map<String, String?>): Flowable<Response<BorrowCount>>

    /**
     * Reads from /api/user rather than the loan routes and decodes into BorrowData, not Borrow.
     */
    @FormUrlEncoded
    @POST("/api/user/getborrowdata")
    fun getBorrowData(@FieldMap params: Map<String, String?>): Flowable<Response<BorrowData>>

    /**
     * This detail route and the list routes getBorrows, getMyApply, getRongBorrows and
     * getRongDetail all decode into the same Borrow type, so a change to Borrow affects each of
     * them.
     */
    @FormUrlEncoded
    @POST("/api/Loan/GetBorrowDetail")
    fun getBorrowDetail(@FieldMap params: Map<String, String?>): Flowable<Response<Borrow>>

    /**
     * Name and route differ: this posts to /api/index/GetBorrowAmount and expects a BorrowInfo
     * object. getBorrowAmount posts to /api/user/GetBorrowAmount and expects a number.
     */
    @FormUrlEncoded
    @POST("/api/index/GetBorrowAmount")
    fun getBorrowInfo(@FieldMap params: Map<String, String?>): Flowable<Response<BorrowInfo>>

    /**
     * Decodes into Borrow, like getBorrowDetail.
     */
    @FormUrlEncoded
    @POST("/api/Loan/GetBorrows")
    fun getBorrows(@FieldMap params: Map<String, String?>): Flowable<Response<Borrow>>

    /**
     * 获取配置参数
     */
    @FormUrlEncoded
    @POST("/api/index/Getconfig")
    fun getConfig(@FieldMap params: Map<String, String?>): Flowable<Response<Config>>

    /**
     * DepositRate is also the payload of getRongRate, so both rate routes are read with one type.
     */
    @FormUrlEncoded
    @POST("/api/Loan/GetDepositRate")
    fun getDepositRate(@FieldMap params: Map<String, String?>): Flowable<Response<DepositRate>>

    /**
     * 展期记录
     */
    @FormUrlEncoded
    @POST("/api/loan/GetXJDLateFeeLog")
    fun getLateFeeLog(@FieldMap params: Map<String, String?>): Flowable<Response<LateFeeLog>>

    /**
     * 获取我的借款
     */

    @FormUrlEncoded
    @POST("/api/Loan/GetMyApply")
    fun getMyApply(@FieldMap params: Map<String, String?>): Flowable<Response<Borrow>>

    /**
     * 获取我的银行卡
     */
    @FormUrlEncoded
    @POST("/api/userbank/getMyBank")
    fun getMyBank(@FieldMap params: Map<String, String?>): Flowable<Response<Bank>>

    /**
     * 获取推荐手机信息
     */

    @FormUrlEncoded
    @POST("/api/product/GetProducts")
    fun getProducts(@FieldMap params: Map<String, String?>): Flowable<Response<PhoneProduct>>

    /**
     * 获取省市地区
     */
    @FormUrlEncoded
    @POST("/api/userbank/getregion")
    fun getRegion(@FieldMap params: Map<String, String?>): Flowable<Response<Region>>

    /**
     * Decodes into the same UserState type as getUserState.
     */
    @FormUrlEncoded
    @POST("/api/user/GetRongAccountState")
    fun getRongAccountState(@FieldMap params: Map<String, String?>): Flowable<Response<UserState>>


    /**
     * Rong counterpart of getBorrows, with the same Borrow payload.
     */
    @FormUrlEncoded
    @POST("/api/Loan/GetRongBorrows")
    fun getRongBorrows(@FieldMap params: Map<String, String?>): Flowable<Response<Borrow>>

    /**
     * Rong counterpart of getBorrowDetail.
     */
    @FormUrlEncoded
    @POST("/api/Loan/GetRongDetail")
    fun getRongDetail(@FieldMap params: Map<String, String?>): Flowable<Response<Borrow>>

    /**
     * Rong counterpart of getDepositRate, with the same DepositRate payload.
     */
    @FormUrlEncoded
    @POST("/api/Loan/GetRongRate")
    fun getRongRate(@FieldMap params: Map<String, String?>): Flowable<Response<DepositRate>>

    /**
     * Same route as getAuthSdkConfig, but decoded into UserAuth instead of AuthConfig. Which
     * fields the caller gets depends on which of the two methods it uses.
     */
    @FormUrlEncoded
    @POST("/api/index/getsdkconfig")
    fun getUserAuthConfig(@FieldMap params: Map<String, String?>): Flowable<Response<UserAuth>>

    /**
     * Reply decodes into UserCert; data is sent to the UserCert routes through submitCert and
     * submitorcCert.
     */
    @FormUrlEncoded
    @POST("/api/usercert/getusercert")
    fun getUserCert(@FieldMap params: Map<String, String?>): Flowable<Response<UserCert>>


    /**
     * Separate from getUserInfo: this posts to getuserdata and decodes into UserData, not User.
     */
    @FormUrlEncoded
    @POST("/api/user/getuserdata")
    fun getUserData(@FieldMap params: Map<String, String?>): Flowable<Response<UserData>>

    /**
     * Decodes into UserState, the same type as getRongAccountState.
     */
    @FormUrlEncoded
    @POST("/api/user/GetUserState")
    fun getUserState(@FieldMap params: Map<String, String?>): Flowable<Response<UserState>>

    /**
     * 获取版本号
     */

    @FormUrlEncoded
    @POST("/api/index/getversion")
    fun getVersion(@FieldMap params: Map<String, String?>): Flowable<Response<ClientVersion>>

    /**
     * 支付请求
     */

    @FormUrlEncoded
    @POST("/api/loan/OrderPay")
    fun orderPay(@FieldMap params: Map<String, String?>): Flowable<Response<PayRequest>>

    /**
     * 荣E借支付请求
     */
    @FormUrlEncoded
    @POST("/api/loan/OrderRongPay")
    fun orderRongPay(@FieldMap params: Map<String, String?>): Flowable<Response<PayRequest>>

    /**
     * 更新邮箱
     */
    @FormUrlEncoded
    @POST("/api/user/SaveEmail")
    fun saveEmail(@FieldMap params: Map<String, String?>): Flowable<Response<Any>>

    /**
     * 保存iphone信息
     */
    @FormUrlEncoded
    @POST("/api/product/SaveIphoneData ")
    fun savePhoneData(@FieldMap params: Map<String, String?>): Flowable<Response<Any>>

    /**
     * 获取手机认证验证码
     */

    @FormUrlEncoded
    @POST("/api/UserCert/SendMobleCode")
    fun sendMobleCode(@FieldMap params: Map<String, String?>): Flowable<Response<Any>>

    /**
     * 获取魔蝎认证验证码
     */

    @FormUrlEncoded
    @POST("/api/UserCert/SendMobleCodeMX")
    fun sendMobleCodeMX(@FieldMap params: Map<String, String?>): Flowable<Response<Any>>

    /**
     * 获取摩贺认证验证码
     */
    @FormUrlEncoded
    @POST("/api/UserCert/SendMoheCode")
    fun sendMoheCode(@FieldMap params: Map<String, String?>): Flowable<Response<Any>>

    /**
     * 支付结果返回
     */
    @FormUrlEncoded
    @POST("/api/loan/SendPayResult")
    fun sendPayResult(@FieldMap params: Map<String, String?>): Flowable<Response<Any>>

    /**
     * Posts to SendTaoBaoCode; sendTaoBaoCodeMX below posts to a different route,
     * SendMXTaoBaoCode.
     */
    @FormUrlEncoded
    @POST("/api/UserCert/SendTaoBaoCode")
    fun sendTaoBaoCode(@FieldMap params: Map<String, String?>): Flowable<Response<Any>>

    /**
     * 获取魔蝎认证淘宝验证码
     */
    @FormUrlEncoded
    @POST("/api/UserCert/SendMXTaoBaoCode")
    fun sendTaoBaoCodeMX(@FieldMap params: Map<String, String?>): Flowable<Response<Any>>

    /**
     * 获取支付宝动态验证码,用户信用认证
     */
    @FormUrlEncoded
    @POST("/api/UserCert/SendAliPayCode")
    fun sendZhiFuBaoCode(@FieldMap params: Map<String, String?>): Flowable<Response<Any>>

    /*
    *保存Jpush信息
     */
    @FormUrlEncoded
    @POST("/api/index/SetJPushCode")
    fun setJPushCode(@FieldMap params: Map<String, String?>): Flowable<Response<Any>>

    /**
     * 绑定提交信息
     */
    @FormUrlEncoded
    @POST("/api/userbank/signBank")
    fun signBank(@FieldMap params: Map<String, String?>): Flowable<Response<Any>>

    /**
     * Its Response<Any> matches the input of SubmitBankResultMapper, which maps any reply to true.
     */
    @FormUrlEncoded
    @POST("/api/userbank/submitBank")
    fun submitBank(@FieldMap params: Map<String, String?>): Flowable<Response<Any>>

    /**
     * 提交认证信息
     */

    @Multipart
    @POST("/api/UserCert/submitCert")
    fun submitCert(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Flowable<Response<Any>>

    /**
     * Its Response<Any> matches SubmitOrcCertResultMapper, which maps any reply to true and copies
     * a real name onto the current user.
     */
    @FormUrlEncoded
    @POST("/api/UserCert/submitorcCert")
    fun submitorcCert(@FieldMap params: Map<String, String?>): Flowable<Response<Any>>

    /**
     * Its Response<Any> fits UpdatePassResultMapper, which yields true for any reply.
     */
    @FormUrlEncoded
    @POST("/api/user/updatepass")
    fun updatePass(@FieldMap params: Map<String, String?>): Flowable<Response<Any>>

    /**
     * Its Response<Any> fits UploadAddressResultMapper, which yields true for any reply.
     */
    @FormUrlEncoded
    @POST("/api/address/uploadaddress")
    fun uploadAddress(@FieldMap params: Map<String, String?>): Flowable<Response<Any>>

}
