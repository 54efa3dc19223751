/*
 * RxJava Function that returns the response's o, or a default-constructed Article when o is null.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.Article
import com.quatera.wallet.api.data.Response
import io.reactivex.functions.Function

object GetArticleDetailResult : Function<Response<Article>, Article> {
    override fun apply(t: Response<Article>) = t.o ?: Article()
}
