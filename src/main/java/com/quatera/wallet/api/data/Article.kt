package com.quatera.wallet.api.data

import java.io.Serializable

data class Article(
        var title: String? = null,
        var content: String? = null
) : Serializable
