/*
 * Shows a code for a via cash operation. On view creation it sets a close toolbar, then reads the
 * optional transfer data from the navigation arguments to fill the title, the formatted amount and
 * a barcode image with its text. The binding is created in onCreateView and must exist before
 * onViewCreated calls the setup methods.
 */
package com.dravono.bnext.viacash.generatecode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.viacash.entities.ViaCashTypes
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ViaCashGenerateCodeBinding
import app.navigation.BarcodeGenerator
import app.navigation.CurrencyFormatter

@AndroidEntryPoint
class ViaCashGenerateCodeFragment : Hilt_ViaCashGenerateCodeFragment<EmptyInjectableViewModel>() {
    private val args: ViaCashGenerateCodeFragmentArgs by navArgs()
    private lateinit var binding: ViaCashGenerateCodeBinding

    protected override val presenter: EmptyInjectableViewModel by viewModels()

    private fun setToolbar() {
        binding.toolbar.apply {
            showCloseIcon()
            // Closing uses the activity's back handling and does nothing if the fragment has no
            // activity.
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
    }

    private fun setViaCashData() {
        // Without transfer data, the title, amount and barcode keep their layout defaults.
        if (args.viaCashTransferData == null) return
        val type = args.viaCashTransferData?.viaCashTransferResponse?.type
        // Only an exact match with the WITHDRAWAL enum name gets the withdrawal title; any other
        // or missing type gets the top-up title.
        if (type == ViaCashTypes.WITHDRAWAL.name) {
            binding.titleLabel.text = getString(R.string.fragment_via_cash_withdrawal_toolbar_title_on_map)
        } else {
            binding.titleLabel.text = getString(R.string.fragment_via_cash_topup_toolbar_title_on_map)
        }
        // A missing amount is shown as zero, so a null amount becomes 0.0 formatted in EUR.
        val baseAmount = args.viaCashTransferData?.viaCashTransferResponse?.baseAmount?.amount ?: 0.0
        binding.amountLabel.text = CurrencyFormatter.format(baseAmount, "EUR")
        setBarcodeData()
    }

    private fun setBarcodeData() {
        val barcode = args.viaCashTransferData?.viaCashTransferResponse?.barCode
        // The bitmap is 291 by 100 dp converted to pixels. The barcode string may be null and is
        // passed unchanged.
        val bitmap = BarcodeGenerator.generateBitmap(
            barcode,
            BarcodeGenerator.dpToPx(291),
            BarcodeGenerator.dpToPx(100)
        )
        binding.barcodeImage.setImageBitmap(bitmap)
        binding.barcodeLabel.text = barcode
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ViaCashGenerateCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        setViaCashData()
    }
}
