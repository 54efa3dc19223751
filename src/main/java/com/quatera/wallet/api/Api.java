package com.quatera.wallet.api;

import com.libra.api.ApiCall;
import com.quatera.wallet.api.data.AlipayCertMsg;
import com.quatera.wallet.api.data.Bank;
import com.quatera.wallet.api.data.BankCheckResult;
import com.quatera.wallet.api.data.BankData;
import com.quatera.wallet.api.data.BankO;
import com.quatera.wallet.api.data.Banner;
import com.quatera.wallet.api.data.Borrow;
import com.quatera.wallet.api.data.BorrowInfo;
import com.quatera.wallet.api.data.BorrowInfoJH;
import com.quatera.wallet.api.data.Config;
import com.quatera.wallet.api.data.DepositRate;
import com.quatera.wallet.api.data.PayRequest;
import com.quatera.wallet.api.data.PhoneProduct;
import com.quatera.wallet.api.data.Region;
import com.quatera.wallet.api.data.Response;
import com.quatera.wallet.api.data.User;
import com.quatera.wallet.api.data.UserData;
import com.quatera.wallet.api.data.UserState;
import com.quatera.wallet.app.App;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every server call the screens make: each goes through its ApiService endpoint, CheckSuccess and
 * the mapper named for it. Where an endpoint has a "Rong" twin, App.isJH() picks it.
 * Made by App when the application starts, on the base URL of its settings.
 */
public class Api {
    public static Api instance;

    private final ApiService service;

