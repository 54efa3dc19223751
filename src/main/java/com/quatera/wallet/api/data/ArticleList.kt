package com.quatera.wallet.api.data

import java.io.Serializable

data class ArticleList(
        var id: Int = 0,
        var title: String? = null
) : Serializable
