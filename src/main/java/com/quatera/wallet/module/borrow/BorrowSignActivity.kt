/*
 * Collects a hand-drawn signature and hands it back to the caller as a PNG file path. Clear resets
 * SignView through clear. Confirm goes through doConfirm, which refuses an empty pad, renders it
 * with toBitmap, writes the file and finishes. SignView keeps one growing Path and a drawn flag
 * read by isEmpty, so clear has to reset both.
 */
package com.quatera.wallet.module.borrow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.libra.base.BaseBindingActivity
import com.libra.utils.toast
import com.quatera.wallet.R
import com.quatera.wallet.app.Constants
import com.quatera.wallet.databinding.ActivityBorrowSignBinding
import com.quatera.wallet.module.borrow.xmlmodel.BorrowSignXmlModel
import java.io.File
import java.io.FileOutputStream

/**
 * The user signs the electronic contract by drawing on SignView. Confirm saves the drawing as a PNG
 * in the cache folder and returns its absolute path under Constants.IntentParam.tag (RESULT_OK).
 */
class BorrowSignActivity : BaseBindingActivity<ActivityBorrowSignBinding>() {

    private val xmlModel by lazy { BorrowSignXmlModel() }

    companion object {
        fun start(activity: Activity) {
            // BorrowApplyActivity reads the signed file for request code 1.
            activity.startActivityForResult(Intent(activity, BorrowSignActivity::class.java), 1)
        }
    }

    override fun getLayoutID(): Int = R.layout.activity_borrow_sign

    override fun initToolBar() {
        setTitle(R.string.borrow_sign_title)
    }

    override fun initXmlModel() {
        // Null-safe; does nothing if the binding is gone.
        xmlModel.clearClick = View.OnClickListener { binding?.sign?.clear() }
        xmlModel.confirmClick = View.OnClickListener { doConfirm() }
        binding?.xmlmodel = xmlModel
    }

    private fun doConfirm() {
        val sign = binding?.sign ?: return
        // Without this check an unsigned, all-white image would be returned.
        if (sign.isEmpty()) {
            toast(getString(R.string.borrow_sign_toast_empty))
            return
        }
        // The name is fixed, so every confirm overwrites the previous signature file in cacheDir.
        val file = File(cacheDir, "sign.png")
        // use closes the stream even if compress throws. PNG is lossless, so the quality value has
        // no effect.
        FileOutputStream(file).use { sign.toBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The caller gets the absolute path, not the image itself.
        setResult(Activity.RESULT_OK, Intent().putExtra(Constants.IntentParam.tag, file.absolutePath))
        finish()
    }
}

/**
 * A signing pad: each touch stroke is added to one path, drawn in black on white.
 */
class SignView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * All strokes share this path. Each ACTION_DOWN starts a new contour with moveTo, so separate
     * strokes are not joined.
     */
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        // 4 dp turned into pixels, e.g. a density of 2.0 gives an 8 px stroke.
        strokeWidth = 4 * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    /**
     * Set only by MOVE or UP. A tap (DOWN then UP) counts as drawn, but a DOWN alone does not.
     */
    private var drawn = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> {
                path.lineTo(event.x, event.y)
                drawn = true
            }
            MotionEvent.ACTION_UP -> {
                path.lineTo(event.x, event.y)
                drawn = true
            }
        }
        // Redraws after every event, including ones the when ignores.
        invalidate()
        // Returning true claims the gesture, so the later MOVE and UP events are sent to this
        // view.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    fun isEmpty(): Boolean = !drawn

    fun clear() {
        // The path and the flag are reset together so isEmpty matches what is shown.
        path.reset()
        drawn = false
        invalidate()
    }

    /** The signature on a white background, the size of the view. */
    fun toBitmap(): Bitmap {
        // Width and height are raised to at least 1 because createBitmap throws for a zero size,
        // as before layout.
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Without the white fill the unsigned area would be transparent in the PNG.
        canvas.drawColor(Color.WHITE)
        canvas.drawPath(path, paint)
        return bitmap
    }
}
