/*
 * Builds an info sheet from texts carried in the fragment's arguments. The opener packs them with
 * ZalneLorInfoProvider.arguments, and each subclass reads them back through getInfoProvider and
 * returns them from getInfoContent. The content view is built in code, so the sheet needs no
 * layout.
 */
package com.dravono.bnext.zalnelor.infofragments

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dravono.bnext.architecture.models.local.ZalneLorInfoData
import com.dravono.bnext.ui_toolkit.overlays.BnextBottomSheetDialog

/**
 * Info sheet of the crypto transfer (general, price or exchange rate): the title of its content in
 * the toolbar, then the description and the questions with their answers.
 */
abstract class ZalneLorInfoSheet : BnextBottomSheetDialog() {

    /** The texts this sheet shows; null shows an empty sheet. */
    abstract fun getInfoContent(): ZalneLorInfoData?

    fun getInfoProvider(): ZalneLorInfoProvider = ZalneLorInfoProvider(arguments)

    /**
     * Empty when there is no content.
     */
    override fun getTitle(): String = getInfoContent()?.title.orEmpty()

    /**
     * The sheet has no toolbar menu.
     */
    override fun getMenuRes(): Int? = null

    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val context = inflater.context
        // Returned as it is when there is no content, which leaves the sheet body empty.
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val info = getInfoContent() ?: return content
        content.addView(TextView(context).apply { text = info.description })
        // Each question is shown in bold, keeping the view's current typeface, with its answer
        // below it, in list order.
        info.faqs.forEach { faq ->
            content.addView(TextView(context).apply { text = faq.question; setTypeface(typeface, Typeface.BOLD) })
            content.addView(TextView(context).apply { text = faq.answer })
        }
        return content
    }
}

/** Reads the info texts the opener of a sheet put into its arguments (see [arguments]). */
class ZalneLorInfoProvider(private val arguments: Bundle?) {

    fun getExchangeRate(): ZalneLorInfoData? = read(EXCHANGE_RATE)

    fun getGeneral(): ZalneLorInfoData? = read(GENERAL)

    fun getPrice(): ZalneLorInfoData? = read(PRICE)

    /**
     * A missing outer bundle gives null. A missing title or description gives an empty string, and
     * a missing list gives an empty list. Questions and answers are paired by position and stop at
     * the shorter list, so 3 questions with 2 answers give 2 entries.
     */
    private fun read(key: String): ZalneLorInfoData? {
        val bundle = arguments?.getBundle(key) ?: return null
        val questions = bundle.getStringArrayList(QUESTIONS).orEmpty()
        val answers = bundle.getStringArrayList(ANSWERS).orEmpty()
        return ZalneLorInfoData(
            bundle.getString(TITLE).orEmpty(),
            bundle.getString(DESCRIPTION).orEmpty(),
            questions.zip(answers) { question, answer -> ZalneLorInfoData.Faq(question, answer) }
        )
    }

    /**
     * The outer keys select which info a bundle holds, and the inner keys name its fields. Because
     * each info has its own key, one argument bundle can carry several.
     */
    companion object {
        private const val EXCHANGE_RATE = "exchange_rate"
        private const val GENERAL = "general"
        private const val PRICE = "price"
        private const val TITLE = "title"
        private const val DESCRIPTION = "description"
        private const val QUESTIONS = "questions"
        private const val ANSWERS = "answers"

        /** The arguments of a sheet that shows the given texts. */
        fun arguments(exchangeRate: ZalneLorInfoData? = null, general: ZalneLorInfoData? = null, price: ZalneLorInfoData? = null) =
            Bundle().apply {
                exchangeRate?.let { putBundle(EXCHANGE_RATE, toBundle(it)) }
                general?.let { putBundle(GENERAL, toBundle(it)) }
                price?.let { putBundle(PRICE, toBundle(it)) }
            }

        /**
         * Questions and answers are stored as two parallel lists in the same order, which read
         * pairs back with zip.
         */
        private fun toBundle(info: ZalneLorInfoData) = Bundle().apply {
            putString(TITLE, info.title)
            putString(DESCRIPTION, info.description)
            putStringArrayList(QUESTIONS, ArrayList(info.faqs.map { it.question }))
            putStringArrayList(ANSWERS, ArrayList(info.faqs.map { it.answer }))
        }
    }
}
