/*
 * Stand-in for the payment providers' SDKs the app pays and signs bank cards through (the LianLian
 * and Alipay SDKs are not served by any registry, and their servers and payer-facing screens cannot
 * be had). It takes a request and answers with the providers' JSON result: ret_code, ret_msg and,
 * for a bank-card signing, user_id and result_sign.
 *
 * It answers UNPAID (the payer did not complete it) unless a test has called
 * answerPaidForTest(true); nothing in the app may call that.
 */
package payment;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class PaymentSdk {
    /** Bank-card signing; the request is the bank data as JSON. */
    public static final String SIGN_CARD = "sign_card";
    /** Alipay payment; the request is the order URL. */
    public static final String ALIPAY = "alipay";
    /** LianLian repayment; the request is the order as JSON. */
    public static final String REPAYMENT = "repayment";

    public static final String CODE_SUCCESS = "0000";
    public static final String CODE_UNPAID = "1006";

    private static volatile boolean answerPaid;

    private PaymentSdk() {
    }

    /** Only a test may call this: makes every following request answer paid (true) or unpaid. */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    /**
     * Answers a request of the given service. A paid bank-card signing carries the request's
     * user_id and a result_sign made from the request's fields: the SHA-1 (lower-case hex, UTF-8)
     * of "key=value" pairs of its non-null, non-empty top-level fields, sorted by key and joined with "&".
     */
    public static String request(String service, String request) {
        JSONObject answer = new JSONObject();
        try {
            if (!answerPaid) {
                answer.put("ret_code", CODE_UNPAID);
                answer.put("ret_msg", "支付未完成");
                return answer.toString();
            }
            answer.put("ret_code", CODE_SUCCESS);
            answer.put("ret_msg", "交易成功");
            if (SIGN_CARD.equals(service)) {
                JSONObject fields = new JSONObject(request);
                answer.put("user_id", fields.optString("user_id"));
                answer.put("result_sign", sign(fields));
            }
        } catch (JSONException e) {
            return "{\"ret_code\":\"1004\",\"ret_msg\":\"请求数据有误\"}";
        }
        return answer.toString();
    }

    private static String sign(JSONObject fields) {
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = fields.keys(); it.hasNext(); ) {
            String key = it.next();
            if (!fields.isNull(key) && !fields.optString(key).isEmpty()) {
                keys.add(key);
            }
        }
        Collections.sort(keys);
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(key).append('=').append(fields.optString(key));
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
