package com.quatera.wallet.app;

public final class Constants {

    public static final class ErrorCode {
        public static final int success = 0;
    }

    public static final class IntentParam {
        public static final String tag = "tag";
        public static final String index = "index";
    }

    /** Certification states; 0 is not yet certified. */
    public static final class CertState {
        public static final int yes = 1;
        public static final int ing = 2;
        public static final int fail = 3;
    }

    /** Borrow states: in review, to be repaid, repaid. */
    public static final class BorrowState {
        public static final int ing1 = 1;
        public static final int ing2 = 2;
        public static final int ing3 = 3;
        public static final int hasBorrow = 4;
        public static final int hasBorrow1 = 5;
        public static final int hasRepay = 9;
    }

    public static final class OrderType {
        public static final int pay = 1;
        public static final int reNew = 2;
    }

    public static final class PayType {
        public static final int ali = 1;
        public static final int lianLian = 2;
    }
}
