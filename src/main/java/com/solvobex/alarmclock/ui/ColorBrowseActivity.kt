/*
 * Lets the user pick a color in three ways that are kept in sync: the ColorPickerView, a grid of
 * preset swatches and a six-digit hex text field. A picker change goes through onColorChanged,
 * which rewrites the preview panel and the hex text. Valid hex text goes through afterTextChanged,
 * which pushes the color back into the picker and the panel. The picker starts at the theme's
 * colorPrimary, its color survives recreation through the saved instance state, and the up button
 * closes the screen with RESULT_CANCELED.
 */
package com.solvobex.alarmclock.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowCompat

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.solvobex.alarmclock.R
import com.solvobex.alarmclock.Utils
import com.solvobex.alarmclock.widgets.ColorPickerView
import com.solvobex.alarmclock.widgets.RoundRectViewOutline

import java.util.Locale

class ColorBrowseActivity : AppCompatActivity(),
    ColorPickerView.OnColorChangedListener,
    TextWatcher {

    /**
     * Bundle key under which onSaveInstanceState stores the picker color and
     * onRestoreInstanceState reads it back.
     */
    private val STATE_KEY_COLOR = "color"
    private val PRESET_COLORS = arrayOf(
        Color.parseColor("#a1c729"),
        Color.parseColor("#ff8000"),
        Color.parseColor("#a020f0"),
        Color.parseColor("#ff005a"),
        Color.parseColor("#e5141b"),
        Color.parseColor("#f0b50b"),
        Color.parseColor("#009ed8"),
        Color.parseColor("#00897b"),
        Color.parseColor("#687c89"),
        Color.parseColor("#323a40")
    )

    /**
     * Assigned in onCreate before any listener is registered, so the callbacks below can use these
     * fields.
     */
    lateinit var mColorPicker: ColorPickerView
    private lateinit var mNewColor: ImageView
    private lateinit var mHexColorInput: TextInputEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that the inflated views and the
        // colorPrimary lookup at the end of onCreate use it.
        setTheme(Utils.getThemeResourceId(this))
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(getWindow(), true)

        // The view is inflated with no parent and then cast to CoordinatorLayout, so the layout
        // root must be a CoordinatorLayout or the cast throws.
        val view = layoutInflater.inflate(R.layout.color_browse_activity, null, false)

        // These two lookups only check that the views exist. A missing view fails at once, with
        // its resource name in the message.
        view.findViewById<AppBarLayout>(R.id.app_bar_top) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.app_bar_top)}")

        view.findViewById<FrameLayout>(R.id.fragment_container) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fragment_container)}")

        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.toolbar)}")

        val coordinatorLayout = view as CoordinatorLayout
        setContentView(coordinatorLayout)

        this.setSupportActionBar(toolbar)
        // Enabling the up button makes android.R.id.home reach onOptionsItemSelected.
        this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val imageCornerRadiusSmall = resources.getDimensionPixelSize(R.dimen.image_corner_radius_small)
        // One outline provider is shared by the preview panel and every preset tile, so all of
        // them get the same rounded corners through clipToOutline.
        val outlineProvider = RoundRectViewOutline(imageCornerRadiusSmall)

        val imageView = coordinatorLayout.findViewById<ImageView>(R.id.color_panel) ?: throw NullPointerException("Missing required view with ID: ${coordinatorLayout.resources.getResourceName(R.id.color_panel)}")

        val colorPickerView = coordinatorLayout.findViewById<ColorPickerView>(R.id.color_picker_view) ?: throw NullPointerException("Missing required view with ID: ${coordinatorLayout.resources.getResourceName(R.id.color_picker_view)}")

        val gridLayout = coordinatorLayout.findViewById<GridLayout>(R.id.color_preset_view) ?: throw NullPointerException("Missing required view with ID: ${coordinatorLayout.resources.getResourceName(R.id.color_preset_view)}")

        val textInputEditText = coordinatorLayout.findViewById<TextInputEditText>(R.id.hex_color_input) ?: throw NullPointerException("Missing required view with ID: ${coordinatorLayout.resources.getResourceName(R.id.hex_color_input)}")

        val textInputLayout = coordinatorLayout.findViewById<TextInputLayout>(R.id.hex_color_input_layout) ?: throw NullPointerException("Missing required view with ID: ${coordinatorLayout.resources.getResourceName(R.id.hex_color_input_layout)}")

        val materialButton = coordinatorLayout.findViewById<MaterialButton>(R.id.select_color) ?: throw NullPointerException("Missing required view with ID: ${coordinatorLayout.resources.getResourceName(R.id.select_color)}")

        mColorPicker = colorPickerView
        mHexColorInput = textInputEditText

        val textFieldRadius = resources.getDimensionPixelSize(R.dimen.text_field_corner_radius_small)
        textInputLayout.setBoxCornerRadii(
            textFieldRadius.toFloat(),
            textFieldRadius.toFloat(),
            textFieldRadius.toFloat(),
            textFieldRadius.toFloat()
        )
        mNewColor = imageView
        mNewColor.outlineProvider = outlineProvider
        mNewColor.clipToOutline = true
        mColorPicker.setOnColorChangedListener(this)
        mHexColorInput.addTextChangedListener(this)

        for (presetColor in PRESET_COLORS) {
            val presetItem = layoutInflater.inflate(R.layout.color_preset_item, null)
            val presetItemView = presetItem.findViewById<ImageView>(R.id.color_preset_item_view)!!
            presetItemView.outlineProvider = outlineProvider
            presetItemView.clipToOutline = true
            presetItemView.setImageDrawable(ColorDrawable(presetColor))
            // Each tile takes weight 1.0 in an undefined row and column. GridLayout therefore
            // places the tiles in order, and with width 0 each row's width is split evenly, while
            // the height is a fixed dimension.
            val layoutParams = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1.0f),
                GridLayout.spec(GridLayout.UNDEFINED, 1.0f)
            )
            layoutParams.width = 0
            layoutParams.height = resources.getDimensionPixelSize(R.dimen.color_preset_item_size)
            presetItem.layoutParams = layoutParams
            gridLayout.addView(presetItem)
            // The click reads the color back from the tile's own ColorDrawable rather than
            // capturing presetColor.
            presetItemView.setOnClickListener { view ->
                val drawable = (view as ImageView).drawable as ColorDrawable
                mColorPicker.setColor(drawable.color, true)
            }
        }

        // Limits input to six characters, which is RRGGBB with no alpha digits and no leading #.
        mHexColorInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
        mColorPicker.setAlphaSliderVisible(false)
        materialButton.setOnClickListener(DeskClockClickListener(this, 8))
        // This is the starting color. When the activity is recreated, onRestoreInstanceState runs
        // after onCreate and replaces it with the saved color.
        mColorPicker.setColor(Utils.getColorAttr(this, R.attr.colorPrimary), true)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val hex: String = mHexColorInput.text.toString()
        if (hex.isNotEmpty()) {
            // With the # prepended and the length capped at six, Color.parseColor accepts only
            // exactly six hex digits. Partial input such as "ff80" throws
            // IllegalArgumentException, and so do non-hex characters (as NumberFormatException, a
            // subclass); both are caught below.
            try {
                // Set the color picker's current color to correspond to the hex value.
                val inputColor: Int = Color.parseColor("#$hex")
                // ORing with -0x1000000, which is 0xFF000000, forces the alpha byte to 255. For
                // example, "ff8000" becomes 0xFFFF8000.
                mColorPicker.setColor(inputColor or -0x1000000)
                // Update the color panel to show the new color.
                mNewColor.setImageDrawable(ColorDrawable(inputColor or -0x1000000))
            } catch (e: IllegalArgumentException) {
                // Ignore because we only wish to set the current color if the input is valid.
            }
        }
    }

    /**
     * Masking with 0x00ffffff drops the alpha byte, and %06x pads the result to six lowercase
     * digits. For example, 0xFF0000FF becomes "0000ff", which fits the input filter. The setText
     * call fires afterTextChanged, which parses that text back into the picker and the panel.
     */
    override fun onColorChanged(color: Int) {
        // Update the color panel to show the current color.
        mNewColor.setImageDrawable(ColorDrawable(color))
        // Update the hex value of the current color in the hex value text field
        mHexColorInput.setText(String.format(Locale.US, "%06x", color and 0x00ffffff))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the up button is handled here; any other item falls through to the superclass.
        when (item.itemId) {
            android.R.id.home -> {
                // Close without a selected color when the up button is pressed.
                setResult(Activity.RESULT_CANCELED)
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mColorPicker.setColor(savedInstanceState.getInt(STATE_KEY_COLOR), true)
    }

    /**
     * Stores the picker's current color as an int so that a recreated activity, for example after
     * a rotation, shows the same color.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_KEY_COLOR, mColorPicker.color)
    }
}