    public Api(String baseUrl) {
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static Api getInstance() {
        return instance;
    }

    private static boolean isJH() {
        return App.getInstance().isJH();
    }

    @SuppressWarnings("unchecked")
    private static <T, R> ApiCall<R> call(Flowable<Response<T>> flowable, Function<Response<T>, R> mapper) {
        return new ApiCall<>(flowable
                .map(r -> (Response<T>) (Response<?>) CheckSuccess.INSTANCE.apply((Response<Object>) (Response<?>) r))
                .map(mapper));
    }

    /** The form of a call: the user's token first, then name/value pairs. */
    private static Map<String, String> params(String... pairs) {
        Map<String, String> map = new HashMap<>();
        String token = DataManager.getInstance().getToken();
        map.put("token", token == null ? "" : token);
        for (int i = 0; i + 1 < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    public ApiCall<User> login(String mobile, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        return call(service.login(map), new LoginMapper(mobile, password));
    }

    public ApiCall<Config> getConfig() {
        return call(service.getConfig(params()), GetConfigResult.INSTANCE);
    }

    /** Refreshes the current user. */
    public ApiCall<User> getUserInfo() {
        return call(service.getUserInfo(params()), r -> {
            User user = r.getO() != null ? r.getO() : new User();
            DataManager.getInstance().setCurUser(user);
            return user;
        });
    }

    public ApiCall<UserState> getUserState() {
        return isJH() ? call(service.getRongAccountState(params()), RongUserStateMapper.INSTANCE)
                : call(service.getUserState(params()), UserStateMapper.INSTANCE);
    }

    public ApiCall<UserData> getUserData() {
        return call(service.getUserData(params()), UserDataMapper.INSTANCE);
    }

    public ApiCall<AlipayCertMsg> getAlipayCertMsg() {
        return call(service.getAlipayCertMsg(params()), GetAlipayCertMsgResult.INSTANCE);
    }

    public ApiCall<ArrayList<Banner>> getBanner() {
        return call(service.getBanner(params()), GetBannerResult.INSTANCE);
    }

    public ApiCall<BorrowInfo> getBorrowInfo(String token) {
        Map<String, String> map = params();
        map.put("token", token);
        return call(service.getBorrowInfo(map), GetBorrowInfoResult.INSTANCE);
    }

    public ApiCall<BorrowInfoJH> getAdRong() {
        return call(service.getAdRong(params()), GetAdRongResult.INSTANCE);
    }

    public ApiCall<ArrayList<Borrow>> getBorrows(String token) {
        Map<String, String> map = params();
        map.put("token", token);
        return isJH() ? call(service.getRongBorrows(map), GetRongBorrowsResult.INSTANCE)
                : call(service.getBorrows(map), GetBorrowsResult.INSTANCE);
    }

    public ApiCall<Borrow> getBorrowDetail(String id) {
        return isJH() ? call(service.getRongDetail(params("id", id)), GetRongBorrowDetailResult.INSTANCE)
                : call(service.getBorrowDetail(params("id", id)), GetBorrowDetailResult.INSTANCE);
    }

    public ApiCall<ArrayList<Region>> getRegion() {
        return call(service.getRegion(params()), RegionMapper.INSTANCE);
    }

    public ApiCall<ArrayList<BankO>> getBankList() {
        return call(service.getBankList(params()), GetBankListResult.INSTANCE);
    }

    public ApiCall<ArrayList<Bank>> getMyBank() {
        return call(service.getMyBank(params()), BankMapper.INSTANCE);
    }

    public ApiCall<BankCheckResult> checkBankNo(String bankNo) {
        return call(service.checkBankNo(params("bankNo", bankNo)), CheckBankNoResult.INSTANCE);
    }

    public ApiCall<BankData> getBankData(String bankNo) {
        return call(service.getBankData(params("bankNo", bankNo)), GetBankDataResult.INSTANCE);
    }

    public ApiCall<Boolean> signBank(String userId, String resultSign) {
        return call(service.signBank(params("user_id", userId, "result_sign", resultSign)), SignBankMapper.INSTANCE);
    }

    public ApiCall<Boolean> addBank(String bankNo, String bankName, String province, String city, String branch, int id) {
        return call(service.addBank(params("bankNo", bankNo, "bankName", bankName, "province", province,
                "city", city, "branch", branch, "id", String.valueOf(id))), AddBankSuccess.INSTANCE);
    }

    public ApiCall<DepositRate> getDepositRate() {
        return isJH() ? call(service.getRongRate(params()), RongDepositRateMapper.INSTANCE)
                : call(service.getDepositRate(params()), DepositRateMapper.INSTANCE);
    }

    public ApiCall<Boolean> saveEmail(String email) {
        return call(service.saveEmail(params("email", email)), SaveEmailMapper.INSTANCE);
    }

    /** A multipart form: every field a text part, and the signed contract as the file part. */
    public ApiCall<Boolean> applyLoan(String amount, String device, File file) {
        Map<String, RequestBody> parts = new HashMap<>();
        MediaType text = MediaType.parse("text/plain");
        for (Map.Entry<String, String> e : params("amount", amount, "device", device).entrySet()) {
            parts.put(e.getKey(), RequestBody.create(text, e.getValue()));
        }
        parts.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        return isJH() ? call(service.applyRong(parts), RongApplyLoanSuccess.INSTANCE)
                : call(service.applyBorrow(parts), ApplyLoanSuccess.INSTANCE);
    }

    public ApiCall<PayRequest> orderPay(String id, int orderType, int payType, int renewDay) {
        Map<String, String> map = params("id", id, "orderType", String.valueOf(orderType),
                "payType", String.valueOf(payType), "renewDay", String.valueOf(renewDay));
        return isJH() ? call(service.orderRongPay(map), RongPayRequestMapper.INSTANCE)
                : call(service.orderPay(map), PayRequestMapper.INSTANCE);
    }

    public ApiCall<Boolean> sendPayResult(String id, int orderType) {
        return call(service.sendPayResult(params("id", id, "orderType", String.valueOf(orderType))), SendPayResultMapper.INSTANCE);
    }

    public ApiCall<Boolean> sendMobleCode(String status, String message, String taskToken) {
        return call(service.sendMobleCode(params("status", status, "message", message, "taskId", taskToken)), SendMobleCodeMapper.INSTANCE);
    }

    public ApiCall<Boolean> sendTaoBaoCode(String status, String message, String taskToken) {
        return call(service.sendTaoBaoCode(params("status", status, "message", message, "taskId", taskToken)), SendTaoBaoCodeMapper.INSTANCE);
    }

    public ApiCall<Boolean> sendMobleCodeMX(String status, String message, String taskId) {
        return call(service.sendMobleCodeMX(params("status", status, "message", message, "taskId", taskId)), SendMobleCodeMXMapper.INSTANCE);
    }

    public ApiCall<Boolean> sendTaoBaoCodeMX(String status, String message, String taskId) {
        return call(service.sendTaoBaoCodeMX(params("status", status, "message", message, "taskId", taskId)), SendTaoBaoCodeMXMapper.INSTANCE);
    }

    public ApiCall<Boolean> submitorcCert(String realName, String certNo) {
        return call(service.submitorcCert(params("realName", realName, "certNo", certNo)), new SubmitOrcCertResultMapper(realName));
    }

    public ApiCall<Boolean> uploadAddress(String contacts) {
        return call(service.uploadAddress(params("contacts", contacts)), UploadAddressResultMapper.INSTANCE);
    }

    public ApiCall<ArrayList<PhoneProduct>> getProducts() {
        return call(service.getProducts(params()), PhoneProductMapper.INSTANCE);
    }

    public ApiCall<Boolean> savePhoneData(String productId, String imei) {
        return call(service.savePhoneData(params("productId", productId, "imei", imei)), SavePhoneDataMapper.INSTANCE);
    }
}
