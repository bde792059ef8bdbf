/*
 * Hosts one provisioning run behind a spinner. onCreate reads the card and wallet code from the
 * launching intent and picks that wallet leg's view model. It then ties the view model's loading
 * flag to the spinner and its events to finishing, and starts provisioning only on a fresh launch.
 * Results from the wallet screens come back through onActivityResult to the same view model, which
 * is why the view model is kept in a field.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.launcher

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.ProvisioningState
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel.BaseProvisioningViewModel
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel.GooglePayViewModel
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel.ProvisionViewModel
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel.PushProvisionViewModel
import com.pelvinex.mobileEnablement.pushProvisioning.R
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.factory.GooglePayViewModelFactory
import com.pelvinex.mobileEnablement.pushProvisioning.factory.HeadlessViewModelFactory
import com.pelvinex.mobileEnablement.pushProvisioning.factory.ProvisionViewModelFactory
import com.pelvinex.mobileEnablement.pushProvisioning.wallet.TokenProvisioner
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import java.util.Locale

/**
 * The host activity that the provisioning and activation launchers start: it shows the spinner,
 * builds its wallet leg's view model through the leg's factory, starts the provisioning and hands
 * the wallet's activity results back to the view model.
 */
class ProvisioningActivity : ComponentActivity() {
    /**
     * Set in onCreate, which runs before the activity can receive any result in onActivityResult.
     */
    private lateinit var viewModel: BaseProvisioningViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spinner)
        @Suppress("DEPRECATION")
        val card = intent.getSerializableExtra(ProvisioningLauncher.EXTRA_CARD_INFORMATION) as PushProvisioningModels.CardInformation
        val walletCode = intent.getStringExtra(ProvisioningLauncher.EXTRA_WALLET_CODE)
        // The wallet code is compared with enum names. MCTCPushProvision and VCEHPushProvision
        // each pick their own view model, and any other code, null included, falls to the Google
        // Pay leg. Missing string extras become empty strings through orEmpty.
        viewModel = if (walletCode == VPSupportedWalletCode.MCTCPushProvision.name) {
            // The locale is passed twice: once in full as Locale.toString (for example en_US) and
            // once as the country alone (US).
            ViewModelProvider(this, HeadlessViewModelFactory(application, intent.getStringExtra(ProvisioningLauncher.EXTRA_WALLET_ID).orEmpty(),
                intent.getStringExtra(ProvisioningLauncher.EXTRA_WALLET_NAME).orEmpty(), intent.getStringExtra(ProvisioningLauncher.EXTRA_WALLET_CATEGORY).orEmpty(),
                Locale.getDefault().toString(), Locale.getDefault().country))[PushProvisionViewModel::class.java]
        } else if (walletCode == VPSupportedWalletCode.VCEHPushProvision.name) {
            // This factory takes the wallet name before the wallet id, the reverse of the order
            // above, and null for its third argument.
            ViewModelProvider(this, ProvisionViewModelFactory(application, intent.getStringExtra(ProvisioningLauncher.EXTRA_WALLET_NAME).orEmpty(),
                intent.getStringExtra(ProvisioningLauncher.EXTRA_WALLET_ID).orEmpty(), null,
                intent.getStringExtra(ProvisioningLauncher.EXTRA_WALLET_CATEGORY).orEmpty()))[ProvisionViewModel::class.java]
        } else {
            // The Google Pay leg shares one TokenProvisioner between its view model and the
            // ActivityProvisioner that starts wallet screens from this activity.
            val provisioner = TokenProvisioner(application, card, ProvisioningState.getDependencies())
            ViewModelProvider(this, GooglePayViewModelFactory(application, provisioner, ProvisioningState.getDependencies(), card,
                ActivityProvisioner(this, provisioner), intent.getStringExtra(ProvisioningLauncher.EXTRA_PROVISIONING_TOKEN).orEmpty(),
                intent.getBooleanExtra(ProvisioningLauncher.EXTRA_ACTIVATION, false), intent.getStringExtra(ProvisioningLauncher.EXTRA_REFERENCE_ID).orEmpty(),
                intent.getBooleanExtra(ProvisioningLauncher.EXTRA_BOUNCE_PROVISIONING, false)))[GooglePayViewModel::class.java]
        }
        val container = findViewById<View>(R.id.progressContainer)
        // The spinner shows while loading is true. The safe call covers a layout without the
        // progress container.
        viewModel.loadingState.observe(this) { container?.visibility = if (it) View.VISIBLE else View.GONE }
        // Any event, whatever its content, ends the activity.
        viewModel.events.observe(this) { finish() }
        // Skipping this on recreation, such as a rotation, keeps a second run from starting,
        // because ViewModelProvider hands back the surviving view model.
        if (savedInstanceState == null) viewModel.startProvisioning()
    }

    @Deprecated("The wallets answer through startActivityForResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The view model sees every result, cancelled ones too, before a cancel closes the
        // activity.
        viewModel.handleResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_CANCELED) finish()
    }
}
