/*
 * RxJava Function that first replaces a null o on the response itself with a default Config, then
 * assigns o to DataManager's config and returns it.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.Config
import com.quatera.wallet.api.data.Response
import io.reactivex.functions.Function

object GetConfigResult : Function<Response<Config>, Config?> {
    override fun apply(t: Response<Config>): Config? {
        if (t.o == null)
            t.o = Config()
        DataManager.getInstance().config = t.o
        return t.o

    }
}
