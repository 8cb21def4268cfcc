/*
 * Shows a lockout screen whose message, button text and button link come from the launching
 * intent's extras. Any extra that is missing or empty keeps the layout's default, and without a
 * link the button gets no click handler. A link opens through ACTION_VIEW.
 */
package com.dorravex.android.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.dorravex.kaiia.databinding.ActivityLockoutBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui4.ActivityInjectorBase

@AndroidEntryPoint
class LockoutActivity :
    ActivityInjectorBase(0) {

    private lateinit var binding: ActivityLockoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLockoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (message.isNotEmpty()) {
            binding.lockoutMessageTextView.text = message
        }
        if (buttonText.isNotEmpty()) {
            binding.lockoutButton.setButtonText(buttonText)
        }
        if (buttonLink.isNotEmpty()) {
            binding.lockoutButton.setOnClickListener {
                // Uri.parse does not validate the link; if no app can handle it, startActivity
                // throws ActivityNotFoundException.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(buttonLink)))
            }
        }
    }

    /**
     * These lazy values are first read in onCreate, when the intent is already set.
     */
    private val message: String by lazy {
        // The message is read under exactly this key, so senders must use the same spelling.
        intent.getStringExtra("LOCKOUT_MESSAGEs") ?: ""
    }

    private val buttonText: String by lazy {
        intent.getStringExtra("LOCKOUT_BUTTON_TEXT") ?: ""
    }

    private val buttonLink : String by lazy {
        intent.getStringExtra("LOCKOUT_BUTTON_LINK") ?: ""
    }

    override fun getScreenName(): String {
        return "lockout"
    }
}
