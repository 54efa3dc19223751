/*
 * RxJava Function that returns the response object itself untouched, with no success check and no
 * fallback for null fields, so callers must handle those.
 */
package com.quatera.wallet.api

import com.quatera.wallet.api.data.ArticleList
import com.quatera.wallet.api.data.Response
import io.reactivex.functions.Function

object GetArticleListResult : Function<Response<ArticleList>, Response<ArticleList>> {
    override fun apply(t: Response<ArticleList>): Response<ArticleList> {
        return t
    }
}
