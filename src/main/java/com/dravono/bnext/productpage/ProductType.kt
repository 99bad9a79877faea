package com.dravono.bnext.productpage

/** Which catalogue a product page is loaded from. */
enum class ProductType {
    LOYALTY
}
