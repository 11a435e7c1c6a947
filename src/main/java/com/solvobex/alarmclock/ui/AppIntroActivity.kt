/*
 * Builds a first-run walkthrough on the material-intro IntroActivity by adding slides in onCreate,
 * where the order of the addSlide calls is the order the user pages through. The API level decides
 * which slides appear. There are always three introductory slides and a closing notification
 * slide. Between them come one or two permission slides and, from API 31, a battery slide. The
 * battery slide is the only one with a call-to-action button, and that button opens the system
 * battery usage screen for this package.
 */
package com.solvobex.alarmclock.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts

import com.heinrichreimersoftware.materialintro.app.IntroActivity
import com.heinrichreimersoftware.materialintro.slide.SimpleSlide
import com.solvobex.alarmclock.R

class AppIntroActivity : IntroActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The call-to-action button is hidden by default and the change is applied at once. The
        // next button stays shown, and the back button is hidden but still keeps its layout space.
        buttonCtaVisible = false
        updateButtonCta()
        miButtonNext.visibility = View.VISIBLE
        miButtonBack.visibility = View.INVISIBLE

        // The launcher has to be registered here, before the activity reaches STARTED, so that the
        // battery slide's click listener can launch it later. The result it returns is ignored.
        val register = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {}

        addSlide(
            SimpleSlide.Builder()
                .layout(R.layout.intro_slide)
                .background(R.color.intro_slide_bottom)
                .backgroundDark(android.R.color.black)
                .build()
        )

        addSlide(
            SimpleSlide.Builder()
                .layout(R.layout.second_slide)
                .background(R.color.intro_slide_bottom)
                .backgroundDark(android.R.color.black)
                .build()
        )

        addSlide(
            SimpleSlide.Builder()
                .layout(R.layout.third_slide)
                .background(R.color.third_slide_bottom)
                .backgroundDark(android.R.color.black)
                .build()
        )

        // From API 33, storage permission is split per media type, so reading audio and posting
        // notifications get one slide each. Below that, a single READ_EXTERNAL_STORAGE slide is
        // added. With the battery slide, this gives seven slides on API 33 and above, six on API
        // 31 and 32, and five below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            addSlide(
                SimpleSlide.Builder()
                    .layout(R.layout.permission_slide)
                    .background(R.color.permission_slide_bottom)
                    .backgroundDark(android.R.color.black)
                    .permission(Manifest.permission.READ_MEDIA_AUDIO)
                    .build()
            )

            addSlide(
                SimpleSlide.Builder()
                    .layout(R.layout.post_notification_slide)
                    .background(R.color.permission_slide_bottom)
                    .backgroundDark(android.R.color.black)
                    .permission(Manifest.permission.POST_NOTIFICATIONS)
                    .build()

            )
        } else {
            addSlide(
                SimpleSlide.Builder()
                    .layout(R.layout.permission_slide)
                    .background(R.color.permission_slide_bottom)
                    .backgroundDark(android.R.color.black)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .build()
            )
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Button opens the battery usage settings of this app
            addSlide(
                SimpleSlide.Builder()
                    .layout(R.layout.battery_restriction_slide)
                    .background(R.color.permission_slide_bottom)
                    .backgroundDark(R.color.permission_slide_bottom)
                    .buttonCtaLabel("Battery settings")
                    .buttonCtaClickListener {
                        // The data is a package URI built from this app's own package name, which
                        // scopes the settings screen to this app. The flags start the screen in a
                        // new task and clear anything above an existing instance of it.
                        register.launch(Intent(
                            "android.settings.VIEW_ADVANCED_POWER_USAGE_DETAIL").apply {
                            data = Uri.fromParts("package", packageName, null)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        })
                    }.build()
            )
        }

        // Added after every branch, so it is always the last page.
        addSlide(
            SimpleSlide.Builder()
                .layout(R.layout.notification_slide)
                .background(R.color.notification_slide_bottom)
                .backgroundDark(android.R.color.black)
                .build()
        )
    }
}
