/*
 * Displays a discount offer header: it takes title, description, image names, discount type,
 * amount, amount type and two flags from XML attributes and hands them to a data binding. Callers
 * can change each value later. The two-argument constructor reads attributes before inflateBinding
 * so the bound values are in place; the one-argument constructor skips attributes and binds nulls
 * and false. The amount and its amount type are combined into one displayed string, so their
 * setters keep both in fields and rebuild it, while the other setters write straight to the
 * binding.
 */
package com.dravono.bnext.ui

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.DescuentaHeaderBinding2
import app.resources.AttrIds
import com.dravono.bnext.R

class BnextDescuentaHeaderView : ConstraintLayout{
    lateinit var binding: DescuentaHeaderBinding2
    private var description: String? = null
    private var imageProduct: String? = null
    private var imageHeader: String? = null
    private var discountType: String? = null
    private var discountAmount: String? = null
    private var discountAmountType: String? = null
    private var discountTo: Boolean = false
    private var showPremium: Boolean = false
    private var title: String? = null

    constructor(context: Context) : super(context) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readStyleAttributes(attrs)
        inflateBinding()
    }

    fun readStyleAttributes(attrs: AttributeSet?) {
        val a: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            AttrIds.descuentaHeaderAttrs, 0, 0
        )
        // Indices are positions in AttrIds.descuentaHeaderAttrs and must stay in step with that
        // array's order; missing strings come back null and missing booleans false.
        try {
            title = a.getString(8)
            description = a.getString(0)
            imageProduct = a.getString(6)
            imageHeader = a.getString(5)
            discountType = a.getString(4)
            discountAmount = a.getString(1)
            discountAmountType = a.getString(2)
            discountTo = a.getBoolean(3, false)
            showPremium = a.getBoolean(7, false)
        } finally {
            a.recycle()
        }
    }

    fun inflateBinding() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DescuentaHeaderBinding2.inflate(inflater, this, true)
        binding.setTitle(title)
        binding.setDescription(description)
        binding.setImageProduct(imageProduct)
        binding.setImageHeader(imageHeader)
        binding.setDiscountType(discountType)
        binding.setDiscountTo(discountTo)
        binding.setShowPremium(showPremium)
        // The suffix depends on discountAmountType: "amount" appends the currency_symbol string,
        // "percentage" appends %, and anything else appends nothing. For example, amount 15 with
        // percentage shows 15%, and a null amount shows an empty string.
        val symbol:String = if (discountAmountType == "amount") resources.getString(R.string.currency_symbol)
                            else if(discountAmountType == "percentage") "%"
                            else ""
        val discount:String = discountAmount?.let { it + symbol } ?: ""
        binding.setDiscountAmount(discount)
    }

    private fun getFormattedAmount(): String {
        val symbol:String = if (discountAmountType == "amount") resources.getString(R.string.currency_symbol)
                            else if(discountAmountType == "percentage") "%"
                            else ""
        return discountAmount?.let { "$it$symbol" } ?: ""
    }

    /**
     * Writes only to the binding; the field read from attributes keeps its old value.
     */
    fun setDescuentaTitle(value: String?) {
        binding.setTitle(value)
    }

    fun setDescuentaDescription(value: String?) {
        binding.setDescription(value)
    }

    fun setDescuentaImageProduct(value: String?) {
        binding.setImageProduct(value)
    }

    fun setDescuentaImageHeader(value: String?) {
        binding.setImageHeader(value)
    }

    fun setDescuentaDiscountType(value: String?) {
        binding.setDiscountType(value)
    }

    /**
     * Stores the amount so that a later setDescuentaDiscountAmountType call formats it with the
     * new suffix, and the reverse holds for the type.
     */
    fun setDescuentaDiscountAmount(value: String?) {
        discountAmount = value
        val formattedAmount = getFormattedAmount()
        binding.setDiscountAmount(formattedAmount)
    }

    fun setDescuentaDiscountAmountType(value: String?) {
        discountAmountType = value
        val formattedAmount = getFormattedAmount()
        binding.setDiscountAmount(formattedAmount)
    }

    fun setDescuentaDiscountTo(value: Boolean) {
        binding.setDiscountTo(value)
    }

    fun setDescuentaShowPremium(value: Boolean) {
        binding.setShowPremium(value)
    }

}
